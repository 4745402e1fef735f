/*
 * Models a general-domain intent entity with required name, more, fuzzy and identify slots and
 * optional type, individual and lexicon slots, converting it to and from Jackson JSON trees. The
 * static read resolves the entity type through IntentUtils.readEntityType, builds the entry around
 * it, and then fills each slot through IntentUtils.readSlot. The static write works the other way:
 * it starts from the node returned by IntentUtils.writeEntityType and adds one key per slot
 * through IntentUtils.writeSlot. The nested dinosaur, more and history classes are entity types
 * with their own read/write pair, and IdentifyMode converts between strings and its constants.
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

/**
 * T is the concrete entity type, such as one of the nested classes, and it is the value
 * createGeneral hands back to IntentionEntity.
 */
public class BaikeEntry<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The constructor taking an entity type and setEntityType both set this field, and write
     * builds its output node from it.
     */
    @Required
    private T entity_type;
    @Required
    private Slot<java.lang.Boolean> fuzzy;
    @Required
    private Slot<BaikeEntry.IdentifyMode> identify;
    /**
     * The optional slots start as Optional.empty() rather than null, so the isPresent checks in
     * write work on a new entry whose optional setters were never called; a null field would throw
     * NullPointerException there.
     */
    private Optional<Slot<Knowledge.Individual>> individual = Optional.empty();
    private Optional<Slot<Knowledge.Lexicon>> lexicon = Optional.empty();
    @Required
    private Slot<Integer> more;
    @Required
    private Slot<java.lang.String> name;
    private Optional<Slot<java.lang.String>> type = Optional.empty();


    /**
     * This constructor leaves every required field null until the setters run, and read does not
     * use it.
     */
    public BaikeEntry() {
    }

    public BaikeEntry(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Covers the five required fields at once; the optional slots stay empty.
     */
    public BaikeEntry(T entity_type, Slot<java.lang.String> name, Slot<Integer> more, Slot<java.lang.Boolean> fuzzy, Slot<BaikeEntry.IdentifyMode> identify) {
        this.entity_type = entity_type;
        this.name = name;
        this.more = more;
        this.fuzzy = fuzzy;
        this.identify = identify;
    }

    /**
     * The entity type is read first because the constructor needs it. Required keys are fetched
     * with node.get whether or not they exist, so a missing key hands null to readSlot.
     * optionalType and the literal "BaikeEntry" are passed through to readEntityType unchanged.
     */
    public static BaikeEntry read(JsonNode node, Optional<java.lang.String> optionalType) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        BaikeEntry entry = new BaikeEntry(IntentUtils.readEntityType(node, "BaikeEntry", optionalType));
        entry.setName(IntentUtils.readSlot(node.get("name"), String.class));
        entry.setMore(IntentUtils.readSlot(node.get("more"), Integer.class));
        entry.setFuzzy(IntentUtils.readSlot(node.get("fuzzy"), Boolean.class));
        // Optional keys are guarded with has, so an absent key leaves the field at
        // Optional.empty().
        if (node.has("type")) {
            entry.setType(IntentUtils.readSlot(node.get("type"), String.class));
        }

        if (node.has("individual")) {
            entry.setIndividual(IntentUtils.readSlot(node.get("individual"), Knowledge.Individual.class));
        }

        entry.setIdentify(IntentUtils.readSlot(node.get("identify"), BaikeEntry.IdentifyMode.class));
        if (node.has("lexicon")) {
            entry.setLexicon(IntentUtils.readSlot(node.get("lexicon"), Knowledge.Lexicon.class));
        }

        return entry;
    }

    /**
     * The cast requires writeEntityType to return an ObjectNode. Slot keys are put after the
     * entity-type fields, so a key of the same name already in that node is replaced.
     */
    public static JsonNode write(BaikeEntry entry) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(entry.entity_type);
        node.put("name", IntentUtils.writeSlot(entry.name));
        node.put("more", IntentUtils.writeSlot(entry.more));
        node.put("fuzzy", IntentUtils.writeSlot(entry.fuzzy));
        // entry is a raw BaikeEntry, so its fields lose their generic types and get() returns
        // Object; the cast to Slot lets writeSlot accept it.
        if (entry.type.isPresent()) {
            node.put("type", IntentUtils.writeSlot((Slot)entry.type.get()));
        }

        if (entry.individual.isPresent()) {
            node.put("individual", IntentUtils.writeSlot((Slot)entry.individual.get()));
        }

        node.put("identify", IntentUtils.writeSlot(entry.identify));
        if (entry.lexicon.isPresent()) {
            node.put("lexicon", IntentUtils.writeSlot((Slot)entry.lexicon.get()));
        }

        return node;
    }

    /**
     * Returns the stored entity type, which is null when neither a constructor nor setEntityType
     * supplied one.
     */
    @Override
    protected T createGeneral() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<Boolean> getFuzzy() {
        return fuzzy;
    }

    @Required
    public Slot<IdentifyMode> getIdentify() {
        return identify;
    }

    public Optional<Slot<Knowledge.Individual>> getIndividual() {
        return individual;
    }

    public Optional<Slot<Knowledge.Lexicon>> getLexicon() {
        return lexicon;
    }

    @Required
    public Slot<Integer> getMore() {
        return more;
    }

    @Required
    public Slot<java.lang.String> getName() {
        return name;
    }

    public Optional<Slot<java.lang.String>> getType() {
        return type;
    }

    /**
     * Each setter returns this, which lets read fill an entry one slot at a time.
     */
    @Required
    public BaikeEntry setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    @Required
    public BaikeEntry setFuzzy(Slot<java.lang.Boolean> fuzzy) {
        this.fuzzy = fuzzy;
        return this;
    }

    @Required
    public BaikeEntry setIdentify(Slot<BaikeEntry.IdentifyMode> identify) {
        this.identify = identify;
        return this;
    }

    /**
     * Optional setters wrap their argument with Optional.ofNullable, and write emits the key only
     * while isPresent() holds.
     */
    public BaikeEntry setIndividual(Slot<Knowledge.Individual> individual) {
        this.individual = Optional.ofNullable(individual);
        return this;
    }

    public BaikeEntry setLexicon(Slot<Knowledge.Lexicon> lexicon) {
        this.lexicon = Optional.ofNullable(lexicon);
        return this;
    }

    @Required
    public BaikeEntry setMore(Slot<Integer> more) {
        this.more = more;
        return this;
    }

    @Required
    public BaikeEntry setName(Slot<java.lang.String> name) {
        this.name = name;
        return this;
    }

    public BaikeEntry setType(Slot<java.lang.String> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }

    /**
     * An entity type holding one required name slot, read and written as a JSON object with a
     * single "name" key.
     */
    public static class dinosaur implements EntityType {

        @Required
        private Slot<java.lang.String> name;

        public dinosaur() {
        }

        public dinosaur(Slot<java.lang.String> name) {
            this.name = name;
        }

        /**
         * The name slot is read without a has check, so a missing "name" key gives readSlot a null
         * node.
         */
        public static dinosaur read(JsonNode node) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            dinosaur result = new dinosaur();
            result.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return result;
        }

        public static ObjectNode write(dinosaur value) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
            // Each call builds a new node from the shared IntentUtils.objectMapper.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(value.name));
            return node;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public dinosaur setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Carries no data: read ignores its node, and write always returns a new empty object.
     */
    public static class more implements EntityType {


        public static more read(JsonNode node) {
            return new more();
        }

        public static ObjectNode write(more value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * A second marker type with no fields, handled the same way as more.
     */
    public static class history implements EntityType {


        public static history read(JsonNode node) {
            return new history();
        }

        public static ObjectNode write(history value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * JsonEnumDefaultValue makes NotBaike the constant Jackson uses for unknown values when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. The find/read path does not use
     * that default: it returns null for an unknown string.
     */
    public enum IdentifyMode {
        @JsonEnumDefaultValue
        NotBaike(0, "NotBaike"),
        IntentWeak(1, "IntentWeak"),
        IntentStrong(2, "IntentStrong");

        /**
         * Holds 0, 1 or 2. find, read and write never consult it; only getId exposes it.
         */
        private int id;
        private String name;

        IdentifyMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Does a linear, case-sensitive scan over the stored names. For example,
         * find("IntentWeak") returns IntentWeak, while find("intentweak") and find(null) both
         * return null, because equals is false for every constant.
         */
        public static BaikeEntry.IdentifyMode find(String name) {
            for(BaikeEntry.IdentifyMode mode : values()) {
                if (mode.name.equals(name)) {
                    return mode;
                }
            }
            return null;
        }

        public static IdentifyMode read(java.lang.String value) {
            return find(value);
        }

        /**
         * Each stored name equals its constant's declared name and all three are distinct, so
         * read(write(m)) returns m for each constant.
         */
        public static java.lang.String write(IdentifyMode mode) {
            return mode.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
