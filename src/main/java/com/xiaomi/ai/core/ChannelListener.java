package com.xiaomi.ai.core;

import com.xiaomi.ai.error.AivsError;
import com.xiaomi.ai.track.TrackData;

/**
 * What a channel reports to its engine.
 */
public interface ChannelListener {
    void onConnected(Channel channel);

    void onDisconnected(Channel channel);

    void onError(Channel channel, AivsError error);

    void onInstruction(Channel channel, InstructionWrapper instruction);

    void onBinaryMessage(Channel channel, byte[] data);

    void onSetTrackData(Channel channel, TrackData trackData);
}
