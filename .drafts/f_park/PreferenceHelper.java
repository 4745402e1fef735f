/*
 * Named settings of the older screens, kept in the app's default store through PreferenceUtil:
 * plain values, the voice-print reminder and the upgrade notifier's state.
 */
package com.miui.nortetra.xiaomiHub;

import android.content.Context;

import app.audio.PreferenceUtil;
import nortetra.core.AppEnvironment;

public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        return PreferenceUtil.getBooleanWithDefault(context, key, defValue);
    }

    public static void setValue(Context context, String key, boolean value) {
        PreferenceUtil.saveBoolean(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return PreferenceUtil.getInt2(context, key);
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceUtil.putInt2(context, key, value);
    }

    public static final class AiNorteTraControlPreferenceHelper {
        private static final String KEY_NEED_REMIND = "ai_nortetra_control_need_remind";

        public static boolean needRemind() {
            return getValue(AppEnvironment.getContext(), KEY_NEED_REMIND, true);
        }

        public static void setNotRemind() {
            setValue(AppEnvironment.getContext(), KEY_NEED_REMIND, false);
        }
    }

    public static final class NotifierControlPreference {
        private static final String KEY_PUSH_REPEAT_TIME = "notifier_push_repeat_time";
        private static final String KEY_CHECKED = "notifier_checked";
        private static final String KEY_SETTING_OPENED = "notifier_setting_opened";

        public static int getPushRepeatTime() {
            return getInt(AppEnvironment.getContext(), KEY_PUSH_REPEAT_TIME);
        }

        public static void setPushRepeatTime(int times) {
            putInt(AppEnvironment.getContext(), KEY_PUSH_REPEAT_TIME, times);
        }

        public static boolean isChecked() {
            return getValue(AppEnvironment.getContext(), KEY_CHECKED, false);
        }

        public static void setChecked() {
            setValue(AppEnvironment.getContext(), KEY_CHECKED, true);
        }

        public static boolean isSettingOpened() {
            return getValue(AppEnvironment.getContext(), KEY_SETTING_OPENED, false);
        }

        public static void setSettingOpen() {
            setValue(AppEnvironment.getContext(), KEY_SETTING_OPENED, true);
        }
    }
}
