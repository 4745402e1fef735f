/*
 * Writes Optional values through Jackson's reference type serializer. The base class decides
 * whether a value is present and what to write, and calls back here to test presence and unwrap
 * the content. Each Object-typed hook casts to Optional and hands off to an Optional-typed
 * overload. Resolving content serializers or changing content inclusion goes through the copy
 * constructor, which keeps the rest of the state.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.ReferenceTypeSerializer;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.util.NameTransformer;
import com.xiaomi.common.Optional;

public class OptionalSerializer extends ReferenceTypeSerializer {
	private static final long serialVersionUID = 1L;
	/**
	 * Used by Jdk8Serializers, which decides staticTyping from the content type serializer and the
	 * mapper setting.
	 */
	protected OptionalSerializer(ReferenceType type, boolean staticTyping,
            TypeSerializer vts, JsonSerializer ser)
    {
        super(type, staticTyping, vts, ser);
    }
    
    @Override
    protected Object _getReferenced(Object value) {
    	// The cast makes Java pick the Optional overload below at compile time, so this is not a
    	// recursive call; the same holds for the other two hooks.
    	return _getReferenced((Optional<?>) value);
    }
    
    @Override
    protected Object _getReferencedIfPresent(Object value) {
    	return _getReferencedIfPresent((Optional<?>) value);
    }
    
    @Override
    protected boolean _isValuePresent(Object value) {
    	return _isValuePresent((Optional<?>) value);
    }

  
    /**
     * Copy constructor behind withResolved and withContentInclusion; suppressableValue and
     * suppressNulls control which contents the base class leaves out.
     */
    protected OptionalSerializer(OptionalSerializer base,
            BeanProperty property,
            TypeSerializer vts, JsonSerializer valueSer,
            NameTransformer unwrapper,
            Object suppressableValue, boolean suppressNulls)
    {
        super(base, property, vts, valueSer, unwrapper,
                suppressableValue, suppressNulls);
    }
    
    protected Object _getReferenced(Optional<?> value) {
        return value.get();
    }

    /**
     * Returns the value of the Optional if present,
     * otherwise null.
     */
    protected Object _getReferencedIfPresent(Optional<?> value) {
        return value.isPresent() ? value.get() : null;
    }
    
    protected boolean _isValuePresent(Optional<?> value) {
        // yes to "present" Optional values; no to not-present
        return value.isPresent();
    }
    
    @Override
    public ReferenceTypeSerializer withContentInclusion(Object suppressableValue,
            boolean suppressNulls)
    {
        // Keeps property, content serializers and unwrapper, changing only the inclusion settings.
        return new OptionalSerializer(this, _property,
                _valueTypeSerializer, _valueSerializer, _unwrapper,
                suppressableValue, suppressNulls);
    }

	@Override
	protected ReferenceTypeSerializer withResolved(BeanProperty property,
			TypeSerializer vts, JsonSerializer elementSerializer, NameTransformer unwrapper) {
		// Keeps the current inclusion settings while taking the resolved property, serializers and
		// unwrapper.
		return new OptionalSerializer(this, property,
                vts, elementSerializer, unwrapper,
                _suppressableValue, _suppressNulls);
	}
    
    
    
}
