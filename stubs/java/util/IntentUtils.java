/*
 * Stand-in for miuix's intent helper (outside UI library): an intent is a floating one when the
 * system's own floating-window launcher started it, and the window needs no frame of miuix's.
 * This host has no such launcher, so no intent is.
 */
package util;

import android.content.Intent;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static boolean isFloatingIntent(Intent intent) {
        return false;
    }
}
