package com.xiaomi.ai.core;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.api.common.Event;
import com.xiaomi.ai.api.common.Message;
import com.xiaomi.ai.auth.AuthProvider;
import com.xiaomi.ai.error.AivsError;
import com.xiaomi.ai.track.TrackData;

/**
 * A connection that carries an engine's events and audio and brings back its instructions.
 */
public abstract class Channel {
    protected AivsConfig mAivsConfig;
    protected Settings.ClientInfo mClientInfo;
    protected AuthProvider mAuthProvider;
    protected int mAuthType;
    protected ChannelListener mListener;
    protected ObjectNode mTrackInfo;
    protected TrackData mTrackData;

    public Channel(AivsConfig aivsConfig, Settings.ClientInfo clientInfo, AuthProvider authProvider, ChannelListener listener) {
        mAivsConfig = aivsConfig;
        mClientInfo = clientInfo;
        mAuthProvider = authProvider;
        mAuthType = authProvider.getAuthType();
        mListener = listener;
        mTrackInfo = APIUtils.getObjectMapper().createObjectNode();
        mTrackInfo.put("sdk.auth_type", mAuthType);
    }

    public Channel(AivsConfig aivsConfig, Settings.ClientInfo clientInfo, int authType, ChannelListener listener) {
        this(aivsConfig, clientInfo, new AuthProvider(aivsConfig, clientInfo, authType), listener);
    }

    /**
     * Connects; true when connected.
     */
    public boolean start() {
        return startConnect(false);
    }

    protected abstract boolean startConnect(boolean autoReconnect);

    public abstract void stop();

    public abstract boolean isConnected();

    public abstract int getErrorCode();

    public abstract int getFailureCode();

    public abstract AivsError getError();

    public abstract int getType();

    public abstract String getChannelType();

    public abstract boolean postData(byte[] bytes);

    public abstract boolean postData(byte[] bytes, int off, int len);

    public abstract boolean postEvent(EventWrapper eventWrapper);

    public abstract boolean postEvent(Event event);

    public ChannelListener getListener() {
        return mListener;
    }

    /**
     * The event that tells the engine the client's global settings when a connection starts.
     */
    protected Message getInitEvent() {
        return APIUtils.buildEvent(new Settings.GlobalConfig());
    }

    protected void updateTrack(String key, String value) {
        if (mTrackData != null) {
            mTrackData.set(key, value);
        }
    }

    protected void updateTrackTimestamp(String key, long timestamp) {
        if (mTrackData != null) {
            mTrackData.set(key, timestamp);
        }
    }

    protected void addTrackProcess(ObjectNode process) {
        if (mTrackData != null) {
            mTrackData.getJsonNode().withArray("sdk.process").add(process);
        }
    }
}
