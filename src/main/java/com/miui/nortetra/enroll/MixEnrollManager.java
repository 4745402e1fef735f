/*
 * Wraps one voiceprint engine per enrollment: initEngine must succeed before registration, vector
 * counting or model generation do any work, and each outcome is reported through the
 * EnrollEventListener. registerVoicePrint stores the raw engine code in a static slot and maps it
 * to a registration state. generateModel may record in preferences that a two-channel enrollment
 * succeeded, and getChannelCount later reads that flag for re-registration.
 */
package com.miui.nortetra.enroll;

import android.text.TextUtils;

import com.miui.nortetra.jni.BaseVoicePrintInterface;
import com.miui.nortetra.jni.PotatoDecoderResult;
import com.miui.nortetra.jni.VoicePrintImpl;

import nortetra.core.AppEnvironment;
import nortetra.core.ResourcePaths;

import app.audio.SoundTriggerProperties;
import app.audio.PreferenceUtil;

import logging.Logger2;

public class MixEnrollManager {

    private BaseVoicePrintInterface iVoicePrint;
    private String keyphrase;
    private String mTempModelPath;
    private String commandId;
    private boolean mEngineReady = false;
    /**
     * Set by reRegisterVoicePrint and cleared by the next generateModel, so a model built after
     * re-registration never writes the two-channel flag.
     */
    private boolean mReRegisting = false;
    /**
     * Shared by every instance; it stays -1 until registerVoicePrint first runs on a ready engine.
     */
    private static volatile int mErrorCode = -1;
    EnrollEventListener callback;

    public MixEnrollManager(String modeFile, String commandId, String keyphrase,
            EnrollEventListener callback) {
        this.mTempModelPath = modeFile;
        this.commandId = commandId;
        this.keyphrase = keyphrase;
        this.callback = callback;

        if (TextUtils.equals("UDK", commandId)) {
            iVoicePrint = new VoicePrintImpl();
        } else if (TextUtils.equals("XATX", commandId)) {
            iVoicePrint = new VoicePrintImpl();
        } else {
            iVoicePrint = new VoicePrintImpl();
            Logger2.error("MixEnrollManager", "commandID ." + commandId + ", User default XIAOAI_WAKEUP type");
        }
    }

    // 将引擎注册错误码转换为注册状态
    private int processError(int errorCode) {
        // For example 0 maps to 1, 12 to 5, 13 to 4, 14 to 6, and any other code, such as 3, to 2.
        if (errorCode == 0) {
            return 1;
        } else if (errorCode == 12) {
            return 5;
        } else if (errorCode == 13) {
            return 4;
        } else if (errorCode == 14) {
            return 6;
        }
        return 2;
    }

    public static synchronized int getLastErrorCode() {
        return mErrorCode;
    }

    public int checkUpdate(String path) {
        return iVoicePrint.checkUpdateVPBin(path);
    }

    public void requestCommit() {
        // Generates nothing itself; PangaeaTrainingAction's callback answers by calling
        // generateModel.
        callback.onRetryGenerate();
    }

    public void generateModel() {
        // When the engine is not ready nothing is generated and onModelGenerated is not called.
        if (mEngineReady) {
            boolean result = iVoicePrint.generateUserVPModel();
            Logger2.debug("MixEnrollManager",
                    commandId + (result ? " generateModel register success" : " register fail"));
            callback.onModelGenerated(result, mTempModelPath);
            if (SoundTriggerProperties.isHighRecordLevel()) {
                // The flag is written only for a successful first enrollment on a high record
                // level device.
                if (!mReRegisting && result) {
                    PreferenceUtil.saveBoolean(AppEnvironment.getContext(), "is_double_channel_enroll", true);
                }
            }
            mReRegisting = false;
        }
    }

    public int getChannelCount() {
        boolean result = PreferenceUtil.getBooleanWithDefault(AppEnvironment.getContext(), "is_double_channel_enroll", false);
        Logger2.debug("MixEnrollManager", "getChannels: isDoubleChannelEnroll = " + result);
        // With the flag unset, the default false gives 1 channel.
        return result ? 2 : 1;
    }

    public int getVectorCount() {
        // Gives 0 when not ready, including after releaseEngine.
        return mEngineReady
                ? iVoicePrint.getUserVectorVPNum() : 0;
    }

    public void initEngine() {
        // A failed init leaves the flag false, so calling again retries.
        if (mEngineReady) {
            return;
        }
        mEngineReady = iVoicePrint.voicePrintInit(commandId, mTempModelPath,
                ResourcePaths.getVoiceprintEngineModelPath(), keyphrase, SoundTriggerProperties.getSupportLevel());
        Logger2.info("MixEnrollManager",
                mEngineReady ? "voiceprint engine init success" : "voiceprint engine init fail ");
        callback.onVoiceprintChecked(mEngineReady, commandId);
    }

    public void releaseEngine() {
        Logger2.info("MixEnrollManager", "release");
        if (!mEngineReady) {
            return;
        }
        // Cleared before destroying, so later calls take their not-ready paths.
        mEngineReady = false;
        iVoicePrint.destroyVoicePrintEnv();
    }

    public int registerVoicePrint(byte[] waveData, boolean isTimeoutData) {
        if (!mEngineReady) {
            Logger2.error("MixEnrollManager", "The engine is not initialized");
            // This is the same value processError gives for an unlisted engine code.
            return 2;
        }
        PotatoDecoderResult result = iVoicePrint.registUserVp(waveData, isTimeoutData);
        if (result.getErrCode() != 3) {
            Logger2.warn("MixEnrollManager", "verifyVoicePrintData: registerState=" + result);
        }
        mErrorCode = result.getErrCode();
        // Only raw code 0 counts as an accepted check, matching the single code processError maps
        // to 1.
        callback.onAudioChecked(result.getErrCode() == 0);
        return processError(result.getErrCode());
    }

    public int reRegisterVoicePrint(byte[] pcmData) {
        if (!mEngineReady) {
            Logger2.error("MixEnrollManager", "The engine is not initialized");
            return -1;
        }
        mReRegisting = true;
        PotatoDecoderResult result = iVoicePrint
                .reRegistUserVp(pcmData, getChannelCount());
        Logger2.debug("MixEnrollManager", "VP re-regist result:" + result.getErrCode());
        // Raw codes 0 and 20 both count as an accepted check here.
        callback.onAudioChecked(
                result.getErrCode() == 0 ||
                        result.getErrCode() == 20);
        // Unlike registerVoicePrint, this returns the raw engine code, with -1 meaning not ready.
        return result.getErrCode();
    }
}
