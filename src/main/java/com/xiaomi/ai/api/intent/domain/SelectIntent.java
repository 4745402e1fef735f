/*
 * Carries the slots of a selection request: an integer ordinal, a keyword, an episode of type
 * Miai.Episode, a measure word, a part word, and three deprecated string slots that are still read
 * and written. read and write walk the same eight keys in the same order and handle each key only
 * when it is present, so absent slots stay empty on input and produce no key on output. In the two
 * nested enums, each constant's wire name equals its constant name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class SelectIntent<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot starts empty, which means its key is missing from the JSON; the deprecated slots
     * still take part in both read and write.
     */
    private Optional<Slot<Integer>> ordinal = Optional.empty();
    @Deprecated
    private Optional<Slot<String>> match_info = Optional.empty();
    @Deprecated
    private Optional<Slot<String>> meta_id = Optional.empty();
    @Deprecated
    private Optional<Slot<String>> interaction_id = Optional.empty();
    private Optional<Slot<Miai.Episode>> episode = Optional.empty();
    private Optional<Slot<MeasureWord>> measure_word = Optional.empty();
    private Optional<Slot<PartWord>> part_word = Optional.empty();
    private Optional<Slot<String>> keyword = Optional.empty();

    public enum PartWord {

        /**
         * Upper is the Jackson default for unrecognized values when that feature is enabled; find,
         * which read calls, returns null instead.
         */
        @JsonEnumDefaultValue
        Upper(1, "Upper"),

        Middle(2, "Middle"),

        Lower(3, "Lower");

        private int id;
        private String name;

        private PartWord(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * A linear scan that compares the stored name with case-sensitive equals. find("Middle")
         * returns Middle, find("middle") returns null, and a null argument also gives null because
         * equals(null) is false.
         */
        public static PartWord find(String name) {
            for (PartWord e : PartWord.values()) {
                if (e.name.equals(name))
                    return e;
            }
            return null;
        }

        public static PartWord read(String name) {
            return find(name);
        }

        public static String write(PartWord e) {
            return e.getName();
        }
    }

    public enum MeasureWord {

        /**
         * Ordinal is the Jackson default constant for unknown values when that deserialization
         * feature is enabled.
         */
        @JsonEnumDefaultValue
        Ordinal(1, "Ordinal"),

        Chapter(2, "Chapter"),

        Episode(3, "Episode"),

        Season(4, "Season"),

        Scroll(5, "Scroll"),

        Volume(6, "Volume"),

        Lesson(7, "Lesson"),

        Page(8, "Page"),

        Module(9, "Module"),

        Part(10, "Part"),

        Row(11, "Row"),

        Song(12, "Song"),

        Channel(13, "Channel");

        private int id;
        private String name;

        /**
         * The ids run from 1 to 13 in declaration order, so for every constant getId equals
         * ordinal() plus one; reordering the constants would break that match.
         */
        private MeasureWord(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Uses the same exact-match lookup as PartWord.find. For example, find("Channel") returns
         * Channel after scanning all thirteen constants, while a name with a trailing space, such
         * as "Chapter ", returns null.
         */
        public static MeasureWord find(String name) {
            for (MeasureWord e : MeasureWord.values()) {
                if (e.name.equals(name))
                    return e;
            }
            return null;
        }

        public static MeasureWord read(String name) {
            return find(name);
        }

        public static String write(MeasureWord e) {
            return e.getName();
        }
    }

    /**
     * Each key is checked with has, which is true even for a JSON null value, and its value is
     * converted by readSlot to the slot's element type; the envelope is not used. The order of the
     * checks does not change the result, because each setter touches only its own field.
     */
    public static SelectIntent read(JsonNode data, Optional<String> envelope)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SelectIntent result = new SelectIntent();
        if (data.has("ordinal")) {
            result.setOrdinal(
                    IntentUtils.readSlot(data.get("ordinal"), Integer.class));
        }
        if (data.has("match_info")) {
            result.setMatchInfo(
                    IntentUtils.readSlot(data.get("match_info"), String.class));
        }
        if (data.has("meta_id")) {
            result.setMetaId(
                    IntentUtils.readSlot(data.get("meta_id"), String.class));
        }
        if (data.has("interaction_id")) {
            result.setInteractionId(
                    IntentUtils.readSlot(data.get("interaction_id"), String.class));
        }
        // Episode values are read as Miai.Episode, a type from the slots package, not as a nested
        // enum of this class.
        if (data.has("episode")) {
            result.setEpisode(
                    IntentUtils.readSlot(data.get("episode"), Miai.Episode.class));
        }
        // The nested enum classes are passed as the target types for these two slots.
        if (data.has("measure_word")) {
            result.setMeasureWord(
                    IntentUtils.readSlot(data.get("measure_word"), MeasureWord.class));
        }
        if (data.has("part_word")) {
            result.setPartWord(
                    IntentUtils.readSlot(data.get("part_word"), PartWord.class));
        }
        if (data.has("keyword")) {
            result.setKeyword(
                    IntentUtils.readSlot(data.get("keyword"), String.class));
        }
        return result;
    }

    /**
     * Keys are added in the same order that read checks them. ObjectNode keeps insertion order, so
     * a fully populated instance serializes as ordinal, match_info, meta_id, interaction_id,
     * episode, measure_word, part_word, keyword.
     */
    public static JsonNode write(SelectIntent data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // A single raw Slot variable serves every branch, which lets slots of different types
        // share one writeSlot call.
        Slot slot = null;
        if (data.ordinal.isPresent()) {
            slot = (Slot) data.ordinal.get();
            node.put("ordinal", IntentUtils.writeSlot(slot));
        }
        if (data.match_info.isPresent()) {
            slot = (Slot) data.match_info.get();
            node.put("match_info", IntentUtils.writeSlot(slot));
        }
        if (data.meta_id.isPresent()) {
            slot = (Slot) data.meta_id.get();
            node.put("meta_id", IntentUtils.writeSlot(slot));
        }
        if (data.interaction_id.isPresent()) {
            slot = (Slot) data.interaction_id.get();
            node.put("interaction_id", IntentUtils.writeSlot(slot));
        }
        if (data.episode.isPresent()) {
            slot = (Slot) data.episode.get();
            node.put("episode", IntentUtils.writeSlot(slot));
        }
        if (data.measure_word.isPresent()) {
            slot = (Slot) data.measure_word.get();
            node.put("measure_word", IntentUtils.writeSlot(slot));
        }
        if (data.part_word.isPresent()) {
            slot = (Slot) data.part_word.get();
            node.put("part_word", IntentUtils.writeSlot(slot));
        }
        if (data.keyword.isPresent()) {
            slot = (Slot) data.keyword.get();
            node.put("keyword", IntentUtils.writeSlot(slot));
        }
        return node;
    }

    /**
     * The entity is always a new general, so it does not depend on any slot.
     */
    @Override
    protected T createEntity() {
        return (T) new general();
    }

    public Optional<Slot<Miai.Episode>> getEpisode() {
        return this.episode;
    }

    @Deprecated
    public Optional<Slot<String>> getInteractionId() {
        return this.interaction_id;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    @Deprecated
    public Optional<Slot<String>> getMatchInfo() {
        return this.match_info;
    }

    public Optional<Slot<MeasureWord>> getMeasureWord() {
        return this.measure_word;
    }

    @Deprecated
    public Optional<Slot<String>> getMetaId() {
        return this.meta_id;
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return this.ordinal;
    }

    public Optional<Slot<PartWord>> getPartWord() {
        return this.part_word;
    }

    /**
     * Each setter wraps its argument with ofNullable, so passing null resets the slot to empty and
     * write drops the key. Each returns this for chaining, as in new
     * SelectIntent().setOrdinal(s).setMeasureWord(m).
     */
    public SelectIntent setEpisode(Slot<Miai.Episode> episode) {
        this.episode = Optional.ofNullable(episode);
        return this;
    }

    /**
     * The deprecated setters still fill slots that write emits, so calling them changes the JSON
     * output.
     */
    @Deprecated
    public SelectIntent setInteractionId(Slot<String> interaction_id) {
        this.interaction_id = Optional.ofNullable(interaction_id);
        return this;
    }

    public SelectIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    @Deprecated
    public SelectIntent setMatchInfo(Slot<String> match_info) {
        this.match_info = Optional.ofNullable(match_info);
        return this;
    }

    public SelectIntent setMeasureWord(Slot<MeasureWord> measure_word) {
        this.measure_word = Optional.ofNullable(measure_word);
        return this;
    }

    @Deprecated
    public SelectIntent setMetaId(Slot<String> meta_id) {
        this.meta_id = Optional.ofNullable(meta_id);
        return this;
    }

    public SelectIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.ofNullable(ordinal);
        return this;
    }

    public SelectIntent setPartWord(Slot<PartWord> part_word) {
        this.part_word = Optional.ofNullable(part_word);
        return this;
    }
}
