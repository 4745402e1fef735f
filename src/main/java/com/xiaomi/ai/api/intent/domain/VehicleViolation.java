/*
 * Converts a vehicle-violation entity, holding an optional car name and car number as string
 * slots, to and from Jackson JSON trees. It stores no entity type: read ignores its model
 * argument, and write emits only the two slot keys, each one only when it is set.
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

public class VehicleViolation<T extends EntityType> extends IntentionEntity<T, general> {
    public static VehicleViolation read(JsonNode root, Optional<String> model) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The no-argument constructor is enough because this entity has no entity-type field to
        // fill. Each key below is copied only when root has it.
        VehicleViolation entity = new VehicleViolation();
        if (root.has("car_name")) {
            entity.setCarName(IntentUtils.readSlot(root.get("car_name"), String.class));
        }
        if (root.has("car_number")) {
            entity.setCarNumber(IntentUtils.readSlot(root.get("car_number"), String.class));
        }
        return entity;
    }

    public static JsonNode write(VehicleViolation entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // entity is a raw VehicleViolation, so each get() returns Object and must be cast to Slot
        // for writeSlot.
        if (entity.car_name.isPresent()) {
            node.put("car_name", IntentUtils.writeSlot((Slot) entity.car_name.get()));
        }
        if (entity.car_number.isPresent()) {
            node.put("car_number", IntentUtils.writeSlot((Slot) entity.car_number.get()));
        }
        return node;
    }

    private Optional<Slot<String>> car_name = Optional.empty();
    private Optional<Slot<String>> car_number = Optional.empty();

    /**
     * No type is stored, so every call builds a new general and casts it unchecked to T. Two calls
     * never return the same instance.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getCarName() {
        return this.car_name;
    }

    public Optional<Slot<String>> getCarNumber() {
        return this.car_number;
    }

    /**
     * Both setters wrap the slot via Optional.ofNullable and return this, so they can be chained
     * as read does.
     */
    public VehicleViolation setCarName(Slot<String> car_name) {
        this.car_name = Optional.ofNullable(car_name);
        return this;
    }

    public VehicleViolation setCarNumber(Slot<String> car_number) {
        this.car_number = Optional.ofNullable(car_number);
        return this;
    }
}
