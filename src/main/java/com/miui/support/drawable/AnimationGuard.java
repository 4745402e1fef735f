/*
 * Decides once whether to turn off animations: true when the device reports being lite, low-end or
 * set to reduced animation, then keeps returning that first answer.
 */
package com.miui.support.drawable;

public abstract class AnimationGuard {
    // Computed once and cached for the process lifetime
    private static Boolean cachedResult = null;
    public static boolean isAnimDisabled() {
        if (cachedResult == null) {
            cachedResult = device.DeviceCapability.isLiteDevice()
                    || device.DeviceCapability.isLowEndDevice()
                    || device.DeviceCapability.isAnimationReduced();
        }
        return cachedResult;
    }
}
