/*
 * Models a play intent entity with two optional slots, the audio source type and a "continue"
 * flag, and no stored entity type. read ignores its entityType argument and fills each slot only
 * when its key exists; write starts from an empty object and adds each key only when the slot is
 * present. AudioSourceType supplies the values for the first slot, matched by name.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class PlayIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<AudioSourceType>> audio_source_type = Optional.empty();
    /**
     * Named __continue because continue is a Java keyword; the JSON key is still "continue" in
     * both read and write.
     */
    private Optional<Slot<Boolean>> __continue = Optional.empty();


    public static PlayIntent read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PlayIntent entity = new PlayIntent();
        if (node.has("audio_source_type")) {
            entity.setAudioSourceType(IntentUtils.readSlot(node.get("audio_source_type"), AudioSourceType.class));
        }
        if (node.has("continue")) {
            entity.setContinue(IntentUtils.readSlot(node.get("continue"), Boolean.class));
        }
        return entity;
    }

    public static JsonNode write(PlayIntent entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.audio_source_type.isPresent()) {
            node.put("audio_source_type", IntentUtils.writeSlot((Slot) entity.audio_source_type.get()));
        }
        if (entity.__continue.isPresent()) {
            node.put("continue", IntentUtils.writeSlot((Slot) entity.__continue.get()));
        }
        return node;
    }

    /**
     * 当IntentionFrame缺省entityType时，返回该默认entityType
     *
     * @return 默认entityType
     */
    @Override
    protected T getDefaultEntityType() {
        // Unchecked cast of a general instance, created fresh on every call, to T.
        return (T) new general();
    }

    public Optional<Slot<AudioSourceType>> getAudioSourceType() {
        return this.audio_source_type;
    }

    public Optional<Slot<Boolean>> getContinue() {
        return this.__continue;
    }

    public PlayIntent setAudioSourceType(Slot<AudioSourceType> audioSourceType) {
        this.audio_source_type = Optional.ofNullable(audioSourceType);
        return this;
    }

    public PlayIntent setContinue(Slot<Boolean> continueFlag) {
        this.__continue = Optional.ofNullable(continueFlag);
        return this;
    }

    public enum AudioSourceType {
        @JsonEnumDefaultValue
        UNKNOWN(1, "UNKNOWN"),
        LOCAL(2, "LOCAL"),
        NETWORK(3, "NETWORK"),
        BLUETOOTH(4, "BLUETOOTH"),
        USB(5, "USB");
        
        /**
         * ids run 1 to 5, one more than ordinal(), so ordinal() can't stand in for getId().
         */
        private int id;
        private String name;

        private AudioSourceType(int i, String n) {
            this.id = i;
            this.name = n;
        }

        /**
         * Exact, case-sensitive scan of all five names: "USB" yields USB, while "usb", null or an
         * unknown name yields null.
         */
        public static AudioSourceType find(String name) {
            for (AudioSourceType i : values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }
            return null;
        }

        public static AudioSourceType read(String name) {
            return find(name);
        }

        /**
         * Inverse of read for each constant; a null type throws NullPointerException.
         */
        public static String write(AudioSourceType type) {
            return type.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
