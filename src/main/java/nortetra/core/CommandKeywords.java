/*
 * Maps a command id to its keyword: a fixed phrase for "XATX", the stored custom phrase for "UDK"
 * (read through AppEnvironment's context, so init must run first), and an empty string otherwise.
 */
package nortetra.core;

import android.text.TextUtils;

import app.audio.PreferenceUtil;
import logging.Logger2;

public abstract class CommandKeywords {

    public static String getKeyword(String commandID) {
        String keyWord = TextUtils.equals(commandID, "XATX") ? "小爱同学" : "";
        if (TextUtils.equals(commandID, "UDK")) {
            keyWord = PreferenceUtil.getUdkKeyphrase(AppEnvironment.getContext());
        }
        Logger2.info("CommandSettings", "getKeyWord, commandID=" + commandID + ", keyWord=" + keyWord);
        return keyWord;
    }
}
