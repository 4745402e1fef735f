/*
 * Stores one int enroll state in the app's default SharedPreferences and reports whether it is
 * non-negative. Writes use apply(), so they are asynchronous; a missing key reads as 0 and so
 * counts as normal.
 */
package com.miui.nortetra.enrollUpgrade;

import android.content.Context;
import android.preference.PreferenceManager;

public class EnrollStateProvider {
    /**
     * 异常升级时，设置为负数
     * 正常升级时，设置为非负数
     * 默认值为0
     */
    private final static String EXECUTING_ENROLL_STATE_CONTENT = "com.miui.nortetra.enroll_state_content";

    /**
     * Private constructor: only the static methods are meant to be used.
     */
    private EnrollStateProvider() {

    }

    public static boolean isEnrollStateNormal(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(EXECUTING_ENROLL_STATE_CONTENT, 0) >=
                0;
    }

    public static void setEnrollState(Context context, int state) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putInt(EXECUTING_ENROLL_STATE_CONTENT, state).apply();
    }
}
