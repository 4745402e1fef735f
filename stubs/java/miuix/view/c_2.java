/*
 * Stand-in for miuix's window helper (outside UI library, obfuscated name kept as the callers
 * write it): makes an activity's window translucent, or opaque again, so that what lies under a
 * floating window shows.
 */
package miuix.view;

import android.app.Activity;

public class c_2 {
    public static void a(Activity activity, boolean translucent) {
        activity.setTranslucent(translucent);
    }
}
