/*
 * Maps a Douyin intent between a Jackson JSON tree and a typed object that holds an entity type
 * and one required package_name slot. read asks IntentUtils for the entity type under the name
 * "Douyin" and then always reads package_name. write starts from the entity type's node and always
 * adds package_name. The nested page type has a single optional name slot.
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

public class Douyin<T extends EntityType> extends IntentionEntity<T, general> {

    public static Douyin read(JsonNode tree, Optional<String> metadata) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Douyin intentionEntity = new Douyin(IntentUtils.readEntityType(tree, "Douyin", metadata));
        // There is no has() guard here, unlike the optional slots. If the key is absent, Jackson's
        // get returns null, and that null is what readSlot receives.
        intentionEntity.setPackageName(IntentUtils.readSlot(tree.get("package_name"), String.class));
        return intentionEntity;
    }

    public static JsonNode write(Douyin intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonNodes = (ObjectNode)IntentUtils.writeEntityType(intentionEntity.entity_type);
        // Requires package_name to have been set, either by the two-argument constructor or by
        // setPackageName; objects built with the other constructors start with it null.
        jsonNodes.put("package_name", IntentUtils.writeSlot(intentionEntity.package_name));
        return jsonNodes;
    }

    @Required
    private T entity_type;
    @Required
    private Slot<String> package_name;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Override
    protected T currentEntityType() {
        return entity_type;
    }

    @Required
    public Douyin setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Required
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public Douyin setPackageName(Slot<String> newPackageName) {
        this.package_name = newPackageName;
        return this;
    }

    public Douyin() {
    }

    public Douyin(T entityType) {
        this.entity_type = entityType;
    }

    public Douyin(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    public static class page implements EntityType {

        public static page read(JsonNode tree) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page entityType = new page();
            // name is copied only when present, so writing the result emits "name" only if the
            // input had it.
            if (tree.has("name")) {
                entityType.setName(IntentUtils.readSlot(tree.get("name"), String.class));
            }
            return entityType;
        }

        public static ObjectNode write(page entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNodes = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()){
                // No cast is needed here because page is not generic, so name keeps its declared
                // type Optional<Slot<String>>.
                jsonNodes.put("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            return jsonNodes;
        }

        private Optional<Slot<String>> name = Optional.empty();

        public Optional<Slot<String>> getName() {
            return name;
        }

        public page setName(Slot<String> newName) {
            this.name = Optional.ofNullable(newName);
            return this;
        }

    }

}
