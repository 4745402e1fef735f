/*
 * Gives Jackson a serializer for Optional values once they are seen as reference types. For any
 * raw class that is Optional or a subclass, it builds an OptionalSerializer from the content
 * serializers Jackson supplies. Plain lookups through findSerializer always return null, which
 * leaves those types to Jackson's own serializers.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.Serializers;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.xiaomi.common.Optional;

public class Jdk8Serializers extends Serializers.Base {
	@Override
    public JsonSerializer findReferenceSerializer(SerializationConfig config,
            ReferenceType refType, BeanDescription beanDesc,
            TypeSerializer contentTypeSerializer,
            JsonSerializer contentValueSerializer)
    {
        if (Optional.class.isAssignableFrom(refType.getRawClass())) {
            // Static typing is on only when no polymorphic type serializer applies to the content
            // and the mapper enables USE_STATIC_TYPING; then the content serializer can follow the
            // declared type instead of each runtime value.
            boolean staticTyping = (contentTypeSerializer == null) && config.isEnabled(MapperFeature.USE_STATIC_TYPING);
            return new OptionalSerializer(refType, staticTyping, contentTypeSerializer, contentValueSerializer);
        }
        // Null lets other registered serializers handle any other reference type.
        return null;
    }
	
	@Override
	public JsonSerializer findSerializer(SerializationConfig config, JavaType type, BeanDescription beanDesc)
    {
        final Class<?> raw = type.getRawClass();
        return null;
    }
}
