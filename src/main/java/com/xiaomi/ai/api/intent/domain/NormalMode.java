/*
 * Models an intention entity with no data of its own. read ignores the node and the version and
 * returns a fresh instance, write always returns an empty JSON object, and resolveEntityType gives
 * the base class a new general on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class NormalMode< T extends EntityType > extends IntentionEntity< T, general > {

    // ========== constructor ==========

    public NormalMode() { }

    // ========== read & write ==========

    public static NormalMode read( JsonNode node, Optional< String > version_optional ) {
        return new NormalMode();
    }

    public static JsonNode write( NormalMode normal_mode ) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    // ========== override ==========

    @Override

    protected T resolveEntityType() {
        // The unchecked cast compiles because of erasure, so a T bound to some other type fails
        // only where the result is used as that type.
        return ( T ) new general();
    }
}
