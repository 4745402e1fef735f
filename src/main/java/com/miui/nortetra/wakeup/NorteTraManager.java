/*
 * Drives one voice-trigger sound model through a sound trigger session: it loads the model mapped
 * from the bundle's command id, starts or terminates recognition, and reacts to recognition and
 * service callbacks. Enable and disable requests become messages on WorkHandler, which runs
 * enableNorteTraImp or restartInnerWrapper on its looper thread. The actual restart runs on an
 * AsyncTask. mActive keeps the last outcome (disabled, enabled, pending until the service returns,
 * or idle after a recognition), and mSoundTriggerServiceState keeps the last raw service status;
 * later enable calls branch on both. Instances join NorteTraManagerMgr once delayed init finishes
 * and leave it on release.
 */
package com.miui.nortetra.wakeup;

import android.hardware.soundtrigger.SoundTrigger;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.miui.voicetrigger.InnerCommandExt;
import com.miui.voicetrigger.auth.HotWordRecorderSynchronizer;
import com.miui.nortetra.baseUtils.ApiUtils;
import com.miui.nortetra.sLog.SLogBean;
import com.miui.nortetra.sLog.SLogPrinter;
import com.miui.nortetra.sLog.SLogPrinterMgr;
import com.miui.voicetrigger.track.ReportTrack;
import com.qualcomm.qti.sva.controller.ExtendedSmMgr;
import com.qualcomm.qti.sva.controller.Global;
import com.qualcomm.qti.sva.data.IExtendedSmModel;
import com.qualcomm.qti.sva.session.IRecognitionEvent;
import com.qualcomm.qti.sva.session.RecognitionEvent;
import com.qualcomm.qti.sva.session.legacy.IWakeupListener;
import com.qualcomm.qti.sva.session.legacy.LegacyWakeupSession;
import app.audio.FileUtils;
import com.qualcomm.qti.sva.utils.LogUtils;

import java.lang.ref.WeakReference;

import nortetra.core.AppEnvironment;

public class NorteTraManager extends BaseNorteTraManager implements IWakeupListener {
    private static final String TAG = NorteTraManager.class.getSimpleName();

    private static int ACTIVE_DISABLE = 0;
    private static int ACTIVE_ENABLE = 1;
    //An 'enable' is pending while the sound trigger service still down.
    private static int ACTIVE_ENABLE_PENDING = 1000;
    /**
     * Set after every recognition event, and the only negative value, so that
     * onEnableChanged(false) can tell a disable that follows a wakeup apart from others and delay
     * it.
     */
    private static int ACTIVE_IDLE = -1000;
    /**
     * Volatile because it is written from the restart AsyncTask's worker thread and from listener
     * callbacks, and read on the handler thread.
     */
    private volatile int mActive = ACTIVE_DISABLE;
    /**
     * Holds the raw status passed to onServiceStatusChange; until the first callback it stays
     * SERVICE_STATE_IDLE, so enabling proceeds normally.
     */
    private ServiceState mSoundTriggerServiceState = new ServiceState();

    private LegacyWakeupSession mWakeupSession;
    private WorkHandler mWorkHandler;

    /**
     * Only SERVICE_STATE_DISABLED (1) is ever compared against; any other stored status lets
     * enableNorteTraImp establish a session.
     */
    private static class ServiceState {
        static final int SERVICE_STATE_IDLE = 0x80000000;
        static final int SERVICE_STATE_ENABLED = 0;
        static final int SERVICE_STATE_DISABLED = 1;

        int mState = SERVICE_STATE_IDLE;

        int getState() {
            return mState;
        }

        void setState(int state) {
            mState = state;
        }

        public String toString() {
            return "ServiceState{" + "State=" + mState + '}';
        }
    }

    private int getActive(){
        return mActive;
    }

    private void setActive(int active){
        mActive = active;
    }

    private Bundle mBundle;
    private ExtendedSmMgr mExtendedSmMgr;
    private String mCommandID;
    private String mFullSoundName;

    /**
     * mFullSoundName, resolved from command_id, is the key used for every ExtendedSmMgr lookup and
     * session call, so a command id must map to a model here.
     */
    NorteTraManager(Bundle bundle){
        super(AppEnvironment.getContext(), bundle);
        mBundle = bundle;
        mExtendedSmMgr = Global.getInstance().getExtendedSmMgr();
        mCommandID = bundle.getString("command_id");
        InnerCommandExt.QualcomSmModel qualcomSmModel = InnerCommandExt.getCommandIDToSmModel(mCommandID);
        mFullSoundName = qualcomSmModel.keyphraseOrNewSmName;
    }

    @Override
    void onInit() {
        // The no-argument Handler constructor binds to the calling thread's Looper, so onInit must
        // run on a thread that has one, and all queued work runs there.
        mWorkHandler = new WorkHandler(this);
        // The session is created once and kept across onReInit because of the null check; only the
        // model load and registration repeat.
        mWorkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mWakeupSession == null) {
                    mWakeupSession = new LegacyWakeupSession(context.getApplicationContext());
                    mWakeupSession.addWakeupListener(NorteTraManager.this);
                }

                loadAllSoundModel();
                notifyInitDone();
                // Registration comes last, so restartAllSession cannot reach this instance during
                // the 300 ms delay.
                NorteTraManagerMgr.getInstance().add(NorteTraManager.this);
            }
        }, 300);
    }

    private void loadAllSoundModel() {
        mExtendedSmMgr.addSoundModel(context.getApplicationContext(), mFullSoundName);
    }

    /**
     * releaseInner only queues the disable, so the new init's runnable and that disable both land
     * on the same handler, the disable first.
     */
    @Override
    void onReInit() {
        Log.d(TAG, "reInitNorteTra");

        releaseInner();
        onInit();
    }

    /**
     * Reports whether the model file exists at its resolved path, not whether recognition is
     * active.
     */
    @Override
    boolean isRunning() {
        boolean result = false;
        String localPath = mExtendedSmMgr.getSoundModelFullPath(mFullSoundName);
        result = FileUtils.isFileExists(localPath);
        return result;
    }

    @Override
    void onEnableChanged(boolean enable) {
        // Pending enable and delayed-disable messages are removed first, so only the latest
        // request runs.
        if (mWorkHandler != null) {
            mWorkHandler.removeMessages(WorkHandler.MSG_ENABLE);
            mWorkHandler.removeMessages(WorkHandler.MSG_ENABLE_EXCEPTION);
            Log.d(TAG, "enableNorteTra:" + enable);
            // Example: a wakeup sets ACTIVE_IDLE (-1000); a disable then waits 2000 ms as
            // MSG_ENABLE_EXCEPTION, and an enable arriving within that time removes it and runs at
            // once.
            if (getActive() < 0 && !enable) {
                mWorkHandler.sendMessageDelayed(Message.obtain(mWorkHandler, WorkHandler.MSG_ENABLE_EXCEPTION, 0, 0, null), 2000);
                Log.i(TAG, "SEND MSG_ENABLE_EXCEPTION ");
            } else {
                mWorkHandler.sendMessage(Message.obtain(mWorkHandler, WorkHandler.MSG_ENABLE, enable ? 1 : 0, 0, null));
            }
        } else {
            Log.e(TAG, "enableNorteTra:" + enable + " handle null |");
        }
    }


    /**
     * Runs on the handler thread. A busy hotword recorder is stopped and the same request retried
     * 300 ms later, rather than blocking here.
     */
    private void enableNorteTraImp(boolean enable) {
        //check if background recording is running
        if (HotWordRecorderSynchronizer.getInstance().isRecording() && mWorkHandler != null) {
            Log.e(TAG, "exception backgroundRecording true |retry");
            HotWordRecorderSynchronizer.getInstance().stop();
            mWorkHandler.sendMessageDelayed(Message.obtain(mWorkHandler, WorkHandler.MSG_ENABLE, enable ? 1 : 0, 0, null), 300);
            return;
        }

        //wait stop hotword
        try {
            // Blocks the handler thread until the hotword latch opens; an interrupt is only
            // printed, and the method goes on.
            HotWordRecorderSynchronizer.getInstance().getCountDownLatch().await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        // Stays -1 when no session exists, so neither mActive nor the listeners change, and -1 is
        // reported.
        int returnCode = -1;
        IExtendedSmModel soundModel = mExtendedSmMgr.getSoundModel(mFullSoundName);
        if (enable) {
            //start
            if (soundModel != null && IExtendedSmModel.SessionStatus.STARTED == soundModel.getSessionStatus()) {
                LogUtils.e(TAG, "establishSvaSession status: STARTED");
            } else if (ServiceState.SERVICE_STATE_DISABLED == mSoundTriggerServiceState.getState()) {
                // Reports started although nothing is running; onServiceStatusChange replays the
                // enable when the service comes back OK.
                setActive(ACTIVE_ENABLE_PENDING);
                notifyStarted();
                LogUtils.e(TAG, "establishSvaSession status: STARTED_PENDING");
            } else {
                //new
                if (mWakeupSession != null) {
                    returnCode = mWakeupSession.establishSvaSession(mFullSoundName, new Bundle(mBundle));
                }
                LogUtils.d(TAG, "establishSvaSession code: " + returnCode + " |mWakeupSession == null :" + (mWakeupSession == null));
                // Only a zero code changes state; any failure leaves mActive as it was, and
                // nothing is retried.
                if (returnCode == 0) {
                    setActive(ACTIVE_ENABLE);
                    notifyStarted();
                }

                // The event and log entry are written whatever the return code.
                ReportTrack.getInstance().recordEvent("vendor_voice_trigger_start", returnCode + "");
                SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(mCommandID);
                if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
                    SLogBean sLogBean = sLogPrinter.getSLogBean();
                    sLogBean.setEstablishTime(ApiUtils.getCurrentTimeString());
                    sLogBean.setEstablishResult("code:" + returnCode);
                    sLogBean.setEstablishExtra("start normal");
                    sLogPrinter.print(context);
                }
            }
        } else {
            //terminate
            if (soundModel != null && IExtendedSmModel.SessionStatus.UNLOADED == soundModel.getSessionStatus()) {
                LogUtils.e(TAG, "terminateSvaSession status: UNLOADED");
            } else {
                if (mWakeupSession != null) {
                    returnCode = mWakeupSession.terminateSvaSession(mFullSoundName);
                }
                LogUtils.d(TAG, "terminateSvaSession code: " + returnCode + " |mWakeupSession == null :" + (mWakeupSession == null));
                if (returnCode == 0) {
                    setActive(ACTIVE_DISABLE);
                    notifyPaused();
                }
                ReportTrack.getInstance().recordEvent("vendor_voice_trigger_stop", returnCode + "");
                SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(mCommandID);
                if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
                    SLogBean sLogBean = sLogPrinter.getSLogBean();
                    sLogBean.setTerminateTime(ApiUtils.getCurrentTimeString());
                    sLogBean.setTerminateResult("code:" + returnCode);
                    sLogBean.setTerminateExtra("stop normal");
                    sLogPrinter.print(context);
                }
            }
        }
    }

    @Override
    void onRefresh() {
        Log.d(TAG, "releaseNorteTra");

        // The model stays loaded and the session object is kept; only recognition is stopped and
        // the instance leaves the registry.
        releaseInner();
        notifyStoppedAll();
    }

    private void releaseInner(){
        //wait stop hotword
        try {
            // Waits on the caller's thread, unlike the wait in enableNorteTraImp, which runs on
            // the handler thread.
            HotWordRecorderSynchronizer.getInstance().getCountDownLatch().await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Only queues the disable; it takes effect later on the handler thread.
        onEnableChanged(false);
        NorteTraManagerMgr.getInstance().remove(this);
    }

    @Override
    public void onRecognition(SoundTrigger.RecognitionEvent recognitionEvent) {
        // The cast requires every event delivered to this listener to be a keyphrase event.
        SoundTrigger.KeyphraseRecognitionEvent keyphraseRecognitionEvent = (SoundTrigger.KeyphraseRecognitionEvent) recognitionEvent;
        processRecognitionEvent(mFullSoundName, keyphraseRecognitionEvent);

        // Without captured audio, recognition is restarted at once so the next keyphrase can still
        // be detected.
        if (!recognitionEvent.captureAvailable) {
            LogUtils.d(TAG, "onReceivedRecognitionEvent: no LAB, restart recognition");
            forceEnableNorteTra("onRecognition captureAvailable false");
        }
        setActive(ACTIVE_IDLE);
        // A delayed disable that is still waiting is issued again, restarting its 2000 ms delay
        // from this wakeup.
        if (mWorkHandler != null && mWorkHandler.hasMessages(WorkHandler.MSG_ENABLE_EXCEPTION)) {
            onEnableChanged(false);//unwake process
        }
    }

    /**
     * Expects smName to be loaded in mExtendedSmMgr; the event's model handle is stored on it
     * before the status is checked.
     */
    private void processRecognitionEvent(String smName, SoundTrigger.KeyphraseRecognitionEvent recognitionEvent) {
        IExtendedSmModel qcSVASoundModel = mExtendedSmMgr.getSoundModel(smName);
        qcSVASoundModel.setSoundModelHandle(recognitionEvent.soundModelHandle);

        // Aborts are dropped without counting. Success with capture is delivered with the raw
        // event under EXTRA_RECOGNITION_EVENT. Every other case, including success without
        // capture, counts as failed.
        if (SoundTrigger.RECOGNITION_STATUS_ABORT == recognitionEvent.status) {
            LogUtils.d(TAG, "processRecognitionEvent: abort status, discard recognition");
        } else if (SoundTrigger.RECOGNITION_STATUS_SUCCESS == recognitionEvent.status
                && recognitionEvent.captureAvailable) {
            LogUtils.d(TAG, "processRecognitionEvent: LAB");

            // The wrapper is built only for the log line below.
            IRecognitionEvent event = new RecognitionEvent(recognitionEvent);
            Bundle bundle = new Bundle();
            bundle.putString("command_id", mCommandID);
            bundle.putParcelable("EXTRA_RECOGNITION_EVENT", recognitionEvent);
            notifyResultAsync(bundle);
            addPhraseSpottedPassCount();

            Log.i(TAG, "onRecognition SVA Wakeup success == " + event.toString());
            SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(mCommandID);
            if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
                SLogBean sLogBean = sLogPrinter.getSLogBean();
                sLogBean.setOnRecognitionTime(ApiUtils.getCurrentTimeString());
                sLogPrinter.print(context);
            }
        } else {
            addPhraseSpottedFailedCount();
            Log.e(TAG, "onRecognition SVA Wakeup exception == " + recognitionEvent.toString());
        }
    }

    @Override
    public void onServiceStatusChange(int serviceStatus) {
        Log.v(TAG, "onServiceStateChange: state= "
                + ((serviceStatus == SoundTrigger.STATUS_OK) ? "SERVICE_STATE_ENABLED" : "SERVICE_STATE_DISABLED"));

        mSoundTriggerServiceState.setState(serviceStatus);
        if (serviceStatus == SoundTrigger.STATUS_OK) {
            // The hotword recorder is stopped before recognition resumes, because the resume below
            // waits on its latch.
            HotWordRecorderSynchronizer.getInstance().stop();
            // A pending enable is replayed through the normal path; otherwise the existing session
            // is restarted.
            if (getActive() == ACTIVE_ENABLE_PENDING) {
                onEnableChanged(true);
                Log.d(TAG, "active_enable_pending start");
            } else {//force start recognition
                forceEnableNorteTra("norteTraManager");
            }
        }

        SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(mCommandID);
        if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
            SLogBean sLogBean = sLogPrinter.getSLogBean();
            sLogBean.setOnServiceStatusChange("state:" + serviceStatus + "| " + ApiUtils.getCurrentTimeString());
            sLogPrinter.print(context);
        }

    }

    @Override
    public void onServiceDied() {
        // Sound Trigger(mediaserver) has died, clean up/release the keyphrase sound
        // models
        Log.e(TAG, "onServiceDied");
        HotWordRecorderSynchronizer.getInstance().stop();
        if (mWakeupSession != null) {
            mWakeupSession.releaseAllSvaSessions();
        }

        mWorkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyErrorWithRestart(3);
            }
        }, 3000);

        SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(mCommandID);
        if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
            SLogBean sLogBean = sLogPrinter.getSLogBean();
            sLogBean.setOnServiceDiedTime(ApiUtils.getCurrentTimeString());
            sLogPrinter.print(context);
        }
    }


    /**
     * Blocks the caller on the hotword latch. Since restartInner always returns 0, notifyStarted
     * fires whenever a session exists, before the restart has run; -1 means only that no session
     * exists.
     */
    void forceEnableNorteTra(String from) {
        Log.i(TAG, "from:" + from + " | forceEnableNorteTra");

        //wait stop hotword
        try {
            HotWordRecorderSynchronizer.getInstance().getCountDownLatch().await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        int returnCode = -1;
        if (mWakeupSession != null) {
            returnCode = restartInner();
        }

        if (returnCode != 0) {
            Log.e(TAG, "forceEnableNorteTra startRecognition returnCode = " + returnCode);
        } else {
            notifyStarted();
        }
    }

    private int restartInner() {
        Log.i(TAG, "restartInner:" + toString());
        // The restart itself runs later in restartInnerWrapper; nothing is queued when the handler
        // is absent.
        if (mWorkHandler != null) {
            mWorkHandler.sendMessage(Message.obtain(mWorkHandler, WorkHandler.MSG_RESTART, 0, 0, null));
        }
        return 0;
    }

    /**
     * Uses the same retry rule as enableNorteTraImp. Only a model whose status is STARTED is
     * restarted; in any other status nothing happens.
     */
    private void restartInnerWrapper() {
        if (HotWordRecorderSynchronizer.getInstance().isRecording() && mWorkHandler != null) {
            Log.e(TAG, "restart exception backgroundRecording true |retry");
            HotWordRecorderSynchronizer.getInstance().stop();
            mWorkHandler.sendMessageDelayed(Message.obtain(mWorkHandler, WorkHandler.MSG_RESTART, 0, 0, null), 300);
            return;
        }

        boolean needStart = false;
        IExtendedSmModel soundModel = mExtendedSmMgr.getSoundModel(mFullSoundName);
        if (soundModel != null
                && IExtendedSmModel.SessionStatus.STARTED == soundModel
                .getSessionStatus()) {
            needStart = true;
        }
        if (needStart) {
            RestartRecognitionTask restartRecognitionTask = new RestartRecognitionTask(this);
            restartRecognitionTask.execute(mFullSoundName);
        }
    }

    /**
     * Holds the manager weakly, so a task still waiting does not keep it alive; it does nothing
     * once the manager is gone.
     */
    private static class RestartRecognitionTask extends AsyncTask<String, Void, Integer> {
        WeakReference<NorteTraManager> weakReference;

        private RestartRecognitionTask(NorteTraManager manager) {
            this.weakReference = new WeakReference<>(manager);
        }

        @Override
        protected Integer doInBackground(String... params) {
            String fullSoundName = params[0];
            Log.i(TAG, "RestartRecognitionTask: doInBackground enter: " + fullSoundName);
            int returnCode = -1;
            final NorteTraManager manager = weakReference.get();
            if (manager != null && manager.mWakeupSession != null && manager.mExtendedSmMgr != null) {
                returnCode = manager.mWakeupSession.restartRecognition(fullSoundName);

                // Both 0 and -38 mark the manager enabled; any other code leaves mActive
                // unchanged.
                if (returnCode == 0 || returnCode == -38) {
                    manager.setActive(ACTIVE_ENABLE);
                }

                // The active-session check only decides whether the result is logged.
                if (manager.mExtendedSmMgr.hasActiveSessions()) {
                    Log.i(TAG, "RestartRecognitionTask:doInBackground: restartRecognition result = " + returnCode);
                }

                SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(manager.mCommandID);
                if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
                    SLogBean sLogBean = sLogPrinter.getSLogBean();
                    sLogBean.setEstablishExtra("restartRecognition code:" + returnCode + " | " + ApiUtils.getCurrentTimeString());
                    sLogPrinter.print(manager.context);
                }
            }
            return returnCode;
        }

    }

    /**
     * Holds the manager weakly, so messages handled after it is collected are dropped. MSG_ENABLE
     * and MSG_ENABLE_EXCEPTION do the same work, with arg1 > 0 meaning enable; the separate code
     * only lets onRecognition find a delayed disable that is still waiting.
     */
    static class WorkHandler extends Handler {
        private static final int MSG_ENABLE = 1000;
        private static final int MSG_ENABLE_EXCEPTION = 1001;
        private static final int MSG_RESTART = 2001;


        WeakReference<NorteTraManager> weakReference;

        private WorkHandler(NorteTraManager manager) {
            super();
            this.weakReference = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            final NorteTraManager manager = weakReference.get();
            if (manager == null) {
                return;
            }
            switch (msg.what) {
                case MSG_ENABLE: {
                    Log.i(TAG, "MSG_ENABLE " + msg.arg1);
                    manager.enableNorteTraImp((msg.arg1 > 0) ? true : false);
                }
                break;
                case MSG_ENABLE_EXCEPTION: {
                    Log.i(TAG, "MSG_ENABLE_EXCEPTION" + msg.arg1);
                    manager.enableNorteTraImp((msg.arg1 > 0) ? true : false);
                }
                break;

                case MSG_RESTART:{
                    Log.i(TAG, "MSG_RESTART " + msg.arg1);
                    manager.restartInnerWrapper();
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Pass and failed counts go to the same event name, told apart only by value.
     */
    private void addPhraseSpottedPassCount() {
        ReportTrack.getInstance().recordEvent("vendor_voice_trigger_phrase_spotted", "pass");
    }

    private void addPhraseSpottedFailedCount() {
        ReportTrack.getInstance().recordEvent("vendor_voice_trigger_phrase_spotted", "failed");
    }
}
