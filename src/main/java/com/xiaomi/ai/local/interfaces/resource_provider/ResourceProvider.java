package com.xiaomi.ai.local.interfaces.resource_provider;

/**
 * A source of the device's resources for the local skills.
 */
public interface ResourceProvider {
}
