package com.xiaomi.ai.api.intent;

/**
 * A general slot value of the Miai types: read from its text by a static read(String) and written as its toString().
 */
public interface GeneralType<T> {
}
