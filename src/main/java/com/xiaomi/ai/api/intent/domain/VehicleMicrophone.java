/*
 * Models a microphone intent entity: a payload entity type read and written through IntentUtils
 * with the type name "VehicleMicrophone", plus an optional position slot. Read adds the position
 * only when the node has a "position" field, and write emits it only when it is present.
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

public class VehicleMicrophone<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Empty by default, so an absent position stays absent across read and write.
     */
    private Optional<Slot<VehiclePosition>> position = Optional.empty();

    @Required
    private T                               entity_type;

    public VehicleMicrophone() {
    }

    public VehicleMicrophone(T entity_type) {
        this.entity_type = entity_type;
    }

    public static VehicleMicrophone read(JsonNode node, Optional<String> intentTypePrefix)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        VehicleMicrophone generated = new VehicleMicrophone(
                IntentUtils.readEntityType(node, "VehicleMicrophone", intentTypePrefix));
        // The has guard keeps a missing field from sending a null node to readSlot.
        if (node.has("position")) {
            generated.setPosition(
                    (Slot<VehiclePosition>) IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
        }
        return generated;
    }

    public static JsonNode write(VehicleMicrophone entity)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Cast to ObjectNode before position is added to it; a different JsonNode from
        // writeEntityType throws ClassCastException.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.position.isPresent()) {
            node.put("position",
                    IntentUtils.writeSlot((Slot) entity.position.get()));
        }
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

    public Optional<Slot<VehiclePosition>> getPosition() {
        return this.position;
    }

    @Required
    public VehicleMicrophone setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Wraps the slot in the Optional whose isPresent check in write decides whether "position" is
     * emitted.
     */
    public VehicleMicrophone setPosition(Slot<VehiclePosition> position) {
        this.position = Optional.ofNullable(position);
        return this;
    }
}
