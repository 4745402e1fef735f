/*
 * Models a general-domain intention with a required entity type plus four optional slots: a radio
 * name, a plain-string sound name, an artist and a content provider. read decodes the entity type
 * through IntentUtils.readEntityType under the name StationInfo, then fills each optional slot
 * only when its key is present. write starts from the ObjectNode produced for the entity type and
 * adds each slot that is set. Three nested entity types, seasonEpisode, content and artist, give
 * the forms the entity type can take, from two optional slots down to none. Getters return the
 * Optional wrappers themselves, and setters wrap their argument and return this for chaining.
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

public class StationInfo<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * All four optional fields start as Optional.empty() rather than null, so write can call
     * isPresent() on them directly.
     */
    private Optional<Slot<Miai.RadioName>> name = Optional.empty();
    private Optional<Slot<String>> sound_name = Optional.empty();
    private Optional<Slot<Miai.Artist>> artist = Optional.empty();
    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();

    @Required
    private T entity_type;

    public StationInfo() {
    }

    public StationInfo(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Example: for input holding name and artist but neither sound_name nor content_provider, only
     * setName and setArtist run and the other two fields stay empty. The checks touch different
     * fields, so their order does not matter.
     */
    public static StationInfo read(JsonNode jsonNode, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StationInfo obj = new StationInfo(IntentUtils.readEntityType(jsonNode, "StationInfo", type));
        if (jsonNode.has("name")) {
            obj.setName(IntentUtils.readSlot(jsonNode.get("name"), Miai.RadioName.class));
        }

        if (jsonNode.has("sound_name")) {
            obj.setSoundName(IntentUtils.readSlot(jsonNode.get("sound_name"), String.class));
        }

        if (jsonNode.has("artist")) {
            obj.setArtist(IntentUtils.readSlot(jsonNode.get("artist"), Miai.Artist.class));
        }

        if (jsonNode.has("content_provider")) {
            obj.setContentProvider(IntentUtils.readSlot(jsonNode.get("content_provider"), Miai.ContentProvider.class));
        }

        return obj;
    }

    public static JsonNode write(StationInfo obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot keys are put onto the same object that holds the entity type's own fields. put
        // overwrites, so a slot key equal to one of those fields would replace it. The cast needs
        // writeEntityType to yield an ObjectNode.
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        // Each key is written only when its field is present; an instance with just sound_name set
        // writes the entity-type fields plus sound_name and nothing for the other three.
        if (obj.name.isPresent()) {
            jsonNode.put("name", IntentUtils.writeSlot((Slot) obj.name.get()));
        }

        if (obj.sound_name.isPresent()) {
            jsonNode.put("sound_name", IntentUtils.writeSlot((Slot) obj.sound_name.get()));
        }

        if (obj.artist.isPresent()) {
            jsonNode.put("artist", IntentUtils.writeSlot((Slot) obj.artist.get()));
        }

        if (obj.content_provider.isPresent()) {
            jsonNode.put("content_provider", IntentUtils.writeSlot((Slot) obj.content_provider.get()));
        }

        return jsonNode;
    }

    /**
     * Returns the stored entity type, which stays null after the no-argument constructor until
     * setEntityType runs.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.Artist>> getArtist() {
        return this.artist;
    }

    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return this.content_provider;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.RadioName>> getName() {
        return this.name;
    }

    public Optional<Slot<String>> getSoundName() {
        return this.sound_name;
    }

    public StationInfo setArtist(Slot<Miai.Artist> artist) {
        this.artist = Optional.ofNullable(artist);
        return this;
    }

    public StationInfo setContentProvider(Slot<Miai.ContentProvider> content_provider) {
        this.content_provider = Optional.ofNullable(content_provider);
        return this;
    }

    @Required
    public StationInfo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public StationInfo setName(Slot<Miai.RadioName> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public StationInfo setSoundName(Slot<String> sound_name) {
        this.sound_name = Optional.ofNullable(sound_name);
        return this;
    }

    /**
     * Entity-type form with optional season and episode slots. A JSON object with neither key
     * reads to an instance that writes back as {}.
     */
    public static class seasonEpisode implements EntityType {
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();

        public seasonEpisode() {
        }

        public static seasonEpisode read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            seasonEpisode obj = new seasonEpisode();
            if (jsonNode.has("season")) {
                obj.setSeason(IntentUtils.readSlot(jsonNode.get("season"), Miai.Season.class));
            }

            if (jsonNode.has("episode")) {
                obj.setEpisode(IntentUtils.readSlot(jsonNode.get("episode"), Miai.Episode.class));
            }

            return obj;
        }

        public static ObjectNode write(seasonEpisode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (obj.season.isPresent()) {
                jsonNode.put("season", IntentUtils.writeSlot((Slot) obj.season.get()));
            }

            if (obj.episode.isPresent()) {
                jsonNode.put("episode", IntentUtils.writeSlot((Slot) obj.episode.get()));
            }

            return jsonNode;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return this.episode;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return this.season;
        }

        public seasonEpisode setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        public seasonEpisode setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }
    }

    /**
     * Entity-type form with two optional string slots keyed type and tag. Its field named type is
     * a slot, separate from the type argument that StationInfo.read takes.
     */
    public static class content implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();

        public content() {
        }

        public static content read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            content obj = new content();
            if (jsonNode.has("type")) {
                obj.setType(IntentUtils.readSlot(jsonNode.get("type"), String.class));
            }

            if (jsonNode.has("tag")) {
                obj.setTag(IntentUtils.readSlot(jsonNode.get("tag"), String.class));
            }

            return obj;
        }

        public static ObjectNode write(content obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (obj.type.isPresent()) {
                jsonNode.put("type", IntentUtils.writeSlot((Slot) obj.type.get()));
            }

            if (obj.tag.isPresent()) {
                jsonNode.put("tag", IntentUtils.writeSlot((Slot) obj.tag.get()));
            }

            return jsonNode;
        }

        public Optional<Slot<String>> getTag() {
            return this.tag;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public content setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public content setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Carries no fields: read returns a new instance without consulting the node and write always
     * returns an empty ObjectNode, so the chosen class is the whole content. Unlike the other
     * nested types, its methods declare no checked exceptions.
     */
    public static class artist implements EntityType {
        public artist() {
        }

        public static StationInfo.artist read(JsonNode jsonNode) {
            StationInfo.artist obj = new StationInfo.artist();
            return obj;
        }

        public static ObjectNode write(StationInfo.artist obj) {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }
    }
}
