/*
 * Serializes an Intention with Jackson: IntentUtils.writeIntention builds a JSON tree from it, and
 * the generator's codec writes that tree out.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

class IntentionSerializer extends StdSerializer<Intention> {

    protected IntentionSerializer() {
        // Gives StdSerializer Intention as the type this serializer handles.
        super(Intention.class);
    }

    @Override
    public void serialize(
            Intention intention,
            JsonGenerator jgen,
            SerializerProvider provider) throws IOException
    {
        // The reflection exceptions from writeIntention are wrapped as unchecked, because
        // serialize can only declare IOException.
        try {
            jgen.getCodec().writeTree(jgen, IntentUtils.writeIntention(intention));
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
