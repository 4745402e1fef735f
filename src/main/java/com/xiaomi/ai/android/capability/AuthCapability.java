package com.xiaomi.ai.android.capability;

/**
 * The identifiers the app gives for the device's authorization.
 */
public abstract class AuthCapability implements Capability {
    public abstract String getOaid();
}
