/*
 * The window an activity or view lives in: its size, its windowing mode (0 when it is not in a
 * multi-window mode) and whether it is a freeform window.
 */
package display;

import android.app.WindowConfiguration;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

import util.WindowInfo;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static Point getWindowSize(Context context) {
        Rect bounds = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        return new Point(bounds.width(), bounds.height());
    }

    public static boolean isFreeFormMode(Context context) {
        return getWindowingMode(context) == WindowConfiguration.WINDOWING_MODE_FREEFORM;
    }

    public static int getScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    public static WindowInfo getWindowInfo(Context context) {
        WindowInfo info = new WindowInfo();
        int mode = getWindowingMode(context);
        info.windowMode = mode == WindowConfiguration.WINDOWING_MODE_FULLSCREEN ? 0 : mode;
        info.windowSize = getWindowSize(context);
        return info;
    }

    private static int getWindowingMode(Context context) {
        return context.getResources().getConfiguration().windowConfiguration.getWindowingMode();
    }
}
