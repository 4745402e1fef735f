/*
 * Models an intention entity with no data: read ignores the node and the version, write always
 * returns an empty JSON object, and resolveEntityType creates a new general on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class OfficeMode< T extends EntityType > extends IntentionEntity< T, general > {

    // ========== constructor ==========

    public OfficeMode() { }

    // ========== read & write ==========

    public static OfficeMode read( JsonNode node, Optional< String > version_optional ) {
        return new OfficeMode();
    }

    public static JsonNode write( OfficeMode office_mode ) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    // ========== override ==========

    @Override

    protected T resolveEntityType() {
        // Because of erasure this unchecked cast never fails here. A T bound to another type fails
        // only where the result is used as that type.
        return ( T ) new general();
    }
}
