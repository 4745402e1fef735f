/*
 * Singleton facade that forwards wakeup control calls to one VoiceWakeupBean. loadAllCacheWakeup
 * creates that bean with command id "XATX", and unLoadAll drops it. Most forwarding methods check
 * for a missing bean first and then return an empty string, 0 or false, or do nothing. getBinder
 * throws instead. Training start and finish pause or resume wakeup and then set the bean's
 * training state. resetWakeupStatus turns an incoming result code into one of three actions:
 * restart if needed, init-and-stop, or start.
 */
package com.miui.nortetra.wakeup;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import com.xiaomi.mdspeech.MdSpeechManager;

import app.ixnotec.EnrollUpgradeManager;

import logging.Logger2;

public class VoiceWakeupProxyMgr implements VoiceWakeupCallback {

    private static final java.lang.String TAG = "VoiceWakeupProxyMgr";
    public static final int TYPE_NONE = 0;
    private volatile boolean mLoaded = false;
    private VoiceWakeupBean mVoiceWakeupBean;
    private static final VoiceWakeupProxyMgr ourInstance = new VoiceWakeupProxyMgr();

    public static VoiceWakeupProxyMgr getInstance() {
        return ourInstance;
    }

    private VoiceWakeupProxyMgr() {
    }

    /**
     * Reads the last state detail for the current command, which is an empty string when no bean
     * is loaded. It then maps that detail through transLastDetailToResultCode, so the result is
     * always 0, 1 or 2.
     */
    private static int getResultCodeByLastDetail() {
        String str = getInstance().getCurrentCmd();
        int lastDetail = EnrollUpgradeManager.getInstance().getLastStateDetail(str);
        return transLastDetailToResultCode(lastDetail);
    }

    /**
     * Code 0 restarts the bean if needed and 1 initialises and stops it. Any other value, which is
     * 2 after resetWakeupStatus, tries to start with isStopped set to true.
     */
    private static void resetItemWakeupStatus(int i) {
        Logger2.info(TAG, "resetItemWakeupStatus resultCode: " + i);
        if (i == TYPE_NONE) {
            getInstance().onReboot();
        } else if (1 == i) {
            getInstance().initAndStopWakeup();
        } else {
            getInstance().onStart(true);
        }
    }

    public static void resetWakeupStatus(int resultCode) {
        Logger2.debug(TAG, "resetWakeupState: " + resultCode);
        // 0 and 1 are used as they are; 3 is derived from the last state detail, anything else restarts
        if (resultCode != 0 && resultCode != 1) {
            // Example: code 3 with a last detail of 8 maps to 0 and calls onReboot. Code 7 becomes
            // 2 and calls onStart(true).
            if (resultCode == 3) {
                resultCode = getResultCodeByLastDetail();
            } else {
                resultCode = 2;
            }
        }
        resetItemWakeupStatus(resultCode);
    }

    // Maps the bits of the last state detail to a reset result code
    private static int transLastDetailToResultCode(int lastDetail) {
        // Bit 4 outranks every other bit, then bit 32, then bits 8 or 16. A detail of 36 (4|32)
        // gives 1, 24 gives 0, and 0 falls through to 2.
        if ((lastDetail & 4) != 0) {
            return 1;
        }
        if ((lastDetail & 32) != 0) {
            return 2;
        }
        return ((lastDetail & 8) != 0 || (lastDetail & 16) != 0) ? 0 : 2;
    }

    public IBinder getBinder() {
        if (mVoiceWakeupBean != null) {
            return mVoiceWakeupBean.getBinder();
        }
        // With no bean loaded there is no binder, so callers get an exception rather than null.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public String getCurrentCmd() {
        if (mVoiceWakeupBean != null)
            return mVoiceWakeupBean.getCommandId();
        return "";
    }

    public String getKeyphrase() {
        if (mVoiceWakeupBean != null)
            return mVoiceWakeupBean.getCommandKeyword();
        return "";
    }

    public String getLastEnabledTimeExtra() {
        if (mVoiceWakeupBean != null)
            return mVoiceWakeupBean.getVendorInfo();
        return "";
    }

    public int getSensitivity() {
        if (mVoiceWakeupBean != null)
            return mVoiceWakeupBean.getSensitivity();
        return 0;
    }

    public int getVoiceWakeupBeanStatus() {
        if (mVoiceWakeupBean != null) {
            return mVoiceWakeupBean.getVoiceprintStatus();
        }
        return 0;
    }

    public void initAndStopWakeup() {
        if (mVoiceWakeupBean != null) {
            mVoiceWakeupBean.initStopWakeup();
        }
    }

    public boolean isEnrolled(String keyword) {
        if (mVoiceWakeupBean != null)
            return mVoiceWakeupBean.isModelAvailable(keyword);
        return false;
    }

    @Override
    public boolean isMdSpeechLoaded() {
        return MdSpeechManager.getInstance().isLoaded();
    }

    /**
     * Only the first call after construction or after unLoadAll builds a bean. Later calls keep
     * the existing bean and the context it was built with.
     */
    public void loadAllCacheWakeup(Context context) {
        if (!mLoaded) {
            Bundle parg = new Bundle();
            parg.putString("command_id", "XATX");
            mVoiceWakeupBean = new VoiceWakeupBean(context, parg);
        }
        mLoaded = true;
        Logger2.debug(TAG, "loadAllCacheWakeup");
    }

    public void onCreate() {
        if (mVoiceWakeupBean != null) {
            mVoiceWakeupBean.initMessenger();
        }
    }

    public void onDestroy() {
        if (mVoiceWakeupBean != null) {
            mVoiceWakeupBean.resetWakeup();
        }
    }

    @Override
    public void onFinishTraining() {
        Logger2.debug(TAG, "onFinishTraining");
        // "None" never equals "XATX", so resumeWakeupAll always resumes the bean. Resume happens
        // before the training flag is cleared.
        getInstance().resumeWakeupAll("None");
        getInstance().onTraining(false);
    }

    public void onReboot() {
        if (mVoiceWakeupBean != null) {
            mVoiceWakeupBean.restartIfNeeded();
        }
    }

    public void onStart(boolean isStopped) {
        if (mVoiceWakeupBean != null) {
            mVoiceWakeupBean.tryStartWakeup(isStopped);
        }
    }

    @Override
    public void onStartTraining() {
        Logger2.debug(TAG, "onStartTraining");
        // Pauses wakeup before marking the bean as training, which mirrors the order in
        // onFinishTraining.
        getInstance().pauseWakeupAll("None");
        getInstance().onTraining(true);
    }

    public void onTraining(boolean isTraining) {
        if (mVoiceWakeupBean != null) {
            mVoiceWakeupBean.setTrainingState(isTraining);
        }
    }

    /** The older screens' form: the training state of the one bean, whatever the command. */
    public void onTraining(String commandId, boolean isTraining) {
        onTraining(isTraining);
    }

    public void pauseWakeup() {
        Logger2.debug(TAG, "pauseWakeup ");
        if (mVoiceWakeupBean != null) {
            mVoiceWakeupBean.onPause();
        }
    }

    public void pauseWakeupAll(String wakeupType) {
        Logger2.debug(TAG, "pauseWakeupAll excludeWakeupType = " + wakeupType);
        // String.valueOf turns null into "null", so a null type still pauses. Only "XATX", in any
        // letter case, is excluded.
        if (mVoiceWakeupBean != null && !"XATX".equalsIgnoreCase(String.valueOf(wakeupType))) {
            mVoiceWakeupBean.onPause();
        }
    }

    @Override
    public boolean queryNorteTraEnabled() {
        if (mVoiceWakeupBean != null) {
            return mVoiceWakeupBean.isWakeupEnabled();
        }
        return false;
    }

    public void restartWakeup() {
        if (mVoiceWakeupBean != null)
            mVoiceWakeupBean.restartWakeup();
    }

    public void restartWakeupWrapper(String commd) {
        if (mVoiceWakeupBean != null)
            mVoiceWakeupBean.restartWakeupWithCommand(commd);
    }

    public void resumeWakeup() {
        Logger2.debug(TAG, "resumeWakeup  ");
        if (mVoiceWakeupBean != null) {
            mVoiceWakeupBean.onResume();
        }
    }

    public void resumeWakeupAll(String resumeType) {
        Logger2.debug(TAG, "resumeWakeupAll excludeWakeupType = " + resumeType);
        if (mVoiceWakeupBean != null && !"XATX".equalsIgnoreCase(String.valueOf(resumeType))) {
            mVoiceWakeupBean.onResume();
        }
    }

    public void startWakeup() {
        if (mVoiceWakeupBean != null) {
            mVoiceWakeupBean.startWakeup();
        }
    }

    public void stopAllWakeupTask() {
        if (mVoiceWakeupBean != null)
            mVoiceWakeupBean.stopWakeup();
    }

    public void stopWakeup() {
        if (mVoiceWakeupBean != null) {
            mVoiceWakeupBean.stopWakeup();
        }
    }

    /**
     * After this, every forwarding method returns its default or does nothing until
     * loadAllCacheWakeup runs again.
     */
    public void unLoadAll() {
        mVoiceWakeupBean = null;
        mLoaded = false;
    }
}
