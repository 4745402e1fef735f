/*
 * Singleton that owns one MixWakeupManager engine per command id and links hardware detections to
 * it. start accepts only "XATX" or "UDK". It reuses a live engine for the same command,
 * or otherwise resets and builds a new one. On a detection, onRecognized stops the engine, records
 * wakeup info and starts AudioSourceController. AudioCallbackImpl then feeds the captured audio into the
 * engine and restarts it when recording stops. Engine events pass through mEngineCallback to the
 * current listener, and the session methods synchronize on the instance.
 */
package com.miui.nortetra.wakeup;

import android.os.Bundle;
import android.text.TextUtils;

import com.miui.nortetra.data.WakeupInfoBean;

import nortetra.core.CommandKeywords;
import nortetra.core.WakeupServiceManager;

import app.audio.DeviceUtil;
import app.audio.SoundTriggerProperties;
import app.audio.TimeCostTracker;
import app.audio.WakeupEventParser;

import logging.Logger2;

public class WakeupSessionController {
    private static volatile WakeupSessionController sInstance;

    private WakeupListener mCallback;

    private MixWakeupManager mEngine;

    /**
     * Set from both engine.init() and the async init callback. It gates stopEngine and session
     * reuse.
     */
    private boolean mIsEngineInit = false;

    private String mCommandId;
    private WakeupInfoBean mWakeupInfo;

    /**
     * Counts detections that arrive while a recording is still running. Any detection that finds
     * AudioSourceController idle sets it back to 0.
     */
    private int mConsecutiveStops = 0;

    private WakeupListener mEngineCallback = new WakeupListener() {
        @Override
        public void onInitResult(boolean isSuccess) {
            if (mCallback != null) {
                mCallback.onInitResult(isSuccess);
            }
            // A failed async init clears the flag, so the next start with the same
            // command rebuilds the engine instead of reusing it.
            mIsEngineInit = isSuccess;
        }

        @Override
        public void onStart() {
            if (mCallback != null) {
                Logger2.info("MIXWVPWakeupSession", "onStopAudio ");
                mCallback.onStart();
            }
        }

        @Override
        public void onStop() {
            if (mCallback != null) {
                mCallback.onStop();
            }
        }

        @Override
        public void onCommandChanged(PhraseWakeupResult result) {
            if (mCallback != null) {
                mCallback.onCommandChanged(result);
            }
            final WakeupTask wakeUpTask = WakeupTask.INSTANCE;
            // WakeupTask is notified even when no listener is attached, and it counts as passed
            // only when both checks passed.
            wakeUpTask.setEnginePassed(result.isVbPassed() && result.isVoconPassed());
        }

        @Override
        public void onStateUpdate(PhraseWakeupResult result) {
            if (mCallback != null) {
                mCallback.onStateUpdate(result);
            }
        }
    };

    /**
     * Returns 0 on success and -1 if init fails. The listener and command are stored before init
     * so engine events during init reach the listener, and WakeupTask is stopped before the new
     * engine starts.
     */
    private int createAndInitEngine(WakeupListener callback, String commandId) {
        mCallback = callback;
        mCommandId = commandId;
        Logger2.info("MIXWVPWakeupSession", "crateAndInitEngine: " + mCommandId);
        mEngine = new MixWakeupManager(mCommandId, mEngineCallback);
        WakeupTask wakeUpTask = WakeupTask.INSTANCE;
        wakeUpTask.stop();
        mIsEngineInit = mEngine.init();
        if (!mIsEngineInit) {
            return -1;
        }
        return 0;
    }

    private WakeupInfoBean parseWakeupInfo(byte[] eventPayload) {
        // Builds the info for the session's own command.
        return WakeupServiceManager.createWakeupInfo(mCommandId, CommandKeywords.getKeyword(mCommandId), eventPayload);
    }

    public static WakeupSessionController getInstance() {
        if (sInstance == null) {
            synchronized (WakeupSessionController.class) {
                if (sInstance == null) {
                    sInstance = new WakeupSessionController();
                }
            }
        }
        return sInstance;
    }

    private WakeupSessionController() {
    }


    /**
     * stopEngine must run while mIsEngineInit is still true, or it would do nothing. Only then is
     * the engine released and the fields cleared.
     */
    private synchronized void reset() {
        Logger2.info("MIXWVPWakeupSession", "reset ");
        stopEngine();
        if (mEngine != null) {
            mEngine.release();
        }
        mIsEngineInit = false;
        mEngine = null;
        mCommandId = null;
        mCallback = null;
        mWakeupInfo = null;
    }

    public void stopEngine() {
        if (mIsEngineInit) {
            final WakeupTask wakeupTask = WakeupTask.INSTANCE;
            wakeupTask.stop();
        }
        if (mIsEngineInit && mEngine != null) {
            mEngine.stop();
        }
    }

    public synchronized int start(Bundle bundle, WakeupListener wakeupListener) {
        String commandId = bundle.getString("command_id");
        Logger2.info("MIXWVPWakeupSession", "establishSession CommandID " + commandId + " mIsEngineInit " + mIsEngineInit);
        // For any other id it reports onInitResult(false) and returns Integer.MIN_VALUE, which
        // callers can tell apart from the -1 init failure.
        if (!TextUtils.equals(commandId, "XATX") && !TextUtils.equals(commandId, "UDK")) {
            wakeupListener.onInitResult(false);
            Logger2.error("MIXWVPWakeupSession", "establishSession with illegal commandId " + commandId);
            return Integer.MIN_VALUE;
        }

        // Example: with XATX live, start for XATX just swaps the listener, reports
        // success and returns 0. A UDK request resets and builds a new engine.
        if (mIsEngineInit && TextUtils.equals(commandId, mCommandId)) {
            if (TextUtils.equals(commandId, mCommandId)) {
                mCallback = wakeupListener;
                mCallback.onInitResult(true);
            }
            return 0;
        }
        reset();
        return createAndInitEngine(wakeupListener, commandId);
    }

    public WakeupInfoBean getWakeupInfo() {
        // Before the first detection or after a reset, callers get a freshly created bean rather
        // than null.
        return mWakeupInfo == null ? WakeupInfoBean.create() : mWakeupInfo;
    }

    public WakeupInfoBean getMetrics() {
        return WakeupRecorder.getInstance().getRecord();
    }

    public synchronized void onRecognized(String keyword, int offset, int audioLength, byte[] data) {

        AudioSourceController audioFlow = AudioSourceController.INSTANCE;
        if (audioFlow.isRecording()) {

            // Example: three detections during one recording. The first two raise the count to 1
            // and 2 and signal onStart again. The third reaches 3, which is above 2, so it stops
            // AudioSourceController and resets the count.
            mConsecutiveStops++;
            Logger2.error("MIXWVPWakeupSession", "Stop current handle process due to report too much in short time");
            if (mConsecutiveStops > 2) {
                Logger2.error("MIXWVPWakeupSession", "Due to too many consecutive terminations, Stop AudioRecord");
                audioFlow.stop();
                mConsecutiveStops = 0;
                return;
            } else {
                if (mCallback != null) {
                    mCallback.onStart();
                }
                return;
            }
        } else {
            mConsecutiveStops = 0;
        }

        TimeCostTracker.getInstance().startTiming("MIXWVPWakeupSession", "FLAG_RECOGNISE_TIME", "onRecognition");
        // The engine stays stopped while the follow-up audio is recorded. AudioCallbackImpl.onStop
        // starts it again.
        stopEngine();
        int bargeInState = 0;
        mWakeupInfo = parseWakeupInfo(data);
        Logger2.info("MIXWVPWakeupSession", "handle detection," + keyword);
        // The barge-in state is decoded from the offset only for the Xiaomi event format;
        // otherwise it stays 0.
        if (SoundTriggerProperties.isXiaomiEvent()) {
            bargeInState = WakeupEventParser.getBargeInState(offset);
        }
        audioFlow.start(audioLength, bargeInState, new AudioCallbackImpl(), keyword);
    }

    public synchronized void stop() {
        Logger2.info("MIXWVPWakeupSession", "terminateSvaSession ");
        // The listener is cleared first, so a stop callback reaching mEngineCallback during
        // teardown finds no listener to forward to.
        mCallback = null;
        AudioSourceController audioFlow = AudioSourceController.INSTANCE;
        audioFlow.stop();
        reset();
    }

    class AudioCallbackImpl implements WakeupCallback {
        /**
         * The signed 16-bit range, -32768 to 32767, used to clip doubled samples.
         */
        private final int MIN_SAMPLE_VALUE = -((int) Math.pow(2.0, 15.0));
        private final int MAX_SAMPLE_VALUE = (int) Math.pow(2.0, 15.0) - 1;

        // Doubles the 16-bit little-endian PCM samples, clipping to the 16-bit range
        private byte[] amplifyPcm(byte[] src) {
            int length = src.length;
            // An odd length cannot be split into 16-bit samples, so the input is returned
            // unchanged.
            if (length % 2 == 1) {
                Logger2.error("MIXWVPWakeupSession", "invalid frame length:" + length);
                return src;
            }

            byte[] dst = new byte[length];

            for (int i = 0; i < length; i += 2) {
                // The high byte is sign-extended and the low byte masked. Bytes 0x00,0x50 (20480)
                // double to 40960 and clip to 32767. Bytes 0x00,0xC0 (-16384) become -32768, which
                // is exactly the minimum.
                int intVal = (src[i + 1] << 8) | (src[i] & 0xff);
                intVal = intVal << 1;
                if (intVal > 0) {
                    intVal = Math.min(intVal, MAX_SAMPLE_VALUE);
                } else if (intVal < 0) {
                    intVal = Math.max(intVal, MIN_SAMPLE_VALUE);
                }

                dst[i + 1] = (byte) (intVal >> 8);
                dst[i] = (byte) (intVal & 0xff);
            }

            return dst;
        }

        @Override
        public void onAudioData(byte[] data) {
            if (mEngine != null) {
                mEngine.appendInput(data);
            }
        }

        @Override
        public void onStart() {
            Logger2.debug("MIXWVPWakeupSession", "onBSPRelease");
            if (mEngineCallback != null) {
                mEngineCallback.onStart();
            }
        }

        @Override
        public void onDetected(byte[] data, int signalOffset, int inputLength, int channelCount, int audioChannel) {
            if (mEngine != null) {
                // Amplification is applied only on this one device type; all other devices pass
                // the data through unchanged.
                if (DeviceUtil.isRubyDevice()) {
                    data = amplifyPcm(data);
                }
                mEngine.onAudioData(data, signalOffset, inputLength, channelCount, audioChannel);
            }
        }

        @Override
        public void onStop() {
            if (mEngineCallback != null) {
                mEngineCallback.onStop();
            }
            // Restarting the engine after recording ends resumes detection, which onDetected had
            // stopped.
            if (mEngine != null) {
                mEngine.start();
            }
            Logger2.debug("MIXWVPWakeupSession", "onRecordingStart");
        }
    }
}
