/*
 * Device and build checks used by a setup flow. They combine reflection into platform classes,
 * secure settings, MIUI build flags and the current configuration. Failed reflective lookups are
 * caught and logged, never rethrown, and fall back to a default: false, the multi-display
 * property, or -1 for the version code. Results are recomputed on every call; only the device name
 * and the multi-display flag are read once, when the class loads.
 */
package app.immersive;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import miui.os.Build;

import miuix.core.util.SystemProperties;

import app.audio.DeviceUtil;
import app.audio.ReflectUtils;

public abstract class DeviceUtils2 {
    public static final String device = Build.DEVICE;
    /**
     * Read once at class load; the value 2 of this property is the fallback foldable signal for
     * isFoldDevice.
     */
    public static final boolean isMultiDisplay =
            SystemProperties.getInt("persist.sys.muiltdisplay_type", 0) == 2;

    /**
     * Returns {@code true} for native-Android or Go devices, or when the device is not yet provisioned.
     */
    public static boolean needsSetupFlow(Context context) {
        // Short-circuits, so the provisioned setting is read only when neither the native check
        // nor the Go check matched.
        if (isNativeOrGoDevice(context)) {
            return true;
        }
        return !isDeviceProvisioned(context);
    }

    /**
     * Detects whether the device is a native-Android or Go-edition variant.
     *
     * @return {@code true} if either check matches
     */
    private static boolean isNativeOrGoDevice(Context context) {
        String deviceName = device;
        // Case-insensitive match on two device names; any other name gives false.
        boolean isGoDevice = "water".equalsIgnoreCase(deviceName) || "cloud".equalsIgnoreCase(deviceName);

        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean shouldBypassOobe = false;
        try {
            // isNativeAndroidStatic is looked up by reflection, so on builds without it the
            // exception is printed and the flag stays false.
            Class<?> klass = Class.forName("android.app.ActivityManager");
            Method method = klass.getDeclaredMethod("isNativeAndroidStatic");
            // The unboxing cast throws if the call returns null, and the catch-all below then
            // leaves the flag false.
            shouldBypassOobe = (boolean) method.invoke(activityManager);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("OobeUtil2", " android_native judge is " + shouldBypassOobe
                + " and android_go judge is " + isGoDevice);
        return shouldBypassOobe || isGoDevice;
    }

    /**
     * Checks whether the device is provisioned ({@code device_provisioned == 1}).
     *
     * @return {@code true} if the device is provisioned
     */
    public static boolean isDeviceProvisioned(Context context) {
        // An absent key reads as 0, so a device counts as unprovisioned until the setting is
        // exactly 1.
        return Settings.Secure.getInt(
                context.getContentResolver(), "device_provisioned", 0) == 1;
    }

    /**
     * Determines whether the current device is a foldable device, falling back to the
     * multi-display property when the lookup fails.
     *
     * @return {@code true} if the device is foldable
     */
    public static boolean isFoldDevice() {
        boolean result;
        try {
            Class<?> clazz = Class.forName("miui.util.MiuiMultiDisplayTypeInfo");
            // Any exception thrown here, including a missing class or method, drops to the
            // multi-display property read at class load.
            result = (Boolean) ReflectUtils.invokeStaticMethod(clazz, "isFoldDevice", null);
        } catch (Exception e) {
            Log.e("OobeUtil2", "isFoldDevice: ", e);
            result = isMultiDisplay;
        }
        Log.d("OobeUtil2", "isFoldDevice: " + result);
        return result;
    }

    /**
     * @return {@code true} if this is a fold device and {@link #isFolded(Context)} holds
     */
    public static boolean isFoldableTablet(Context context) {
        if (context == null) {
            return false;
        }
        // isFoldDevice runs first, so the folded state is queried only on foldable hardware.
        return isFoldDevice() && isFolded(context);
    }

    /**
     * Checks whether the MIUI version code is at least 11 (MIUI 12.5).
     *
     * @return {@code true} if MIUI is 12.5 or later
     */
    public static boolean isMiuiVersionAtLeast11() {
        int versionCode = -1;
        try {
            // Calls the hidden SystemProperties.getInt by reflection. -1 is both the property
            // default and the value kept on failure, so an unreadable code fails the comparison.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("getInt", String.class, Integer.TYPE);
            if (method != null) {
                versionCode = (int) method.invoke(null, "ro.miui.ui.version.code", -1);
            }
        } catch (Exception e) {
            Log.i("OobeUtil2", "isGreaterOrEqualMIUI125 get versionCode error " + e.getMessage());
        }
        Log.i("OobeUtil2", "isGreaterOrEqualMIUI125 versionCode:" + versionCode);

        boolean isMiui12Point5 = versionCode >= 11; // 11 => MIUI 12.5

        return isMiui12Point5;
    }

    /**
     * Reads a MIUI system property and checks whether the version code is >= MIUI 13.
     *
     * @return {@code true} if MIUI 13 or later
     */
    public static boolean isMiuiVersionAtLeast13() {
        int versionCode = -1;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("getInt", String.class, Integer.TYPE);
            if (method != null) {
                versionCode = (int) method.invoke(null, "ro.miui.ui.version.code", -1);
            }
        } catch (Exception e) {
            Log.i("OobeUtil2", "isGreaterOrEqualMIUI13 get versionCode error " + e.getMessage());
        }
        Log.i("OobeUtil2", "isGreaterOrEqualMIUI13 versionCode:" + versionCode);
        // Same read as isMiuiVersionAtLeast11, differing only in the threshold: a code of 12
        // passes that check but fails this one.
        return versionCode >= 13;
    }

    /** Returns {@code true} for the zeus and cupid devices. */
    public static boolean isZeusOrCupid() {
        String d = device;
        // Exact, case-sensitive comparison, unlike the case-insensitive Go-device name check.
        return "zeus".equals(d) || "cupid".equals(d);
    }

    /**
     * @return {@code true} if the current screen is in landscape orientation
     */
    public static boolean isLandscape(Context context) {
        // Both orientation checks return false for a null context, so a null context counts as
        // neither landscape nor portrait, and the tablet variants are false too.
        if (context == null) {
            return false;
        }
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * @return the result of {@code FeatureCheck.isEnabled()}
     */
    public static boolean isEnabledByLibrary() {
        return features.FeatureCheck.isEnabled();
    }

    /**
     * @return {@code true} if the current screen is in portrait orientation
     */
    public static boolean isPortrait(Context context) {
        if (context == null) {
            return false;
        }
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * @return {@code true} when landscape and MIUI tablet flag is set
     */
    public static boolean isLandscapeTablet(Context context) {
        return isLandscape(context) && Build.IS_TABLET;
    }

    /**
     * @return {@code true} when portrait and MIUI tablet flag is set
     */
    public static boolean isPortraitTablet(Context context) {
        return isPortrait(context) && Build.IS_TABLET;
    }

    /**
     * @return the result of {@code DeviceUtil.isFolded}, or {@code false} for a {@code null} context
     */
    public static boolean isFolded(Context context) {
        if (context == null) {
            return false;
        }
        return DeviceUtil.isFolded(context);
    }

    /**
     * Returns {@code true} on MIUI 13+ non-international builds above API 30; zeus and cupid
     * additionally need an API level above 31.
     */
    public static boolean isEligibleForNewMiui() {
        // The version check runs first, so the SDK level and build flags are consulted only on
        // MIUI 13 or later.
        if (!isMiuiVersionAtLeast13()) {
            return false;
        }

        int apiLevel = android.os.Build.VERSION.SDK_INT;

        // Example: API 31 on a non-international build passes unless the device is zeus or cupid,
        // which need API 32 or higher; API 30 or lower always fails.
        return !(apiLevel <= 30)
                && !Build.IS_INTERNATIONAL_BUILD
                && !(isZeusOrCupid() && apiLevel <= 31);
    }

    /**
     * Adds window flag 0x08000000 on international builds; no-op otherwise.
     *
     * @param window the window to update
     */
    public static void applyInternationalWindowFlag(Window window) {
        if (Build.IS_INTERNATIONAL_BUILD) {
            // 134217728 is the decimal form of 0x08000000, the flag the doc comment names.
            window.addFlags(134217728);
        }
    }
}
