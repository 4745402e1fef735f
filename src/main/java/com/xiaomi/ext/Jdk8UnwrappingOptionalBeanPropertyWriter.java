/*
 * Writer used when an Optional property has its content's fields written inline into the parent
 * object. It keeps the empty marker received from Jdk8OptionalBeanPropertyWriter. When the value
 * is null or equals that marker it writes nothing, so an empty Optional adds no fields to the
 * parent. Copies made for a new name or transformer keep the marker.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.impl.UnwrappingBeanPropertyWriter;
import com.fasterxml.jackson.databind.util.NameTransformer;

/**
 * {@link UnwrappingBeanPropertyWriter} that skips empty Optional values.
 */
public class Jdk8UnwrappingOptionalBeanPropertyWriter
    extends UnwrappingBeanPropertyWriter
{
    private static final long serialVersionUID = 1L;

    /**
     * Compared with equals() against the property value; it comes from the wrapping writer that
     * built this one.
     */
    protected final Object _empty;

    /**
     * Called from Jdk8OptionalBeanPropertyWriter.unwrappingWriter with that writer's marker.
     */
    public Jdk8UnwrappingOptionalBeanPropertyWriter(BeanPropertyWriter base, NameTransformer unwrapper, Object empty)
    {
        super(base, unwrapper);
        _empty = empty;
    }

    protected Jdk8UnwrappingOptionalBeanPropertyWriter(Jdk8UnwrappingOptionalBeanPropertyWriter base,
            NameTransformer transformer, SerializedString name)
    {
        super(base, transformer, name);
        _empty = base._empty;
    }

    @Override
    protected UnwrappingBeanPropertyWriter _new(NameTransformer transformer, SerializedString newName) {
        // Jackson calls this when the transformer or name changes; the copy constructor carries
        // _empty across so the new writer keeps skipping empty values.
        return new Jdk8UnwrappingOptionalBeanPropertyWriter(this, transformer, newName);
    }

    @Override
    public void serializeAsField(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception
    {
        // Skip null and empty values unless a null serializer is set
        if (_nullSerializer == null) {
            // With a null serializer set, this check is bypassed and the base unwrapping writer
            // handles null and empty values itself.
            Object value = get(bean);
            if (value == null || value.equals(_empty)) {
                return;
            }
        }
        super.serializeAsField(bean, gen, prov);
    }
}
