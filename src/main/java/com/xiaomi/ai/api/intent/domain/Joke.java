/*
 * Models a joke intent entity with four optional slots and a required entity type: an audience
 * drawn from the nested AudienceType enum, a tag, a search keyword and a boolean named contains.
 * read resolves the entity type under the name "Joke" and then copies each slot only when its key
 * is present. write starts from the entity type's node and adds each slot only while it holds a
 * value, so absent slots round-trip as missing keys. The nested entity types tongueTwister and
 * poisonSoup carry no fields and serialize as empty objects. AudienceType pairs each constant with
 * an id and the string used in its read and write.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;

public class Joke<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    /**
     * Applicable object of joke
     */
    private com.xiaomi.common.Optional<Slot<com.xiaomi.ai.api.intent.domain.Joke.AudienceType>> audience = com.xiaomi.common.Optional.empty();;

    /**
     * any tag
     */
    private com.xiaomi.common.Optional<Slot<java.lang.String>> tag = com.xiaomi.common.Optional.empty();;

    /**
     * any keyword for search
     */
    private com.xiaomi.common.Optional<Slot<java.lang.String>> keyword = com.xiaomi.common.Optional.empty();;

    /**
     * Boolean slot. Like the other optional slots it starts empty and is written only once set.
     */
    private com.xiaomi.common.Optional<Slot<java.lang.Boolean>> contains = com.xiaomi.common.Optional.empty();;

    /**
     * Required variant of the entity. getEntityType and currentEntityType both return this field.
     */
    @Required
    private T entity_type;

    /**
     * Marker entity type with no slots: read ignores its input, and write returns an empty object
     * node.
     */
    public static class tongueTwister implements EntityType {
        public static tongueTwister read(com.fasterxml.jackson.databind.JsonNode __json__) {
            return new tongueTwister();
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(tongueTwister self) {
            return com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
        }
    }
    /**
     * Field-less entity type, handled the same way as tongueTwister.
     */
    public static class poisonSoup implements EntityType {
        public static poisonSoup read(com.fasterxml.jackson.databind.JsonNode __json__) {
            return new poisonSoup();
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(poisonSoup self) {
            return com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Joke() {}

    public Joke(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T currentEntityType() {
        return entity_type;
    }

    /**
     * Each optional key is checked with has before it is read, so an absent key leaves the
     * matching field empty instead of reaching readSlot. The audience slot is read with
     * AudienceType.class as its value type, and the others use String or Boolean.
     */
    public static Joke read(com.fasterxml.jackson.databind.JsonNode __json__, com.xiaomi.common.Optional<String> __superEntityType__) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        Joke self = new Joke(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(__json__, "Joke", __superEntityType__));

        if (__json__.has("audience")) {
            self.setAudience(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("audience"), com.xiaomi.ai.api.intent.domain.Joke.AudienceType.class));
        }

        if (__json__.has("tag")) {
            self.setTag(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("tag"), java.lang.String.class));
        }

        if (__json__.has("keyword")) {
            self.setKeyword(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("keyword"), java.lang.String.class));
        }

        if (__json__.has("contains")) {
            self.setContains(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("contains"), java.lang.Boolean.class));
        }

        return self;
    }

    /**
     * Slot keys follow whatever the entity type wrote, in the order audience, tag, keyword,
     * contains. A key with the same name as one from the entity type replaces it.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(Joke self) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        com.fasterxml.jackson.databind.node.ObjectNode __json__ = (com.fasterxml.jackson.databind.node.ObjectNode)com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(self.entity_type);

        if (self.audience.isPresent()) {
            __json__.put("audience", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.audience.get()));
        }

        if (self.tag.isPresent()) {
            __json__.put("tag", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.tag.get()));
        }

        if (self.keyword.isPresent()) {
            __json__.put("keyword", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.keyword.get()));
        }

        if (self.contains.isPresent()) {
            __json__.put("contains", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.contains.get()));
        }

        return __json__;
    }

    public com.xiaomi.common.Optional<Slot<com.xiaomi.ai.api.intent.domain.Joke.AudienceType>> getAudience() {
        return this.audience;
    }

    public com.xiaomi.common.Optional<Slot<java.lang.Boolean>> getContains() {
        return this.contains;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public com.xiaomi.common.Optional<Slot<java.lang.String>> getKeyword() {
        return this.keyword;
    }

    public com.xiaomi.common.Optional<Slot<java.lang.String>> getTag() {
        return this.tag;
    }

    /**
     * The optional setters store their argument through ofNullable and return this for chaining.
     * setContains, setKeyword and setTag follow the same pattern.
     */
    public Joke setAudience(Slot<com.xiaomi.ai.api.intent.domain.Joke.AudienceType> optional) {
        this.audience = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    public Joke setContains(Slot<java.lang.Boolean> optional) {
        this.contains = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    @Required
    public Joke setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Joke setKeyword(Slot<java.lang.String> optional) {
        this.keyword = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    public Joke setTag(Slot<java.lang.String> optional) {
        this.tag = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    /**
     * Values carried by the audience slot. Each constant pairs a numeric id with the exact string
     * that read and write use.
     */
    public enum AudienceType {
        /**
         * Marks Children as the constant Jackson falls back to for unknown names when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. The read method below does not
         * use this and returns null for unknown names.
         */
        @JsonEnumDefaultValue
        Children(1, "Children"),

        Public(2, "Public"),

        Adult(3, "Adult");

        private int id;
        private String name;

        private AudienceType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Runs a linear, case-sensitive scan over the stored names. For example, find("Public")
         * yields Public, while find("public") or find(null) yields null because equals finds no
         * match.
         */
        public static AudienceType find(String name) {
            for (AudienceType e : AudienceType.values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return null;
        }

        /**
         * Delegates to find, so an unknown name reads as null rather than as Children.
         */
        public static AudienceType read(String name) {
            return AudienceType.find(name);
        }

        /**
         * Writes the stored name, so Adult becomes "Adult", which find maps back to Adult.
         */
        public static String write(AudienceType e) {
            return e.getName();
        }

        public int getId() {
            return this.id;
        }
        public String getName() {
            return this.name;
        }
    }

}
