/*
 * Loads the wake-up phrase that an enrollment carries beside its training audio
 * (wakeup_phrase.txt, first line) back into the settings, so that an upgrade re-enrolls the word
 * that was trained: the fixed word needs no setting, a user-defined word is stored as the UDK
 * phrase.
 */
package com.miui.nortetra.enroll;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import app.audio.PreferenceUtil;
import logging.Logger2;

public class WakeupPhraseLoader {
    public static boolean load(Context context, String path, String commandId) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String phrase = reader.readLine();
            if (TextUtils.isEmpty(phrase)) {
                return false;
            }
            if ("UDK".equals(commandId)) {
                PreferenceUtil.saveUdkKeyphrase(context, phrase.trim());
            }
            return true;
        } catch (IOException e) {
            Logger2.warn("WakeupPhraseLoader", "no wake-up phrase in " + path);
            return false;
        }
    }
}
