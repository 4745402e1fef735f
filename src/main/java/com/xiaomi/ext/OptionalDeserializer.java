/*
 * Reads JSON into the Optional of the common package through Jackson's reference type
 * deserializer. The base class reads the content with the resolved content deserializer and passes
 * it to referenceValue, which wraps it with Optional.ofNullable. JSON null becomes
 * Optional.empty(). Once Jackson has resolved the content deserializers, withResolved builds a new
 * instance that keeps the full type and value instantiator.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.ReferenceTypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.xiaomi.common.Optional;

final class OptionalDeserializer extends ReferenceTypeDeserializer<Optional<?>>
{
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unchecked")
    @Override
    public Optional<?> getNullValue(DeserializationContext ctxt) {
        // JSON null maps to an empty Optional rather than to a null reference.
        return Optional.empty();
    }

    @Override public Object getReferenced(Optional<?> reference) {
        return reference.get();
    }

    @Override public Optional<?> referenceValue(Object contents) {
        return Optional.ofNullable(contents);
    }

    @Override public Optional<?> updateReference(Optional<?> reference, Object contents) {
        // The existing reference is ignored and a fresh Optional holding the new contents is
        // returned; null contents give an empty one.
        return Optional.ofNullable(contents);
    }
    
    @Override
    public OptionalDeserializer withResolved(TypeDeserializer typeDeser,
            JsonDeserializer valueDeser) {
        // Keeps the full type and value instantiator and takes the newly resolved type
        // deserializer and content deserializer.
        return new OptionalDeserializer(_fullType, _valueInstantiator, typeDeser, valueDeser);
    }
    
    public OptionalDeserializer(JavaType t, ValueInstantiator vi, TypeDeserializer typeDeser, JsonDeserializer deser)
    {
        super(t, vi, typeDeser, deser);
    }
}
