/*
 * Reports voice-trigger capabilities for one sound-trigger vendor by reading system properties,
 * and passes settings and feedback calls to QualCommSettings. One shared instance is exposed
 * through getInstance. Platform support comes from a sound-trigger type property and a low-power
 * flag, and both checkPlatformSupport and getNorteTraType use that same computation. Properties
 * are read fresh on each call, and from Android P onward their names carry a vendor prefix.
 */
package com.miui.voicetrigger;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.qualcomm.qti.sva.wrapper.SystemPropertiesWrapper;

public class NorteTraFacade extends BaseNorteTraFacade {
    private static final String TAG = "NorteTraFacade";
    private static final String VENDOR = "qualcomm";
    private static final NorteTraFacade ourInstance = new NorteTraFacade();
    private static final String SOUND_TRIGGER = "sva";
    public static NorteTraFacade getInstance() {
        return ourInstance;
    }

    private NorteTraFacade() {
    }

    @Override
    public void initSettings(Context context) {
        QualCommSettings.initSettings(context);
    }

    /**
     * The command is ignored, and the double literal is concatenated as text, so the result is
     * VENDOR followed by "_4.0".
     */
    @Override
    public String getModelVersion(String command) {
        return VENDOR + "_" + 4.0;
    }

    @Override
    public String getVendorName() {
        return VENDOR;
    }

    @Override
    public boolean isTileServiceAvailable() {
        return checkPlatformSupport();
    }

    /**
     * Four commands map to type 1. Any other string yields -1, and so does null, because
     * TextUtils.equals accepts null.
     */
    @Override
    public int getCommandType(String command) {
        if (TextUtils.equals(command, "XATX")) {
            return 1;
        } else if (TextUtils.equals(command, "FindPhone")) {
            return 1;
        } else if (TextUtils.equals(command, "UDK")) {
            return 1;
        } else if (TextUtils.equals(command, "XATX_ANYONE")) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public boolean checkSensitivitySupport(String command) {
        return checkSensitivitySupportImp();
    }

    /**
     * Supported means a status above STATE_NOT_SUPPORT or exactly STATE_UNKNOWN.
     * getPlatformSupportImp itself returns only one of three states, and none of them is
     * STATE_UNKNOWN.
     */
    @Override
    public boolean checkPlatformSupport() {
        int status = getPlatformSupportImp();
        Log.i(TAG, "checkPlatformSupport " + status);
        return status > BaseLibGlobalConstant.STATE_NOT_SUPPORT || status == BaseLibGlobalConstant.STATE_UNKNOWN;
    }

    @Override
    public int getNorteTraType(Context context) {
        return getPlatformSupportImp();
    }

    @Override
    public String getFeedBackData(Context ctx, String folder) {
        return QualCommSettings.getFeedBackData(ctx, folder);
    }

    /**
     * An empty or missing property is treated as "undefined", which is matched case-insensitively
     * and counts as low-power support. Any other value must equal SOUND_TRIGGER exactly, case
     * included: "sva" with the low-power flag true gives STATE_LOW_POWER_SUPPORT, "sva" with the
     * flag false gives STATE_AP_SUPPORT, and "SVA" or any other value gives STATE_NOT_SUPPORT.
     */
    private static int getPlatformSupportImp() {
        String soundTriggerType = getSoundTriggerType();

        if (TextUtils.isEmpty(soundTriggerType)) {
            soundTriggerType = "undefined";
        }

        boolean res;
        if (soundTriggerType.equalsIgnoreCase("undefined")) {
            return BaseLibGlobalConstant.STATE_LOW_POWER_SUPPORT;
        } else {
            res = TextUtils.equals(SOUND_TRIGGER, soundTriggerType);
        }

        return res ? (isLowPower() ? BaseLibGlobalConstant.STATE_LOW_POWER_SUPPORT : BaseLibGlobalConstant.STATE_AP_SUPPORT)
                : BaseLibGlobalConstant.STATE_NOT_SUPPORT;
    }

    /**
     * From API 28 (P) the vendor-prefixed property name is read, and earlier releases read the
     * unprefixed one.
     */
    private static String getSoundTriggerType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return SystemPropertiesWrapper.get("ro.vendor.audio.soundtrigger");
        } else {
            return SystemPropertiesWrapper.get("ro.audio.soundtrigger");
        }
    }

    /**
     * Defaults to false when the property is unset, so a matching type then reports AP support.
     */
    private static boolean isLowPower() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return SystemPropertiesWrapper.getBoolean("ro.vendor.audio.soundtrigger.lowpower", false);
        } else {
            return SystemPropertiesWrapper.getBoolean("ro.audio.soundtrigger.lowpower", false);
        }
    }

    /**
     * An unset property on either branch means no sensitivity support.
     */
    private static boolean checkSensitivitySupportImp() {
        boolean sensitivitySupported = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sensitivitySupported = SystemPropertiesWrapper.getBoolean("ro.vendor.audio.soundtrigger.sensitivity", false);
        } else {
            sensitivitySupported = SystemPropertiesWrapper.getBoolean("vendor.audio.soundtrigger.sensitivity", false);
        }
        return sensitivitySupported;
    }
}
