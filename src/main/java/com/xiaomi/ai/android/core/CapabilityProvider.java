package com.xiaomi.ai.android.core;

import com.xiaomi.ai.android.capability.Capability;

/**
 * Gives the capability of a class that the app registered, or null.
 */
public interface CapabilityProvider {
    <T extends Capability> T getCapability(Class<T> type);
}
