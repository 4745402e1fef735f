/*
 * Bean property writer for Optional-typed fields. Unless a null serializer is set, it leaves the
 * field out when the value is null or equals the stored empty marker. Renamed copies keep the
 * marker, and unwrapping hands the same marker to Jdk8UnwrappingOptionalBeanPropertyWriter.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.util.NameTransformer;

public class Jdk8OptionalBeanPropertyWriter extends BeanPropertyWriter {
  private static final long serialVersionUID = 1L;

  /**
   * Compared with equals() against the property value to decide whether to skip it;
   * Jdk8BeanSerializerModifier sets it to Optional.empty().
   */
  protected final Object _empty;

  protected Jdk8OptionalBeanPropertyWriter(BeanPropertyWriter base, Object empty)
  {
      super(base);
      _empty = empty;
  }

  protected Jdk8OptionalBeanPropertyWriter(Jdk8OptionalBeanPropertyWriter src, PropertyName newName)
  {
      super(src, newName);
      _empty = src._empty;
  }

  @Override
  protected BeanPropertyWriter _new(PropertyName newName) {
      // Jackson calls this on rename; going through the copy constructor carries _empty over, so
      // the renamed writer still skips empty values.
      return new Jdk8OptionalBeanPropertyWriter(this, newName);
  }

  @Override
  public void serializeAsField(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception
  {
      // Skip null and empty values unless a null serializer is set
      if (_nullSerializer == null) {
          // Example: a field holding Optional.empty() equals _empty, so nothing is written, not
          // even the field name; with a null serializer set this check is bypassed and the base
          // writer decides.
          Object value = get(bean);
          if (value == null || value.equals(_empty)) {
              return;
          }
      }
      super.serializeAsField(bean, gen, prov);
  }

  @Override
  public BeanPropertyWriter unwrappingWriter(NameTransformer unwrapper) {
      return new Jdk8UnwrappingOptionalBeanPropertyWriter(this, unwrapper, _empty);
  }
}
