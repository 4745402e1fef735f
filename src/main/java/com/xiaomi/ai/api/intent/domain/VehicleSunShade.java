/*
 * Converts a sun-shade intention entity to and from Jackson JSON trees. read builds the entity
 * around the type returned by IntentUtils.readEntityType for "VehicleSunShade" and then copies the
 * position slot if the key exists. write starts from the entity-type node and appends position
 * only when present, so a missing position survives a round trip as a missing key. openSize holds
 * one required integer slot named "value".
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

public class VehicleSunShade<T extends EntityType> extends IntentionEntity<T, general> {
    public static VehicleSunShade read(JsonNode root, Optional<String> model) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        VehicleSunShade<EntityType> entity = new VehicleSunShade(IntentUtils.readEntityType(root, "VehicleSunShade", model));
        // A root without "position" leaves the field at Optional.empty(), and getPosition()
        // reports it as absent.
        if (root.has("position")) {
            entity.setPosition(IntentUtils.readSlot(root.get("position"), VehiclePosition.class));
        }
        return entity;
    }

    public static JsonNode write(VehicleSunShade entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Relies on writeEntityType producing an ObjectNode; any other node type would fail this
        // cast with ClassCastException.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.position.isPresent()) {
            // Because entity is raw, position.get() is typed Object, so it is cast back to Slot
            // before writeSlot.
            node.put("position", IntentUtils.writeSlot((Slot) entity.position.get()));
        }
        return node;
    }

    private Optional<Slot<VehiclePosition>> position = Optional.empty();
    @Required
    private T entity_type;

    public VehicleSunShade() {
    }

    public VehicleSunShade(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Hands back the stored entity_type, which is null when the no-argument constructor was used
     * and setEntityType was never called.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<VehiclePosition>> getPosition() {
        return this.position;
    }

    @Required
    public VehicleSunShade setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public VehicleSunShade setPosition(Slot<VehiclePosition> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }

    public static class openSize implements EntityType {
        public static openSize read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            openSize entity = new openSize();
            // The value key is fetched without a has-check. If it is absent, JsonNode.get yields
            // null and that null goes to readSlot.
            entity.setValue(IntentUtils.readSlot(root.get("value"), Integer.class));
            return entity;
        }

        public static ObjectNode write(openSize entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // The key is always written, with no presence check, matching the required value
            // field.
            node.put("value", IntentUtils.writeSlot(entity.value));
            return node;
        }

        @Required
        private Slot<Integer> value;

        public openSize() {
        }

        public openSize(Slot<Integer> value) {
            this.value = value;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public openSize setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }
    }
}
