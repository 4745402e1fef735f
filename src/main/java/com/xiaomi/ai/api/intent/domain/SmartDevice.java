/*
 * Holds a device request's optional category and room string slots and converts them to and from a
 * Jackson object that carries no entity-type data. read creates an empty instance and sets each
 * slot whose key appears, and write emits only the slots that are present, so the keys survive a
 * round trip unchanged. IntentUtils converts each slot, and createEntityType builds a new general
 * on each call.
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

public class SmartDevice<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Both slots start empty in the constructor and are filled only by the setters.
     */
    private Optional<Slot<String>> category;
    private Optional<Slot<String>> room;

    public SmartDevice() {
        this.category = Optional.empty();
        this.room = Optional.empty();
    }

    /**
     * A missing category or room key leaves that slot empty; a present one goes to
     * IntentUtils.readSlot with String as the value type.
     */
    public static SmartDevice read(
            final JsonNode jsonNode, final Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final SmartDevice smartDevice = new SmartDevice();
        if (jsonNode.has("category")) {
            smartDevice.setCategory(IntentUtils.readSlot(jsonNode.get("category"), String.class));
        }
        if (jsonNode.has("room")) {
            smartDevice.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        return smartDevice;
    }

    public static JsonNode write(final SmartDevice smartDevice) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from a bare object, so an instance with only room set writes as an object whose
        // only key is room.
        final ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (smartDevice.category.isPresent()) {
            objectNode.put("category", IntentUtils.writeSlot((Slot) smartDevice.category.get()));
        }
        if (smartDevice.room.isPresent()) {
            objectNode.put("room", IntentUtils.writeSlot((Slot) smartDevice.room.get()));
        }
        return objectNode;
    }

    @Override
    protected T createEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getCategory() {
        return this.category;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    /**
     * Returns this so read and callers can chain setters.
     */
    public SmartDevice setCategory(final Slot<String> slot) {
        this.category = Optional.ofNullable(slot);
        return this;
    }

    public SmartDevice setRoom(final Slot<String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }
}
