/*
 * Models an intention entity with no data: read ignores the node and the version, write always
 * returns an empty JSON object, and resolveEntityType returns a new general on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class OneYuanFlow< T extends EntityType > extends IntentionEntity< T, general > {

    // ========== constructor ==========

    public OneYuanFlow() { }

    // ========== read & write ==========

    public static OneYuanFlow read( JsonNode node, Optional< String > version_optional ) {
        return new OneYuanFlow();
    }

    public static JsonNode write( OneYuanFlow one_yuan_flow ) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    // ========== override ==========

    @Override

    protected T resolveEntityType() {
        // This unchecked cast compiles through erasure and never fails here. A T bound to another
        // type fails only where the result is later used as that type.
        return ( T ) new general();
    }
}
