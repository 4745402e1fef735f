/*
 * Stand-in for the system's device-identifier service (anonymous AAID, OAID, VAID, UDID), which
 * this host doesn't have: isSupported reports false and every getter gives null; callers then leave
 * their identifier fields unset.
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
