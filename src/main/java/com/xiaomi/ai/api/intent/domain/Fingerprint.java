/*
 * Models a fingerprint intent entity that holds only a required entity type and no slots. read
 * takes the entity type from IntentUtils under "Fingerprint". write returns the node IntentUtils
 * builds for it, cast to ObjectNode. The nested setting type is a field-less EntityType whose read
 * and write carry no data.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 指纹
 */
public class Fingerprint<T extends EntityType> extends IntentionEntity<T, general> {

    public static class setting implements EntityType {

        public static setting read(JsonNode objectNode) {
            setting value = new setting();
            return value;
        }

        public static ObjectNode write(setting value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

        public setting() {}
    }

    /**
     * This is the only state. resolveEntityType and write both read it, so it stays null after the
     * no-argument constructor until setEntityType runs.
     */
    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Fingerprint setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    // 获取意图实体
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static Fingerprint read(JsonNode objectNode, Optional<String> objectName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Fingerprint value = new Fingerprint(IntentUtils.readEntityType(objectNode, "Fingerprint", objectName));
        return value;
    }

    public static JsonNode write(Fingerprint value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Nothing is added to the node, so the output is exactly what writeEntityType produced.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        return objectNode;
    }

    public Fingerprint() {}

    public Fingerprint(T entityType) {
        this.entity_type = entityType;
    }

}
