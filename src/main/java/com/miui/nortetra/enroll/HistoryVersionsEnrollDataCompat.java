/*
 * Makes one-time backups of data left from an earlier install. zipEnrollFolder zips old retraining
 * recordings, and backupSoundModelCompat copies the old sound model file into the cache directory.
 * Each method guards itself with its own boolean in the default SharedPreferences and sets it
 * before doing the work, so it runs at most once per stored preferences even if the work fails.
 * Both describe the resulting file in a NorteTraFileBean and hand it to BackupFilesMgr as a
 * BackupFileBean of type ENROLL or MODEL, for the fixed command "XATX".
 */
package com.miui.nortetra.enroll;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.miui.voicetrigger.InnerCommandExt;
import com.miui.voicetrigger.QualCommSettings;
import com.miui.voicetrigger.NorteTraFacade;
import com.miui.nortetra.baseUtils.ApiUtils;
import com.miui.nortetra.baseUtils.ZipUtil;
import com.miui.nortetra.data.BackupFileBean;
import com.miui.nortetra.data.BackupFilesMgr;
import com.miui.nortetra.data.NorteTraFileBean;
import com.qualcomm.qti.sva.controller.ExtendedSmMgr;
import com.qualcomm.qti.sva.controller.Global;
import app.audio.FileUtils;

import java.io.File;
import java.util.Arrays;

public class HistoryVersionsEnrollDataCompat {
    private static final String TAG = "HistoryCompat";

    /**
     * Preference keys for the two flags, each turned true once its backup has started.
     */
    private static final String BACKUP_OLD_DATA_ENROLL = "backup_old_data_enroll";
    private static final String BACKUP_OLD_DATA_SOUND_MODEL = "backup_old_data_sound_model";

    /**
     * A missing key reads as false, so the first call on fresh preferences goes ahead.
     */
    private static boolean getBoolean(Context c, String k) {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(k, false);
    }

    private static boolean putBoolean(Context c, String k, boolean v) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        // commit writes synchronously and returns whether the write succeeded, but both callers
        // ignore that result.
        return sp.edit().putBoolean(k, v).commit();
    }

    //功能一：历史版本判断若有训练语音数据，则打包到本地缓存
    public static boolean zipEnrollFolder(Context context) {
        if (getBoolean(context, BACKUP_OLD_DATA_ENROLL)) {
            Log.e(TAG, "no need backup enroll");
            return false;
        }
        // The flag is set before any check or zip, so a missing folder or a failed zip is never
        // retried on a later call.
        putBoolean(context, BACKUP_OLD_DATA_ENROLL, true);
        boolean need_collect = true;
        String extraString = "";
        String commandID = "XATX";
        InnerCommandExt.QualcomSmModel model = InnerCommandExt.QualcomSmModel.XATX;
        String resDirPath = QualCommSettings.PATH_RETRAINING_RECORDINGS;
        // The zip goes next to the current training recordings path, while its source is the older
        // retraining recordings folder.
        String ZIP_ENROLL_RAW = Global.PATH_TRAINING_RECORDINGS + ".zip";
        if (!FileUtils.isFileExists(resDirPath)) {
            extraString += " | no history data";
            need_collect = false;
            Log.e(TAG, "" + extraString);
        }
        // An existing zip is kept and not overwritten, since it marks that newer data is already
        // there.
        if (FileUtils.isFileExists(ZIP_ENROLL_RAW)) {
            extraString += " | has new data, no need collect";
            need_collect = false;
            Log.e(TAG, "" + extraString);
        }

        if (need_collect) {
            try {
                ZipUtil.zipDir(resDirPath, ZIP_ENROLL_RAW);
            } catch (Exception e) {
                // Zip errors are only logged, and the method still goes on to register the backup.
                Log.e(TAG, "", e);
            }
        }
        File zipFile = new File(ZIP_ENROLL_RAW);
        // The zip's existence and size, plus the source folder listing, are added for diagnostics;
        // File.length gives 0 and File.list gives null (printed "null") when the path is missing.
        extraString += " | zipFile.exists():" + zipFile.exists();
        extraString += " | resDirPath list: " + Arrays.toString(new File(resDirPath).list()) +
                " | zip over length: :" + zipFile.length();

        Log.w(TAG, "" + extraString);

        // The backup is registered whether or not the zip was made, and the extra string carries
        // the outcome of the checks above.
        NorteTraFileBean norteTraFileBean = new NorteTraFileBean();
        norteTraFileBean.setUserAgent(ApiUtils.getVoiceAssistUserAgent(context));
        norteTraFileBean.setFileOrigin(ZIP_ENROLL_RAW);
        norteTraFileBean.setFileTimestamps(System.currentTimeMillis());
        norteTraFileBean.setFileSuffix(".zip");
        norteTraFileBean.setSva_solution(NorteTraFacade.getInstance().getVendorName());
        norteTraFileBean.setModel_version(NorteTraFacade.getInstance().getModelVersion(commandID));
        norteTraFileBean.setRequestId(ApiUtils.randomRequestId(false));
        norteTraFileBean.setWakeupWord(model.keyphraseOrNewSmName);
        norteTraFileBean.setExtraString("history version data," + "| " + extraString);
        BackupFileBean backupFileBean = new BackupFileBean(NorteTraFacade.getInstance().getVendorName(), commandID, BackupFileBean.BackupBeanType.ENROLL, norteTraFileBean);
        BackupFilesMgr.getInstance().addBackupFile(context, backupFileBean);
        // True means this call did the one-time backup, not that a zip file was produced.
        return true;
    }

    //功能二：备份历史版本的唤醒词模型文件
    public static boolean backupSoundModelCompat(Context context) {
        if (getBoolean(context, BACKUP_OLD_DATA_SOUND_MODEL)) {
            Log.e(TAG, "no need backup sound model");
            return false;
        }
        // As with the enroll flag, it is set before the copy, so a failed copy is not attempted
        // again.
        putBoolean(context, BACKUP_OLD_DATA_SOUND_MODEL, true);

        String commandID = "XATX";
        ExtendedSmMgr mExtendedSmMgr = Global.getInstance().getExtendedSmMgr();
        InnerCommandExt.QualcomSmModel smModel = InnerCommandExt.QualcomSmModel.XATX;
        // The model file name is the keyphrase or model name plus ".udm", which ExtendedSmMgr
        // resolves to a full path.
        String mFullSoundName = smModel.keyphraseOrNewSmName + ".udm";
        String filePath = mExtendedSmMgr.getSoundModelFullPath(mFullSoundName);
        // The copy goes to a fixed name in the app cache directory, and its success is not checked
        // before the backup is registered.
        String old_sound_model_temp = context.getCacheDir().getAbsolutePath() + File.separator + "old_sound_model_temp";
        app.audio.FileUtils.copyFileByPath(filePath, old_sound_model_temp);

        NorteTraFileBean norteTraFileBean = new NorteTraFileBean();
        norteTraFileBean.setUserAgent(ApiUtils.getVoiceAssistUserAgent(context));
        norteTraFileBean.setFileOrigin(old_sound_model_temp);
        norteTraFileBean.setFileTimestamps(System.currentTimeMillis());
        norteTraFileBean.setFileSuffix(".udm");
        norteTraFileBean.setSva_solution(NorteTraFacade.getInstance().getVendorName());
        norteTraFileBean.setModel_version(NorteTraFacade.getInstance().getModelVersion(commandID));
        norteTraFileBean.setRequestId(ApiUtils.randomRequestId(false));
        norteTraFileBean.setWakeupWord(smModel.keyphraseOrNewSmName);
        // Unlike the enroll backup, no existence or size details are recorded here.
        norteTraFileBean.setExtraString("history version sound_model data," + "| ");
        BackupFileBean backupFileBean = new BackupFileBean(NorteTraFacade.getInstance().getVendorName(), commandID, BackupFileBean.BackupBeanType.MODEL, norteTraFileBean);
        BackupFilesMgr.getInstance().addBackupFile(context, backupFileBean);
        return true;
    }

}
