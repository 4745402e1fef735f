/*
 * Rewrites types as Jackson resolves them so that Optional becomes a ReferenceType whose
 * referenced type is its first type parameter; that is what lets the reference serializer and
 * deserializer lookups in this package match it.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.type.TypeModifier;
import com.xiaomi.common.Optional;

import java.lang.reflect.Type;

public class Jdk8TypeModifier extends TypeModifier {
	@Override
	public JavaType modifyType(JavaType type, Type jdkType,
			TypeBindings bindings, TypeFactory typeFactory) {
		// Types already seen as references or containers come back untouched, so an upgraded
		// Optional is not upgraded again.
		if (type.isReferenceType() || type.isContainerType()) {
            return type;
        }
        Class<?> raw = type.getRawClass();
        if (raw == Optional.class) {
            // For a raw Optional with no type parameter, containedTypeOrUnknown(0) yields the
            // unknown type, so the content is treated as Object.
            return ReferenceType.upgradeFrom(type, type.containedTypeOrUnknown(0));
        }
        return type;
	}
}
