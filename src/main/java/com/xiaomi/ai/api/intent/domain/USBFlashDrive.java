/*
 * Maps a USB flash drive entity whose only content is its entity type: read resolves that type
 * with IntentUtils.readEntityType under the name "USBFlashDrive", and write returns the node
 * IntentUtils.writeEntityType builds for it, adding no slots. The nested installation type carries
 * no data and can fill T.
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

public class USBFlashDrive<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Payload-free entity type; read ignores the node and write returns {}.
     */
    public static class installation implements EntityType {


        public static installation read(JsonNode node) {
            return new installation();
        }


        public static ObjectNode write(installation entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }


    public static USBFlashDrive read(JsonNode node, Optional<String> _entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        USBFlashDrive entity = new USBFlashDrive(IntentUtils.<EntityType>readEntityType(node, "USBFlashDrive", _entityType));
        return entity;
    }


    public static JsonNode write(USBFlashDrive entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Casting to ObjectNode requires writeEntityType to return one; otherwise
        // ClassCastException is thrown.
        ObjectNode node = (ObjectNode) IntentUtils.<EntityType>writeEntityType(entity.entity_type);
        return node;
    }


    @Required
    private T entity_type;


    /**
     * Leaves entity_type null; setEntityType must supply it before write.
     */
    public USBFlashDrive() {
    }


    public USBFlashDrive(T childEntity) {
        this.entity_type = childEntity;
    }

    @Override
    protected T currentEntityType() {
        return entity_type;
    }



    @com.xiaomi.ai.api.common.Required
    public T getEntityType() {
        return entity_type;
    }


    @com.xiaomi.ai.api.common.Required
    public USBFlashDrive setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
