/*
 * Represents the HospitalVisit domain, which carries no slots: read ignores both node and path,
 * write always returns an empty object node, and resolveEntityType returns a fresh general
 * instance cast to T on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class HospitalVisit<T extends EntityType> extends IntentionEntity<T, general> {
    public HospitalVisit() {
    }

    public static HospitalVisit read(JsonNode jsonNode, Optional<String> opt_path) {
        return new HospitalVisit();
    }

    public static JsonNode write(HospitalVisit domain) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
