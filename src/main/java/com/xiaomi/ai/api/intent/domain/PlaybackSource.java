/*
 * Models a playback-source entity with a required entity type and two optional string slots, an
 * app name and a package name. read first resolves the entity type through
 * IntentUtils.readEntityType, using the label "PlaybackSource" and the given entity name. It then
 * fills slots only for keys present. write starts from the node built for the entity type and adds
 * the slot keys onto that same object, so type data and slots share one JSON object. music is an
 * empty EntityType usable as T.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class PlaybackSource<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<String>> app_name = Optional.empty();

    private Optional<Slot<String>> package_name = Optional.empty();

    /**
     * Returned by createEntity, so the base class sees whatever type read resolved or a caller
     * set. It is null after the no-arg constructor.
     */
    @Required
    private T entity_type;

    public PlaybackSource() {
    }

    public PlaybackSource(T entityType) {
        this.entity_type = entityType;
    }

    public static PlaybackSource read(JsonNode entity, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // etyType is held as a raw EntityType and passed to the raw constructor, so no generic
        // check ties it to T.
        EntityType etyType = IntentUtils.readEntityType(entity, "PlaybackSource", entityName);
        PlaybackSource result = new PlaybackSource(etyType);
        if (entity.has("app_name")) {
            result.setAppName(IntentUtils.readSlot(entity.get("app_name"), String.class));
        }
        if (entity.has("package_name")) {
            result.setPackageName(IntentUtils.readSlot(entity.get("package_name"), String.class));
        }
        return result;
    }

    public static JsonNode write(PlaybackSource entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The cast needs writeEntityType to return an ObjectNode; any other JsonNode kind throws
        // ClassCastException here.
        ObjectNode result = ((ObjectNode)(IntentUtils.writeEntityType(entity.entity_type)));
        if (entity.app_name.isPresent()) {
            // The casts to Slot<Object> only change the static type; writeSlot receives the same
            // slot object.
            result.put("app_name", IntentUtils.writeSlot((((Slot<Object>) entity.app_name.get()))));
        }
        if (entity.package_name.isPresent()) {
            result.put("package_name", IntentUtils.writeSlot((((Slot<Object>) entity.package_name.get()))));
        }
        return result;
    }

    @Override
    protected T createEntity() {
        return entity_type;
    }

    public Optional<Slot<String>> getAppName() {
        return this.app_name;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getPackageName() {
        return this.package_name;
    }

    public PlaybackSource setAppName(Slot<String>appName) {
        this.app_name = Optional.ofNullable(appName);
        return this;
    }

    @Required
    public PlaybackSource setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public PlaybackSource setPackageName(Slot<String>packageName) {
        this.package_name = Optional.ofNullable(packageName);
        return this;
    }

    /**
     * Carries no data: read ignores its input, and write returns an empty object node.
     */
    public static class music implements EntityType {

        public music() {
        }

        public static PlaybackSource.music read(JsonNode entity) {

            PlaybackSource.music result = new PlaybackSource.music();
            return result;
        }

        public static ObjectNode write(PlaybackSource.music entity) {

            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;

        }
    }
}
