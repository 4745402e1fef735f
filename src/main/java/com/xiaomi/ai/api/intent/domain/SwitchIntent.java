/*
 * Converts a single optional keyword slot between JSON and a general-typed entity. read stores the
 * "keyword" value through IntentUtils.readSlot when the key exists. write emits it only when it is
 * present and otherwise returns {}.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class SwitchIntent<T extends EntityType> extends IntentionEntity<T, general>{

     private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * The optional argument is unused, and any key other than "keyword" in jsonNode is ignored.
     */
    public static SwitchIntent read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SwitchIntent entity = new SwitchIntent<general>();

        if (jsonNode.has("keyword")) {
            Slot<String> slotKeyword = IntentUtils.readSlot(jsonNode.get("keyword"), String.class);
            entity.setKeyword(slotKeyword);
        }        

        return entity;
    }

    public static JsonNode write(SwitchIntent storageFile) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        
        if (storageFile.keyword.isPresent()) {
            JsonNode objKeyword = IntentUtils.writeSlot((Slot) storageFile.keyword.get());
            node.put("keyword", objKeyword);
        }

        return node;        
    }

    @Override
    protected T provideEntityType() {
        return (T)new general();
    }
    

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public SwitchIntent setKeyword(Slot<String> keyword) {
        // Wraps the slot through ofNullable and returns this for chaining.
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }
}
