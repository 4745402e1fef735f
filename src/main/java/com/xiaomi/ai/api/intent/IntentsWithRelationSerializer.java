/*
 * Serializes an IntentsWithRelation with Jackson: IntentUtils.writeIntentsWithRelation turns it
 * into a JSON tree, and the generator's codec writes that tree out.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

class IntentsWithRelationSerializer extends StdSerializer<IntentsWithRelation> {
    protected IntentsWithRelationSerializer() {
        // Gives StdSerializer IntentsWithRelation as the type this serializer handles.
        super(IntentsWithRelation.class);
    }

    @Override
    public void serialize(
            IntentsWithRelation intent,
            JsonGenerator jgen,
            SerializerProvider provider) throws IOException
    {
        // Each reflection exception from writeIntentsWithRelation is rethrown as a
        // RuntimeException, since serialize may only throw IOException.
        try {
            jgen.getCodec().writeTree(jgen, IntentUtils.writeIntentsWithRelation(intent));
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
