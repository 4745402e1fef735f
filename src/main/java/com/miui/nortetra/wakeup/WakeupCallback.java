/*
 * Receives start and stop notices, raw audio chunks, and detections with their audio and
 * positions.
 */
package com.miui.nortetra.wakeup;

public interface WakeupCallback {
    void onAudioData(byte[] audioData);

    void onDetected(byte[] audioData, int start, int end, int wakeupLevel, int capturePhoneState);

    void onStart();

    void onStop();
}
