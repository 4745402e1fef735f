/*
 * Prepares the voice trigger's storage and feedback plumbing. initSettings registers the app
 * context with Global and routes BackupFilesMgr change events to SyncIntentService transfers. It
 * then moves Global's paths under the app's private data directory, creates the base folders,
 * copies assets, and posts legacy-data and vendor-file copies to a worker thread. getFeedBackData
 * hands a folder to FeedBackDataImp, which reads a fixed list of audio HAL files through MiSys and
 * writes them there. The MiSys init result is cached in a static flag shared by every call.
 */
package com.miui.voicetrigger;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.miui.nortetra.baseUtils.ApiUtils;
import com.miui.nortetra.baseUtils.ThreadUtil;
import com.miui.nortetra.data.BackupFileBean;
import com.miui.nortetra.data.BackupFilesMgr;
import com.miui.nortetra.data.NorteTraDataParser;
import com.miui.nortetra.enroll.HistoryVersionsEnrollDataCompat;
import com.miui.nortetra.service.SyncIntentService;
import com.qualcomm.qti.sva.controller.Global;
import app.audio.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import vendor.xiaomi.hardware.misys.V3_0.MiSys;

public class QualCommSettings {

    private static final String TAG = QualCommSettings.class.getSimpleName();
    /**
     * The initializer uses whatever Global.PATH_ROOT holds at class load. initSettings recomputes
     * it after moving the root.
     */
    public static String PATH_RETRAINING_RECORDINGS = Global.PATH_ROOT + File.separator + "reEnroll";

    static void initSettings(final Context context) {
        Global.register(context.getApplicationContext());
        // Routes backup change events by type: ENROLL goes to an enroll-raw transfer, WAKEUP_REAL
        // and WAKEUP_SUSPECT to a capture-raw transfer, and any other type is ignored. The JSON is
        // built before the switch, even for ignored types.
        BackupFilesMgr.getInstance().init(new NorteTraDataParser(), new BackupFilesMgr.BackupFileChangedListener() {
            @Override
            public void onChanged(BackupFileBean backupFileBean) {
                String json = BackupFilesMgr.getInstance().toJsonString(backupFileBean.getNorteTraFileBean());
                switch (backupFileBean.getBackupBeanType()) {
                    case ENROLL:
                        SyncIntentService.startActionTransferEnrollRaw(context, json, "");
                        break;
                    case WAKEUP_REAL:
                    case WAKEUP_SUSPECT:
                        SyncIntentService.startActionTransferCaptureRaw(context, json, "");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFeedBack() {
                SyncIntentService.startActionTransferFeedback(context, "", "");
            }

            @Override
            public void onLoadFeedBackData(Context ctx, String path) {
                NorteTraFacade.getInstance().getFeedBackData(ctx, path);
            }
        });


        Global.PATH_ROOT = context.getExternalFilesDir(null) + File.separator + "SVA";
        Global.PATH_ROOT = context.getApplicationInfo().dataDir + File.separator + "SVA";
        // Every derived path reads the root set on the line above, e.g.
        // dataDir/SVA/trainings/temp_recording.wav for the temp recording.
        Global.PATH_TRAINING_RECORDINGS = Global.PATH_ROOT + File.separator + "trainings";
        Global.PATH_TRAINING_RECORDING_TEMP_FILE = Global.PATH_TRAINING_RECORDINGS + File.separator + "temp_recording.wav";
        Global.PATH_VOICE_REQUESTS = Global.PATH_ROOT + File.separator + "voiceRequests";
        // Recomputed here so it follows the new root instead of the class-load value.
        PATH_RETRAINING_RECORDINGS = Global.PATH_ROOT + File.separator + "reEnroll";

        // The retraining folder is not created here. Only the root, trainings and voiceRequests
        // folders exist after these calls.
        FileUtils.createDirs(Global.PATH_ROOT);
        FileUtils.createDirs(Global.PATH_TRAINING_RECORDINGS);
        FileUtils.createDirs(Global.PATH_VOICE_REQUESTS);

        // Runs off the caller thread. Any exception from zipping or backing up is printed and
        // dropped. If zipping throws, the backup step is skipped.
        ThreadUtil.postOnWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HistoryVersionsEnrollDataCompat.zipEnrollFolder(context);
                    HistoryVersionsEnrollDataCompat.backupSoundModelCompat(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs synchronously on the caller's thread after the root folder exists. Assets already
        // present under the root are not copied again.
        Global.getInstance().getAssetFileMgr().copyAssetsIfNotExists(context.getApplicationContext(), Global.PATH_ROOT);

        // Posted as a separate task, so copying the vendor folder into the root does not block
        // initSettings.
        ThreadUtil.postOnWorkThread(new Runnable() {
            @Override
            public void run() {
                CopyUtils.copyFolder(new File("/vendor/etc"), new File(Global.PATH_ROOT));
            }
        });
    }

    /**
     * Returns the given folder unchanged whether or not any file was copied. Callers learn of
     * success only by what appears in the folder.
     */
    static String getFeedBackData(final Context context, final String folder) {
        Log.i(TAG, "getFeedBackData getVersionCode: " + ApiUtils.getVersionCode(context, context.getPackageName()));
        FeedBackDataImp.readVendorData(folder);
        return folder;
    }

    /**
     * Copies vendor-side audio captures and logs into a feedback folder using the MiSys interface.
     */
    static class FeedBackDataImp {
        private static final String TAG = "FeedBackDataImp";

        /**
         * Thirty-three (directory, file name) pairs: files numbered 0 to 9 for each of three
         * prefixes, plus one log per prefix, all in the audio HAL directory.
         */
        private static final List<Pair<String, String>> STATIC_LIST = new ArrayList<Pair<String, String>>();
        private static final String AUDIOHAL = "/data/vendor/audio";

        static {
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn_0.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn_1.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn_2.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn_3.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn_4.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn_5.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn_6.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn_7.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn_8.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn_9.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx_0.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx_1.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx_2.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx_3.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx_4.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx_5.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx_6.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx_7.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx_8.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx_9.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine_0.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine_1.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine_2.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine_3.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine_4.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine_5.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine_6.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine_7.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine_8.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine_9.pcm"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xatx.log"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_xanzn.log"));
            STATIC_LIST.add(new Pair<String, String>(AUDIOHAL, "st_lab_sec_appdefine.log"));
        }

        /**
         * Set only after a successful init, so a failed init is tried again on the next call.
         */
        private static boolean bMiSysInit = false;

        static void readVendorData(String parentFolder) {
            try {
                File pathToWrite = new File(parentFolder);
                // If the folder is missing and cannot be created, nothing is read and no error is
                // logged.
                if (!pathToWrite.exists()) {
                    if (!pathToWrite.mkdirs()) {
                        return;
                    }
                }
                if (!bMiSysInit) {
                    // A nonzero return counts as success. A zero return aborts the whole copy.
                    if (0 != MiSys.init() ) {
                        bMiSysInit = true;
                    } else {
                        Log.e(TAG, "iMiSys_V30 init failed, return");
                        return;
                    }
                }

                // Files whose read returns null are skipped. Each other file keeps its name, e.g.
                // parentFolder/st_lab_sec_xatx_0.pcm.
                for (Pair<String, String> pair : STATIC_LIST) {
                    byte[] data = readFromFile(pair.first, pair.second);
                    if (null != data) {
                        byte2file(parentFolder + File.separator + pair.second, data);
                    }
                }
            } catch (Exception e) {
                // Any exception stops the loop, so files written before it stay in the folder.
                e.printStackTrace();
            }
        }

        /**
         * Asks MiSys for the file size first, then reads exactly that many bytes. It returns
         * whatever MiSys gives back, null included, and only logs the outcome.
         */
        static byte[] readFromFile(String path, String inputName) {
            long size = MiSys.getFileSize( path, inputName);
            Log.i(TAG, "MiSys.getFileSize fileName: " + (path + File.separator + inputName) + " size: " + size);
            byte[] data = MiSys.readFromFile(path, inputName, size);
            if (null != data) {
                Log.i(TAG, "iMiSys: readData is NOT NULL: " + data.length);
            } else {
                Log.e(TAG, "iMiSys: readData is NULL");
            }
            return data;
        }

        /**
         * Replaces any existing file at the path. Write errors are printed, not thrown, and the
         * stream is closed in finally even if write fails.
         */
        private static void byte2file(String filepath, byte[] readData) {
            FileOutputStream os = null;
            try {
                os = new FileOutputStream(new File(filepath));
                os.write(readData);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

}
