/*
 * Process-wide holder for the most recently stored WindowInsets, created lazily on the first
 * getInstance call. Each setWindowInsets call replaces the previous value, and null is stored as
 * given.
 */
package app.immersive;

import android.view.WindowInsets;

public class WindowInsetsHolder {
    private static WindowInsetsHolder instance;
    private WindowInsets windowInsets;

    private WindowInsetsHolder() {
    }

    /** @return singleton instance using double-checked locking */
    public static WindowInsetsHolder getInstance() {
        if (instance == null) {
            synchronized (WindowInsetsHolder.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new WindowInsetsHolder();
                }
            }
        }
        return instance;
    }

    /** Stores the latest Window Insets. */
    public void setWindowInsets(WindowInsets insets) {
        this.windowInsets = insets;
    }
}
