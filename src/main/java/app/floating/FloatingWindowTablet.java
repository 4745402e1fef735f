/*
 * Window variant created when the intent is not floating and the device is a tablet or large
 * screen. All behaviour comes from FloatingWindowBase except how the layout is refreshed and when
 * the window counts as large.
 */
package app.floating;

import android.graphics.Point;

import miuix.appcompat.app.AppCompatActivity;
import miuix.appcompat.app.floatingactivity.b_2;

import display.ScreenUtils;
import util.WindowInfo;
import util.WindowModeUtils;

public class FloatingWindowTablet extends FloatingWindowBase {

    public FloatingWindowTablet (AppCompatActivity activity) {
        super(activity);
    }


    @Override
    public void updateLayout () {
        if (b_2.f()) {
            return;
        }
        if (isSlidable()) {
            b_2.a(activity);
        } else {
            int flags = b_2.h(activity);
            if (flags >= 0) {
                b_2.c(activity);
            }
        }
    }

    @Override
    public boolean isLargeScreen () {
        WindowInfo mi = ScreenUtils.getWindowInfo(activity);
        int dw    = ScreenUtils.getScreenWidthDp(activity);

        // Widths under 600dp are never large. At 600dp or more, mode 8195 or any non-multi-window
        // mode counts as large; otherwise the size decides, e.g. y 747 with x 671 passes, while x
        // 670 fails because the width test is strict.
        if (dw >= 600) {
            if (mi.windowMode == 8195) {
                return true;
            }

            if (!WindowModeUtils.isMultiWindowMode(mi.windowMode)) {
                return true;
            }

            Point p = mi.windowSize;
            return p.y >= 747 && p.x > 670;
        }

        return false;
    }
}
