/*
 * Holds the single disease-name slot of an online-diagnosis intent and converts it to and from a
 * JSON object. read builds an instance through the no-argument constructor and the setter, and
 * write puts the slot back under the same "disease_name" key. resolveEntityType supplies a general
 * entity type, since none is read from the JSON.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 在线诊疗
 */
public class OnlineDoctor<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 疾病名
     */
    @Required
    private Slot<String> disease_name;

    public OnlineDoctor() {
    }

    public OnlineDoctor(Slot<String> disease_name) {
        this.disease_name = disease_name;
    }

    
    public static OnlineDoctor read(JsonNode data, Optional<String> path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OnlineDoctor intent = new OnlineDoctor();
        // There is no has check here. JsonNode.get returns null for a missing key, and that null
        // goes straight to readSlot.
        intent.setDiseaseName(IntentUtils.readSlot(data.get("disease_name"), String.class));
        return intent;
    }

    
    public static JsonNode write(OnlineDoctor output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.put("disease_name", IntentUtils.writeSlot(output.disease_name));
        return node;
    }

    @Override
    protected T resolveEntityType() {
        // Builds a new general on each call. The cast to T is unchecked, so nothing is verified at
        // this point.
        return (T) new general();
    }

    /**
     * 获取属性 疾病名
     */
    @Required
    public Slot<String> getDiseaseName() {
        return disease_name;
    }

    /**
     * 设置属性 疾病名
     */
    @Required
    public OnlineDoctor setDiseaseName(Slot<String> disease_name) {
        this.disease_name = disease_name;
        return this;
    }

}
