package stats;

import android.content.Context;

import analytics.Analytics;

/** The events of an enrollment upgrade: its result from the old engine to the new one, and the switch it turned off. */
public final class UpgradeStats {
    private UpgradeStats() {
    }

    public static void trackUpgradeResult(Context context, String originScheme, String originWakeupMode,
                                          String originVoiceprintMode, String targetScheme, String targetWakeupMode,
                                          String targetVoiceprintMode, String wakeupWord, String upgradeResult,
                                          boolean isFailGuide) {
        Analytics.track("enroll_upgrade_result", "origin_scheme", originScheme,
                "origin_wakeup_mode", originWakeupMode, "origin_voiceprint_mode", originVoiceprintMode,
                "target_scheme", targetScheme, "target_wakeup_mode", targetWakeupMode,
                "target_voiceprint_mode", targetVoiceprintMode, "wakeup_word", wakeupWord,
                "upgrade_result", upgradeResult, "is_fail_guide", isFailGuide);
    }

    public static void trackEvent(Context context, String value, String from, String manufacturer) {
        Analytics.trackSwitchChange(context, value, from, manufacturer);
    }
}
