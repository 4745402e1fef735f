package com.xiaomi.ai.local.interfaces.resource_provider.system_control;

/**
 * Checks the value a signal reached after it was set.
 */
public interface CheckSignalCallback {
}
