/*
 * Runs one voice-keyphrase enrollment session, from recording samples through checking each one to
 * building and saving a sound model. init reads the intent extras, prepares the model file and
 * starts a private HandlerThread. Start, stop, verify, train and cancel requests are all posted to
 * that thread as messages. A recording that stops with status 1 is stopped and then verified by
 * VerifyRecordingTask, which counts accepted samples in RecordingCounter and collects their scores
 * in mEnrollScoresList. Once five are accepted, doTraining launches CreateSmTask, which creates
 * the model, saves it and registers the model, the zipped recordings and any rejected samples with
 * BackupFilesMgr.
 */
package com.miui.nortetra.enroll;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.miui.voicetrigger.InnerCommandExt;
import com.miui.voicetrigger.NorteTraFacade;
import com.miui.nortetra.baseUtils.ApiUtils;
import app.audio.FileUtils;
import com.miui.nortetra.baseUtils.ZipUtil;
import com.miui.nortetra.data.BackupFileBean;
import com.miui.nortetra.data.BackupFilesMgr;
import com.miui.nortetra.data.NorteTraDataParser;
import com.miui.nortetra.data.NorteTraFileBean;
import com.miui.nortetra.qualcommv4.UploadData;
import com.miui.nortetra.sLog.SLogBean;
import com.miui.nortetra.sLog.SLogPrinter;
import com.miui.nortetra.sLog.SLogPrinterMgr;
import com.qualcomm.listen.ListenSoundModel;
import com.qualcomm.listen.ListenTypes;
import com.qualcomm.qti.sva.Utils;
import com.qualcomm.qti.sva.controller.ExtendedSmMgr;
import com.qualcomm.qti.sva.controller.Global;
import com.qualcomm.qti.sva.controller.RecordingsMgr;
import com.qualcomm.qti.sva.data.IExtendedSmModel;
import com.qualcomm.qti.sva.data.ISettingsModel;
import com.qualcomm.qti.sva.data.ISmModel;
import com.qualcomm.qti.sva.data.SettingsModel;
import app.audio.GsonUtils;
import com.qualcomm.qti.sva.utils.LogUtils;
import com.qualcomm.qti.sva.wrapper.SystemPropertiesWrapper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Session state is written from several threads: the caller, the recorder handler thread,
 * AsyncTask worker threads and the main thread where onPostExecute runs. The mIsTraining flag
 * gates which verification results are counted.
 */
class TrainingSession {
    /**
     * Message ids handled by HandleCallback on the recorder thread; they only need to be distinct
     * from one another.
     */
    private static final int MSG_START_RECORD = 4097;
    private static final int MSG_STOP_RECORD = 4098;
    private static final int MSG_VERIFY_RECORD = 4099;
    private static final int MSG_TRAINING_RECORD = 4100;
    private static final int MSG_CANCEL_BACKGROUND_TASK = 4101;
    /**
     * Bounds the number of temporary copies kept in the cache dir, because the verify index is
     * taken modulo this value, so names temp0 to temp9 are reused in turn.
     */
    private static final int VERIFY_MAX = 10;
    /**
     * Intent extra keys read by init.
     */
    static final String KEY_EXTRA_PREVIOUS_SM_NAME = "previous_sm_name";
    static final String KEY_EXTRA_KEYPHRASE_OR_NEW_SM_NAME = "keyphrase_or_new_sm_name";
    static final String KEY_EXTRA_USER_NAME = "user_name";
    static final String KEY_EXTRA_IS_ADD_USER_TO_PREVIOUS_MODEL = "is_add_user_to_previous_sm";
    private static final String TAG = TrainingSession.class.getSimpleName();

    private RecordingsMgr mRecordingMgr;
    private ExtendedSmMgr mExtendedSmMgr;
    private EnrollNotifyListener mNotifyListener;

    private Handler mRecorderHandler;

    private RecordingCounter mRecordingCounter;
    private boolean mIsTraining = false;
    private String mPreviousSmName;
    private String mKeyphraseOrNewSmName;
    private String mUserName;
    private boolean mIsAddUserToPreviousSm;
    private Context mContext;
    private String mCommandID;
    private InnerCommandExt.QualcomSmModel mModel;

    private VerifyRecordingTask mVerifyRecordingTask;
    private CreateSmTask mCreateSmTask;

    private ISmModel.MODEL_VERSION mUdkVersion;
    private String mUdkKeyWords;
    /**
     * Stays 1.0 when the "command_udk_accuracy" extra fails to parse; it is passed as the required
     * accuracy to UDKWordSequenceAlignerCheck.
     */
    private float mUdkAccuracy = 1.0f;
    /**
     * Read once when the class loads; a UDK recording whose measured SNR is below this value is
     * rejected before the online check runs.
     */
    private final static int SNR_THRESHOLD = getSnrThreshold();
    /**
     * Holds one score per accepted recording: the SNR on the UDK path, the confidence level
     * otherwise. reset clears it and zipEnrollFolder serializes it.
     */
    private ArrayList<Float> mEnrollScoresList = new ArrayList<>();

    /**
     * The callback holds the session only weakly, so messages still queued on the recorder thread
     * do not keep a discarded session alive.
     */
    private HandleCallback callback = new HandleCallback(this);

    private static int getSnrThreshold() {
        // Reads the system property, passing 12 as the default value.
        return SystemPropertiesWrapper.getInt("ro.vendor.audio.soundtrigger.snr", 12);
    }

    /**
     * Only stores the listener and context; init must run before the other methods, because it
     * sets up the managers and the handler they use.
     */
    TrainingSession(Context context, EnrollNotifyListener notifyListener) {
        mNotifyListener = notifyListener;
        mContext = context;
    }

    /**
     * Must be called before any enroll step. The intent extras are read first because
     * getUdkVersion, isUdk and prepareSoundModel all depend on them.
     */
    void init(Context context, String commandID, InnerCommandExt.QualcomSmModel commandModel,
              Intent intent) {
        mContext = context;
        mCommandID = commandID;
        mModel = commandModel;
        mPreviousSmName = intent.getStringExtra(KEY_EXTRA_PREVIOUS_SM_NAME);
        mKeyphraseOrNewSmName = intent.getStringExtra(KEY_EXTRA_KEYPHRASE_OR_NEW_SM_NAME);
        mUserName = intent.getStringExtra(KEY_EXTRA_USER_NAME);
        mIsAddUserToPreviousSm = intent.getBooleanExtra(KEY_EXTRA_IS_ADD_USER_TO_PREVIOUS_MODEL,
                false);
        // Depends on mPreviousSmName set above; for example, "create_your_own_4_0" yields
        // VERSION_4_0 and any other name yields VERSION_UNKNOWN.
        mUdkVersion = getUdkVersion();
        mUdkKeyWords = intent.getStringExtra("command_keyword");
        try {
            // A value that fails to parse is only logged, so mUdkAccuracy keeps its previous
            // value.
            mUdkAccuracy = Float.valueOf(intent.getStringExtra("command_udk_accuracy"));
        } catch (NumberFormatException n) {
            n.printStackTrace();
        }
        LogUtils.d(TAG, "onCreate: mUdkKeyWords = " + mUdkKeyWords + " mUdkAccuracy = " + mUdkAccuracy
                + " SNR_THRESHOLD = " + SNR_THRESHOLD);

        LogUtils.d(TAG, "onCreate: mPreviousSmName = " + mPreviousSmName
                + " mKeyphraseOrNewSmName = " + mKeyphraseOrNewSmName
                + " mUserName = " + mUserName + " mIsAddUserToPreviousSm = " + mIsAddUserToPreviousSm);

        // Both managers must be fetched before reset, which calls mRecordingMgr directly.
        mExtendedSmMgr = Global.getInstance().getExtendedSmMgr();
        mRecordingMgr = Global.getInstance().getRecordingsMgr();

        // Clears leftover recordings and scores and starts a fresh counter at zero; on a first
        // init the handler is still null, so no cancel message is posted.
        reset();
        // A dedicated looper thread runs recording start, stop and task launches one at a time, in
        // the order they were posted.
        HandlerThread recorderThread = new HandlerThread(TAG + "AudioRecord");
        recorderThread.start();
        mRecorderHandler = new Handler(recorderThread.getLooper(), callback);

        prepareSoundModel();
        // Non-UDK sessions register the previous model by name with the manager; UDK sessions
        // build their model from a language model instead.
        if (!isUdk()) {
            mExtendedSmMgr.addSoundModel(mContext.getApplicationContext(), mPreviousSmName);
        }
        // Reports that initialization completed; failures inside prepareSoundModel are only logged
        // and do not reach this call.
        mNotifyListener.handleInitialedAsync(true);
    }

    /**
     * Takes the file name from the model's source path and creates that file in the manager's
     * sound-model directory before copying the model into it. For example, a source path ending in
     * "/a/model.uim" yields the destination getSoundModelFullPath("model.uim").
     */
    private void prepareSoundModel() {
        String sourceFilePath = mModel.pretty_keyphrase_model_path;

        LogUtils.d(TAG, "createSoundModel sourceFilePath = " + sourceFilePath);
        File src = new File(sourceFilePath.trim());
        String filename = src.getName();

        String destFilePath = mExtendedSmMgr.getSoundModelFullPath(filename);
        LogUtils.d(TAG, "createSoundModel destFilePath = " + destFilePath);

        try {
            // An IOException from either step is only logged, so init carries on regardless.
            FileUtils.createFile(destFilePath);
            Utils.createNewSoundModel(sourceFilePath, destFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets mIsTraining before posting the start message, so verifyRecording accepts results from
     * the recording that follows.
     */
    private void enterRecording() {
        LogUtils.d(TAG, "enterRecording: enter");
        mIsTraining = true;
        if (null != mRecorderHandler) {
            mRecorderHandler.sendEmptyMessage(MSG_START_RECORD);
        }
    }

    /**
     * Public form of reset that also tells the listener the session was reset.
     */
    void resetSession() {
        reset();
        mNotifyListener.handleReset(true);
    }

    /**
     * The file and score cleanup below runs immediately on the calling thread, while the cancel
     * only takes effect later, when the recorder thread handles the queued message. Replacing the
     * counter restarts the good-sample count at zero.
     */
    private void reset() {
        mIsTraining = false;
        cancelBackgroundTask();
        mRecordingMgr.removeAllTrainingRecordingFiles();
        mRecordingMgr.removeUserRecordings();
        mEnrollScoresList.clear();
        try {
            mRecordingCounter = new RecordingCounter(mContext);
        } catch (RecordingExceedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each step starts one recording; the counter, not the step value, decides when enrollment is
     * complete.
     */
    void doEnrollStep(int step) {
        enterRecording();
    }

    /**
     * Posts the training message only after five accepted recordings; before that, or before init,
     * the call does nothing.
     */
    void doTraining() {
        if (mRecorderHandler != null && mRecordingCounter != null) {
            if (mRecordingCounter.isFinished()) {
                mRecorderHandler.sendEmptyMessage(MSG_TRAINING_RECORD);
            }
        }
    }

    /**
     * The listener is cleared first so that callbacks during teardown notify no one. quitSafely
     * still lets the cancel and stop messages queued just before it run before the looper ends.
     */
    void release() {
        mNotifyListener = null;
        reset();
        stopRecording();
        if (mRecorderHandler != null) {
            mRecorderHandler.getLooper().quitSafely();
        }
    }

    /**
     * Marks the session as training without starting a recording, so verification results are
     * counted.
     */
    void enterUpgrade() {
        mIsTraining = true;
    }

    /**
     * Returns null when the previous model file is missing or cannot be read; the result is passed
     * straight to ListenSoundModel calls.
     */
    private ByteBuffer readPreviousSmData() {
        ByteBuffer smData;
        String filePath = mExtendedSmMgr.getSoundModelFullPath(mPreviousSmName);
        if (!app.audio.FileUtils.isFileExists(filePath)) {
            LogUtils.d(TAG, "readPreviousSmData: file " + filePath + " not exist");
            return null;
        }

        try {
            smData = app.audio.FileUtils.readFileToByteBuffer(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return smData;
    }

    private String getUserName() {
        return mUserName;
    }

    /**
     * Adding a user to a previous model always takes the non-UDK path. Otherwise the session is
     * UDK only when the previous model name is one of the two create_your_own names.
     */
    private boolean isUdk() {
        if (mIsAddUserToPreviousSm) {
            return false;
        }
        return "create_your_own_3_0".equals(mPreviousSmName)
                || "create_your_own_4_0".equals(mPreviousSmName);
    }

    private ISmModel.MODEL_VERSION getUdkVersion() {
        if ("create_your_own_3_0".equals(mPreviousSmName)) {
            return ISmModel.MODEL_VERSION.VERSION_3_0;
        } else if ("create_your_own_4_0".equals(mPreviousSmName)) {
            return ISmModel.MODEL_VERSION.VERSION_4_0;
        }
        return ISmModel.MODEL_VERSION.VERSION_UNKNOWN;
    }

    /**
     * UDK and add-user sessions take the keyphrase from the intent extra. Other sessions ask the
     * manager for the previous model's pretty keyphrase.
     */
    String getKeyphrase() {
        String keyphrase;
        if (isUdk()) {
            keyphrase = mKeyphraseOrNewSmName;
        } else if (mIsAddUserToPreviousSm) {
            keyphrase = mKeyphraseOrNewSmName;
        } else {
            IExtendedSmModel smModel = mExtendedSmMgr.getSoundModel(mPreviousSmName);
            keyphrase = smModel.getSoundModelPrettyKeyphrase();
        }
        LogUtils.d(TAG, "getKeyphrase: keyphrase = " + keyphrase);
        return keyphrase;
    }

    /**
     * An add-user session writes back over the previous model's file, for example PATH_ROOT + "/"
     * + mPreviousSmName. The other two cases write a file named after the new name. CreateSmTask
     * later takes the last "/" segment of this path as the model name.
     */
    private String getCreateSmFilePath() {
        String smFilePath;
        if (isUdk()) {
            smFilePath = Global.PATH_ROOT + "/" + mKeyphraseOrNewSmName;
        } else if (mIsAddUserToPreviousSm) {
            smFilePath = Global.PATH_ROOT + "/" + mPreviousSmName;
        } else {
            smFilePath = Global.PATH_ROOT + "/" + mKeyphraseOrNewSmName;
        }
        LogUtils.d(TAG, "getCreateSmFilePath: smFilePath = " + smFilePath);
        return smFilePath;
    }

    /**
     * Counts only accepted recordings; a rejected recording leaves the count unchanged rather than
     * resetting it.
     */
    private class RecordingCounter {
        private final String TAG = RecordingCounter.class.getSimpleName();
        private final int MAX_ITEM_COUNT = 5;
        private int mCounter = 0;
        private Context mContext;

        RecordingCounter(Context context) throws RecordingExceedException {
            mContext = context;
            initCounter();
        }

        private void initCounter() {
            mCounter = 0;
        }

        void updateRecordingResult(boolean isGoodRecording) {
            if (isGoodRecording) {
                mCounter++;
            }
        }

        /**
         * True at five or more; the count cannot pass five in normal flow, because mIsTraining
         * turns false on the fifth acceptance.
         */
        boolean isFinished() {
            LogUtils.d(TAG, "isFinished: mCounter = " + mCounter);
            return mCounter >= MAX_ITEM_COUNT;
        }
    }

    private class RecordingExceedException extends Exception {
        public RecordingExceedException(String msg) {
            super(msg);
        }
    }

    /**
     * A new controller is built for each recording start. It forwards volume levels to the
     * listener and, on stop, chooses between reporting a failed step and verifying the recording.
     */
    private MiBrainController getRecordCallbackListener() {
        MiBrainController controller = new MiBrainController();
        controller.setRecordCallbackListener(new MiBrainController.RecordCallbackListener() {
            @Override
            public void onVadBegin() {
                LogUtils.d(TAG, "onVadBegin");
            }

            @Override
            public void onRecording(int voiceVolume) {
                if (mNotifyListener != null) {
                    mNotifyListener.handleVolumeChange(voiceVolume);
                }
            }

            @Override
            public void onVadEnd() {
                LogUtils.d(TAG, "onVadEnd");
            }

            @Override
            public void onStop(int status) {
                LogUtils.d(TAG, "onStop");
                // Statuses -1 and -2 report a failed step with codes 3 and 2 and skip
                // verification; any status other than -1, -2 or 1 is only logged.
                if (status == -1) {
                    if (mNotifyListener != null) {
                        mNotifyListener.handleStepEnrolled(false, 3);
                    }
                } else if (status == -2) {
                    if (mNotifyListener != null) {
                        mNotifyListener.handleStepEnrolled(false, 2);
                    }
                } else if (status == 1) {
                    // Both calls post to the same single-threaded handler, so the stop is handled
                    // before the verify task is launched and reads the last recording file.
                    stopRecording();
                    verifyRecording();
                }
            }
        });
        return controller;
    }

    /**
     * Dropped when no session is training, for example after the fifth accepted sample or after
     * reset.
     */
    void verifyRecording() {
        if (mRecorderHandler == null || !mIsTraining) {
            return;
        }
        mRecorderHandler.sendEmptyMessage(MSG_VERIFY_RECORD);
    }

    /**
     * Posted rather than run directly, so it runs after any messages already queued on the
     * recorder thread.
     */
    private void stopRecording() {
        if (mRecorderHandler != null) {
            mRecorderHandler.sendEmptyMessage(MSG_STOP_RECORD);
        }
    }

    /**
     * The actual cancel happens on the recorder thread, which checks the status of each task
     * there.
     */
    private void cancelBackgroundTask() {
        if (mRecorderHandler != null) {
            mRecorderHandler.sendEmptyMessage(MSG_CANCEL_BACKGROUND_TASK);
        }
    }

    // Copies the newly created sound model to a temporary .udm file and registers it for backup
    private boolean copyModelFile() {
        // The result reflects only the byte copy; backup registration below happens either way.
        // The fixed ".tmp.udm" name means each call overwrites the previous copy.
        boolean success = false;
        String path = getCreateSmFilePath();
        String fileName = Global.PATH_ROOT + File.separator + ".tmp.udm";
        try {
            FileUtils.createFile(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(path);
            outputStream = new FileOutputStream(fileName);
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at end of file, which ends the loop.
            while((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            success = true;
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.toString(), e);
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.toString(), e);
            }
        }
        // Registered as a MODEL backup, tagged with the vendor name, the model version for
        // mCommandID, a random request id and the UDK keywords.
        if (mContext != null) {
            NorteTraFileBean bean = new NorteTraFileBean();
            bean.setUserAgent(ApiUtils.getVoiceAssistUserAgent(mContext));
            bean.setFileOrigin(fileName);
            bean.setFileTimestamps(System.currentTimeMillis());
            bean.setFileSuffix(".udm");
            bean.setSva_solution(NorteTraFacade.getInstance().getVendorName());
            bean.setModel_version(NorteTraFacade.getInstance().getModelVersion(mCommandID));
            bean.setRequestId(ApiUtils.randomRequestId(false));
            bean.setWakeupWord(mUdkKeyWords);
            bean.setExtraString(toString());
            BackupFileBean backupFileBean = new BackupFileBean(NorteTraFacade.getInstance().getVendorName(),
                    mCommandID, BackupFileBean.BackupBeanType.MODEL, bean);
            BackupFilesMgr.getInstance().addBackupFile(mContext, backupFileBean);
        }
        return success;
    }

    // Zips the training recordings together with the keyphrase and registers the archive for backup
    private boolean zipEnrollFolder() {
        boolean success = false;
        // Returns false without registering anything when the training-recordings folder does not
        // exist.
        String ZIP_ENROLL_FOLDER = Global.PATH_TRAINING_RECORDINGS;
        String ZIP_ENROLL_RAW = Global.PATH_ROOT + File.separator + mModel.compressed_name;
        if (!app.audio.FileUtils.isFileExists(ZIP_ENROLL_FOLDER)) {
            return success;
        }
        // The keyphrase file is written into the folder before zipping, so the archive holds it
        // next to the recordings. The archive goes to PATH_ROOT under mModel.compressed_name.
        try(BufferedWriter writer = new BufferedWriter(new FileWriter(ZIP_ENROLL_FOLDER + File.separator + "wakeup_phrase.txt"))) {
            writer.write(getKeyphrase());
            writer.newLine();
            writer.close();
            ZipUtil.zipDir(ZIP_ENROLL_FOLDER, ZIP_ENROLL_RAW);
            success = true;
        } catch (IOException e) {
            Log.e(TAG, "", e);
        }

        // The scores are copied and then formatted by Arrays.toString; for example, accepted SNRs
        // of 14 and 16 become "[14.0, 16.0]" inside the JSON object.
        ArrayList<Float> scores = new ArrayList<>(mEnrollScoresList);
        UploadData.ExtraStringObj extraStringObj = new UploadData.ExtraStringObj();
        extraStringObj.setVoicePrintEnrollScoresList(Arrays.toString(scores.toArray()));
        String enroll_score_json_object = GsonUtils.gsonString(extraStringObj);
        Log.i(TAG, "norteTraFileBean enroll_score_json_object: " + enroll_score_json_object);
        // The archive is registered as an ENROLL backup, with the score JSON as its extra string.
        if (mContext != null) {
            NorteTraFileBean bean = new NorteTraFileBean();
            bean.setUserAgent(ApiUtils.getVoiceAssistUserAgent(mContext));
            bean.setFileOrigin(ZIP_ENROLL_RAW);
            bean.setFileTimestamps(System.currentTimeMillis());
            bean.setFileSuffix(".zip");
            bean.setSva_solution(NorteTraFacade.getInstance().getVendorName());
            bean.setModel_version(NorteTraFacade.getInstance().getModelVersion(mCommandID));
            bean.setRequestId(ApiUtils.randomRequestId(false));
            bean.setWakeupWord(mUdkKeyWords);
            bean.setExtraString(enroll_score_json_object);
            BackupFileBean backupFileBean = new BackupFileBean(NorteTraFacade.getInstance().getVendorName(),
                    mCommandID, BackupFileBean.BackupBeanType.ENROLL, bean);
            BackupFilesMgr.getInstance().addBackupFile(mContext, backupFileBean);
        }
        if (mContext != null) {
            // String.valueOf turns a null keyword into the text "null", which is then used as the
            // key for the stored score JSON.
            String wakeupWord = String.valueOf(mUdkKeyWords);
            UploadData.putValue(mContext, wakeupWord, enroll_score_json_object);
            // Registers a printer for this command id and then fetches it. When it has a bean, the
            // keyword and the scores are added to its debug info with a time stamp and then
            // printed.
            SLogPrinterMgr.getInstance().addSLogPrinter(mContext, mCommandID, new NorteTraDataParser());
            SLogPrinter sLogPrinter = SLogPrinterMgr.getInstance().getSLogPrinter(mCommandID);
            if (sLogPrinter != null && sLogPrinter.getSLogBean() != null) {
                SLogBean bean = sLogPrinter.getSLogBean();
                bean.getDebug_info().put("training Session key",  wakeupWord + " |" + ApiUtils.getCurrentTimeString());
                bean.getDebug_info().put("training Session score", enroll_score_json_object + " |" + ApiUtils.getCurrentTimeString());
                sLogPrinter.print(mContext);
            }
        }
        return success;
    }

    /**
     * Registers a rejected recording's temporary copy as an ENROLL_FAIL backup with a .wav suffix.
     */
    private void copyEnrollFailedFile(String path) {
        if (mContext != null) {
            NorteTraFileBean bean = new NorteTraFileBean();
            bean.setUserAgent(ApiUtils.getVoiceAssistUserAgent(mContext));
            bean.setFileOrigin(path);
            bean.setFileTimestamps(System.currentTimeMillis());
            bean.setFileSuffix(".wav");
            bean.setSva_solution(NorteTraFacade.getInstance().getVendorName());
            bean.setModel_version(NorteTraFacade.getInstance().getModelVersion(mCommandID));
            bean.setRequestId(ApiUtils.randomRequestId(false));
            bean.setWakeupWord(mUdkKeyWords);
            bean.setExtraString(toString());
            BackupFileBean backupFileBean = new BackupFileBean(NorteTraFacade.getInstance().getVendorName(),
                    mCommandID, BackupFileBean.BackupBeanType.ENROLL_FAIL, bean);
            BackupFilesMgr.getInstance().addBackupFile(mContext, backupFileBean);
        }
    }

    /**
     * Runs on the recorder thread. Returning false once the session is collected leaves the
     * message to the Handler's own handleMessage.
     */
    private static class HandleCallback implements Handler.Callback {
        WeakReference<TrainingSession> weakReference;

        private HandleCallback(TrainingSession session) {
            weakReference = new WeakReference<>(session);
        }

        @Override
        public boolean handleMessage(Message msg) {
            TrainingSession session = weakReference.get();
            if (session == null) {
                return false;
            }
            switch (msg.what) {
                case MSG_START_RECORD:
                    // A new controller is installed before each start, so stop callbacks lead back
                    // to this session.
                    session.mRecordingMgr.setMiBrainController(session.getRecordCallbackListener());
                    session.mRecordingMgr.startTrainingRecording();
                    LogUtils.d(TAG, "startTraining: recorder.start()");
                    break;
                case MSG_STOP_RECORD:
                    // stop recording
                    session.mRecordingMgr.stopTrainingRecording(session.mRecordingMgr.getLastUserRecordingFilePath());
                    LogUtils.d(TAG, "stopRecording: recorder.stop");
                    break;
                case MSG_VERIFY_RECORD:
                    // The task is created on the recorder thread; its doInBackground runs on an
                    // AsyncTask worker thread and its onPostExecute runs on the main thread.
                    session.mVerifyRecordingTask = new VerifyRecordingTask(session);
                    session.mVerifyRecordingTask.execute();
                    LogUtils.d(TAG, "verifyRecording");
                    break;
                case MSG_TRAINING_RECORD:
                    session.mCreateSmTask = new CreateSmTask(session);
                    session.mCreateSmTask.execute();
                    LogUtils.d(TAG, "training_record");
                    break;
                case MSG_CANCEL_BACKGROUND_TASK:
                    // Only tasks in the RUNNING state are cancelled, so a task still pending is
                    // left alone. doInBackground checks isCancelled only at its start, so a
                    // cancelled task may still finish its ListenSoundModel call, but AsyncTask
                    // then skips onPostExecute.
                    if (session.mVerifyRecordingTask != null && session.mVerifyRecordingTask.getStatus() == AsyncTask.Status.RUNNING) {
                        session.mVerifyRecordingTask.cancel(true);
                    }
                    if (session.mCreateSmTask != null && session.mCreateSmTask.getStatus() == AsyncTask.Status.RUNNING) {
                        session.mCreateSmTask.cancel(true);
                    }
                    LogUtils.d(TAG, "msg_cancel_background_task");
                    break;
            }
            return true;
        }
    }

    /**
     * doInBackground returns 0 for an accepted recording and -1 for a rejected one. It leaves the
     * rejection reason or score in mConfidenceLevel, which onPostExecute turns into a status code.
     */
    private static class VerifyRecordingTask extends AsyncTask<String, Void, Integer> {
        private int mConfidenceLevel = 0;
        /**
         * Static, so the index is shared by every task and session and the temporary file names
         * keep cycling across sessions.
         */
        private static int mVerifyIndex = 0;
        private String mTempFile = "";
        WeakReference<TrainingSession> weakReference;

        private VerifyRecordingTask(TrainingSession session) {
            weakReference = new WeakReference<>(session);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Integer doInBackground(String... params) {
            LogUtils.d(TAG, "VerifyRecordingTask: doInBackground enter");
            if (isCancelled()) {
                LogUtils.e(TAG, "VerifyRecordingTask: isCancelled");
                return -1;
            }
            TrainingSession session = weakReference.get();
            if (session == null || session.mContext == null) {
                LogUtils.e(TAG, "VerifyRecordingTask: err");
                return -1;
            }

            ShortBuffer speechRecording;
            try {
                speechRecording = session.mRecordingMgr.readWavFile(session.mRecordingMgr.getLastUserRecordingFilePath());
                // The numeric part is (++mVerifyIndex) % VERIFY_MAX; for example, an index of 12
                // gives "temp3". The copy is kept so that a rejected sample can be registered
                // later.
                mTempFile = session.mContext.getCacheDir().getAbsolutePath() + File.separator + "temp" + ++mVerifyIndex % VERIFY_MAX;
                FileUtils.copyFileByPath(session.mRecordingMgr.getLastUserRecordingFilePath(), mTempFile);
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
            // The UDK path first sends the listener a non-success step with code 102. It then
            // rejects when offline (-104), when the SNR is below the threshold, or when the online
            // text check fails (-103).
            if (session.isUdk()) {
                if (session.mNotifyListener != null) {
                    session.mNotifyListener.handleStepEnrolled(false, 102);
                }
                boolean isNetConnect = isNetworkAvailable(session.mContext);
                if (!isNetConnect) {
                    mConfidenceLevel = -104;
                    return -1;
                }
                int snr = ListenSoundModel.verifyUdkRecording(session.mExtendedSmMgr.getLanguageModel(session.mUdkVersion), speechRecording);
                LogUtils.d(TAG, "udk version:" + session.mUdkVersion + " snr:" + snr);
                // For example, with a threshold of 12 an SNR of 9 sets mConfidenceLevel to 9 and
                // returns -1. Since 9 matches none of the special values, onPostExecute reports
                // status 2.
                if (snr < SNR_THRESHOLD) {
                    mConfidenceLevel = snr;
                    return -1;
                }
                ASROnlineResult asrResult =
                        OnlineCheck.requestOnlineCheck(session.mContext, session.mRecordingMgr.getLastUserRecordingFilePath());
                // A null online result becomes the text "null", which is then checked like any
                // other result.
                String resultStr = (asrResult == null ? "null" : asrResult.getQuery().getQuery());
                LogUtils.d(TAG, "isChineseStr:" + OnlineCheck.isChineseStr(resultStr));
                // The recognized text passes without comparison when OnlineCheck.isChineseStr
                // reports false. Otherwise it must align with the UDK keywords to at least
                // mUdkAccuracy.
                boolean checkPass = (!OnlineCheck.isChineseStr(resultStr))
                        || UDKWordSequenceAlignerCheck.checkPassed(OnlineCheck.getInsertChar(resultStr),
                        OnlineCheck.getInsertChar(session.mUdkKeyWords), session.mUdkAccuracy);
                if (!checkPass) {
                    mConfidenceLevel = -103;
                } else {
                    mConfidenceLevel = 0;
                    // On the UDK path the stored score is the SNR.
                    session.mEnrollScoresList.add(Float.parseFloat(String.valueOf(snr)));
                }
                return mConfidenceLevel;
            } else {
                // The confidence level against the previous model is compared with the global GMM
                // training level from settings. For example, a confidence of 70 against a setting
                // of 60 is accepted and stored as 70.0.
                int confidenceLevel = ListenSoundModel.verifyUserRecording(session.readPreviousSmData(), session
                        .getKeyphrase(), speechRecording);
                LogUtils.d(TAG, "confidenceLevel:" + confidenceLevel);

                mConfidenceLevel = confidenceLevel;
                ISettingsModel settingsModel = new SettingsModel(session.mContext.getApplicationContext(), null);
                boolean result = confidenceLevel >= settingsModel.getGlobalGMMTrainingConfidenceLevel();
                if (result) {
                    session.mEnrollScoresList.add(Float.parseFloat(String.valueOf(confidenceLevel)));
                }
                return result ? 0 : -1;
            }
        }

        /**
         * Needs an active network that reports itself both connected and available; when no
         * ConnectivityManager is returned, the result is false.
         */
        private static boolean isNetworkAvailable(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return (activeNetworkInfo != null && activeNetworkInfo.isConnected() &&
                        activeNetworkInfo.isAvailable());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Rejected results are mapped to status codes by mConfidenceLevel: 0 gives 7, -25
            // gives 4, -26 gives 6, and -103 and -104 pass through unchanged. Any other value, for
            // example a confidence of 30, keeps status 2.
            boolean success = (result == 0);      //judge verification results
            LogUtils.d(TAG, "VerifyRecordingTask result: " + success + mConfidenceLevel);
            if (isCancelled()) {
                LogUtils.e(TAG, "VerifyRecordingTask: isCancelled");
                return;
            }
            TrainingSession session = weakReference.get();
            if (session == null || session.mContext == null) {
                LogUtils.e(TAG, "VerifyRecordingTask: err");
                return;
            }
            // Results count only while the session is training. After the fifth acceptance
            // mIsTraining turns false, so verifyRecording drops any later requests.
            if (session.mIsTraining) {
                session.mRecordingCounter.updateRecordingResult(success);   // success for one recording
                int status = 2;
                if (success) {
                    status = 1;
                    // Registers the accepted recording with the manager, whose user recordings
                    // CreateSmTask passes to model creation.
                    session.mRecordingMgr.addUserRecording();
                } else {
                    if (mConfidenceLevel == 0) {
                        status = 7;
                    } else if (mConfidenceLevel == -25) {
                        status = 4;
                    } else if (mConfidenceLevel == -26) {
                        status = 6;
                    } else if (mConfidenceLevel == -103) {
                        status = -103;
                    } else if (mConfidenceLevel == -104) {
                        status = -104;
                    }
                }
                if (session.mNotifyListener != null) {
                    session.mNotifyListener.handleStepEnrolled(success, status);
                }
                if (session.mRecordingCounter.isFinished()) {
                    session.mIsTraining = false;
                }
            }
            // The rejected sample is registered even when the session was no longer training.
            if (!success) {
                session.copyEnrollFailedFile(mTempFile);
            }
        }
    }

    /**
     * Builds the model in two ListenSoundModel steps: first ask for the output size, then create
     * the model into a buffer of exactly that size.
     */
    private static class CreateSmTask extends AsyncTask<String, Void, Integer> {
        ByteBuffer mSmData;
        ListenTypes.ConfidenceData mConfidenceData;

        WeakReference<TrainingSession> weakReference;

        private CreateSmTask(TrainingSession session) {
            weakReference = new WeakReference<>(session);
        }

        @Override
        protected Integer doInBackground(String... params) {
            if (isCancelled()) {
                LogUtils.e(TAG, "CreateSmTask: isCancelled");
                return -1;
            }
            TrainingSession session = weakReference.get();
            if (session != null && session.mContext != null) {
                int createdSoundModelSize;
                // The UDK size comes from the keyphrase, the user name, the recordings and the
                // language model for mUdkVersion; the other path asks for the size of the previous
                // model once extended.
                if (session.isUdk()) {
                    createdSoundModelSize = ListenSoundModel.getUdkSmSize(session.getKeyphrase(),
                            session.getUserName(), session.mRecordingMgr.getUserRecordings(),
                            session.mExtendedSmMgr.getLanguageModel(session.mUdkVersion));
                } else {
                    createdSoundModelSize = ListenSoundModel.getSizeWhenExtended(session.readPreviousSmData(), session
                            .getKeyphrase(), session.getUserName());
                }
                // A size of zero or less stops the task before any buffer is allocated.
                if (createdSoundModelSize <= 0) {
                    return -1;
                }
                mSmData = ByteBuffer.allocate(createdSoundModelSize);
                mConfidenceData = new ListenTypes.ConfidenceData();
                int result;
                if (session.isUdk()) {
                    result = ListenSoundModel.createUdkSm(session.getKeyphrase(), session.getUserName(), 5, session
                            .mRecordingMgr.getUserRecordings(), session.mExtendedSmMgr.getLanguageModel(session
                            .mUdkVersion), mSmData, mConfidenceData);
                } else {
                    result = ListenSoundModel.extend(session.readPreviousSmData(), session
                            .getKeyphrase(), session.getUserName(), 5, session.mRecordingMgr.getUserRecordings(), mSmData, mConfidenceData);
                }
                LogUtils.v(TAG, "CreateSmTask:doInBackground: result = " + result + " userMatch = " + mConfidenceData.userMatch);
                // Any nonzero result from ListenSoundModel is collapsed to -1.
                return result == 0 ? 0 : -1;
            } else {
                LogUtils.e(TAG, "CreateSmTask: err");
                return -1;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            LogUtils.v(TAG, "CreateSmTask:onPostExecute: result = " + result);
            if (isCancelled()) {
                LogUtils.e(TAG, "CreateSmTask: isCancelled");
                return;
            }
            boolean success = false;
            TrainingSession session = weakReference.get();
            if (session != null && session.mContext != null) {
                // User recordings are removed whether or not creation succeeded, so a failed
                // training needs a new set of samples.
                session.mRecordingMgr.removeUserRecordings();
                if (result == 0) {
                    String smFilePath = session.getCreateSmFilePath();
                    success = app.audio.FileUtils.saveByteBufferToFile(mSmData, smFilePath);

                    if (success) {
                        // The model name is the last path segment; for example, PATH_ROOT +
                        // "/myword" yields "myword".
                        String[] split = smFilePath.split("/");
                        String createdSmName = split[split.length - 1];
                        LogUtils.d(TAG, "CreateSmTask:onPostExecute: createdSmName = " + createdSmName);
                        session.mExtendedSmMgr.addSoundModel(session.mContext.getApplicationContext(), createdSmName);

                        // Both backups must succeed; because && short-circuits, zipEnrollFolder is
                        // skipped when copyModelFile fails.
                        success = session.copyModelFile() && session.zipEnrollFolder();
                    }
                }
                // The listener receives one combined result covering the save, the registration
                // and both backups.
                if (session.mNotifyListener != null) {
                    session.mNotifyListener.handleTrainingDone(success);
                }
            } else {
                LogUtils.e(TAG, "CreateSmTask: err");
            }
        }
    }
}
