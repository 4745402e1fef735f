/*
 * A window's windowing mode (0 outside multi-window) and size, as ScreenUtils.getWindowInfo reads
 * them.
 */
package util;

import android.graphics.Point;

public class WindowInfo {
    public int windowMode;
    public Point windowSize;
}
