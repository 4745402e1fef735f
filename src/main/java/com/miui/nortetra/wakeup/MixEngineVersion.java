/*
 * Engine constants. The model version is fixed and the voiceprint version comes from the native
 * library. The score threshold and buffer size are chosen once at class load, depending on whether
 * the platform reports ASIC.
 */
package com.miui.nortetra.wakeup;

import com.miui.nortetra.jni.VoicePrintImpl;
import com.miui.nortetra.jni.XATXWakeupImpl;

import app.audio.SoundTriggerProperties;

public abstract class MixEngineVersion {
    public static int BUFFER_SIZE;

    public static String getModelVersion() {
        return "V2.03_01_28";
    }

    public static float SCORE_THRESHOLD;

    public static String getVoicePrintVersion() {
        return VoicePrintImpl.getVPBinVersion();
    }

    /**
     * The version an enrollment is stored with: model and voiceprint versions.
     */
    public static String getVersion() {
        return getModelVersion() + " " + getVoicePrintVersion();
    }

    public static String getWakeupVersion() {
        return XATXWakeupImpl.wakeupVersion();
    }


    static {
        if (SoundTriggerProperties.isAsicPlatform()) {
            SCORE_THRESHOLD = 0.27f;
        } else {
            SCORE_THRESHOLD = 0.3f;
        }

        if (SoundTriggerProperties.isAsicPlatform()) {
            BUFFER_SIZE = 99520;
        } else {
            BUFFER_SIZE = 96000;
        }

    }
}
