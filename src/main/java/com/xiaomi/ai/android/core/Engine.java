package com.xiaomi.ai.android.core;

import android.content.Context;

import com.xiaomi.ai.android.capability.Capability;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.core.AivsConfig;

/**
 * The speech engine as the app sees it.
 */
public abstract class Engine implements CapabilityProvider {
    /**
     * An engine for the config, client and authorization type; it connects when started.
     */
    public static Engine create(Context context, AivsConfig config, Settings.ClientInfo clientInfo, int authType) {
        return new EngineCore(context, config, clientInfo, authType);
    }

    public abstract boolean start();

    public abstract void release();

    public abstract boolean registerCapability(Capability capability);

    /**
     * The current authorization, asked from the server when there is none yet.
     */
    public abstract String getAuthorization();

    /**
     * A new authorization from the server.
     */
    public abstract String requestAuthorization();

    /**
     * When the current authorization expires, in wall-clock milliseconds.
     */
    public abstract long getExpireAt();
}
