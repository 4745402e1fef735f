/*
 * Jackson serializer that writes nothing and instead fails with a JsonGenerationException naming
 * where the value sits. It walks the generator's output context from the current level up to the
 * root, prefixing each field name or array index. It then appends a dump of the outermost non-null
 * value it met along the way.
 */
package com.xiaomi.ai.api.common;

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

    private void throwForNull(JsonGenerator gen) {
        try {
            StringBuilder sb = new StringBuilder();
            JsonStreamContext ctx = gen.getOutputContext();
            Object value = ctx.getCurrentValue();
            // Inserting at index 0 builds the path root-first, e.g. field name inside element 2 of
            // field items gives [SomeClass]/items/[2]/name.
            while (ctx != null) {
                if (ctx.inRoot()) {
                    sb.insert(0, "[" + value.getClass().getName() + "]");
                } else {
                    String name;
                    if (ctx.inArray()) {
                        name = "/[" + ctx.getCurrentIndex() + "]";
                    } else {
                        name = "/" + ctx.getCurrentName();
                    }
                    sb.insert(0, name);
                }
                // Keeps the last non-null value seen, so a level with no current value does not
                // erase what a deeper level found.
                if (ctx.getCurrentValue() != null) {
                    value = ctx.getCurrentValue();
                }
                ctx = ctx.getParent();
            }
            Utils.dumpValue(value, sb);
            throw new JsonGenerationException(String.format("Missing required value: %s", sb.toString()));
        } catch (Throwable t) {
            // Every failure, including the JsonGenerationException just built, leaves through
            // rethrow unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) {
        throwForNull(jgen);
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer) {
        throwForNull(gen);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause on the
        // calling methods.
        throw (T) t;
    }
}
