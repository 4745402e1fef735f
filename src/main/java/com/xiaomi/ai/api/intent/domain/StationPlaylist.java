/*
 * Models a general-domain intention with a required entity type and one optional string slot
 * called name. read takes the entity type from IntentUtils.readEntityType under the name
 * StationPlaylist and reads name only when the key exists. write adds name onto the ObjectNode
 * produced for the entity type only when the field is present. The nested collect type is the
 * entity-type form that holds no data.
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

public class StationPlaylist<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> name = Optional.empty();

    @Required
    private T entity_type;

    public StationPlaylist() {
    }

    public StationPlaylist(T entity_type) {
        this.entity_type = entity_type;
    }

    public static StationPlaylist read(JsonNode jsonNode, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StationPlaylist obj = new StationPlaylist(IntentUtils.readEntityType(jsonNode, "StationPlaylist", type));
        if (jsonNode.has("name")) {
            obj.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        }

        return obj;
    }

    public static JsonNode write(StationPlaylist obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type's JSON is the base object, so name ends up beside its fields; an unset
        // name leaves that object as writeEntityType returned it.
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.name.isPresent()) {
            jsonNode.put("name", IntentUtils.writeSlot((Slot) obj.name.get()));
        }

        return jsonNode;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    @Required
    public StationPlaylist setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Wraps the slot with Optional.ofNullable and returns this, so calls can be chained after read
     * or construction.
     */
    public StationPlaylist setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public static class collect implements EntityType {
        public collect() {
        }

        /**
         * Returns a new collect without consulting the node, and write gives {}, so a round trip
         * keeps only the class.
         */
        public static StationPlaylist.collect read(JsonNode jsonNode) {
            StationPlaylist.collect obj = new StationPlaylist.collect();
            return obj;
        }

        public static ObjectNode write(StationPlaylist.collect obj) {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }
    }
}
