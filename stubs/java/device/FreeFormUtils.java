/*
 * Stand-in for miuix's freeform helper (outside code): a window is in the shrunk (mini) freeform
 * mode when it is a freeform window narrower than half the display.
 */
package device;

import android.content.Context;
import android.graphics.Point;

import display.DisplayUtils;
import display.ScreenUtils;

public final class FreeFormUtils {
    private FreeFormUtils() {
    }

    public static boolean isInShrinkMode(Context context) {
        if (!ScreenUtils.isFreeFormMode(context)) {
            return false;
        }
        Point screen = new Point();
        DisplayUtils.getScreenSize(context, screen);
        return ScreenUtils.getWindowSize(context).x < screen.x / 2;
    }
}
