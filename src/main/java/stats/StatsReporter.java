package stats;

import android.content.Context;

import analytics.Analytics;
import app.audio.PreferenceUtil;

/**
 * Reports the state of voice wake-up (switch, wake word, power-saving mode) at the moments it may
 * have changed: app and service start, a power-saving change, an enrollment upgrade, a user switch.
 */
public final class StatsReporter {
    private StatsReporter() {
    }

    public static void report(Context context) {
        Analytics.track("voice_wakeup_state",
                "switch", "{voice_wakeup=" + (PreferenceUtil.isNorteTraEnabled(context) ? "on" : "off") + "}",
                "command_id", PreferenceUtil.getLocalCommandId(context),
                "key_phrase", PreferenceUtil.getWakeupKeyphrase(context),
                "power_save_mode", PreferenceUtil.getBooleanWithDefault(context, "pref_key_power_save_mode", false));
    }

    /** The new user has its own settings: their state is reported afresh. */
    public static void onUserSwitched(Context context) {
        report(context);
    }
}
