/*
 * Support-state codes for voice trigger hardware plus a settings key; DevicePickedFragment
 * compares getNorteTraType results against STATE_AP_SUPPORT to choose the switcher summary.
 */
package com.miui.voicetrigger;

public class BaseLibGlobalConstant {
    public static final int STATE_AP_SUPPORT = 0;
    public static final String SOUND_TRIGGER_SUPPORT = "sound_trigger_support";

    public static final int STATE_LOW_POWER_SUPPORT = 1;  //支持低功耗
    public static final int STATE_UNKNOWN = -1000;              // 底层无法确认支持情况
    public static final int STATE_NOT_SUPPORT = -1; // 其他情况直接认为不支持
}
