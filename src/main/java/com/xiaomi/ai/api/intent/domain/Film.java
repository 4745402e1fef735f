/*
 * Models a film intent entity with a required entity type and three optional slots (name, artist
 * and play time), and converts it to and from JSON. read builds the instance from the entity type
 * that IntentUtils extracts, then copies each slot whose key is present. write starts from the
 * node produced for the entity type and adds only the slots that are set. The nested types are
 * field-less EntityType markers whose read and write carry no data.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Film<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Set through the constructor or setEntityType; write passes it to
     * IntentUtils.writeEntityType, and resolveEntityType returns it.
     */
    @Required
    private T entity_type;

    /**
     * Each optional slot starts as an empty Optional, so write can test isPresent without a null
     * check; a missing JSON key leaves it empty.
     */
    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<Miai.Artist>> artist = Optional.empty();

    private Optional<Slot<Miai.Datetime>> playtime = Optional.empty();

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Film setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    /**
     * Stores the argument through Optional.ofNullable rather than Optional.of, so a null argument
     * is accepted; setArtist and setPlaytime do the same.
     */
    public Film setName(Slot<String> value) {
        this.name = Optional.ofNullable(value);
        return this;
    }

    public Optional<Slot<Miai.Artist>> getArtist() {
        return this.artist;
    }

    public Film setArtist(Slot<Miai.Artist> value) {
        this.artist = Optional.ofNullable(value);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getPlaytime() {
        return this.playtime;
    }

    public Film setPlaytime(Slot<Miai.Datetime> value) {
        this.playtime = Optional.ofNullable(value);
        return this;
    }

    // 获取意图实体
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Reads the entity type first, passing the literal "Film" and objectName to IntentUtils. It
     * then checks has before each get, so absent keys keep their empty defaults. Example: an
     * object with only a "name" key yields a Film whose getArtist and getPlaytime stay empty. The
     * class given to readSlot (String, Miai.Artist, Miai.Datetime) matches each field's declared
     * slot type.
     */
    public static Film read(JsonNode objectNode, Optional<String> objectName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Film value = new Film(IntentUtils.readEntityType(objectNode, "Film", objectName));
        if (objectNode.has("name")) {
            value.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));
        }
        if (objectNode.has("artist")) {
            value.setArtist(IntentUtils.readSlot(objectNode.get("artist"), Miai.Artist.class));
        }
        if (objectNode.has("playtime")) {
            value.setPlaytime(IntentUtils.readSlot(objectNode.get("playtime"), Miai.Datetime.class));
        }
        return value;
    }

    public static JsonNode write(Film value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode, because the slots are added
        // to it as fields; any other JsonNode fails here with ClassCastException.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.name.isPresent()) {
            // The raw Slot cast passes the generic slot to writeSlot; the keys written are the
            // same ones read looks up.
            objectNode.put("name", IntentUtils.writeSlot((Slot) value.name.get()));
        }
        if (value.artist.isPresent()) {
            objectNode.put("artist", IntentUtils.writeSlot((Slot) value.artist.get()));
        }
        if (value.playtime.isPresent()) {
            objectNode.put("playtime", IntentUtils.writeSlot((Slot) value.playtime.get()));
        }
        return objectNode;
    }

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Film() {}

    public Film(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The marker entity types all follow one pattern: no fields, read ignores its node and returns
     * a new instance, and write returns a new empty ObjectNode from IntentUtils.objectMapper.
     * duration, onShow, rating, review, showtime and upcoming repeat it, so these types differ
     * only by class.
     */
    public static class boxOffice implements EntityType {
        public static boxOffice read(JsonNode objectNode) {
            boxOffice value = new boxOffice();
            return value;
        }

        public static ObjectNode write(boxOffice value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

        public boxOffice() {}
    }

    public static class duration implements EntityType {
        public static duration read(JsonNode objectNode) {
            duration value = new duration();
            return value;
        }

        public static ObjectNode write(duration value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

        public duration() {}
    }

    public static class onShow implements EntityType {
        public static onShow read(JsonNode objectNode) {
            onShow value = new onShow();
            return value;
        }

        public static ObjectNode write(onShow value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

        public onShow() {}
    }

    public static class rating implements EntityType {
        public static rating read(JsonNode objectNode) {
            rating value = new rating();
            return value;
        }

        public static ObjectNode write(rating value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

        public rating() {}
    }

    public static class review implements EntityType {
        public static review read(JsonNode objectNode) {
            review value = new review();
            return value;
        }

        public static ObjectNode write(review value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

        public review() {}
    }

    public static class showtime implements EntityType {
        public static showtime read(JsonNode objectNode) {
            showtime value = new showtime();
            return value;
        }

        public static ObjectNode write(showtime value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

        public showtime() {}
    }

    public static class upcoming implements EntityType {
        public static upcoming read(JsonNode objectNode) {
            upcoming value = new upcoming();
            return value;
        }

        public static ObjectNode write(upcoming value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

        public upcoming() {}
    }
}
