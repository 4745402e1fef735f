/*
 * Models a cleaner intent entity: a required entity type plus one optional boolean slot, with JSON
 * conversion in both directions. Read resolves the entity type through IntentUtils.readEntityType
 * with the "Cleaner" label and the caller's tag, then reads is_deep only if that key exists. Write
 * starts from the entity type's own JSON and adds is_deep to it when present. The three nested
 * entity types hold no data, so each reads to a new instance and writes to an empty object.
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

public class Cleaner<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Empty entity type: read discards its JSON and write returns {}.
     */
    public static class qq implements EntityType {

        public static qq read(final JsonNode json) {
            qq entity = new qq();
            return entity;
        }

        public static ObjectNode write(final qq entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();


            return json;
        }

    }

    public static class weChat implements EntityType {

        public static weChat read(final JsonNode json) {
            weChat entity = new weChat();
            return entity;
        }

        public static ObjectNode write(final weChat entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();


            return json;
        }

    }

    public static class memory implements EntityType {

        public static memory read(final JsonNode json) {
            memory entity = new memory();
            return entity;
        }

        public static ObjectNode write(final memory entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();


            return json;
        }

    }

    /**
     * Empty until read finds an "is_deep" key or setIsDeep is called; write omits it while empty.
     */
    private Optional<Slot<Boolean>> is_deep = Optional.empty();

    /**
     * Left null by the no-arg constructor. setEntityType stores it as given, without Optional.
     */
    @Required
    private T entity_type;

    public Cleaner() {
    }

    public Cleaner(T entity_type) {
        this.entity_type = entity_type ;
    }

    public static Cleaner read(final JsonNode json, Optional<String> entity_tag) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Cleaner entity = new Cleaner(IntentUtils.readEntityType(json, "Cleaner", entity_tag));

        if (json.has("is_deep")) {
            entity.setIsDeep(IntentUtils.<Boolean>readSlot(json.get("is_deep"), Boolean.class));
        }

        return entity;
    }

    public static JsonNode write(final Cleaner entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type's JSON must be an ObjectNode or this cast throws ClassCastException.
        // is_deep is put into that same object, replacing any is_deep key it already holds.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        if (entity.is_deep.isPresent()) {
            json.put("is_deep", IntentUtils.writeSlot((Slot) entity.is_deep.get()));
        }

        return json;
    }

/**
 * Returns the stored entity type, or null if it was never set.
 */
@Override
protected T resolveEntityType() {
return entity_type;
}

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsDeep() {
        return is_deep;
    }

    @Required
    public Cleaner setEntityType(final T entity_type) {
        this.entity_type = entity_type;

        return this;
    }

    public Cleaner setIsDeep(final Slot<Boolean> is_deep) {
        this.is_deep = Optional.ofNullable(is_deep);

        return this;
    }

}
