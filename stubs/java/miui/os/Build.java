/*
 * Stand-in for miui's Build (outside code): the device and the kind of system build, read from
 * the framework's Build and system properties (the build variant in ro.product.mod_device, the
 * form factor in ro.build.characteristics).
 */
package miui.os;

import android.os.SystemProperties;

public class Build {
    private static final String MOD_DEVICE = SystemProperties.get("ro.product.mod_device", "");

    public static final String DEVICE = android.os.Build.DEVICE;
    public static final boolean IS_TABLET = SystemProperties.get("ro.build.characteristics", "").contains("tablet");
    public static final boolean IS_INTERNATIONAL_BUILD = MOD_DEVICE.contains("_global");
    public static final boolean IS_ALPHA_BUILD = MOD_DEVICE.endsWith("_alpha");
    public static final boolean IS_DEVELOPMENT_VERSION = MOD_DEVICE.endsWith("_dev");
}
