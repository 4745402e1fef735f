/*
 * Models a general-domain restaurant intent whose entity kind is a type parameter, with optional
 * name, city and app slots. read resolves the kind through IntentUtils.readEntityType under
 * "Restaurant" and the prefix, then copies each slot whose key is present. write starts from the
 * kind's node from IntentUtils.writeEntityType and adds the slots that are present. promotion is
 * the only nested kind and holds no data.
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

public class Restaurant<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();

    /**
     * Leaves entity_type null, so resolveEntityType and getEntityType return null until
     * setEntityType is called.
     */
    public Restaurant() {}

    public Restaurant(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static Restaurant read(JsonNode tree, Optional<String> prefix) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Example: a tree with only "name" yields a Restaurant whose city and app stay empty, and
        // write then emits the kind fields plus "name".
        Restaurant domain = new Restaurant(IntentUtils.<EntityType>readEntityType(tree, "Restaurant", prefix));
        if (tree.has("name")) {
            domain.setName(IntentUtils.readSlot(tree.get("name"), String.class));
        }
        if (tree.has("city")) {
            domain.setCity(IntentUtils.readSlot(tree.get("city"), Miai.City.class));
        }
        if (tree.has("app")) {
            domain.setApp(IntentUtils.readSlot(tree.get("app"), String.class));
        }
        return domain;
    }

    public static JsonNode write(Restaurant domain) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot keys sit beside the entity kind's own fields; the cast throws ClassCastException if
        // that node is not an ObjectNode.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
        if (domain.name.isPresent()) {
            // The cast is needed because the raw Restaurant parameter erases the field's generic
            // type.
            root.put("name", IntentUtils.writeSlot((Slot<String>)domain.name.get()));
        }
        if (domain.city.isPresent()) {
            root.put("city", IntentUtils.writeSlot((Slot<Miai.City>)domain.city.get()));
        }
        if (domain.app.isPresent()) {
            root.put("app", IntentUtils.writeSlot((Slot<String>)domain.app.get()));
        }
        return root;
    }

    public Optional<Slot<String>> getApp() {
        return this.app;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Restaurant setApp(Slot<String> app) {
        // Passing null stores an empty Optional, so write leaves "app" out.
        this.app = Optional.ofNullable(app);
        return this;
    }

    public Restaurant setCity(Slot<Miai.City> city) {
        this.city = Optional.ofNullable(city);
        return this;
    }

    @Required
    public Restaurant setEntityType(T type) {
        this.entity_type = type;
        return this;
    }

    public Restaurant setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public static class promotion implements EntityType{
        /**
         * This entity kind has no fields: read ignores the tree and write returns an empty object.
         */
        public static promotion read(JsonNode tree) {
            promotion domain = new promotion();
            return domain;
        }

        public static ObjectNode write(promotion domain) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }
}
