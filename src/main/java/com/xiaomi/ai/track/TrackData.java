package com.xiaomi.ai.track;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * The track of one connection: the values recorded while it runs, on top of the channel's track info.
 */
public class TrackData {
    private final ObjectNode node;

    public TrackData(ObjectNode trackInfo) {
        node = trackInfo.deepCopy();
    }

    public ObjectNode getJsonNode() {
        return node;
    }

    public void set(String key, String value) {
        node.put(key, value);
    }

    public void set(String key, long value) {
        node.put(key, value);
    }

    public void finishTrack() {
        node.put("sdk.track.finish", System.currentTimeMillis());
    }
}
