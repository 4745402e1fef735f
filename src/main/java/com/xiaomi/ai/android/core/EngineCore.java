package com.xiaomi.ai.android.core;

import android.content.Context;

import com.xiaomi.ai.android.capability.Capability;
import com.xiaomi.ai.android.utils.DeviceUtils;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.auth.AuthProvider;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.core.Channel;
import com.xiaomi.ai.core.ChannelListener;
import com.xiaomi.ai.core.InstructionWrapper;
import com.xiaomi.ai.error.AivsError;
import com.xiaomi.ai.log.Logger;
import com.xiaomi.ai.track.TrackData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine: its settings, client, authorization and capabilities, and, when the setting
 * connection.offline_service_package names the offline engine's app, an offline channel whose
 * instructions and audio go to the app's Dispatcher.
 */
public class EngineCore extends Engine implements ChannelListener {
    private static final String TAG = "EngineCore";
    private final AivsConfig config;
    private final Settings.ClientInfo clientInfo;
    private final AuthProvider authProvider;
    private final Map<Class<?>, Capability> capabilities = new ConcurrentHashMap<>();
    private final Channel channel;

    EngineCore(Context context, AivsConfig config, Settings.ClientInfo clientInfo, int authType) {
        this.config = config;
        this.clientInfo = clientInfo;
        if (!clientInfo.getDeviceId().isPresent()) {
            clientInfo.setDeviceId(DeviceUtils.getDeviceId(context));
        }
        authProvider = new AuthProvider(config, clientInfo, authType);
        channel = config.getString("connection.offline_service_package") == null ? null
                : new OfflineChannel(context, config, clientInfo, authProvider, this, this);
    }

    public AivsConfig getConfig() {
        return config;
    }

    public Settings.ClientInfo getClientInfo() {
        return clientInfo;
    }

    public Dispatcher getDispatcher() {
        return getCapability(Dispatcher.class);
    }

    public boolean postEvent(Event event) {
        return channel != null && channel.postEvent(event);
    }

    @Override
    public boolean start() {
        return channel != null && channel.start();
    }

    @Override
    public void release() {
        if (channel != null) {
            channel.stop();
        }
    }

    @Override
    public boolean registerCapability(Capability capability) {
        for (Class<?> type = capability.getClass(); type != null; type = type.getSuperclass()) {
            capabilities.put(type, capability);
        }
        return true;
    }

    @Override
    public <T extends Capability> T getCapability(Class<T> type) {
        return type.cast(capabilities.get(type));
    }

    @Override
    public String getAuthorization() {
        return authProvider.getAuthHeader(false, false, null);
    }

    @Override
    public String requestAuthorization() {
        return authProvider.getAuthHeader(true, false, null);
    }

    @Override
    public long getExpireAt() {
        return authProvider.getExpireAt();
    }

    @Override
    public void onConnected(Channel channel) {
        Logger.info(TAG, "connected: " + channel.getChannelType());
    }

    @Override
    public void onDisconnected(Channel channel) {
        Logger.warn(TAG, "disconnected: " + channel.getError().getErrorMessage());
    }

    @Override
    public void onError(Channel channel, AivsError error) {
        Logger.error(TAG, "error " + error.getErrorCode() + ": " + error.getErrorMessage());
    }

    @Override
    public void onInstruction(Channel channel, InstructionWrapper instruction) {
        if (getDispatcher() != null) {
            getDispatcher().dispatchInstruction(instruction, false);
        }
    }

    @Override
    public void onBinaryMessage(Channel channel, byte[] data) {
        if (getDispatcher() != null) {
            getDispatcher().dispatchTts(data);
        }
    }

    @Override
    public void onSetTrackData(Channel channel, TrackData trackData) {
    }
}
