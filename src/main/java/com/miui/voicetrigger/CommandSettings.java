/*
 * Holds the key names for command extras and settings and the command id strings, and maps ids to
 * their spoken keyword. DevicePickedFragment passes KEY_COMMAND_ID with XATX when it binds the
 * service.
 */
package com.miui.voicetrigger;

import android.text.TextUtils;

public class CommandSettings {
    public static final String KEY_COMMAND_ID = "command_id";
    public static final String KEY_COMMAND_KEYWORD = "command_keyword";
    public static final String KEY_COMMAND_UDK_ACCURACY = "command_udk_accuracy";
    public static final String KEY_COMMAND_TITLE = "command_title";
    public static final String KEY_COMMAND_SUMMARY = "command_summary";
    public static final String KEY_COMMAND_SENSITIVITY = "command_sensitivity";

    public static class CommandDict {
        public static final String UDK = "UDK";
        public static final String XATX = "XATX";
        public static final String XATX_ANYONE = "XATX_ANYONE";
        public static final String FIND_PHONE = "FindPhone";
    }

    private static class CommandDictKeyWord {
        public static final String XATX_KEY = "小爱同学";
        public static final String FIND_PHONE_KEY = "小爱你在哪";
    }

    /**
     * XATX and XATX_ANYONE share one keyword. UDK and any other id fall through to an empty
     * string, and so does null, because no constant here is null.
     */
    public static String getKeyWord(String commandId) {
        if (TextUtils.equals(commandId, CommandDict.XATX)) {
            return CommandDictKeyWord.XATX_KEY;
        } else if (TextUtils.equals(commandId, CommandDict.XATX_ANYONE)) {
            return CommandDictKeyWord.XATX_KEY;
        } else if (TextUtils.equals(commandId, CommandDict.FIND_PHONE)) {
            return CommandDictKeyWord.FIND_PHONE_KEY;
        }
        return "";
    }
}
