/*
 * Keeps two flags, car link and microphone suppression, and pushes one combined event to the
 * speech engine whenever either changes. Both setters store their flag first and then call
 * notifyCarConnetStatus, which only logs and returns while the engine is not loaded. The engine is
 * sent CAR_CONNECTED only when the car is linked and the microphone is not suppressed; every other
 * combination is sent as CAR_DISCONNECTED.
 */
package com.xiaomi.mdspeech;

import nortetra.core.AppEnvironment;

import logging.Logger2;

import app.audio.GsonUtils;

/**
 * 车机连接及麦克风状态通知
 */
public class MdSpeechCar {

    private static final String TAG = "MdSpeechCar";

    /**
     * Volatile so a write made on one thread is seen by later reads on another.
     */
    private static volatile boolean sIsCarConnected = false;
    private static volatile boolean sIsMicSuppressed = false; // 麦克风状态，默认没有压住

    private MdSpeechCar() {
    }

    /**
     * 将车机连接状态和麦克风状态通知引擎
     */
    public static void notifyCarConnetStatus() {
        // Events that arrive before the engine is loaded are dropped, not queued, though the flags
        // still hold the latest state for the next call.
        if (!MdSpeechManager.getInstance().isLoaded()) {
            Logger2.info(TAG, "mdspeech not loaded,miss car event");
            return;
        }
        MdSpeechSingleton singleton = MdSpeechSingleton.getInstance(AppEnvironment.getContext());
        if (sIsCarConnected) {
            // Example: linked with the microphone suppressed gives CAR_DISCONNECTED, the same as
            // no link at all.
            if (sIsMicSuppressed) {
                singleton.notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_CAR_DISCONNECTED);
            } else {
                singleton.notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_CAR_CONNECTED);
            }
        } else {
            singleton.notifyEvent(MdSpeechSingleton.MDSPEECH_EVENT_CAR_DISCONNECTED);
        }
        Logger2.error(TAG, "connectStatus:" + sIsCarConnected + " MicSuppressed:" + sIsMicSuppressed);
    }

    /**
     * car connect status
     *
     * @param connect connect
     */
    public static void notifyLinkStatus(boolean connect) {
        // The flag is stored before notifying, so even a dropped event leaves the state current.
        sIsCarConnected = connect;
        notifyCarConnetStatus();
    }

    /**
     * 麦克风状态
     *
     * @param json json
     */
    public static void notifyMicSupressStatus(String json) {
        Logger2.info(TAG, "notifyMicSuppressStatus json:" + json);
        // A null parse result counts as not suppressed.
        MicStatus micStatus = (MicStatus) GsonUtils.gsonToObject(json, MicStatus.class);
        if (micStatus != null && micStatus.isSuppressed()) {
            sIsMicSuppressed = true;
        } else {
            sIsMicSuppressed = false;
        }
        // Any mic status message also marks the car as connected before the engine is notified.
        sIsCarConnected = true;
        notifyCarConnetStatus();
    }

    /**
     * Shape of the JSON parsed in notifyMicSupressStatus; only suppressed is read here.
     */
    private class MicStatus {
        private int sequence;
        private String version;
        private long timestamp;
        private boolean suppressed;

        public int getSequence() {
            return sequence;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getVersion() {
            return version;
        }

        public boolean isSuppressed() {
            return suppressed;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setSuppressed(boolean suppressed) {
            this.suppressed = suppressed;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
