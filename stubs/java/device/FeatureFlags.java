/*
 * Stand-in for miuix's device feature flags (outside code): a tablet by miui's build, a large
 * screen from 600 dp on the smallest side, freeform windows (and their shrunk form) where the
 * framework's configuration supports freeform window management.
 */
package device;

import android.content.res.Resources;

import miui.os.Build;

public final class FeatureFlags {
    public static final boolean IS_TABLET = Build.IS_TABLET;
    public static final boolean isTablet = IS_TABLET;
    public static final boolean isLargeScreen =
            Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    public static final boolean isFreeform = supportsFreeform();
    public static final boolean SUPPORT_SHRINK_FREE_FORM = isFreeform;

    private FeatureFlags() {
    }

    private static boolean supportsFreeform() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_freeformWindowManagement", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }
}
