/*
 * Converts a play-source intent entity between a Jackson JsonNode tree and a typed object. The
 * object holds two optional slots: a ContentType enum value and a free-text keyword. read builds
 * an instance and calls a setter only for keys present in the JSON. write mirrors it, adding a key
 * only for fields whose Optional holds a slot, so a round trip keeps the same keys. The entity
 * type given to the base class is fixed to general through createEntity.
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

public class PlaySource<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Starts empty, so an instance built by read from JSON without an "about_slot" key writes no
     * such key back out.
     */
    private Optional<Slot<PlaySource.ContentType>> about_slot = Optional.empty();

    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * entityName is not consulted here, and unlike the typed entities no entity-type lookup is
     * made.
     */
    public static PlaySource read(JsonNode entity, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        PlaySource result = new PlaySource();
        if (entity.has("about_slot")) {
            result.setAboutSlot(IntentUtils.readSlot(entity.get("about_slot"), PlaySource.ContentType.class));
        }
        if (entity.has("keyword")) {
            result.setKeyword(IntentUtils.readSlot(entity.get("keyword"), String.class));
        }
        return result;
    }

    public static JsonNode write(PlaySource entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        // Keys are put in field order, so Jackson's ObjectNode lists about_slot before keyword in
        // the output.
        if ((entity).about_slot.isPresent()) {
            result.put("about_slot", IntentUtils.writeSlot((((Slot<PlaySource.ContentType>) (entity).about_slot.get()))));
        }
        if ((entity).keyword.isPresent()) {
            result.put("keyword", IntentUtils.writeSlot((((Slot<String>) (entity).keyword.get()))));
        }
        return result;
    }

    @Override
    protected T createEntity() {
        // Returns a fresh general whatever T is, so every PlaySource reports the same type
        // regardless of its type argument.
        return ((T)(new general()));
    }

    public Optional<Slot<PlaySource.ContentType>> getAboutSlot() {
        return this.about_slot;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public PlaySource setAboutSlot(Slot<PlaySource.ContentType>aboutSlot) {
        this.about_slot = Optional.ofNullable(aboutSlot);
        return this;
    }

    public PlaySource setKeyword(Slot<String>keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public enum ContentType {

        /**
         * Jackson's default-on-unknown marker applies only to Jackson's own enum binding with that
         * feature enabled; find below still returns null for unknown names.
         */
        @JsonEnumDefaultValue
        Name(1, "Name"),

        Artist(2, "Artist"),

        Episode(3, "Episode");
        private int id;
        private String name;

        ContentType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive match on the stored name. "Artist" yields Artist, while "artist"
         * or null yields null rather than an exception.
         */
        public static PlaySource.ContentType find(String name) {
            for (PlaySource.ContentType value : PlaySource.ContentType.values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return null;
        }

        public static PlaySource.ContentType read(String jsonNode) {
            return PlaySource.ContentType.find(jsonNode);
        }

        /**
         * Calls getName on the argument, so a null value throws NullPointerException.
         */
        public static String write(PlaySource.ContentType value) {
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
