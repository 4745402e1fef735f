/*
 * Hooks into Jackson bean serialization: once the property writers of a bean are built, each
 * writer whose declared type is Optional or a subtype is swapped in place for a
 * Jdk8OptionalBeanPropertyWriter. That writer carries Optional.empty() as the value to skip, so
 * such properties are left out of the JSON when null or empty.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * Replaces the writers of Optional type properties with writers that skip empty values.
 */
public class Jdk8BeanSerializerModifier extends BeanSerializerModifier {
	
	@Override
	public List<BeanPropertyWriter> changeProperties(SerializationConfig config,
			BeanDescription beanDesc, List<BeanPropertyWriter> beanProperties) {
		for (int i = 0; i < beanProperties.size(); ++i) {
            BeanPropertyWriter original = beanProperties.get(i);
            if (!original.getType().isTypeOrSubTypeOf(Optional.class)) {
                continue;
            }
            Optional<?> empty = Optional.empty();
            // The list is changed in place and then returned, so property order stays as Jackson
            // built it.
            beanProperties.set(i,
            new Jdk8OptionalBeanPropertyWriter(original, empty));
        }
        return beanProperties;
	}
}
