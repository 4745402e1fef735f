/*
 * Models a TranslationApp intent carrying two optional language slots. Its entity type is either
 * guide, which requires its own target_language slot, or the field-less dailyEnglish marker.
 * read() builds the instance from the entity type IntentUtils.readEntityType returns for
 * "TranslationApp", then reads each language slot only if its key exists; write() starts from the
 * entity type's node and adds only present slots.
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

public class TranslationApp<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * guide's target_language is a required field of the entity type, distinct from the
     * intent-level optional field with the same key, and is read and written without presence
     * checks.
     */
    public static class guide implements EntityType {
        @Required
        private Slot<String> target_language;

        public guide() {
        }

        public guide(Slot<String> target_language) {
            this.target_language = target_language;
        }

        /**
         * json.get returns null for a missing "target_language", and that null goes straight to
         * readSlot.
         */
        public static guide read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            guide result = new guide();
            result.setTargetLanguage(IntentUtils.readSlot(json.get("target_language"), String.class));
            return result;
        }

        public static ObjectNode write(guide entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            json.put("target_language", IntentUtils.writeSlot(entity.target_language));
            return json;
        }

        @Required
        public Slot<String> getTargetLanguage() {
            return this.target_language;
        }

        @Required
        public guide setTargetLanguage(Slot<String> target_language) {
            this.target_language = target_language;
            return this;
        }
    }

    public static class dailyEnglish implements EntityType {

        /**
         * Carries no data: read ignores its input and write returns an empty object.
         */
        public static dailyEnglish read(JsonNode json) {
            return new dailyEnglish();
        }

        public static ObjectNode write(dailyEnglish entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static TranslationApp read(JsonNode json, Optional<String> sessionId)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type must be read first because the constructor takes it; sessionId is passed
        // through only to readEntityType.
        TranslationApp result = new TranslationApp(IntentUtils.readEntityType(json, "TranslationApp", sessionId));
        if (json.has("source_language")) {
            result.setSourceLanguage(IntentUtils.readSlot(json.get("source_language"), String.class));
        }
        if (json.has("target_language")) {
            result.setTargetLanguage(IntentUtils.readSlot(json.get("target_language"), String.class));
        }
        return result;
    }

    public static JsonNode write(TranslationApp entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Casting to ObjectNode requires writeEntityType to return an object node; missing slots
        // add no key, so read() of the output leaves them empty again.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.source_language.isPresent()) {
            json.put("source_language", IntentUtils.writeSlot((Slot) entity.source_language.get()));
        }
        if (entity.target_language.isPresent()) {
            json.put("target_language", IntentUtils.writeSlot((Slot) entity.target_language.get()));
        }
        return json;
    }

    /**
     * Returns the stored entity type; it is null when the no-arg constructor was used and
     * setEntityType was never called.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    private T entity_type;
    private Optional<Slot<String>> source_language = Optional.empty();
    private Optional<Slot<String>> target_language = Optional.empty();

    public TranslationApp() {
    }

    public TranslationApp(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public TranslationApp setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<String>> getSourceLanguage() {
        return this.source_language;
    }

    /**
     * Wraps the slot with Optional.ofNullable and returns this so calls can be chained;
     * setTargetLanguage follows the same pattern.
     */
    public TranslationApp setSourceLanguage(Slot<String> source_language) {
        this.source_language = Optional.ofNullable(source_language);
        return this;
    }

    public Optional<Slot<String>> getTargetLanguage() {
        return this.target_language;
    }

    public TranslationApp setTargetLanguage(Slot<String> target_language) {
        this.target_language = Optional.ofNullable(target_language);
        return this;
    }
}
