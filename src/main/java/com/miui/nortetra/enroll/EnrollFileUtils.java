/*
 * Helpers for enrollment audio: keeping a rotating set of failed takes per command and key, and
 * zipping a command's enrollment folder for upload.
 */
package com.miui.nortetra.enroll;

import android.content.Context;

import app.audio.PreferenceUtil;
import app.audio.FileUtils;
import app.audio.ZipUtil;

import upload.TrainingUploader;

import logging.Logger2;

import nortetra.core.AppEnvironment;
import nortetra.core.ResourcePaths;
import nortetra.core.VendorVoiceCommand;

import java.io.File;
import java.util.UUID;

public abstract class EnrollFileUtils {
    /**
     * The slot index is kept in preferences under commandId_key and advances only after a
     * successful copy, wrapping at ResourcePaths.modeLimit. With a limit of 3 the slots go 0, 1,
     * 2, 0, so the oldest take is overwritten. temp is deleted either way.
     */
    public static void copyFailedEnrollFile(Context context, String commandId, String temp, String key) {
        String settingsKey = commandId + "_" + key;
        int index = PreferenceUtil.getInt2(context, settingsKey);
        String destPath = ResourcePaths.getEnrollFailedDir(commandId, key) + File.separator + index + ".wav";
        Logger2.d("EnrollFileUtils", "copyEnrollFailedFile, destPath=" + destPath);
        if (FileUtils.copyFileByPath(temp, destPath)) {
            Logger2.d("EnrollFileUtils", "copyEnrollFailedFile success ");
            index = (index + 1) % ResourcePaths.modeLimit;
            PreferenceUtil.putInt2(context, settingsKey, index);
        }
        FileUtils.deleteFile(temp);

    }

    /**
     * Does nothing without an application context; otherwise writes the zip first and then uploads
     * it under a random UUID.
     */
    public static void zipEnrollFolder(String commandId, String key) {
        if (AppEnvironment.getContext() == null) {
            Logger2.e("EnrollFileUtils", "zipEnrollFolder failed, BaseLibModules.getContext is null");
            return;
        }
        ZipUtil.zipDir(ResourcePaths.getEnrollDir(commandId), ResourcePaths.getEnrollZipPath(commandId));
        Logger2.i("EnrollFileUtils", "training Session key: " + key);
        TrainingUploader.upload(AppEnvironment.getContext(), UUID.randomUUID().toString(), ResourcePaths.getEnrollZipPath(commandId), VendorVoiceCommand.getInstance().getManufacturer(), key);
    }
}
