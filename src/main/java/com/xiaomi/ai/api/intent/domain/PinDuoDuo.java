/*
 * Models a PinDuoDuo intent entity with a required entity type and a required "package_name"
 * string slot. read resolves the entity type through IntentUtils under the name "PinDuoDuo" and
 * then always reads package_name; write starts from the entity-type object and always adds
 * package_name. The nested search and page types are entity types carrying one optional string
 * slot each, keyword and name, read and written only when present.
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

public class PinDuoDuo<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Required and not wrapped in Optional, so read and write both touch it unconditionally; the
     * constructors without a packageName leave it null until setPackageName runs.
     */
    @Required
    private Slot<String> package_name;


    public PinDuoDuo() {
    }

    public PinDuoDuo(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The only constructor that sets both required fields at once.
     */
    public PinDuoDuo(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    public static PinDuoDuo read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PinDuoDuo entity = new PinDuoDuo(IntentUtils.readEntityType(node, "PinDuoDuo", entityType));
        // No has check here: when "package_name" is missing, Jackson's get returns null and that
        // null is what reaches readSlot.
        entity.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return entity;
    }

    public static JsonNode write(PinDuoDuo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Written without a presence check, so write expects package_name to be set and always
        // emits the key.
        node.put("package_name", IntentUtils.writeSlot(entity.package_name));
        return node;
    }

    @Override
    protected T getDefaultEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public PinDuoDuo setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Required
    public PinDuoDuo setPackageName(Slot<String> packageName) {
        this.package_name = packageName;
        return this;
    }

    public static class search implements EntityType {
        /**
         * Starts empty; read sets it only when the node has "keyword", so an absent key
         * round-trips as an empty search object.
         */
        private Optional<Slot<String>> keyword = Optional.empty();


        public static search read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            search entity = new search();
            if (node.has("keyword")) {
                entity.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }
            return entity;
        }

        public static ObjectNode write(search entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.keyword.isPresent()) {
                node.put("keyword", IntentUtils.writeSlot(entity.keyword.get()));
            }
            return node;
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public search setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }
    }

    public static class page implements EntityType {
        /**
         * The page name is a plain string slot, optional in the same way as search's keyword.
         */
        private Optional<Slot<String>> name = Optional.empty();


        public static page read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page entity = new page();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return entity;
        }

        public static ObjectNode write(page entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }
}
