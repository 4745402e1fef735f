/*
 * Stand-in for miuix's device-class checks (outside code) that decide whether card drawables
 * animate: a lite device is one the framework flags as low-RAM (ro.config.low_ram), a low-end one
 * has fewer than four processors, and animations are reduced when the animator duration scale
 * turns them off.
 */
package device;

import android.animation.ValueAnimator;

import miuix.core.util.SystemProperties;

public final class DeviceCapability {
    private DeviceCapability() {
    }

    public static boolean isLiteDevice() {
        return "true".equals(SystemProperties.get("ro.config.low_ram", "false"));
    }

    public static boolean isLowEndDevice() {
        return Runtime.getRuntime().availableProcessors() < 4;
    }

    public static boolean isAnimationReduced() {
        return !ValueAnimator.areAnimatorsEnabled();
    }
}
