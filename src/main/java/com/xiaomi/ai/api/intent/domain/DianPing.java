/*
 * Converts a DianPing intent between JSON and objects. read resolves the entity type through
 * IntentUtils.readEntityType under the name "DianPing" and then reads an optional "package_name"
 * slot. write starts from writeEntityType's node for that entity and adds package_name only when
 * it is set. The nested page and search classes are the entity types; each holds one optional
 * String slot with the same present-only read and write rule. createEntity returns the stored
 * entity type.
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

public class DianPing<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts empty, so write adds package_name only after read found the key or setPackageName was
     * called.
     */
    private Optional<Slot<String>> package_name = Optional.empty();

    public static DianPing read(JsonNode jsonObj, Optional<String> defaultName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DianPing ret = new DianPing<>(IntentUtils.readEntityType(jsonObj, "DianPing", defaultName));
        if (jsonObj.has("package_name")) {
            ret.setPackageName(IntentUtils.readSlot(jsonObj.get("package_name"), String.class));
        }
        return ret;
    }

    public static JsonNode write(DianPing obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The package_name key is added to the node from writeEntityType, so that node must be an
        // ObjectNode for the cast to succeed.
        ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
        if (obj.package_name.isPresent()) {
            ret.put("package_name", IntentUtils.writeSlot((Slot) obj.package_name.get()));
        }
        return ret;
    }

    /**
     * Left null by the no-argument constructor; createEntity then returns null until setEntityType
     * is called.
     */
    @Required
    private T entity_type;

    public DianPing() {
        super();
    }

    public DianPing(T entity_type) {
        super();
        this.entity_type = entity_type;
    }

    @Override
    protected T createEntity() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getPackageName() {
        return this.package_name;
    }

    @Required
    public DianPing setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Wraps the slot with ofNullable and returns this for chaining.
     */
    public DianPing setPackageName(Slot<String> package_name) {
        this.package_name = Optional.ofNullable(package_name);
        return this;
    }

    /**
     * Entity type with an optional name slot. For example, input {} gives a page whose getName()
     * is empty, and writing that page yields {}.
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(JsonNode jsonObj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page ret = new page();
            if (jsonObj.has("name")) {
                ret.setName(IntentUtils.readSlot(jsonObj.get("name"), String.class));
            }
            return ret;
        }

        public static ObjectNode write(page obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                ret.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return ret;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Entity type with an optional keyword slot, read only when "keyword" exists and written only
     * when set, so {"keyword": ...} comes back with that same single key.
     */
    public static class search implements EntityType {
        private Optional<Slot<String>> keyword = Optional.empty();

        public static search read(JsonNode jsonObj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            search ret = new search();
            if (jsonObj.has("keyword")) {
                ret.setKeyword(IntentUtils.readSlot(jsonObj.get("keyword"), String.class));
            }
            return ret;
        }

        public static ObjectNode write(search obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (obj.keyword.isPresent()) {
                ret.put("keyword", IntentUtils.writeSlot(obj.keyword.get()));
            }
            return ret;
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        /**
         * Stores the slot via ofNullable and returns this so calls can be chained.
         */
        public search setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }
    }
}
