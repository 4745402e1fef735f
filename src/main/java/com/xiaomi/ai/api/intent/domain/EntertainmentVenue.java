/*
 * Converts the EntertainmentVenue domain between JSON and objects with two optional slots, a city
 * and an app name, and no stored entity type. read copies each slot only when its key is present.
 * write builds a fresh object holding just the present slots, so an instance with nothing set
 * writes {}.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class EntertainmentVenue<T extends EntityType> extends IntentionEntity<T, general> {

    public static EntertainmentVenue read(JsonNode jsonNode, Optional<String> optional) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No entity type is read, and the optional argument is unused; the class's only type value
        // is the general built in resolveEntityType.
        EntertainmentVenue intentionEntity = new EntertainmentVenue();
        if (jsonNode.has("city")) {
            intentionEntity.setCity(IntentUtils.readSlot(jsonNode.get("city"), Miai.City.class));
        }
        if (jsonNode.has("app")) {
            intentionEntity.setApp(IntentUtils.readSlot(jsonNode.get("app"), String.class));
        }
        return intentionEntity;
    }

    public static JsonNode write(EntertainmentVenue intentionEntity) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from a blank node rather than writeEntityType output, since there is no
        // entity_type field. Keys come out in the order city, then app.
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        if (intentionEntity.city.isPresent()) {
            ObjectNode slotNode = IntentUtils.writeSlot((Slot) intentionEntity.city.get());
            objectNode.put("city", slotNode);
        }
        if (intentionEntity.app.isPresent()) {
            ObjectNode slotNode = IntentUtils.writeSlot((Slot) intentionEntity.app.get());
            objectNode.put("app", slotNode);
        }
        return objectNode;
    }

    private Optional<Slot<String>> app = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();

    /**
     * Builds a new general on each call instead of returning a stored value, so two calls give two
     * distinct objects.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getApp() {
        return app;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    public EntertainmentVenue setApp(Slot<String> app) {
        this.app = Optional.ofNullable(app);
        return this;
    }

    public EntertainmentVenue setCity(Slot<Miai.City> city) {
        this.city = Optional.ofNullable(city);
        return this;
    }

}
