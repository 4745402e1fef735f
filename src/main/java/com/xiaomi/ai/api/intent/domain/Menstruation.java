/*
 * Holds a menstruation intent made of a required entity type of generic type T plus two optional
 * string slots, food_name and food_type. read first resolves the entity type from the whole node
 * through IntentUtils.readEntityType, then adds each food slot only when its key is present. write
 * starts from the object node produced for the entity type and adds the food keys into that same
 * node, so entity-type fields and food fields share one JSON object. The nested prevention type is
 * an entity type with no fields.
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

public class Menstruation<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> food_name = Optional.empty();
    private Optional<Slot<String>> food_type = Optional.empty();

    @Required
    private T entity_type;

    public Menstruation() {
    }

    public Menstruation(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The entity type must be resolved first because it is passed to the constructor. The food
     * slots are then set on that instance.
     */
    public static Menstruation read(JsonNode menstruation, Optional<String> intentRawText) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Menstruation ret = new Menstruation((IntentUtils.readEntityType(menstruation, "Menstruation", intentRawText)));
        if (menstruation.has("food_name")) {
            ret.setFoodName(IntentUtils.readSlot(menstruation.get("food_name"), String.class));
        }
        if (menstruation.has("food_type")) {
            ret.setFoodType(IntentUtils.readSlot(menstruation.get("food_type"), String.class));
        }
        return ret;
    }

    /**
     * put replaces an existing key, so a food_name or food_type key already written by
     * writeEntityType would be overwritten here. The cast fails with ClassCastException if the
     * entity type writes a non-object node.
     */
    public static JsonNode write(Menstruation entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        if (entity.food_name.isPresent()) {
            ret.put("food_name", IntentUtils.writeSlot((Slot<String>) entity.food_name.get()));
        }
        if (entity.food_type.isPresent()) {
            ret.put("food_type", IntentUtils.writeSlot((Slot<String>) entity.food_type.get()));
        }
        return ret;
    }

    /**
     * Returns the stored entity, which is null for an instance built with the no-argument
     * constructor until setEntityType is called.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected T createEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }


    public Optional<Slot<String>> getFoodName() {
        return food_name;
    }

    public Optional<Slot<String>> getFoodType() {
        return food_type;
    }

    @Required
    public Menstruation setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Both food setters use ofNullable, so null clears the slot and write then omits its key.
     */
    public Menstruation setFoodName(Slot<String> food_name) {
        this.food_name = Optional.ofNullable(food_name);
        return this;
    }

    public Menstruation setFoodType(Slot<String> food_type) {
        this.food_type = Optional.ofNullable(food_type);
        return this;
    }

    /**
     * read ignores its argument and write always returns a new empty object, so a prevention
     * round-trips as an empty JSON object.
     */
    public static class prevention implements EntityType {
        public static prevention read(JsonNode prevention) {
            return new prevention();
        }

        public static ObjectNode write(prevention entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

}
