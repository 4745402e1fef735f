/*
 * Serializer that never writes output. Both serialize methods build a slash-separated path to the
 * current value from Jackson's output contexts. They then pass the outermost value found and that
 * path to Utils.dumpValue, and throw JsonGenerationException reporting a missing required value.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.xiaomi.ai.utils.Utils;

class NullValueSerializer extends StdSerializer {

    protected NullValueSerializer() {
        super(Object.class);
    }

    private void throwForNull(JsonGenerator gen) throws JsonGenerationException {
        StringBuilder path = new StringBuilder();
        JsonStreamContext ctx = gen.getOutputContext();
        Object obj = ctx.getCurrentValue();
        // Walks from the innermost context to the root, putting one segment in front per level: a
        // field name, an array index, or the root class name. E.g. {"items":[{"raw_value":...}]}
        // gives "[Cls]/items/[0]/raw_value", where Cls is the class of the outermost non-null
        // current value below the root.
        while (ctx != null) {
            String inc;
            if (ctx.inRoot()) {
                inc = "[" + obj.getClass().getName() + "]";
            } else if (ctx.inArray()) {
                inc = "/[" + ctx.getCurrentIndex() + "]";
            } else {
                inc = "/" + ctx.getCurrentName();
            }
            path.insert(0, inc);
            if (ctx.getCurrentValue() != null) {
                obj = ctx.getCurrentValue();
            }
            ctx = ctx.getParent();
        }
        Utils.dumpValue(obj, path);
        throw new JsonGenerationException(String.format("Missing required value: %s", path.toString()));
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws JsonGenerationException {
        // we just shouldn't be there
        throwForNull(gen);
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer) throws JsonGenerationException {
        // we just shouldn't be there
        throwForNull(gen);
    }
}
