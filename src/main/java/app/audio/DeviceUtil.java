/*
 * Answers device questions from build codename sets, sound-trigger system properties, display
 * configuration and fold state, and resolves a device id. Several capability checks pass if either
 * a property flag is set or Build.DEVICE is in a hard-coded set. UDK support is computed once and
 * cached in a synchronized tri-state field. The device id comes first from a content provider
 * query, then falls back to an SDK call that gets an advertising id through a callback.
 * getScreenStatus combines orientation, fold state and tablet width into one label.
 */
package app.audio;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.xiaomi.ai.android.capability.AuthCapability;
import com.xiaomi.ai.android.utils.DeviceUtils;

import fold.FoldStateHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import miuix.core.util.SystemProperties;

import logging.Logger2;

import nortetra.core.AppEnvironment;

public abstract class DeviceUtil {
    /**
     * Each set is matched against Build.DEVICE exactly and is case-sensitive.
     */
    private static final Set<String> limeDevices = new HashSet(Arrays.asList(new String[]{"lime"}));
    private static final Set<String> qcomSva3Devices = new HashSet(Arrays.asList(new String[]{"cepheus", "perseus", "polaris", "dipper", "ursa", "equuleus", "raphael", "andromeda", "crux", "draco"}));
    private static final Set<String> cetusDevices = new HashSet(Arrays.asList(new String[]{"cetus", "cas", "gauguin", "lime"}));
    private static final Set<String> haydnDevices = new HashSet(Arrays.asList(new String[]{"haydn", "venus", "renoir"}));
    private static final Set<String> disableUdkDevices = new HashSet(Arrays.asList(new String[]{"ziyi", "lime", "redwood"}));
    private static final Set<String> goldDevices = new HashSet(Arrays.asList(new String[]{"gold"}));
    private static final Set<String> rubyDevices = new HashSet(Arrays.asList(new String[]{"ruby", "rubypro", "yuechu", "pearl", "zircon", "duchamp", "corot", "malachite"}));
    private static final Set<String> corotDevices = new HashSet(Arrays.asList(new String[]{"corot"}));
    private static final Set<String> amethystDevices = new HashSet<>(ListUtil.singletonList("amethyst"));
    /**
     * -1 means not yet computed, 1 means supported and 0 means not. Only isUdkSupported writes it,
     * while holding the class lock.
     */
    private static int udkSupportState = -1;

    public static boolean isLimeDevice() {
        return SoundTriggerProperties.isPermian() || limeDevices.contains(Build.DEVICE);
    }

    public static boolean isQcomSva3Device() {
        return SoundTriggerProperties.isSva3() || qcomSva3Devices.contains(Build.DEVICE);
    }

    public static boolean isCetusDevice() {
        return SoundTriggerProperties.isSva5() || cetusDevices.contains(Build.DEVICE);
    }

    public static boolean isMiuiScreenCapable() {
        return SoundTriggerProperties.isSva6();
    }

    public static boolean isMiuiTabletCapable() {
        return SoundTriggerProperties.isSva7();
    }

    public static String getDeviceId(Context context) {
        // The SDK calls back getOaid for the advertising id. The callback returns null, after
        // logging, when the identifier service reports it is unsupported.
        return DeviceUtils.getDeviceId(context, new AuthCapability() {
            @Override
            public String getOaid() {
                if (IdentifierUtil.isSupported()) {
                    return IdentifierUtil.getOaid(context);
                }
                Logger2.e("DeviceUtil", "getDeviceId context oaid failed.");
                return null;
            }
        });
    }

    private static String getDeviceIdFromXiaoAi(Context context) {
        // There are three outcomes: null when the cursor is null, the literal string "null" for an
        // empty cursor or any Exception, and otherwise the first column of the first row.
        Uri parse = Uri.parse("content://com.miui.voiceassist.deviceinfo/key_device_id");
        ContentResolver contentResolver = context.getContentResolver();
        try {
            Cursor query = contentResolver.query(parse, new String[]{"value"}, null, null, null);
            try {
                if (query == null) {
                    Logger2.e("DeviceUtil", "getDeviceId null cursor.");
                    return null;
                }
                String string;
                if (query.getCount() > 0) {
                    query.moveToFirst();
                    string = query.getString(0);
                } else {
                    // The string "null" is returned rather than null, and getDeviceIdOrFallback
                    // treats it the same as an empty id.
                    string = "null";
                }
                query.close();
                return string;
            } catch (Throwable th) {
                // The cursor is closed and the throwable rethrown. An Exception then reaches the
                // outer catch and becomes "null", while an Error keeps propagating.
                try {
                    query.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (Exception e) {
            Logger2.e("DeviceUtil", "getDeviceId Exception " + e);
            return "null";
        }
    }

    public static String getMarketName() {
        String str = SystemProperties.get("ro.product.marketname", null);
        // A missing or empty property falls back to Build.MODEL.
        return TextUtils.isEmpty(str) ? Build.MODEL : str;
    }

    public static String getScreenStatus() {
        Context context = AppEnvironment.getContext();
        boolean isLandscape = isLandscape(context);
        String str = "landscape";
        String str2 = "vertical";
        String str3 = "_outside";
        try {
            // The label is orientation + suffix + "_screen". A portrait non-tablet that is not
            // folded gives "vertical_screen". Folded with the inner screen active gives "_inside",
            // and folded otherwise keeps "_outside".
            if (!isLandscape) {
                str = str2;
            }
            if (isFolded(context)) {
                if (isFoldedInside(context)) {
                    str3 = "_inside";
                }
            } else if (!isPad()) {
                str3 = "";
            } else if (isPadWide()) {
                str3 = "_inside";
            }
            return str + str3 + "_screen";
        } catch (Exception e) {
            Logger2.e("DeviceUtil", "getScreenStatus error");
            // On any exception the label is a single space.
            return " ";
        }
    }

    public static boolean isLargeScreen() {
        // Masking with 15 keeps the SCREENLAYOUT_SIZE bits, so LARGE (3) and XLARGE (4) pass. This
        // reads the system resources, not the app's own configuration.
        return (Resources.getSystem().getConfiguration().screenLayout & 15) >= 3;
    }

    public static boolean isDktModeOn() {
        if (!isMiuiDeviceFeature()) {
            return false;
        }
        try {
            // getInt without a default throws when the setting is absent; that is caught and
            // reported as false. The setting is only consulted when isMiuiDeviceFeature is true.
            return Settings.System.getInt(AppEnvironment.getContext().getContentResolver(), "miui_dkt_mode") != 0;
        } catch (Exception e) {
            Logger2.i("DeviceUtil", "isDKTModeOn read MIUI_DKT_MODE settings error: " + e);
            return false;
        }
    }

    public static boolean isFolded(Context context) {
        // The inside and outside checks both build on this, so both are false unless this state
        // holds.
        return FoldStateHelper.getFoldState(context) == 4;
    }

    public static boolean isFoldedOutside(Context context) {
        if (!isFolded(context)) {
            return false;
        }
        // While folded, exactly one of isFoldedInside and isFoldedOutside is true.
        return !isFoldedInside(context);
    }

    public static boolean isFoldedInside(Context context) {
        if (!isFolded(context)) {
            return false;
        }
        return FoldStateHelper.isInnerScreenActive(context);
    }

    public static boolean isPad() {
        return SoundTriggerProperties.isTablet();
    }

    public static boolean isPadWide() {
        return isPad() && isWideScreen(AppEnvironment.getContext());
    }

    public static boolean isLandscape(Context context) {
        boolean z = false;
        if (context == null) {
            Logger2.e("DeviceUtil", "isLandscape context is null");
            return false;
        }
        // Rotation is measured from the display's natural orientation, so 90 and 270 count as
        // landscape and 0 and 180 do not, whatever shape the device is.
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            z = true;
        }
        return z;
    }

    public static boolean isNotTablet() {
        return !SoundTriggerProperties.isTablet();
    }

    public static boolean isRubyDevice() {
        return rubyDevices.contains(Build.DEVICE);
    }

    public static boolean isLargeScreenLayout(Context context) {
        // Uses the same size mask as isLargeScreen, but reads the given context's configuration
        // instead of the system one.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static boolean isSpecialDevice() {
        // True if any one of the three property or codename checks passes.
        return isSpecialFlag() || isSpecialPlatform() || isLimeDevice();
    }

    public static boolean isSpecialPlatform() {
        return SoundTriggerProperties.isMtkPangaea();
    }

    public synchronized static boolean isUdkSupported() {
        // The first call does the check and later calls reuse it. Because of this, property
        // changes after the first call are not seen for the rest of the process.
        if (udkSupportState == -1) {
            udkSupportState = checkUdkSupport() ? 1 : 0;
        }
        return udkSupportState == 1;
    }

    private static boolean checkUdkSupport() {
        // Checks run in order: codename deny list, then a wakeup-word state that must be exactly
        // 1, then exclusion of SVA3 devices. The first check that fails logs its reason and
        // returns false.
        if (disableUdkDevices.contains(Build.DEVICE)) {
            Logger2.d("DeviceUtil", "isSupportUdk false DISABLE_UDK_DEVICE_SET");
            return false;
        } else if (SoundTriggerProperties.getWakeupWordState() != 1) {
            Logger2.d("DeviceUtil", "isSupportUdk false SystemPropertyUtils.getUdkSupportStats DISABLE");
            return false;
        } else if (isQcomSva3Device()) {
            Logger2.d("DeviceUtil", "isSupportUdk false useQcomSVA3");
            return false;
        } else {
            Logger2.d("DeviceUtil", "isSupportUdk true");
            return true;
        }
    }

    public static boolean isMiuiDeviceFeature() {
        return SoundTriggerProperties.isTablet();
    }

    private static boolean isWideScreen(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The shorter pixel side is compared with 600 dp. At density 2.75 the threshold is 1650
        // px, so a 1080×2400 display is not wide.
        return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) >= displayMetrics.density * 600.0f;
    }

    public static synchronized void init() {
    }

    public static String getDeviceIdOrFallback(Context context) {
        String deviceIdFromXiaoAi = getDeviceIdFromXiaoAi(context);
        // Both an empty result and the literal "null" from the provider path count as failure and
        // trigger the SDK fallback.
        if (TextUtils.isEmpty(deviceIdFromXiaoAi) || "null".equals(deviceIdFromXiaoAi)) {
            Logger2.e("DeviceUtil", "get device id from xiaoai failed, try utils");
            deviceIdFromXiaoAi = getDeviceId(context);
        }
        if (deviceIdFromXiaoAi == null) {
            Logger2.i("DeviceUtil", "empty id");
        } else {
            int length = deviceIdFromXiaoAi.length();
            // Only the last three characters are logged, so "abcdef12" logs "f12". Ids of three
            // characters or fewer are logged whole.
            Logger2.i("DeviceUtil", "get success, " + (length > 3 ? deviceIdFromXiaoAi.substring(length - 3, length) : deviceIdFromXiaoAi));
        }
        return deviceIdFromXiaoAi;
    }

    public static boolean isXiaomiDevice() {
        return isMiuiScreenCapable() || isMiuiTabletCapable();
    }

    public static boolean isSpecialFlag() {
        return SoundTriggerProperties.isPangaea();
    }

    public static boolean isMultiDisplayEnabled() {
        // Any value other than exactly "2", including the default "0" when the property is unset,
        // means disabled.
        return "2".equals(SystemProperties.get("persist.sys.muiltdisplay_type", "0"));
    }
}
