/*
 * Models a MiAI intent entity that holds one required entity type and converts it to and from
 * Jackson JSON trees. The static read builds the wrapper from IntentUtils.readEntityType. The
 * static write hands the held entity type to IntentUtils.writeEntityType, so the wrapper adds no
 * JSON keys of its own. Each nested EntityType class pairs a static read(JsonNode) with a static
 * write that mirrors it key by key. The two enums map between their name strings and their
 * constants for slot values.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class MiAI<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Set only by the one-argument constructor or setEntityType; the no-argument constructor
     * leaves it null until one of those is called.
     */
    @Required
    private T entity_type;

    public MiAI() {
    }

    public MiAI(T t) {
        this.entity_type = t;
    }

    /**
     * Passes the literal "MiAI" and the caller's optional argument to IntentUtils.readEntityType,
     * then wraps whatever entity type comes back; no other key of the node is read here.
     */
    public static MiAI read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MiAI miAI = new MiAI<>(IntentUtils.readEntityType(jsonNode, "MiAI", optional));
        return miAI;
    }

    /**
     * The result of writeEntityType is cast to ObjectNode, so a non-object result raises
     * ClassCastException here; otherwise the entity type's JSON is returned as the whole MiAI
     * payload.
     */
    public static JsonNode write(MiAI miAI) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ObjectNode)IntentUtils.writeEntityType(miAI.entity_type);
    }

    /**
     * Supplies the IntentionEntity base with the same value that getEntityType returns.
     */
    @Override
    protected T getEntityTypeValue() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public MiAI setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    /**
     * Holds three optional slots that start empty and are each emitted only when present, so a
     * fresh timbre writes {} and reading {} gives an all-empty timbre.
     */
    public static class timbre
    implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<ToneGender>> tone_gender = Optional.empty();
        private Optional<Slot<ToneSource>> tone_source = Optional.empty();

        /**
         * Each key is checked with has() before it is read, so an absent key leaves its field at
         * Optional.empty() instead of passing a missing node to readSlot; keys other than these
         * three are ignored.
         */
        public static timbre read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            timbre timbre = new timbre();
            if (jsonNode.has("name")) {
                // readSlot receives the target class, so this value is read as a String, and the
                // two below as ToneGender and ToneSource.
                timbre.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            if (jsonNode.has("tone_gender")) {
                timbre.setToneGender(IntentUtils.readSlot(jsonNode.get("tone_gender"), ToneGender.class));
            }
            if (jsonNode.has("tone_source")) {
                timbre.setToneSource(IntentUtils.readSlot(jsonNode.get("tone_source"), ToneSource.class));
            }
            return timbre;
        }

        /**
         * Mirrors read by writing a field under the same key only when isPresent(), so
         * read(write(t)) keeps the same set of keys.
         */
        public static ObjectNode write(timbre timbre) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (timbre.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(timbre.name.get()));
            }
            if (timbre.tone_gender.isPresent()) {
                objectNode.put("tone_gender", IntentUtils.writeSlot(timbre.tone_gender.get()));
            }
            if (timbre.tone_source.isPresent()) {
                objectNode.put("tone_source", IntentUtils.writeSlot(timbre.tone_source.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<ToneGender>> getToneGender() {
            return this.tone_gender;
        }

        public Optional<Slot<ToneSource>> getToneSource() {
            return this.tone_source;
        }

        /**
         * Stores the slot wrapped with Optional.ofNullable, which keeps the getter's return type
         * an Optional rather than a bare slot.
         */
        public timbre setName(Slot<String> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }

        public timbre setToneGender(Slot<ToneGender> slot) {
            this.tone_gender = Optional.ofNullable(slot);
            return this;
        }

        public timbre setToneSource(Slot<ToneSource> slot) {
            this.tone_source = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Follows the same pattern as timbre but has only a name slot; write omits name when it is
     * empty, giving {}.
     */
    public static class page
    implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page page = new page();
            if (jsonNode.has("name")) {
                page.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return page;
        }

        public static ObjectNode write(page page) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (page.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(page.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Holds two independent string slots; either may be present without the other, and write emits
     * only the present ones.
     */
    public static class dialect
    implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();

        public static dialect read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            dialect dialect = new dialect();
            if (jsonNode.has("name")) {
                dialect.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            if (jsonNode.has("tag")) {
                dialect.setTag(IntentUtils.readSlot(jsonNode.get("tag"), String.class));
            }
            return dialect;
        }

        public static ObjectNode write(dialect dialect) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (dialect.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(dialect.name.get()));
            }
            if (dialect.tag.isPresent()) {
                objectNode.put("tag", IntentUtils.writeSlot(dialect.tag.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public dialect setName(Slot<String> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }

        public dialect setTag(Slot<String> slot) {
            this.tag = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Has no fields: read ignores the node entirely and write returns a new empty object node, so
     * the chosen type itself is the only information carried.
     */
    public static class version
    implements EntityType {
        public static version read(JsonNode jsonNode) {
            version version = new version();
            return version;
        }

        public static ObjectNode write(version version) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Like version, it has no slots; read accepts any node and write produces {}.
     */
    public static class Wakeup
    implements EntityType {
        public static Wakeup read(JsonNode jsonNode) {
            Wakeup wakeup = new Wakeup();
            return wakeup;
        }

        public static ObjectNode write(Wakeup wakeup) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Each constant carries a numeric id and a name string; read and write use only the name, and
     * getId exposes the id separately.
     */
    public static enum ToneSource {
        /**
         * This annotation only affects Jackson's own enum deserialization when the
         * unknown-enum-default feature is enabled; find and read below do not consult it.
         */
        @JsonEnumDefaultValue
        Official(1, "Official"),
        Customer(2, "Customer");
        
        private int id;
        private String name;

        private ToneSource(int id, String str) {
            this.id = id;
            this.name = str;
        }

        /**
         * Scans the constants in order and compares each name with equals, so matching is exact
         * and case-sensitive. For example, find("Customer") returns Customer, find("customer")
         * returns null, and a null argument also returns null because name.equals(null) is false.
         */
        public static ToneSource find(String str) {
            for (ToneSource toneSource : ToneSource.values()) {
                if (!toneSource.name.equals(str)) continue;
                return toneSource;
            }
            return null;
        }

        public static ToneSource read(String str) {
            return ToneSource.find(str);
        }

        /**
         * Emits the name string, which read maps back to the same constant; for example,
         * write(Official) gives "Official". A null argument throws NullPointerException.
         */
        public static String write(ToneSource toneSource) {
            return toneSource.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Ids run from 1 to 3 in declaration order; as with ToneSource, the JSON form is the name and
     * not the id.
     */
    public static enum ToneGender {
        @JsonEnumDefaultValue
        Child(1, "Child"),
        Male(2, "Male"),
        Female(3, "Female");
        
        private int id;
        private String name;

        private ToneGender(int id, String str) {
            this.id = id;
            this.name = str;
        }

        /**
         * Uses the same exact-match scan as ToneSource.find: find("Female") returns Female after
         * checking Child and Male, and any unmatched string yields null, which read passes through
         * unchanged.
         */
        public static ToneGender find(String str) {
            for (ToneGender toneGender : ToneGender.values()) {
                if (!toneGender.name.equals(str)) continue;
                return toneGender;
            }
            return null;
        }

        public static ToneGender read(String str) {
            return ToneGender.find(str);
        }

        public static String write(ToneGender toneGender) {
            return toneGender.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
