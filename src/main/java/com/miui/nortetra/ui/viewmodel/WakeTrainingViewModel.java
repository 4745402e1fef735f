/*
 * Holds one wake-word enrollment session and turns the enroll manager's callbacks into one-shot UI
 * events. startEnroll must run first: it builds the manager, passes the command id to init (plus
 * keyword and accuracy for UDK), and prepares the step texts. The UI then drives enrollStep,
 * pauseEnroll and resumeEnroll while observing the SingleLiveEvent getters. The callback posts
 * init, step, result and error events, and after a successful UDK training it saves the keyphrase
 * and accuracy. The report methods send analytics built from keyPhrase, commandId and session
 * timing.
 */
package com.miui.nortetra.ui.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.ViewModel;

import com.miui.nortetra.NorteTraApplication;
import com.miui.nortetra.enroll.BaseEnrollManager;
import com.miui.nortetra.enroll.MixEnrollManager;
import com.miui.nortetra.enroll.NorteTraEnrollManager;
import com.miui.nortetra.ui.SingleLiveEvent;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;

import nortetra.core.VendorVoiceCommand;
import nortetra.core.AppEnvironment;

import analytics.Analytics;

import app.audio.DeviceUtil;
import app.audio.ErrorStrings;
import app.audio.PreferenceUtil;

import logging.Logger2;

public class WakeTrainingViewModel extends ViewModel {
    /**
     * Stored by startEnroll, and only after initEnrollManager has already put it into the init
     * bundle.
     */
    private String accuracy;
    private String commandId;
    private BaseEnrollManager enrollManager;
    /**
     * True from step 1 until reportEnrollEnd. It gates the session report so that report goes out
     * once per started session.
     */
    private boolean enrolling;
    private String keyPhrase;
    private int totalSteps;
    /**
     * Stamped when step 1 begins, and reportEnrollEnd measures the session from it.
     */
    private long startTime;
    /**
     * postValue moves each value to the main thread, where SingleLiveEvent's setValue marks it
     * pending for one delivery.
     */
    private final SingleLiveEvent<Boolean> initCompleteEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Pair<Integer, Integer>> stepEnrolledEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> resultEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> enrollDoneEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> errorEvent = new SingleLiveEvent<>();
    private final BaseEnrollManager.EnrollCallback enrollCallback = new BaseEnrollManager.EnrollCallback() {
        @Override
        public void onInited(boolean ready) {
            Logger2.warn("WakeTrainingViewModel", "onInitComplete: " + ready);
            WakeTrainingViewModel.this.initCompleteEvent.postValue(ready);
            // Inited again during a session: the engine is back after a reset, and the step page
            // starts over from step 1.
            if (WakeTrainingViewModel.this.enrolling) {
                WakeTrainingViewModel.this.enrollDoneEvent.postValue(ready);
            }
        }

        @Override
        public void onStateChanged(int errorCode) {
            WakeTrainingViewModel.this.errorEvent.postValue(errorCode);
        }

        @Override
        public void onStepEnrolled(int step, int result) {
            Logger2.warn("WakeTrainingViewModel", "onStepEnrolled: " + step + ", result:" + result);
            // Step and result travel as one Pair, so the observer gets both in a single event.
            WakeTrainingViewModel.this.stepEnrolledEvent.postValue(new Pair<>(step, result));
        }

        @Override
        public void onTrainingDone(int resultCode) {
            Logger2.info("WakeTrainingViewModel", "onTrainingDone, resultCode=" + resultCode + ", mKeyPhrase=" + WakeTrainingViewModel.this.keyPhrase + ", mAccuracy=" + WakeTrainingViewModel.this.accuracy + ", mCommandId=" + WakeTrainingViewModel.this.commandId);
            // Kept for reportEnrollEnd and overwritten by each training result.
            WakeTrainingViewModel.this.lastResultCode = resultCode;
            // Only a UDK command with result 0 saves the keyphrase and accuracy. Any other outcome
            // leaves the stored preferences untouched here.
            if (TextUtils.equals("UDK", WakeTrainingViewModel.this.commandId) && resultCode == 0) {
                Logger2.warn("WakeTrainingViewModel", "success update udk keyphrase and accuracy");
                PreferenceUtil.saveUdkKeyphrase(AppEnvironment.getContext(), WakeTrainingViewModel.this.keyPhrase);
                PreferenceUtil.saveUdkAccuracy(AppEnvironment.getContext(), WakeTrainingViewModel.this.accuracy);
            }
            WakeTrainingViewModel.this.resultEvent.postValue(resultCode);
        }
    };
    /**
     * -10 marks that no training result has arrived in this session. reportEnrollEnd sends it
     * as-is in that case and resets the field to it afterwards.
     */
    private int lastResultCode = -10;

    private String getSettingKey() {
        return "xiaoai_setting__voice_wakeup";
    }

    private String getWakeupKey() {
        return "voice_wakeup";
    }

    private void initEnrollManager(String commandId, String keyPhrase, String accuracy) {
        Logger2.debug("WakeTrainingViewModel", "initEnrollManager: " + commandId + ", keyphrase:" + keyPhrase);
        this.commandId = commandId;
        this.keyPhrase = keyPhrase;
        this.enrollManager = new NorteTraEnrollManager(AppEnvironment.getContext());
        // totalSteps is read from the new manager before init is called, so it does not wait for
        // onInitComplete.
        this.totalSteps = this.enrollManager.getTotalSteps();
        Bundle initBundle = new Bundle();
        initBundle.putString("command_id", commandId);
        // Only UDK sends keyword and accuracy; other commands are identified by id alone.
        if ("UDK".equals(commandId)) {
            initBundle.putString("command_keyword", keyPhrase);
            initBundle.putString("command_udk_accuracy", accuracy);
        }
        this.enrollManager.init(this.enrollCallback, initBundle);
    }

    /**
     * Like the other manager calls, this needs startEnroll to have run, because enrollManager is
     * null before that.
     */
    public void cancelEnroll() {
        this.enrollManager.release();
    }

    /**
     * The training result, with the current step and success or fail, is always sent. Duration and
     * the source-specific switch events go out only when getAllTrainingResult is 0. For example,
     * source record_keyphrase_again_push with result 0 sends the result, the duration, a
     * push-enroll event and a switch change tagged with that source.
     */
    public void reportTrainingResult(String source, int enrollMode, long startTime) {
        Analytics.trackTrainingResult(AppEnvironment.getContext(), this.keyPhrase, Integer.toString(this.enrollManager.getCurrentEnrollStep()), this.enrollManager.getAllTrainingResult() == 0 ? "success" : "fail", Integer.toString(1), VendorVoiceCommand.getInstance().getManufacturer());
        if (this.enrollManager.getAllTrainingResult() == 0) {
            Analytics.trackEnrollDuration(AppEnvironment.getContext(), this.keyPhrase, String.valueOf(enrollMode), String.valueOf(System.currentTimeMillis() - startTime), "other", VendorVoiceCommand.getInstance().getManufacturer());
            if (TextUtils.equals(source, "record_keyphrase_again_push")) {
                Analytics.trackPushEnroll(AppEnvironment.getContext(), "record_keyphrase_again_push", DeviceUtil.getScreenStatus());
            }
            if (TextUtils.equals(source, "xiaoai_setting__voice_wakeup")) {
                Analytics.trackSwitchChange(AppEnvironment.getContext(), "{voice_wakeup=on}", "setting_click", VendorVoiceCommand.getInstance().getManufacturer());
            }
            if (TextUtils.equals(source, String.valueOf(0))) {
                Analytics.trackSwitchChange(AppEnvironment.getContext(), "{" + getWakeupKey() + "=on}", "setting_click", VendorVoiceCommand.getInstance().getManufacturer());
            }
            if (TextUtils.equals(source, "record_keyphrase_again_popup") || TextUtils.equals(source, "record_keyphrase_again_push")) {
                Analytics.trackSwitchChange(AppEnvironment.getContext(), "{" + getWakeupKey() + "=on}", source, VendorVoiceCommand.getInstance().getManufacturer());
            }
        }
    }

    public void reportButtonClick(int enrollMode, long startTime) {
        Analytics.trackEnrollDuration(AppEnvironment.getContext(), this.keyPhrase, String.valueOf(enrollMode), String.valueOf(System.currentTimeMillis() - startTime), "button", VendorVoiceCommand.getInstance().getManufacturer());
    }

    /**
     * Maps the click target to a report source. "0" and the setting key both report the setting
     * key, "2" reports record_keyphrase_again, and the popup and push targets report themselves.
     * Any other target sends nothing.
     */
    public void reportSettingClick(String clickTarget) {
        if (String.valueOf(0).equals(clickTarget)) {
            Analytics.reportRecordKeyphraseAgainClick(AppEnvironment.getContext(), "xiaoai_setting__voice_wakeup", this.keyPhrase, VendorVoiceCommand.getInstance().getManufacturer());
        }
        if ("xiaoai_setting__voice_wakeup".equals(clickTarget)) {
            Analytics.reportRecordKeyphraseAgainClick(AppEnvironment.getContext(), "xiaoai_setting__voice_wakeup", this.keyPhrase, VendorVoiceCommand.getInstance().getManufacturer());
        }
        if (String.valueOf(2).equals(clickTarget)) {
            Analytics.reportRecordKeyphraseAgainClick(AppEnvironment.getContext(), "record_keyphrase_again", this.keyPhrase, VendorVoiceCommand.getInstance().getManufacturer());
        }
        if ("record_keyphrase_again_popup".equals(clickTarget)) {
            Analytics.reportRecordKeyphraseAgainClick(AppEnvironment.getContext(), "record_keyphrase_again_popup", this.keyPhrase, VendorVoiceCommand.getInstance().getManufacturer());
        }
        if ("record_keyphrase_again_push".equals(clickTarget)) {
            Analytics.reportRecordKeyphraseAgainClick(AppEnvironment.getContext(), "record_keyphrase_again_push", this.keyPhrase, VendorVoiceCommand.getInstance().getManufacturer());
        }
    }

    /**
     * Push and popup targets also clear the shown flag for the current commandId. "0", "2" and the
     * setting key report under the setting key and leave that flag alone.
     */
    public void reportPopupAction(String target) {
        if ("record_keyphrase_again_push".equals(target)) {
            Analytics.reportPopupAction(NorteTraApplication.getAppContext(), this.keyPhrase, "record_keyphrase_again_push", VendorVoiceCommand.getInstance().getManufacturer());
            PreferenceUtil.NotifierControlPreference.of(this.commandId).setPushOrPopShown(false);
        }
        if ("record_keyphrase_again_popup".equals(target)) {
            Analytics.reportPopupAction(NorteTraApplication.getAppContext(), this.keyPhrase, "record_keyphrase_again_popup", VendorVoiceCommand.getInstance().getManufacturer());
            PreferenceUtil.NotifierControlPreference.of(this.commandId).setPushOrPopShown(false);
        }
        if (String.valueOf(0).equals(target)) {
            Analytics.reportPopupAction(NorteTraApplication.getAppContext(), this.keyPhrase, getSettingKey(), VendorVoiceCommand.getInstance().getManufacturer());
        }
        if ("xiaoai_setting__voice_wakeup".equals(target)) {
            Analytics.reportPopupAction(NorteTraApplication.getAppContext(), this.keyPhrase, "xiaoai_setting__voice_wakeup", VendorVoiceCommand.getInstance().getManufacturer());
        }
        if (String.valueOf(2).equals(target)) {
            Analytics.reportPopupAction(NorteTraApplication.getAppContext(), this.keyPhrase, getSettingKey(), VendorVoiceCommand.getInstance().getManufacturer());
        }
    }

    /**
     * Reports only if enrollStep(1) started a session. The flag and the result code reset either
     * way, so repeated calls report once. notEnrolled is true when the proxy has no enrollment for
     * commandId.
     */
    public void reportEnrollEnd() {
        if (this.enrolling) {
            boolean notEnrolled = !VoiceWakeupProxyMgr.getInstance().isEnrolled(this.commandId);
            int currentStep = getCurrentStep();
            long currentTimeMillis = System.currentTimeMillis();
            Analytics.trackEnrollSession(this.keyPhrase, "setting", currentStep, (int) (currentTimeMillis - this.startTime), notEnrolled, this.lastResultCode);
        }
        this.enrolling = false;
        this.lastResultCode = -10;
    }

    public void reportEnrollResult(int enrollMode, String resultStatus) {
        Analytics.trackTrainingResult(AppEnvironment.getContext(), this.keyPhrase, Integer.toString(enrollMode), resultStatus, Integer.toString(MixEnrollManager.getLastErrorCode()), VendorVoiceCommand.getInstance().getManufacturer());
    }

    public void pauseEnroll() {
        this.enrollManager.reset();
    }

    public void resumeEnroll() {
        this.enrollManager.train();
    }

    /**
     * Steps count from 1. Only step 1 stamps startTime and marks the session active, so later
     * steps keep the original start.
     */
    public void enrollStep(int step) {
        Logger2.debug("WakeTrainingViewModel", "enrollStep: " + step);
        this.enrollManager.enrollStep(step);
        if (step == 1) {
            this.startTime = System.currentTimeMillis();
            this.enrolling = true;
        }
    }

    public int getResultCode() {
        return this.enrollManager.getAllTrainingResult();
    }

    public int getCurrentStep() {
        return this.enrollManager.getCurrentEnrollStep();
    }

    public int getState() {
        return getEnrollState();
    }

    public int getEnrollState() {
        return this.enrollManager.getState();
    }

    public int getEnrollStatus() {
        return this.enrollManager.getEnrollStepResult();
    }

    public String getStepText(int step) {
        return ErrorStrings.INSTANCE.getErrorString(step);
    }

    public SingleLiveEvent<Boolean> getInitLiveData() {
        return this.initCompleteEvent;
    }

    /**
     * Non-UDK commands always show the fixed built-in phrase, and UDK shows the user's own
     * keyphrase.
     */
    public String getDisplayKeyPhrase() {
        if ("UDK".equals(this.commandId)) {
            return this.keyPhrase;
        }
        return "小爱同学";
    }

    public int getTotalSteps() {
        return this.totalSteps;
    }

    public SingleLiveEvent<Boolean> getEnrollDoneLiveData() {
        return this.enrollDoneEvent;
    }

    public SingleLiveEvent<Pair<Integer, Integer>> getStepLiveData() {
        return this.stepEnrolledEvent;
    }

    public SingleLiveEvent<Integer> getResultLiveData() {
        return this.resultEvent;
    }

    public SingleLiveEvent<Integer> getErrorLiveData() {
        return this.errorEvent;
    }

    /**
     * Order matters here. initEnrollManager sets commandId and the raw keyPhrase, which
     * getDisplayKeyPhrase reads. keyPhrase is then overwritten with the display form, so for
     * non-UDK commands the later analytics carry the fixed phrase, not the argument.
     */
    public void startEnroll(String commandId, String keyPhrase, String accuracy) {
        initEnrollManager(commandId, keyPhrase, accuracy);
        String displayKeyPhrase = getDisplayKeyPhrase();
        this.keyPhrase = displayKeyPhrase;
        this.accuracy = accuracy;
        ErrorStrings.INSTANCE.buildErrorStrings(displayKeyPhrase);
    }

    /**
     * Answers with the manager's isTrainingSkipped result.
     */
    public boolean isEnrollReady() {
        return this.enrollManager.isTrainingSkipped();
    }
}
