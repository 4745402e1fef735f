/*
 * Picks the FloatingWindow variant that wraps an activity. getMode reduces the launch intent and
 * the device flags to a code of 0, 1 or 2, and create maps that code to the plain, freeform or
 * tablet implementation.
 */
package app.floating;

import miuix.appcompat.app.AppCompatActivity;

import device.FeatureFlags;
import util.IntentUtils;

/**
 * 用来获取浮窗展示的模式
 */
public abstract class FloatingWindowFactory {

    public static FloatingWindow create (AppCompatActivity activity) {
        switch (getMode(activity)) {
            case 1:
                return new FloatingWindowFreeform(activity);
            case 2:
                return new FloatingWindowTablet(activity);
            default:
                return new FloatingWindowPlain(activity);
        }
    }

    /**
     * 判断当前的浮窗显示的模式
     * 0. FloatingWindowPlain
     * 1. FloatingWindowFreeform
     * 2. FloatingWindowTablet
     */
    public static int getMode (AppCompatActivity activity) {
        boolean isFloat = IntentUtils.isFloatingIntent(activity.getIntent());
        // A floating intent always yields 0. Otherwise tablet or large screen is tested before
        // freeform, so a device flagged both ways gets 2.
        if (!isFloat && (FeatureFlags.isTablet || FeatureFlags.isLargeScreen)) {
            return 2;
        } else if (!isFloat && FeatureFlags.isFreeform) {
            return 1;
        } else {
            return 0;
        }
    }
}
