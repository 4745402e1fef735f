package report;

import android.content.Context;

import java.io.File;

import analytics.Analytics;
import app.audio.FileUtils;
import nortetra.core.ResourcePaths;

/**
 * Reports each level-2 wake-up: its status, its details and its audio. Details and audio go out
 * only as ResourcePaths' upload policy allows (debug mode, how many of that wake-up type are kept).
 * The audio is kept for the voice assistant to upload as wakeup_audio/&lt;type&gt;/&lt;time&gt;.pcm, the
 * name by which SmModelProvider later deletes the uploaded ones.
 */
public final class WakeupReporter {
    private WakeupReporter() {
    }

    /** failReason is "" for a real wake-up, else the stage that failed. */
    public static void reportWakeupStatus(Context context, String manufacturer, String commandId, String keyword,
                                          String wakeupType, String failReason, boolean aecEnabled) {
        Analytics.track("wakeup_status", "manufacturer", manufacturer, "command_id", commandId,
                "key_phrase", keyword, "wakeup_type", wakeupType, "fail_reason", failReason,
                "aec_enabled", aecEnabled);
    }

    public static void reportWakeup(Context context, String requestId, byte[] audio, String scheme, String keyword,
                                    String wakeupType, long time, boolean voconPassed, boolean vbPassed) {
        if (audio == null || ResourcePaths.isUploadRestrictedForFile(scheme, wakeupType, voconPassed, vbPassed)) {
            return;
        }
        String fileName = time + ".pcm";
        FileUtils.byteArrayToFile(ResourcePaths.getWakeupAudioPath(wakeupType) + File.separator + fileName, audio);
        Analytics.track("wakeup_audio", "request_id", requestId, "key_phrase", keyword, "wakeup_type", wakeupType,
                "file", wakeupType + File.separator + fileName);
    }

    public static void reportWakeupDetail(Context context, String requestId, String scheme, String keyword,
                                          String wakeupType, boolean wakeupPassed, boolean voiceprintPassed,
                                          float wakeupScore, float voiceprintScore, String wakeupEngineVersion,
                                          String voiceprintEngineVersion, String wakeupModelVersion,
                                          String voiceprintModelVersion, String screenState, String lockState,
                                          String audio, long wakeupTime, long frameCount, long wakeupStart,
                                          long wakeupEnd, boolean aecEnabled, boolean audioQualityOk) {
        if (ResourcePaths.isUploadRestrictedForInformation(scheme, wakeupType, wakeupPassed, voiceprintPassed)) {
            return;
        }
        Analytics.track("wakeup_detail", "request_id", requestId, "scheme", scheme, "key_phrase", keyword,
                "wakeup_type", wakeupType, "l2_wakeup_pass", wakeupPassed, "l2_voiceprint_pass", voiceprintPassed,
                "l2_wakeup_score", wakeupScore, "l2_voiceprint_score", voiceprintScore,
                "l2_wakeup_engine_version", wakeupEngineVersion,
                "l2_voiceprint_engine_version", voiceprintEngineVersion,
                "l2_wakeup_model_version", wakeupModelVersion, "l2_voiceprint_model_version", voiceprintModelVersion,
                "screen_state", screenState, "lock_state", lockState, "audio", audio, "wakeup_time", wakeupTime,
                "frame_count", frameCount, "l2_wakeup_start", wakeupStart, "l2_wakeup_end", wakeupEnd,
                "aec_enabled", aecEnabled, "audio_quality_ok", audioQualityOk);
    }
}
