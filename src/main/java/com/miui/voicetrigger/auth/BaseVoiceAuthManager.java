package com.miui.voicetrigger.auth;

import android.hardware.soundtrigger.SoundTrigger;
import android.os.Bundle;

/**
 * Verifies the voice of a recognition and records the hot word that follows it.
 */
public abstract class BaseVoiceAuthManager {

    public interface VoiceAuthListener {
        void onVoiceAuthDone(boolean result);

        void onOneShotVoiceData(byte[] voiceData);

        void onRecordingStopped();
    }

    public abstract void startVerifyVoice(SoundTrigger.RecognitionEvent recognitionEvent, Bundle bundle);

    public abstract void stopHotwordRecording();

    public abstract void release();
}
