package com.xiaomi.ai.api.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field, or its accessors, as a value that must be set before the message is written.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Required {
}
