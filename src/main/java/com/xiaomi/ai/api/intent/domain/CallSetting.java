/*
 * Represents a call-setting intent that carries only a required entity type and no slots. read
 * resolves that entity type from JSON under the "CallSetting" domain name, and write returns the
 * entity type's node unchanged. The two nested classes are the entity types available here, and
 * both are field-less.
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

public class CallSetting<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Field-less entity type: read ignores the node and write emits {}.
     */
    public static class whiteList implements EntityType {

        public whiteList() {
        }


        public static whiteList read(JsonNode node) {
            whiteList ins = new whiteList();
            return ins;
        }

        public static ObjectNode write(whiteList ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    /**
     * Field-less entity type with the same empty read and write pair as whiteList.
     */
    public static class blockList implements EntityType {

        public blockList() {
        }


        public static blockList read(JsonNode node) {
            blockList ins = new blockList();
            return ins;
        }

        public static ObjectNode write(blockList ins) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }


    }

    public CallSetting() {

    }

    public CallSetting(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    private T entity_type;




    /**
     * Only the entity type is resolved, so any other keys in node are ignored.
     */
    public static CallSetting read(JsonNode node, Optional<String> targetType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        EntityType entity_type = IntentUtils.readEntityType(node, "CallSetting", targetType);
        CallSetting ins = new CallSetting(entity_type);

        return ins;
    }

    /**
     * The output is exactly the entity type's node with no extra keys added.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(CallSetting ins) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(ins.entity_type);

        return node;
    }

    @Override
    protected T getEntityTypeValue() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Stores the value unwrapped, so a null is accepted and returned by getEntityType.
     */
    @Required
    public CallSetting setEntityType(T e) {
        this.entity_type = e;
        return this;
    }

}
