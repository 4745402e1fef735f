/*
 * The device's anonymous identifiers (AAID, OAID, VAID, UDID) from the system identifier service.
 * This Android build has no such service, so isSupported reports false and every getter gives
 * null; callers then leave their identifier fields unset.
 */
package app.audio;

import android.content.Context;

public abstract class IdentifierUtil {

    public static boolean isSupported() {
        return false;
    }

    public static String getAaid(Context context) {
        return null;
    }

    public static String getOaid(Context context) {
        return null;
    }

    public static String getVaid(Context context) {
        return null;
    }

    public static String getUdid(Context context) {
        return null;
    }
}
