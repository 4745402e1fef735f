/*
 * Holds shared integer codes for voice wakeup status values and, in a nested class, string keys
 * and values that say how an action intent is delivered.
 */
package com.miui.nortetra.wakeup;

public class WakeupConstantExt {
    public static final int VOICE_WAKEUP_STATUS_NOCOMMAND_UNCHECKED = 0;
    public static final int VOICE_WAKEUP_STATUS_COMMAND_UNCHECKED = 1;
    public static final int VOICE_WAKEUP_STATUS_COMMAND_CHECKED = 2;
    public static final int VOICE_WAKEUP_STATUS_NOCOMMAND_CHECKED = -1000;
    public static final int VOICE_WAKEUP_STATUS_TRAINNING = 3;

    public static class ActionExt {
        /**
         * Extra key whose value is one of the three delivery types below.
         */
        public static final String INTENT_TYPE = "intent_type";
        public static final String INTENT_TYPE_ACTIVITY = "activity";
        public static final String INTENT_TYPE_SERVICE = "service";
        public static final String INTENT_TYPE_BROADCAST = "broadcast";
    }
}
