/*
 * Models the photos-app intent as an entity-type marker plus one package_name slot marked
 * @Required, and converts it to and from a Jackson JSON tree. read takes the entity type from
 * IntentUtils.readEntityType and then always reads package_name. write starts from the entity
 * type's object node and always adds package_name. The nested search marker carries the only
 * optional data, a keyword slot that is read and written only when present.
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

public class PhotosApp<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Unlike the empty markers elsewhere, it holds keyword in an Optional that starts empty and is
     * never null, because setKeyword wraps its argument with ofNullable.
     */
    public static class search implements EntityType {
        private Optional<Slot<String>> keyword = Optional.empty();

        /**
         * Fills keyword only when the node has that key, so a node without it yields a search
         * whose keyword is empty.
         */
        public static search read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            search argument = new search();
            if (node.has("keyword")) {
                argument.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }

            return argument;
        }

        /**
         * An empty keyword writes no key, so the result can be {}. No cast is needed here because
         * argument has the non-generic type search.
         */
        public static ObjectNode write(search argument) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode value = IntentUtils.objectMapper.createObjectNode();
            if (argument.keyword.isPresent()) {
                value.put("keyword", IntentUtils.writeSlot(argument.keyword.get()));
            }

            return value;
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public search setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }
    }

    @Required
    private T entity_type;
    @Required
    private Slot<String> package_name;

    public PhotosApp() {
    }

    public PhotosApp(T entity_type) {
        this.entity_type = entity_type;
    }

    public PhotosApp(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * package_name is read without a has check. For a missing key, JsonNode.get yields null, and
     * that null is handed to readSlot as is.
     */
    public static PhotosApp read(JsonNode node, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PhotosApp argument = new PhotosApp(IntentUtils.readEntityType(node, "PhotosApp", prefix));
        argument.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return argument;
    }

    public static JsonNode write(PhotosApp argument) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode value = (ObjectNode) IntentUtils.writeEntityType(argument.entity_type);
        // package_name is put with no presence test, so whatever the field holds, null included,
        // goes to writeSlot. Because argument is raw, the field's type is the raw Slot here.
        value.put("package_name", IntentUtils.writeSlot(argument.package_name));
        return value;
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored marker, which stays null after the no-argument constructor until
        // setEntityType runs.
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
    public PhotosApp setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Stores the slot directly with no Optional wrapping and returns this, so it can chain with
     * setEntityType.
     */
    @Required
    public PhotosApp setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }
}
