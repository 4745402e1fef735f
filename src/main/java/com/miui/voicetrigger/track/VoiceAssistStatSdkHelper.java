/*
 * Holds the string keys for voice-trigger statistics events. There is one start/stop pair, and a
 * page/done pair for each enrollment entry point: UDK, provisioning, find-phone and settings.
 * Settings has an extra re-enroll key, and there are sensitivity keys for two trigger types. Both
 * classes have private constructors, so the keys are used only as constants.
 */
package com.miui.voicetrigger.track;

public class VoiceAssistStatSdkHelper {

    private VoiceAssistStatSdkHelper() {
    }

    /**
     * Each enrollment flow pairs a PAGE key with a DONE key, and the settings flow adds
     * ENROLL_AGAIN. All values are lowercase and prefixed with vendor_voice_trigger_.
     */
    public static class EVENT_KEY {
        private EVENT_KEY() {
        }

        public static final String VENDOR_VOICE_TRIGGER_START = "vendor_voice_trigger_start";
        public static final String VENDOR_VOICE_TRIGGER_STOP = "vendor_voice_trigger_stop";

        public static final String VENDOR_VOICE_TRIGGER_UDK_ENROLL_DONE = "vendor_voice_trigger_udk_enroll_done";
        public static final String VENDOR_VOICE_TRIGGER_UDK_ENROLL_PAGE = "vendor_voice_trigger_udk_enroll_page";

        public static final String VENDOR_VOICE_TRIGGER_PROVISION_ENROLL_DONE = "vendor_voice_trigger_provision_enroll_done";
        public static final String VENDOR_VOICE_TRIGGER_PROVISION_ENROLL_PAGE = "vendor_voice_trigger_provision_enroll_page";

        //sensitivity
        public static final String VENDOR_VOICE_TRIGGER_SENSITIVITY_XATX = "vendor_voice_trigger_sensitivity_xatx";
        /**
         * The constant name keeps mixed case, but its value is lowercase like the other keys.
         */
        public static final String VENDOR_VOICE_TRIGGER_SENSITIVITY_FindPhone = "vendor_voice_trigger_sensitivity_findphone";

        public static final String VENDOR_VOICE_TRIGGER_FINDPHONE_ENROLL_DONE = "vendor_voice_trigger_findphone_enroll_done";
        public static final String VENDOR_VOICE_TRIGGER_FINDPHONE_ENROLL_PAGE = "vendor_voice_trigger_findphone_enroll_page";


        public static final String VENDOR_VOICE_TRIGGER_SETTING_ENROLL_DONE = "vendor_voice_trigger_setting_enroll_done";
        public static final String VENDOR_VOICE_TRIGGER_SETTING_ENROLL_PAGE = "vendor_voice_trigger_setting_enroll_page";
        public static final String VENDOR_VOICE_TRIGGER_SETTING_ENROLL_AGAIN = "vendor_voice_trigger_setting_enroll_again";
    }
}
