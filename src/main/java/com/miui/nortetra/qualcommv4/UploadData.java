/*
 * Stores and reads single string values in one private, app-wide SharedPreferences file. putValue
 * saves with apply, gutValue reads back "" when the name is absent, and ExtraStringObj is a plain
 * holder for one score-list string.
 */
package com.miui.nortetra.qualcommv4;

import android.content.Context;
import android.content.SharedPreferences;

public class UploadData {

    private static final String PREF_NORTETRA = "com.miui.nortetra.pref_voice_print_extra";

    private UploadData() {

    }

    public static void putValue(Context context, String name, String value) {
        // Going through the application context means every caller, whatever Context it passes,
        // reaches the same preferences file.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(PREF_NORTETRA,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(name, value).apply();
    }

    public static String gutValue(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(PREF_NORTETRA, Context.MODE_PRIVATE)
                .getString(name, "");
    }

    public static class ExtraStringObj {
        private String voicePrintEnrollScoresList;

        public String getVoicePrintEnrollScoresList() {
            return voicePrintEnrollScoresList;
        }

        public void setVoicePrintEnrollScoresList(String voicePrintEnrollScoresList) {
            this.voicePrintEnrollScoresList = voicePrintEnrollScoresList;
        }
    }
}
