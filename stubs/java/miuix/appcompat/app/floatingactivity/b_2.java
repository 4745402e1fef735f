/*
 * Stand-in for miuix's floating-activity switcher (outside UI library, obfuscated name kept as the
 * callers write it), which stacks several floating activities of an app. This host has no
 * switcher: f() says so, so each floating window lays itself out and closes alone, and the
 * switcher's calls find no stacked activity (h gives -1) and leave nothing to update.
 */
package miuix.appcompat.app.floatingactivity;

import android.app.Activity;

public class b_2 {
    public static boolean f() {
        return true;
    }

    public static int h(Activity activity) {
        return -1;
    }

    public static void a(Activity activity) {
    }

    public static void c(Activity activity) {
    }

    public static void i(Activity activity, boolean slidable) {
    }

    public static void k(Activity activity) {
    }
}
