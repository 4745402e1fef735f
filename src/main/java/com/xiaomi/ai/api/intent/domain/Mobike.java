/*
 * Maps a Mobike intent between JSON and an object that holds a required entity type and a required
 * package_name slot. Unlike optional slots, package_name is read and written with no presence
 * check and no Optional wrapper. Two entity types are nested here. page has an optional name slot,
 * and code has a required Long value slot. Each converts itself to and from an object node through
 * its own static read and write.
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

/**
 * 摩拜单车
 */
public class Mobike<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Null after the no-argument constructor until setEntityType is called.
     */
    @Required
    private T entity_type;

    /**
     * 手机应用包名
     */
    @Required
    private Slot<String> package_name;

    public Mobike() {
    }

    public Mobike(T entity_type) {
        this.entity_type = entity_type;
    }

    public Mobike(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * node.get("package_name") is passed to readSlot even when the key is absent, and in that case
     * Jackson's get yields null. The entity type is resolved first, under the name "Mobike".
     */
    public static Mobike read(JsonNode node, Optional<String> default_name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Mobike<EntityType> result = new Mobike<>(IntentUtils.readEntityType(node, "Mobike", default_name));
        result.setPackageName(IntentUtils.<String>readSlot(node.get("package_name"), String.class));
        return result;
    }

    public static JsonNode write(Mobike instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        // No cast is needed here because package_name erases to a plain Slot; the key is put
        // without any null check.
        result.put("package_name", IntentUtils.writeSlot(instance.package_name));
        return result;
    }

    @Override
    protected T getEntityTypeInternal() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * 手机应用包名
     */
    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public Mobike setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * 手机应用包名
     */
    @Required
    public Mobike setPackageName(Slot<String> package_name) {
        // Stores the argument as is, so passing null leaves package_name null rather than empty.
        this.package_name = package_name;
        return this;
    }

    /**
     * 页面
     */
    public static class page implements EntityType {

        /**
         * 页面名称
         */
        private Optional<Slot<String>> name = Optional.empty();

        /**
         * An absent name key leaves name empty; a present one is read as a String slot.
         */
        public static page read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page result = new page();
            if (node.has("name")) {
                result.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
            }
            return result;
        }

        /**
         * Starts from a fresh object node and adds name only when it is present, so a page with no
         * name writes an empty object.
         */
        public static ObjectNode write(page instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (instance.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(instance.name.get()));
            }
            return result;
        }

        /**
         * 页面名称
         */
        public Optional<Slot<String>> getName() {
            return this.name;
        }

        /**
         * 页面名称
         */
        public page setName(Slot<String> name) {
            // A null argument resets name to empty.
            this.name = Optional.ofNullable(name);
            return this;
        }

    }

    /**
     * Entity type that carries one required Long slot; unlike page, value is read and written
     * without checking that it exists.
     */
    public static class code implements EntityType {

        @Required
        private Slot<Long> value;

        public code() {
        }

        public code(Slot<Long> value) {
            this.value = value;
        }

        public static code read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            code result = new code();
            // Reads value with no has check, so a missing key hands null to readSlot.
            result.setValue(IntentUtils.<Long>readSlot(node.get("value"), Long.class));
            return result;
        }

        public static ObjectNode write(code instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("value", IntentUtils.writeSlot(instance.value));
            return result;
        }

        @Required
        public Slot<Long> getValue() {
            return this.value;
        }

        @Required
        public code setValue(Slot<Long> value) {
            this.value = value;
            return this;
        }

    }

}
