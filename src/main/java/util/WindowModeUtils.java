/*
 * Reads the windowing mode of a WindowInfo.
 */
package util;

public final class WindowModeUtils {
    private WindowModeUtils() {
    }

    /** Whether the mode is a multi-window one: every mode but 0, the full screen. */
    public static boolean isMultiWindowMode(int windowMode) {
        return windowMode != 0;
    }
}
