/*
 * Stand-in for the Qualcomm SVA library's global state (a device library): the folders it works
 * in (set by the app) and its managers.
 */
package com.qualcomm.qti.sva.controller;

import android.content.Context;

import java.io.File;

public class Global {
    public static String PATH_ROOT;
    public static String PATH_TRAINING_RECORDINGS;
    public static String PATH_TRAINING_RECORDING_TEMP_FILE;
    public static String PATH_VOICE_REQUESTS;

    private static final Global sInstance = new Global();
    private final ExtendedSmMgr mExtendedSmMgr = new ExtendedSmMgr();
    private final RecordingsMgr mRecordingsMgr = new RecordingsMgr();
    private final AssetFileMgr mAssetFileMgr = new AssetFileMgr();

    public static Global getInstance() {
        return sInstance;
    }

    /** Sets the folders under the app's files until the app sets its own. */
    public static void register(Context context) {
        PATH_ROOT = context.getFilesDir() + File.separator + "SVA";
        PATH_TRAINING_RECORDINGS = PATH_ROOT + File.separator + "trainings";
        PATH_TRAINING_RECORDING_TEMP_FILE = PATH_TRAINING_RECORDINGS + File.separator + "temp_recording.wav";
        PATH_VOICE_REQUESTS = PATH_ROOT + File.separator + "voiceRequests";
    }

    public ExtendedSmMgr getExtendedSmMgr() {
        return mExtendedSmMgr;
    }

    public RecordingsMgr getRecordingsMgr() {
        return mRecordingsMgr;
    }

    public AssetFileMgr getAssetFileMgr() {
        return mAssetFileMgr;
    }
}
