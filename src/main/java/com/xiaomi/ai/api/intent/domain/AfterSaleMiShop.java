/*
 * Converts the AfterSaleMiShop intent, which pairs a required entity type with an optional city
 * slot, to and from Jackson JSON. read first builds the entity type through
 * IntentUtils.readEntityType and then copies "city" if it is present. write starts from the node
 * produced for the entity type and adds "city" to it, so both sets of keys share one JSON object.
 * The nested nearby type contributes no keys.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class AfterSaleMiShop<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Kept on the intent rather than on nearby, so it is read and written whatever entity type is
     * chosen.
     */
    private Optional<Slot<Miai.City>> city = Optional.empty();
    @Required private T entity_type;

    public AfterSaleMiShop() {
    }

    public AfterSaleMiShop(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Nearby after-sale shop entity type; the city slot is kept on the enclosing intent.
     */
    public static class nearby implements EntityType {
        public static nearby read(JsonNode map) {
            return new nearby();
        }

        public static ObjectNode write(nearby obj) {
            ObjectNode map = IntentUtils.objectMapper.createObjectNode();
            return map;
        }
    }

    public Optional<Slot<Miai.City>> getCity() { return this.city; }

    public AfterSaleMiShop setCity(Slot<Miai.City> city) {
        // A null city becomes empty, and write then omits the key.
        this.city = Optional.ofNullable(city);
        return this;
    }

    public static AfterSaleMiShop read(JsonNode map, Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AfterSaleMiShop res = new AfterSaleMiShop(IntentUtils.readEntityType(map, "AfterSaleMiShop", intent));
        if (map.has("city")) {
            res.setCity(IntentUtils.readSlot(map.get("city"), Miai.City.class));
        }
        return res;
    }

    public static JsonNode write(AfterSaleMiShop obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast lets put be called. city is added after the entity type keys, so a "city" key
        // produced by writeEntityType would be replaced.
        ObjectNode map = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.city.isPresent()) {
            map.put("city", IntentUtils.writeSlot((Slot) obj.city.get()));
        }
        return map;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() { return this.entity_type; }

    @Required
    public AfterSaleMiShop setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
