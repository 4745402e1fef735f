/*
 * Jackson deserializer named in Intention's @JsonDeserialize annotation: it reads the whole JSON
 * value into a tree and passes that tree to IntentUtils.readIntention.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

class IntentionDeSerializer extends StdDeserializer {
    protected IntentionDeSerializer() {
        super(Intention.class);
    }

    @Override
    public Intention deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        JsonNode node = p.getCodec().readTree(p);
        return IntentUtils.readIntention(node);
    }
}
