/*
 * Prepares a keyword model file for user-defined wakeup words and pushes the keyword to the audio
 * system. prepareModel reuses the model in the sound model directory when the saved keyword
 * matches and the file exists; otherwise buildModel copies the default model there. buildModel
 * then encodes each keyword character as two bytes, using a character table from an asset file,
 * and writes them into the copy. The saved keyword preference is updated only after the write
 * succeeds, and it is what lets later calls skip the rebuild.
 */
package com.miui.nortetra.wakeup;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import nortetra.core.AppEnvironment;
import nortetra.core.ResourcePaths;

import app.audio.DeviceUtil;
import app.audio.SoundTriggerProperties;
import app.audio.FileUtils;
import app.audio.PreferenceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.HashMap;

import logging.Logger2;

public abstract class UdkKeyWordMap {
    /**
     * Returns the model path, or null if a rebuild fails; setKeyword runs on every call, whether
     * or not the model is rebuilt.
     */
    public static String prepareModel(Context context, String keyword, String defaultModelPath) {
        String vModelKeyWord = PreferenceUtil.getString2(context, "udk_model_key_word", "");
        String modelPathDir = ResourcePaths.getSoundModelDir() + "/default_udk_7_0.udm";
        setKeyword(keyword);
        if (!TextUtils.equals(vModelKeyWord, keyword) || !FileUtils.isFileExists(modelPathDir)) {
            return buildModel(context, keyword, defaultModelPath);
        }
        return modelPathDir;
    }

    /**
     * Expects asset lines of the form key, colon, value; entries read before any failure stay in
     * the map.
     */
    private static void loadKeywordMap(Context context, HashMap map){
        try (InputStream open = context.getAssets().open("UdkKeyword.txt");
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // A line without ':' throws, which the catch below logs, ending the load early; a
                // key that repeats keeps the value from its last line.
                map.put(readLine.split(":")[0], readLine.split(":")[1]);
            }
        } catch (Exception e) {
            Logger2.exception("UdkKeyWordMap", "initialization failed", e);
        }
    }

    /**
     * Only sends the parameter when the wakeup word property is enabled and the keyword is
     * non-null; any exception is logged and not rethrown.
     */
    public static void setKeyword(String keyword) {
        try {
            if (SoundTriggerProperties.isWakeupWordEnabled() && keyword != null) {
                AudioManager audioManager = (AudioManager) AppEnvironment.getContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager.setParameters("Audio_Set_Custom_Keyword=" + keyword);
                Logger2.info("UdkKeyWordMap", "mtkSetParameter Audio_Set_Custom_Keyword = " + keyword);
                return;
            }
            Logger2.debug("UdkKeyWordMap", "Device not isSupportUdkMTK or udk == null");
        } catch (Exception e) {
            Logger2.error("UdkKeyWordMap", "mtkSetParameter fail:" + e);
        }
    }

    /**
     * Overwrites any existing model at the fixed output path with a fresh copy of defaultModelPath
     * before writing the keyword into it.
     */
    private static String buildModel(Context context, String keyword, String defaultModelPath) {
        String udkModelOutputPath = ResourcePaths.getSoundModelDir() + "/default_udk_7_0.udm";
        try {
            FileUtils.deleteIfExists(udkModelOutputPath);
            FileUtils.copyFileByPath(defaultModelPath, udkModelOutputPath);
        } catch (IOException e) {
            Logger2.exception("UdkKeyWordMap", "copy permian model failed", e);
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        loadKeywordMap(context, map);
        try (RandomAccessFile fileStram = new RandomAccessFile(udkModelOutputPath, "rw")) {
            ByteBuffer wrap;
            // Each character takes two bytes, so both sizes fit at most 24 characters (52 includes
            // a 4-byte length prefix); a longer keyword throws BufferOverflowException, which the
            // IOException handler does not catch.
            if (DeviceUtil.isXiaomiDevice()) {
                wrap = ByteBuffer.allocate(52);
                wrap.putInt(keyword.length());
            } else {
                wrap = ByteBuffer.allocate(48);
            }
            for (int i = 0; i < keyword.length(); i++) {
                String substring = String.valueOf(keyword.charAt(i));
                String str = map.get(substring);
                if (str == null) {
                    Logger2.error("UdkKeyWordMap", "The keyword '" + substring + "' is not in SessionUtls");
                    // The copied default model is left at the output path and the saved keyword is
                    // unchanged, so the next prepareModel tries the rebuild again.
                    return null;
                }
                // A value such as "12 34" gives bytes 12 and 34; a token outside -128..127, or
                // fewer than two tokens, throws an unchecked exception that escapes this method.
                wrap.put(Byte.parseByte(str.split("\\s")[0]));
                wrap.put(Byte.parseByte(str.split("\\s")[1]));
            }
            wrap.rewind();
            // The keyword table is written over the model file right after its 8-byte header
            fileStram.seek(8L);
            // array() writes the whole buffer whatever its position, so unused slots go out as
            // zeros; a 4-character keyword with the length prefix fills 12 of 52 bytes and
            // replaces file bytes 8 to 59.
            fileStram.write(wrap.array());
            PreferenceUtil.putString2(context, "udk_model_key_word", keyword);
            Logger2.debug("UdkKeyWordMap", "replacePermianModel success word:" + keyword);
            return udkModelOutputPath;
        } catch (IOException e) {
            Logger2.exception("UdkKeyWordMap", "replace permian model file failed", e);
            return null;
        }
    }

}
