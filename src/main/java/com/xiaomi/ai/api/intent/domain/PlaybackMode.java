/*
 * Holds a playback-mode intent entity with one required slot naming a PlayMode, and converts it to
 * and from a JsonNode. read sets name from the "name" key without a presence check, and write
 * always emits "name". Unlike the optional-slot entities, the key is never skipped. PlayMode maps
 * the text names to enum constants with ids 0 through 3.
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

public class PlaybackMode<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Marked required and not wrapped in Optional; the no-arg constructor used by read leaves it
     * null until setName runs.
     */
    @Required
    private Slot<PlaybackMode.PlayMode> name;

    public PlaybackMode() {
    }

    public PlaybackMode(Slot<PlaybackMode.PlayMode> name) {
        this.name = name;
    }

    public static PlaybackMode read(JsonNode entity, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        PlaybackMode result = new PlaybackMode();
        // JsonNode.get returns null when the key is absent, and that null goes straight to
        // readSlot.
        result.setName(IntentUtils.readSlot(entity.get("name"), PlaybackMode.PlayMode.class));
        return result;
    }

    public static JsonNode write(PlaybackMode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        // Writes whatever name holds, including null when no setter or constructor filled it.
        result.put("name", IntentUtils.writeSlot((((Slot<PlaybackMode.PlayMode>) (entity).name))));
        return result;
    }

    @Override
    protected T createEntity() {
        return ((T)(new general()));
    }

    @Required
    public Slot<PlaybackMode.PlayMode> getName() {
        return this.name;
    }

    @Required
    public PlaybackMode setName(Slot<PlaybackMode.PlayMode>name) {
        this.name = name;
        return this;
    }

    public enum PlayMode {

        @JsonEnumDefaultValue
        Normal(0, "Normal"),

        RepeatAll(1, "RepeatAll"),

        RepeatShuffle(2, "RepeatShuffle"),

        RepeatOne(3, "RepeatOne");
        private int id;
        private String name;

        PlayMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive lookup: "RepeatOne" gives RepeatOne (id 3), and any unmatched
         * text, or null, gives null.
         */
        public static PlaybackMode.PlayMode find(String name) {
            for (PlaybackMode.PlayMode value : PlaybackMode.PlayMode.values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return null;
        }

        public static PlaybackMode.PlayMode read(String jsonNode) {
            return PlaybackMode.PlayMode.find(jsonNode);
        }

        /**
         * Calls getName on the argument, so a null value throws NullPointerException instead of
         * writing anything.
         */
        public static String write(PlaybackMode.PlayMode value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
