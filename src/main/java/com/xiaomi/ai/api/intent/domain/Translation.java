/*
 * Models a Translation intent with a required word slot, two optional language slots and one of
 * five entity types, and serialises it to and from Jackson JSON. read() obtains the entity type
 * from IntentUtils.readEntityType under the name "Translation", reads word unconditionally, and
 * reads each language slot only when its key exists. write() starts from the entity type's node,
 * always adds word, and adds the language keys only when present. Two entity types carry their own
 * required slots (morphology a MorphologyType name, dialogTranslation a time gap and a round
 * count), while the others are empty markers.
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
 *翻译
 */
public class Translation<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Field-less marker: read ignores the JSON and write returns an empty object; simultaneous and
     * aiSubtitle behave the same way.
     */
    public static class wordSpelling implements EntityType {

        public static wordSpelling read(JsonNode json) {
            return new wordSpelling();
        }

        public static ObjectNode write(wordSpelling entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class morphology implements EntityType {
        @Required
        private Slot<MorphologyType> name;

        public morphology() {
        }

        public morphology(Slot<MorphologyType> name) {
            this.name = name;
        }

        /**
         * No has() check here: json.get returns null when "name" is absent and that null is passed
         * straight to readSlot, so the key is expected on every morphology input.
         */
        public static morphology read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            morphology result = new morphology();
            result.setName(IntentUtils.readSlot(json.get("name"), MorphologyType.class));
            return result;
        }

        /**
         * Writes name unconditionally, so a morphology built with the no-arg constructor passes a
         * null slot to writeSlot.
         */
        public static ObjectNode write(morphology entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            json.put("name", IntentUtils.writeSlot(entity.name));
            return json;
        }

        @Required
        public Slot<MorphologyType> getName() {
            return this.name;
        }

        @Required
        public morphology setName(Slot<MorphologyType> name) {
            this.name = name;
            return this;
        }
    }

    public static class dialogTranslation implements EntityType {
        @Required
        private Slot<Long> time_gap;
        @Required
        private Slot<Integer> round;

        public dialogTranslation() {
        }

        public dialogTranslation(Slot<Long> time_gap, Slot<Integer> round) {
            this.time_gap = time_gap;
            this.round = round;
        }

        /**
         * Both required slots are read with no presence checks, each with the boxed type its field
         * declares: Long for time_gap, Integer for round.
         */
        public static dialogTranslation read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            dialogTranslation result = new dialogTranslation();
            result.setTimeGap(IntentUtils.readSlot(json.get("time_gap"), Long.class));
            result.setRound(IntentUtils.readSlot(json.get("round"), Integer.class));
            return result;
        }

        /**
         * Key names mirror read() exactly, so a written dialogTranslation reads back into the same
         * two slots.
         */
        public static ObjectNode write(dialogTranslation entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            json.put("time_gap", IntentUtils.writeSlot(entity.time_gap));
            json.put("round", IntentUtils.writeSlot(entity.round));
            return json;
        }

        @Required
        public Slot<Integer> getRound() {
            return this.round;
        }

        @Required
        public Slot<Long> getTimeGap() {
            return this.time_gap;
        }

        @Required
        public dialogTranslation setRound(Slot<Integer> round) {
            this.round = round;
            return this;
        }

        @Required
        public dialogTranslation setTimeGap(Slot<Long> time_gap) {
            this.time_gap = time_gap;
            return this;
        }
    }

    public static class simultaneous implements EntityType {

        public static simultaneous read(JsonNode json) {
            return new simultaneous();
        }

        public static ObjectNode write(simultaneous entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class aiSubtitle implements EntityType {

        public static aiSubtitle read(JsonNode json) {
            return new aiSubtitle();
        }

        public static ObjectNode write(aiSubtitle entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static Translation read(JsonNode json, Optional<String> sessionId)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Entity type first, because the constructor needs it; then word without a has() check,
        // since it is the one required slot, while the language slots stay Optional.empty() when
        // their keys are missing.
        Translation result = new Translation(IntentUtils.readEntityType(json, "Translation", sessionId));
        result.setWord(IntentUtils.readSlot(json.get("word"), String.class));
        if (json.has("source_language")) {
            result.setSourceLanguage(IntentUtils.readSlot(json.get("source_language"), String.class));
        }
        if (json.has("target_language")) {
            result.setTargetLanguage(IntentUtils.readSlot(json.get("target_language"), String.class));
        }
        return result;
    }

    public static JsonNode write(Translation entity) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // word is written even when unset, handing writeSlot a null; the language slots use raw
        // (Slot) casts and appear only when present.
        json.put("word", IntentUtils.writeSlot(entity.word));
        if (entity.source_language.isPresent()) {
            json.put("source_language", IntentUtils.writeSlot((Slot) entity.source_language.get()));
        }
        if (entity.target_language.isPresent()) {
            json.put("target_language", IntentUtils.writeSlot((Slot) entity.target_language.get()));
        }
        return json;
    }

    /**
     * Returns the stored entity type, which stays null after the no-arg constructor until
     * setEntityType is called.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    private T entity_type;
    private Optional<Slot<String>> source_language = Optional.empty();
    private Optional<Slot<String>> target_language = Optional.empty();
    /**
     * Plain field rather than Optional because the slot is required; the two-argument constructor
     * is the only one that sets it together with the entity type.
     */
    @Required
    private Slot<String> word;

    public Translation() {
    }

    public Translation(T entity_type) {
        this.entity_type = entity_type;
    }

    public Translation(T entity_type, Slot<String> word) {
        this.entity_type = entity_type;
        this.word = word;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Translation setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<String>> getSourceLanguage() {
        return this.source_language;
    }

    /**
     * Wraps the argument with Optional.ofNullable and returns this for chaining; setTargetLanguage
     * works the same way.
     */
    public Translation setSourceLanguage(Slot<String> source_language) {
        this.source_language = Optional.ofNullable(source_language);
        return this;
    }

    public Optional<Slot<String>> getTargetLanguage() {
        return this.target_language;
    }

    public Translation setTargetLanguage(Slot<String> target_language) {
        this.target_language = Optional.ofNullable(target_language);
        return this;
    }

    @Required
    public Slot<String> getWord() {
        return this.word;
    }

    /**
     * Stores the slot as given, with no Optional wrapper, matching the required field.
     */
    @Required
    public Translation setWord(Slot<String> word) {
        this.word = word;
        return this;
    }


    //枚举列表
    public static enum MorphologyType {
        /**
         * Plural is the Jackson fallback for unknown names when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; ids run 1 to 15 in declaration
         * order and each name equals its identifier.
         */
        @JsonEnumDefaultValue
        Plural(1, "Plural"),
        Done(2, "Done"),
        Past(3, "Past"),
        Ing(4, "Ing"),
        Adj(5, "Adj"),
        Conn(6, "Conn"),
        Adv(7, "Adv"),
        Noun(8, "Noun"),
        Third(9, "Third"),
        Verb(10, "Verb"),
        Prep(11, "Prep"),
        Er(12, "Er"),
        Est(13, "Est"),
        Synonym(14, "Synonym"),
        Antonym(15, "Antonym");
        private String name;
        private int id;

        MorphologyType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans all fifteen constants comparing names case-sensitively: find("Synonym") returns
         * Synonym, while find("synonym") or null returns null rather than the Jackson default.
         */
        public static Translation.MorphologyType find(String name) {
            Translation.MorphologyType[] types = values();
            int length = types.length;

            for(int i = 0; i < length; ++i) {
                Translation.MorphologyType entity = types[i];
                if (entity.name.equals(name)) {
                    return entity;
                }
            }

            return null;
        }

        public static Translation.MorphologyType read(String name) {
            return find(name);
        }

        /**
         * Emits the stored name, so write(Past) gives "Past" and find() of that string recovers
         * Past; a null argument fails on getName().
         */
        public static String write(Translation.MorphologyType entity) {
            return entity.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
