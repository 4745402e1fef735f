/*
 * Builds a version label from a system property, the build channel and the incremental build
 * number, joined by hyphens, e.g. name-dev-incremental.
 */
package app.audio;

import android.os.Build;

import miuix.core.util.SystemProperties;

import logging.Logger2;

public abstract class MiuiInfoUtils {


    public static String getMiuiVersionName() {
        String miuiVersionName;
        try {
            miuiVersionName = SystemProperties.get("ro.miui.ui.version.name") + "-" + getMiuiBuildType() + "-" + Build.VERSION.INCREMENTAL;
        } catch (Exception e) {
            // Any exception while building the label gives null.
            miuiVersionName = null;
            Logger2.error("MiUiInfoUtils", "getMIUIVersionName error", e);
        }
        return miuiVersionName;
    }

    public static String getMiuiBuildType() {
        // Alpha is tested first, so it wins over the development flag.
        if (miui.os.Build.IS_ALPHA_BUILD) {
            return "alpha";
        }
        return miui.os.Build.IS_DEVELOPMENT_VERSION ? "dev" : "stable";
    }

}
