package intents;

import android.content.Intent;

/** Checks of the flags an activity was started with. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** True when the activity was launched beside another one, as secondary content of a split screen. */
    public static boolean hasFlag(Intent intent) {
        return intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT) != 0;
    }
}
