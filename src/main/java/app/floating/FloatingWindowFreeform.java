/*
 * Window variant created when the intent is not floating and only the freeform flag is set. It
 * shares updateLayout with the tablet variant and differs only in isLargeScreen.
 */
package app.floating;

import android.graphics.Point;

import miuix.appcompat.app.AppCompatActivity;
import miuix.appcompat.app.floatingactivity.b_2;

import display.ScreenUtils;
import util.WindowInfo;

public class FloatingWindowFreeform extends FloatingWindowBase{


    public FloatingWindowFreeform (AppCompatActivity activity) {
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

        // Checks run in order: window modes 0, 8195 and 4099 count as large outright. Any other
        // mode is judged by size, e.g. y 800 with x 700 is large, but y 746 is not.
        if (mi.windowMode == 0) {
            return true;
        }

        if (mi.windowMode == 8195) {
            return true;
        }

        if (mi.windowMode == 4099) {
            return true;
        } else {
            Point p = mi.windowSize;
            return p.y >= 747 && p.x > 670;
        }
    }
}
