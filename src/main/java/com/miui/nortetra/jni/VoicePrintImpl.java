/*
 * Java side of a native voiceprint engine, loaded from the "voiceprint" library, that keeps four
 * native handles and passes them into each JNI call. voicePrintInit creates the PCM buffer,
 * engine, list and map handles, then hands them to native init; registration, model generation,
 * vector counting and recognition all reuse those handles. destroyVoicePrintEnv frees them
 * natively and resets every field, so init must come first and destroy last, after which init may
 * run again.
 */
package com.miui.nortetra.jni;

import android.text.TextUtils;

import com.miui.nortetra.wakeup.MixEngineVersion;

import nortetra.core.ResourcePaths;

import logging.Logger2;

public class VoicePrintImpl implements BaseVoicePrintInterface {

    private static final String TAG = "VoicePrintImpl";
    static {
        // Runs once when the class loads, so every native method below, including the static
        // voiceprintBinVersion, is bound before first use.
        System.loadLibrary("voiceprint");
    }

    /**
     * Volatile so a thread that calls voicePrintInit sees a true set by another thread and returns
     * early instead of creating a second set of handles.
     */
    private volatile Boolean isInit = false;

    /**
     * voiceprint model path
     */
    private String vpModelPath = null;

    /**
     * Each handle holds -1 until voicePrintInit creates it and again after destroyVoicePrintEnv;
     * removeUserLastVpr and getUserVectorVPNum also treat 0 as not created.
     */
    private long mPotatoEnginePtr = -1L;
    private long mPcmBufferPtr = -1L;
    private long mVPBListPtr = -1L;
    private long mVPBMapPtr = -1L;

    private String mCommandID = null;

    /**
     * Reads the version from the engine model path given by ResourcePaths, without needing an
     * initialised instance.
     */
    public static String getVPBinVersion() {
        return voiceprintBinVersion(ResourcePaths.getVoiceprintEngineModelPath());
    }

    public static native String voiceprintBinVersion(String binPath);

    @Override
    public boolean voicePrintInit(String commandId, String modelPath, String binPath, String extraPath, int threadNum) {
        // Once initialised, a second call returns true and ignores the new paths and command id;
        // destroyVoicePrintEnv must run before re-initialising with other arguments.
        if (isInit) {
            Logger2.w(TAG, "re -init voiceprint module.pls check again");
            return true;
        }
        vpModelPath = modelPath;
        mCommandID = commandId;
        // The four handles are created before init because init takes the engine, list and map
        // handles as arguments.
        mPcmBufferPtr = createPcmBuffer();
        mPotatoEnginePtr = createPotatoEngine();
        mVPBListPtr = createVoiceprintList();
        mVPBMapPtr = createVoiceprintIntf();
        // For this command id the extra file is never passed to the native init, whatever the
        // caller supplied.
        if ("XATX".equals(commandId)) {
            extraPath = null;
        }

        // Native init reports success as 0; any other code leaves isInit false, so a later call
        // goes through the whole setup again.
        isInit = init(mPotatoEnginePtr, mVPBListPtr, mVPBMapPtr, modelPath, binPath, extraPath, threadNum) == 0;
        Logger2.i(TAG, "voicePrintInit, isInit=" + isInit + ", platform=" + threadNum);
        return isInit;
    }

    @Override
    public int checkUpdateVPBin(String binPath) {
        Logger2.i(TAG, "checkUpdateVPBin " + binPath);
        return checkUpdateVoicePrintBinVersion(binPath);
    }

    public native int checkUpdateVoicePrintBinVersion(String binPath);

    @Override
    public boolean generateUserVPModel() {
        // vpModelPath is set only by voicePrintInit and cleared by destroy, so an empty path here
        // means no init has run since start or since the last destroy.
        if (TextUtils.isEmpty(vpModelPath)) {
            Logger2.w(TAG, "Bin path is Null, Engine not init !");
            return false;
        }
        return voiceprintGenerateModel(mVPBMapPtr, vpModelPath);
    }

    @Override
    public PotatoDecoderResult registUserVp(byte[] pcmPath, boolean hasVSRResult) {
        // The boolean passed as isLast marks whether this chunk is the final one; the three
        // constants are fixed for every registration and are shared with reRegistUserVp.
        return voiceprintRegister(mPotatoEnginePtr, mVPBMapPtr, mPcmBufferPtr, pcmPath, hasVSRResult, 0.3f, 9.0f, 0.5f);
    }


    @Override
    public PotatoDecoderResult reRegistUserVp(byte[] pcmPath, int idx) {
        // Unlike registUserVp, no PCM buffer handle is passed; idx selects which registered sample
        // is replaced.
        return voiceprintReRegister(mPotatoEnginePtr, mVPBMapPtr, pcmPath, 0.3f, 9.0f, 0.5f, idx);
    }

    @Override
    public boolean removeUserLastVpr() {
        if (mVPBMapPtr == 0 || mVPBMapPtr == -1L) {
            Logger2.w(TAG, "mVPBMapPtr path is Null, Engine not init !");
            return false;
        }
        boolean result = removeLastVpr(mVPBMapPtr);
        Logger2.i(TAG, "removeUserLastVpr result: " + result);
        return result;
    }

    @Override
    public int getUserVectorVPNum() {
        // Returns -1 as the not-initialised marker, distinct from a valid count of 0 registered
        // samples.
        if (mVPBMapPtr == 0 || mVPBMapPtr == -1L) {
            Logger2.w(TAG, "getUserVectorVPNum error, Engine not init !");
            return -1;
        }
        return getVectorNum(mVPBMapPtr);
    }

    @Override
    public PotatoDecoderResult userVPRecog(int modeType, byte[] pcmPath, int vpRecognLength, boolean hasVSRResult, String extra, int startIndex, int endIndex) {
        // Mode 0 passes 0 in place of the list handle and 0, 0 for the indexes, so the native side
        // compares against all registered data.
        if (modeType == 0) {
            return voiceprintRecognition(mPotatoEnginePtr, 0, mPcmBufferPtr, pcmPath, vpRecognLength, 0.35f,
                    MixEngineVersion.SCORE_THRESHOLD, hasVSRResult, 0, 0);
        } else if (modeType == 1 && startIndex >= 0 && endIndex > 0 && endIndex >= startIndex) {
            return voiceprintRecognition(mPotatoEnginePtr, mVPBListPtr, mPcmBufferPtr, pcmPath, vpRecognLength, 0.35f,
                    MixEngineVersion.SCORE_THRESHOLD, hasVSRResult, startIndex, endIndex);
        }
        // Any other mode or range is logged as an error, yet still forwarded with the list handle
        // and the indexes as given, so the native call decides the result.
        Logger2.e(TAG, "userVPRecog wakeupResult fail or illegal");
        return voiceprintRecognition(mPotatoEnginePtr, mVPBListPtr, mPcmBufferPtr, pcmPath, vpRecognLength, 0.35f,
                MixEngineVersion.SCORE_THRESHOLD, hasVSRResult, startIndex, endIndex);
    }

    @Override
    public int destroyVoicePrintEnv() {
        // Every handle is reset after the native free regardless of ret, so the -1 checks above
        // report not initialised and voicePrintInit may run again.
        int ret = voiceprintDestroy(mPotatoEnginePtr, mVPBMapPtr, mVPBListPtr, mPcmBufferPtr);
        isInit = false;
        vpModelPath = null;
        mPotatoEnginePtr = -1L;
        mPcmBufferPtr = -1L;
        mVPBListPtr = -1L;
        mVPBMapPtr = -1L;
        return ret;
    }

    public native long createPotatoEngine();

    public native long createPcmBuffer();

    public native long createVoiceprintList();

    public native long createVoiceprintIntf();

    public native int getVectorNum(long intfImplPtr);

    public native PotatoDecoderResult voiceprintRecognition(long olmPtr, long vPrintListPtr, long cachePtr, byte[] data, int size, float min_data_length, float thre, boolean isLast, int min_valid_num, int use_vp_num);

    public native PotatoDecoderResult voiceprintRegister(long olmPtr, long vPrintMapPtr, long cachePtr, byte[] pcm_data, boolean isLast, float min_data_length, float min_valid_num, float max_valid_thre);

    public native PotatoDecoderResult voiceprintReRegister(long olmPtr, long vPrintMapPtr, byte[] pcm_data, float min_data_length, float min_valid_num, float max_valid_thre, int idx);

    public native int init(long olmPtr, long vpubList, long vpubMap, String voiceprint_model_path, String bin_path, String extra_path, int vp_ub_max_len);

    public native boolean removeLastVpr(long vpubMap);

    public native int voiceprintDestroy(long olmPtr, long vpubMap, long vpubList, long cachePtr);

    public native boolean voiceprintGenerateModel(long vPrintMapPtr, String vprint_model_file);
}
