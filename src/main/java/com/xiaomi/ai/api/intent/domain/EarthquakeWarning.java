/*
 * Represents an earthquake-warning intent that carries no data. read ignores the tree and metadata
 * and returns a new instance, and write ignores its argument and returns a new empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

public class EarthquakeWarning<T extends EntityType> extends IntentionEntity<T, general> {

    public static EarthquakeWarning read(JsonNode tree, Optional<String> metadata) {
        EarthquakeWarning intentionEntity = new EarthquakeWarning();
        return intentionEntity;
    }

    public static JsonNode write(EarthquakeWarning intentionEntity) {
        ObjectNode jsonNodes = IntentUtils.objectMapper.createObjectNode();
        return jsonNodes;
    }

    @Override
    protected T currentEntityType() {
        // Returns a new general on each call, cast unchecked to T, so the cast does not fail here.
        return (T)new general();
    }

}
