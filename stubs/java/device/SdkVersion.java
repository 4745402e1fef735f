/*
 * Stand-in for miuix's UI level (outside code), which picks between the card and the traditional
 * preference styles: level 2 on a system that reports miui's UI version code
 * (ro.miui.ui.version.code, as DeviceUtils2 reads it), else level 1.
 */
package device;

import miuix.core.util.SystemProperties;

public final class SdkVersion {
    private SdkVersion() {
    }

    public static int getLevel() {
        return SystemProperties.getInt("ro.miui.ui.version.code", -1) >= 0 ? 2 : 1;
    }
}
