/*
 * Stand-in for miuix's floating-window animations (outside UI library, obfuscated name kept as the
 * callers write it): l gives the config of a window's slide (1: back in place, 2: out, a shorter
 * ease), g, b and e move a window aside for the switcher's next activity and back; with no
 * switcher on this host (b_2.f()) nothing calls them.
 */
package miuix.appcompat.app.floatingactivity;

import android.view.View;

import miuix.animation.base.AnimConfig;

public class c_2 {
    public static AnimConfig l(int type, Object extra) {
        return new AnimConfig().setEase(-2, 0.9f, type == 2 ? 0.25f : 0.35f);
    }

    public static void g(View view) {
    }

    public static void b(View view) {
    }

    public static void e(View view) {
    }
}
