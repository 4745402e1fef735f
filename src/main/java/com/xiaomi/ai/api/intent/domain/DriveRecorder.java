/*
 * Maps a drive-recorder intent between a Jackson JSON tree and a typed object whose only state is
 * its entity type. read asks IntentUtils for the entity type under the name "DriveRecorder", and
 * write returns the entity type's node unchanged, so all slot data lives in the nested entity
 * types. The directive type carries one required name slot typed as Vehicle.DRDirective.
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

public class DriveRecorder<T extends EntityType> extends IntentionEntity<T, general> {

    public static DriveRecorder read(JsonNode tree, Optional<String> metadata) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only the entity type is taken from the tree; no other top-level key is read here.
        DriveRecorder intentionEntity = new DriveRecorder(IntentUtils.readEntityType(tree, "DriveRecorder", metadata));
        return intentionEntity;
    }

    public static JsonNode write(DriveRecorder intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to hand back an object node, and that same node is
        // what gets returned.
        ObjectNode jsonNodes = (ObjectNode)IntentUtils.writeEntityType(intentionEntity.entity_type);
        return jsonNodes;
    }

    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Override
    protected T currentEntityType() {
        return entity_type;
    }

    @Required
    public DriveRecorder setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public DriveRecorder() {
    }

    public DriveRecorder(T entityType) {
        this.entity_type = entityType;
    }

    public static class directive implements EntityType {

        public static directive read(JsonNode tree) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            directive entityType = new directive();
            // Read without a has() check because name is required. When the key is missing,
            // Jackson's get returns null and readSlot receives it.
            entityType.setName(IntentUtils.readSlot(tree.get("name"), Vehicle.DRDirective.class));
            return entityType;
        }

        public static ObjectNode write(directive entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNodes = IntentUtils.objectMapper.createObjectNode();
            // Always emits "name", so name must have been set via the constructor argument or
            // setName before writing.
            jsonNodes.put("name", IntentUtils.writeSlot(entityType.name));
            return jsonNodes;
        }

        @Required
        private Slot<Vehicle.DRDirective> name;

        public directive() {
        }

        public directive(Slot<Vehicle.DRDirective> name) {
            this.name = name;
        }

        @Required
        public Slot<Vehicle.DRDirective> getName() {
            return name;
        }

        @Required
        public directive setName(Slot<Vehicle.DRDirective> newName) {
            this.name = newName;
            return this;
        }

    }

}
