/*
 * Represents the phone-contacts intent, which holds no slots. read ignores its node and prefix,
 * write returns an empty JSON object, and the three nested marker classes follow the same no-data
 * pattern.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

/**
 * Has no entity_type field, so the entity type it reports comes only from resolveEntityType.
 */
public class PhoneContacts<T extends EntityType> extends IntentionEntity<T, general> {

    public static class all implements EntityType {
        public static all read(JsonNode jsonNode) {
            return new all();
        }

        public static ObjectNode write(all argument) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class number implements EntityType {
        public static number read(JsonNode jsonNode) {
            return new number();
        }

        public static ObjectNode write(number argument) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class redial implements EntityType {
        public static redial read(JsonNode jsonNode) {
            return new redial();
        }

        public static ObjectNode write(redial argument) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Neither node nor prefix is consulted, so every input yields a fresh, empty instance.
     */
    public static PhoneContacts read(JsonNode node, Optional<String> prefix) {
        return new PhoneContacts();
    }

    public static JsonNode write(PhoneContacts argument) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T resolveEntityType() {
        // Builds a new general on each call. The cast to T is unchecked because T is erased at run
        // time.
        return (T) new general();
    }
}
