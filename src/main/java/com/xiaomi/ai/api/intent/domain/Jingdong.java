/*
 * Models an intent entity that holds a required package-name slot and a required entity type, and
 * converts it to and from Jackson JSON trees. read builds the object from the entity type that
 * IntentUtils.readEntityType resolves under this class's own name, then attaches the package_name
 * slot. write reverses this: it starts from the node produced for the entity type and adds
 * package_name to that same node. The two nested entity types, search and page, carry their own
 * slots and supply static read and write methods of the same shape. search has a required keyword
 * and page an optional name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;

public class Jingdong<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    /**
     * App package name
     */
    @Required
    private Slot<java.lang.String> package_name;

    /**
     * The variant this instance holds. currentEntityType hands it to IntentionEntity, and write
     * serializes it first so that the slot keys land in its node.
     */
    @Required
    private T entity_type;

    /**
     * Entity type whose whole payload is one keyword slot, stored under the JSON key "keyword".
     */
    public static class search implements EntityType {

        /**
         * search keyword
         */
        @Required
        private Slot<java.lang.String> keyword;

        public search() {}

        public search(Slot<java.lang.String> keyword) {
            this.keyword = keyword;
        }

        /**
         * Reads keyword without a has check because it is required. The optional page name below
         * is read only when its key is present.
         */
        public static search read(com.fasterxml.jackson.databind.JsonNode __json__) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            search self = new search();
            self.setKeyword(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("keyword"), java.lang.String.class));
            return self;
        }

        /**
         * Writes keyword into a fresh object node, so the result holds just that one key.
         */
        public static com.fasterxml.jackson.databind.node.ObjectNode write(search self) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            com.fasterxml.jackson.databind.node.ObjectNode __json__ = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            __json__.put("keyword", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(self.keyword));
            return __json__;
        }

        @Required
        public Slot<java.lang.String> getKeyword() {
            return this.keyword;
        }

        @Required
        public Jingdong.search setKeyword(Slot<java.lang.String> keyword) {
            this.keyword = keyword;
            return this;
        }

    }
    /**
     * Entity type with one optional name slot. The key is left out of the JSON while the slot is
     * empty.
     */
    public static class page implements EntityType {

        /**
         * page name
         */
        private com.xiaomi.common.Optional<Slot<java.lang.String>> name = com.xiaomi.common.Optional.empty();;

        /**
         * Sets name only when the key exists, so a missing key leaves the field empty and a later
         * write omits it again, keeping read and write symmetric.
         */
        public static page read(com.fasterxml.jackson.databind.JsonNode __json__) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            page self = new page();
            if (__json__.has("name")) {
                self.setName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("name"), java.lang.String.class));
            }
            return self;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(page self) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            com.fasterxml.jackson.databind.node.ObjectNode __json__ = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            if (self.name.isPresent()) {
                __json__.put("name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(self.name.get()));
            }
            return __json__;
        }

        public com.xiaomi.common.Optional<Slot<java.lang.String>> getName() {
            return this.name;
        }

        /**
         * Returns this so that calls can be chained, as read does on a freshly built instance.
         */
        public Jingdong.page setName(Slot<java.lang.String> optional) {
            this.name = com.xiaomi.common.Optional.ofNullable(optional);
            return this;
        }

    }

    /**
     * Leaves both required fields null until the setters are called.
     */
    public Jingdong() {}

    public Jingdong(T entity_type) {
        this.entity_type = entity_type;
    }

    public Jingdong(T entity_type, Slot<java.lang.String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * Supplies the stored entity type to IntentionEntity.
     */
    @Override
    protected T currentEntityType() {
        return entity_type;
    }

    /**
     * The entity type is resolved first and passed to the constructor. Then package_name is read
     * from the same node, so the variant's fields and the slot both come from one flat JSON
     * object. The raw type is returned, so callers choose T themselves.
     */
    public static Jingdong read(com.fasterxml.jackson.databind.JsonNode __json__, com.xiaomi.common.Optional<String> __superEntityType__) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        Jingdong self = new Jingdong(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(__json__, "Jingdong", __superEntityType__));

        self.setPackageName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("package_name"), java.lang.String.class));

        return self;
    }

    /**
     * The cast to ObjectNode is what allows the put call. Because put replaces an existing key, a
     * package_name key written by the entity type would be overwritten here.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(Jingdong self) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        com.fasterxml.jackson.databind.node.ObjectNode __json__ = (com.fasterxml.jackson.databind.node.ObjectNode)com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(self.entity_type);

        __json__.put("package_name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(self.package_name));

        return __json__;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<java.lang.String> getPackageName() {
        return this.package_name;
    }

    @Required
    public Jingdong setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Jingdong setPackageName(Slot<java.lang.String> package_name) {
        this.package_name = package_name;
        return this;
    }

}
