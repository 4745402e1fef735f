package com.xiaomi.ai.android.capability;

/**
 * Something the app gives the engine to call back into (resources, identifiers, instructions).
 */
public interface Capability {
}
