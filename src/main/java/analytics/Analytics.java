package analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import statistics.StatisticsManager;

/**
 * The usage events of the settings and enrollment screens, each handed to StatisticsManager (which
 * drops it without the user's consent) with its values by name. The screens of both generations
 * call the same events under their own method names: a switch change is
 * {@code {voice_wakeup=on}} or {@code {voice_wakeup=off}} with the place it came from.
 */
public final class Analytics {
    private Analytics() {
    }

    /** Sends event with the given key, value, key, value... pairs; null values are left out. */
    public static void track(String event, Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        StatisticsManager.INSTANCE.track(event, params);
    }

    // ===== Voice wake-up switch =====
    public static void trackSwitchChange(Context context, String value, String from, String manufacturer) {
        track("voice_wakeup_switch", "switch", value, "from", from, "manufacturer", manufacturer);
    }

    public static void reportSwitchState(Context context, String value, String from, String manufacturer) {
        trackSwitchChange(context, value, from, manufacturer);
    }

    public static void trackSwitch(Context context, String value, String from, String manufacturer) {
        trackSwitchChange(context, value, from, manufacturer);
    }

    public static void trackEvent(Context context, String value, String from, String manufacturer) {
        trackSwitchChange(context, value, from, manufacturer);
    }

    public static void recordEvent(Context context, String value, String from, String manufacturer) {
        trackSwitchChange(context, value, from, manufacturer);
    }

    // ===== Settings entry, popups and clicks =====
    public static void reportSettingEntry(Context context, String from, String screenStatus) {
        track("setting_entry", "from", from, "screen_status", screenStatus);
    }

    public static void trackEnter(Context context, String from, String deviceModel) {
        track("setting_entry", "from", from, "device_model", deviceModel);
    }

    public static void trackPushEnroll(Context context, String from, String screenStatus) {
        track("push_enroll", "from", from, "screen_status", screenStatus);
    }

    public static void reportDialogShown(Context context) {
        track("popup_show");
    }

    public static void trackPopup(Context context) {
        reportDialogShown(context);
    }

    public static void reportPopupAction(Context context, String keyPhrase, String target, String manufacturer) {
        track("popup_click", "key_phrase", keyPhrase, "target", target, "manufacturer", manufacturer);
    }

    public static void reportRecordKeyphraseAgainClick(Context context, String target, String keyPhrase,
                                                       String manufacturer) {
        track("record_keyphrase_again_click", "target", target, "key_phrase", keyPhrase,
                "manufacturer", manufacturer);
    }

    // ===== Enrollment =====
    public static void report(Context context, String manufacturer) {
        track("enroll_page_show", "manufacturer", manufacturer);
    }

    public static void reportEvent(Context context, String from, String keyPhrase, String manufacturer) {
        track("enroll_start", "from", from, "key_phrase", keyPhrase, "manufacturer", manufacturer);
    }

    public static void recordEventName(Context context, String from, String keyPhrase, String manufacturer) {
        reportEvent(context, from, keyPhrase, manufacturer);
    }

    public static void trackTrainingResult(Context context, String keyPhrase, String enrollMode, String result,
                                           String errorCode, String manufacturer) {
        track("training_result", "key_phrase", keyPhrase, "enroll_mode", enrollMode, "result", result,
                "error_code", errorCode, "manufacturer", manufacturer);
    }

    public static void trackEnrollDuration(Context context, String keyPhrase, String enrollMode, String duration,
                                           String trigger, String manufacturer) {
        track("enroll_duration", "key_phrase", keyPhrase, "enroll_mode", enrollMode, "duration", duration,
                "trigger", trigger, "manufacturer", manufacturer);
    }

    /** One enrollment session as it ended: the step reached, its length in ms and its last result. */
    public static void trackEnrollSession(String keyPhrase, String from, int step, int duration,
                                          boolean notEnrolled, int result) {
        track("enroll_session", "key_phrase", keyPhrase, "from", from, "step", step, "duration", duration,
                "not_enrolled", notEnrolled, "result", result);
    }

    public static void reportEnrollResult(String keyPhrase, String from, int step, int duration,
                                          boolean notEnrolled, int result) {
        trackEnrollSession(keyPhrase, from, step, duration, notEnrolled, result);
    }
}
