/*
 * Jackson deserializer named in IntentsWithRelation's @JsonDeserialize annotation: it reads the
 * entire JSON value as a tree and lets IntentUtils.readIntentsWithRelation build the relation
 * object from it.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

class IntentsWithRelationDeSerializer extends StdDeserializer {
    protected IntentsWithRelationDeSerializer() {
        super(IntentsWithRelation.class);
    }

    @Override
    public IntentsWithRelation deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        JsonNode node = p.getCodec().readTree(p);
        return IntentUtils.readIntentsWithRelation(node);
    }
}
