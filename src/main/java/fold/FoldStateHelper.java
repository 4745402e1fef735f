package fold;

import android.content.Context;
import android.provider.Settings;

/**
 * The fold state of a foldable device, as the system keeps it in the global setting
 * "device_posture" (4 when folded, 0 on a device that does not fold), and which of its screens
 * is in use.
 */
public final class FoldStateHelper {
    private FoldStateHelper() {
    }

    public static int getFoldState(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "device_posture", 0);
    }

    /** The inner screen is the large one: at least 600dp on its shorter side. */
    public static boolean isInnerScreenActive(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
