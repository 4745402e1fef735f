/*
 * Pixel to density-independent pixel conversion on the context's display.
 */
package display;

import android.content.Context;

public final class WindowUtils {
    private WindowUtils() {
    }

    public static int px2dp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
