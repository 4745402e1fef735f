/*
 * Builds every on-disk path the wakeup feature uses, rooted in the app's files or cache directory,
 * and moves files from older layouts into this layout. init must run first: it fills the static
 * directory fields that every getter appends to, then calls migrateLegacyFiles, which picks a
 * route by device type. Most getters create their directory on each call, so callers get a path
 * that exists; getEnrollZipPath creates nothing. It also decides whether a wakeup recording or its
 * metadata may be uploaded, from the number of files already saved per wakeup type and two stored
 * flags.
 */
package nortetra.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.audio.DebugModeUtil;
import app.audio.DeviceUtil;
import app.audio.FileUtils;
import app.audio.ModelPolicy;
import app.audio.PreferenceUtil;
import app.audio.ZipUtil;
import logging.Logger2;

public abstract class ResourcePaths {

    /**
     * All directory fields stay null until init; a getter called earlier concatenates "null" into
     * its path.
     */
    private static String filesDir;
    private static String trainingAudioDir;
    private static String soundModelDir;
    private static String algorithmLibraryDir;
    private static String voiceprintModelDir;
    private static String wakeupAudioDir;
    private static String queryAudioDir;
    private static String cacheDir;
    private static String mdSpeechDir;

    /**
     * Unlike the other directories it sits under the cache directory, which Android may clear.
     */
    private static String wakeupTestDir;
    /**
     * Wrap limit for nextCounter: 10 in "user_mode", 10000 otherwise. It is read once when the
     * class loads, so a later debug-mode change leaves it as it was.
     */
    public static final int modeLimit = TextUtils.equals(DebugModeUtil.getDebugMode(), "user_mode") ? 10 : 10000;


    /**
     * Copies both command ids' engine models and the voiceprint engine model from assets to the
     * paths that getEngineModelPath and getVoiceprintEngineModelPath return.
     */
    private static void copyDefaultModels(Context context) {
        // 算法唤醒模型
        String separator = File.separator;
        FileUtils.copyAssetsToDst(context, "wakeupModel" + separator + "xiaoai_wakeup_engine_model.bin", getEngineModelPath("XATX"));
        separator = File.separator;
        FileUtils.copyAssetsToDst(context, "wakeupModel" + separator + "udk_wakeup_engine_model.bin", getEngineModelPath("UDK"));
        separator = File.separator;
        FileUtils.copyAssetsToDst(context, "voiceprint" + separator + "voiceprint_engine_model.bin", getVoiceprintEngineModelPath());
    }

    /**
     * There are three routes. The special platform copies defaults and migrates only the XATX
     * Pangaea enrollment. Special-flag or Lime devices copy defaults, migrate Pangaea models for
     * both ids and return. All others copy defaults only if ModelPolicy allows it, then migrate
     * sound models for both ids and the VOW enrollment for XATX.
     */
    private static void migrateLegacyFiles(Context context) {
        if (DeviceUtil.isSpecialPlatform()) {
            copyDefaultModels(context);
            migratePangaeaEnroll("XATX");
        } else {
            if (DeviceUtil.isSpecialFlag() || DeviceUtil.isLimeDevice()) {
                copyDefaultModels(context);
                migrateQualcommPangaea("XATX");
                migrateQualcommPangaea("UDK");
                return;
            }

            if (ModelPolicy.isCopyModelAllowed()) {
                copyDefaultModels(context);
            }

            migrateQualcommModels("XATX");
            migrateQualcommModels("UDK");
            migrateVowEnroll("XATX");
        }

    }

    /**
     * Each copy runs only when its source exists and the destination is absent (zip) or holds
     * fewer than five .pcm files (folder), so repeated init calls don't redo a finished migration.
     */
    private static void migrateVowEnroll(String commandID) {
        String path1 = filesDir + File.separator + "mediatek" + File.separator + "zip_vow_enroll" + File.separator + commandID + ".zip";
        String path2 = getEnrollZipPath(commandID);
        if (FileUtils.isFileExists(path1) && !FileUtils.isFileExists(path2)) {
            Logger2.debug("GlobalResourceFilePath", "Copy training audio zip to " + path2);
            FileUtils.copyFileByPath(path1, path2);
        }

        String dir1 = filesDir + File.separator + "mediatek" + File.separator + "training_enroll_mtk_vow" + File.separator + commandID;
        String dir2 = getEnrollDir(commandID);
        // getEnrollDir has just created dir2, so this test only asks whether it already holds five
        // .pcm files.
        if (FileUtils.isDirectoryPath(dir1) && !hasEnoughPcmFiles(dir2)) {
            Logger2.debug("GlobalResourceFilePath", "Copy training audio files to " + dir2);
            FileUtils.copyFileOrFolder(new File(dir1), new File(dir2));
        }

    }

    /**
     * Works like migrateVowEnroll but also copies the .udm voiceprint model under a lowercased
     * name, e.g. "XATX" goes from mediatek/voiceprint_model/XATX.udm to voiceprint_model/xatx.udm.
     * For the zip and the audio folder it prefers the pangaea source and falls back to the vow one
     * when the pangaea source is missing.
     */
    private static void migratePangaeaEnroll(String commandID) {
        String file1 = filesDir + File.separator + "mediatek" + File.separator + "voiceprint_model" + File.separator + commandID + ".udm";
        String file2 = getVoiceprintModelPath(commandID.toLowerCase() + ".udm");
        if (FileUtils.isFileExists(file1) && !FileUtils.isFileExists(file2)) {
            Logger2.debug("GlobalResourceFilePath", "Copy Pangaea voice-print model to " + file2);
            FileUtils.copyFileByPath(file1, file2);
        }

        String zip1 = filesDir + File.separator + "mediatek" + File.separator + "zip_pangaea_enroll" + File.separator + commandID + ".zip";
        if (!FileUtils.isFileExists(zip1)) {
            zip1 = filesDir + File.separator + "mediatek" + File.separator + "zip_vow_enroll" + File.separator + commandID + ".zip";
        }

        String zip2 = getEnrollZipPath(commandID);
        if (FileUtils.isFileExists(zip1) && !FileUtils.isFileExists(zip2)) {
            Logger2.debug("GlobalResourceFilePath", "Copy training audio zip to " + zip2);
            FileUtils.copyFileByPath(zip1, zip2);
        }

        String dir1 = filesDir + File.separator + "mediatek" + File.separator + "training_enroll_mtk_pangaea" + File.separator + commandID;
        if (!FileUtils.isDirectoryPath(dir1)) {
            dir1 = filesDir + File.separator + "mediatek" + File.separator + "training_enroll_mtk_vow" + File.separator + commandID;
        }

        String dir2 = getEnrollDir(commandID);
        if (FileUtils.isDirectoryPath(dir1) && !hasEnoughPcmFiles(dir2)) {
            Logger2.debug("GlobalResourceFilePath", "Copy training audio files to " + dir2);
            FileUtils.copyFileOrFolder(new File(dir1), new File(dir2));
        }
    }

    /**
     * The sources sit in an SVA folder inside the parent of the files directory, not inside files.
     * The sound model keeps its file name. Training audio is rebuilt by unzipping the old zip
     * rather than by copying a folder.
     */
    private static void migrateQualcommModels(String commandID) {
        String file1 = (new File(filesDir)).getParent() + File.separator + "SVA" + File.separator + getWakeupWordFileName(commandID);
        String file2 = getSoundModelDir() + File.separator + getWakeupWordFileName(commandID);
        if (FileUtils.isFileExists(file1) && !FileUtils.isFileExists(file2)) {
            Logger2.debug("GlobalResourceFilePath", "Copy Qualcomm sound model to " + file2);
            FileUtils.copyFileByPath(file1, file2);
        }

        String zip1 = (new File(filesDir)).getParent() + File.separator + "SVA" + File.separator + getTrainingsZipName(commandID);
        String zip2 = getEnrollZipPath(commandID);
        if (FileUtils.isFileExists(zip1) && !FileUtils.isFileExists(zip2)) {
            Logger2.debug("GlobalResourceFilePath", "Copy training audio zip to " + zip2);
            FileUtils.copyFileByPath(zip1, zip2);
        }

        String dir = getEnrollDir(commandID);
        // Tests zip1, not zip2, so audio is unzipped from the old zip even when the zip copy was
        // skipped because zip2 already existed.
        if (FileUtils.isFileExists(zip1) && !hasEnoughPcmFiles(dir)) {
            Logger2.debug("GlobalResourceFilePath", "Copy training audio files to " + dir);
            ZipUtil.unzip(new File(zip1), dir);
        }

    }

    /**
     * Same steps as migrateQualcommModels, but source names come from getDefaultModelName, and a
     * voiceprint model is also copied from files/MI/e1. The training zip is first looked up as
     * <default name>_trainings.zip and falls back to the generic name from getTrainingsZipName.
     */
    private static void migrateQualcommPangaea(String commandID) {
        String file1 = new File(filesDir).getParent() + File.separator + "SVA" + File.separator + getDefaultModelName(commandID) + ".udm";
        String file2 = getSoundModelDir() + File.separator + getDefaultModelName(commandID) + ".udm";
        if (FileUtils.isFileExists(file1) && !FileUtils.isFileExists(file2)) {
            Logger2.debug("GlobalResourceFilePath", "Copy Qualcomm sound model to " + file2);
            FileUtils.copyFileByPath(file1, file2);
        }

        String file3 = filesDir + File.separator + "MI" + File.separator + "e1" + File.separator + getDefaultModelName(commandID) + ".udm";
        String file4 = getVoiceprintModelPath(commandID.toLowerCase() + ".udm");
        if (FileUtils.isFileExists(file3) && !FileUtils.isFileExists(file4)) {
            Logger2.debug("GlobalResourceFilePath", "Copy Pangaea voice-print model to " + file4);
            FileUtils.copyFileByPath(file3, file4);
        }

        String zip1 = new File(filesDir).getParent() + File.separator + "SVA" + File.separator + getDefaultModelName(commandID) + "_trainings.zip";
        if (!FileUtils.isFileExists(zip1)) {
            zip1 = (new File(filesDir)).getParent() + File.separator + "SVA" + File.separator + getTrainingsZipName(commandID);
        }

        String zip2 = getEnrollZipPath(commandID);
        if (FileUtils.isFileExists(zip1) && !FileUtils.isFileExists(zip2)) {
            Logger2.debug("GlobalResourceFilePath", "Copy training audio zip to " + zip2);
            FileUtils.copyFileByPath(zip1, zip2);
        }

        String dir = getEnrollDir(commandID);
        if (FileUtils.isFileExists(zip1) && !hasEnoughPcmFiles(dir)) {
            Logger2.debug("GlobalResourceFilePath", "Copy training audio files to " + dir);
            ZipUtil.unzip(new File(zip1), dir);
        }

    }

    /**
     * Matches the id by hash, then by equals. Only an exact "UDK" reaches the device checks, which
     * run in order: tablet, then screen, then Cetus. A device passing several checks gets the
     * first match. Every other id, known or not, gets the XATX default name. A null id throws from
     * hashCode.
     */
    private static String getDefaultModelName(final String commandID) {
        int hashCode = commandID.hashCode();
        if (hashCode != 83868) {
            if (hashCode == 2686765 && commandID.equals("XATX")) {
                return "default_xiaoaitongxue";
            }
        } else if (commandID.equals("UDK")) {
            if (DeviceUtil.isMiuiTabletCapable()) {
                return "default_udk_7_0";
            }

            if (DeviceUtil.isMiuiScreenCapable()) {
                return "default_udk_6_0";
            }

            return DeviceUtil.isCetusDevice() ? "default_udk_5_0" : "default_udk_4_0";
        }

        return "default_xiaoaitongxue";
    }

    /**
     * Only an exact "UDK" gets the custom-word file name; "XATX" and any other id fall through to
     * the default .udm name.
     */
    private static String getWakeupWordFileName(final String commandID) {
        int hashCode = commandID.hashCode();
        if (hashCode != 83868) {
            if (hashCode == 2686765) {
                commandID.equals("XATX");
            }
        } else if (commandID.equals("UDK")) {
            return "小爱自定义唤醒词.udm";
        }

        return "小爱同学.udm";
    }

    /**
     * As in getWakeupWordFileName, only "UDK" gets its own zip name and every other id gets
     * "trainings.zip".
     */
    private static String getTrainingsZipName(final String commandID) {
        int hashCode = commandID.hashCode();
        if (hashCode != 83868) {
            if (hashCode == 2686765) {
                commandID.equals("XATX");
            }
        } else if (commandID.equals("UDK")) {
            return "udk_trainings.zip";
        }

        return "trainings.zip";
    }

    /**
     * Counts the direct children whose names end in ".pcm" (case-sensitive, no recursion) and
     * returns true at five or more. A missing path gives false, and so does a path that is not a
     * directory, because listFiles returns null. Example: 4 .pcm and 3 .wav files count 4, giving
     * false.
     */
    public static boolean hasEnoughPcmFiles(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return false;
        } else {
            File[] files = dir.listFiles();
            if (files == null) {
                return false;
            } else {
                int pcmCount = 0;
                File[] fileList = files;
                int fileCount = files.length;

                for (int index = 0; index < fileCount; ++index) {
                    File file = fileList[index];
                    if (file.getName().endsWith(".pcm")) {
                        ++pcmCount;
                    }
                }

                return pcmCount >= 5;
            }
        }
    }

    /**
     * Needs the file to exist and be larger than 4096 bytes, then counts the entries that are not
     * directories and returns true at five or more. Directory entries are logged and skipped. An
     * IOException while opening or reading, such as a malformed zip, gives false.
     */
    public static boolean hasEnoughZipEntries(final File zipFile) {
        if (zipFile.exists() && zipFile.length() > 4096L) {
            try {
                ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
                int count;
                try {
                    count = 0;

                    ZipEntry entry;
                    while ((entry = zis.getNextEntry()) != null) {
                        if (entry.isDirectory()) {
                            Logger2.warn("GlobalResourceFilePath", "not a zip file, is a directory:" + entry.getName());
                        } else {
                            ++count;
                        }
                    }

                    zis.closeEntry();
                } catch (Throwable throwable) {

                    // On any failure while reading, the stream is closed, a failure during close
                    // is added as suppressed, and the original is rethrown. IOExceptions then
                    // reach the outer catch and give false; anything else propagates to the
                    // caller.
                    try {

                        zis.close();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }

                    throw throwable;
                }


                zis.close();
                return count >= 5;
            } catch (IOException e) {
                Logger2.warn("GlobalResourceFilePath", "un zip failed:" + e + ", zip:" + zipFile);
                return false;
            }
        } else {
            Logger2.warn("GlobalResourceFilePath", "zip file not exist or invalid size:" + zipFile);
            return false;
        }
    }

    /**
     * The path fields must be set before migrateLegacyFiles runs, because every migration step
     * builds paths from them. No folder is created here; the getters create folders on demand.
     */
    public static void init(Context context) {

        filesDir = context.getFilesDir().getAbsolutePath();
        cacheDir = context.getCacheDir().getAbsolutePath();
        trainingAudioDir = filesDir + File.separator + "training_audio";
        queryAudioDir = filesDir + File.separator + "query_audio";
        wakeupAudioDir = filesDir + File.separator + "wakeup_audio";
        soundModelDir = filesDir + File.separator + "sound_model";
        voiceprintModelDir = filesDir + File.separator + "voiceprint_model";
        algorithmLibraryDir = filesDir + File.separator + "algorithm_library";
        mdSpeechDir = filesDir + File.separator + "mdspeech";
        wakeupTestDir = cacheDir + File.separator + "wakeup_test";
        migrateLegacyFiles(context);
    }

    /**
     * Cap on saved files per wakeup type: 10 for "wakeup_real", 2 for any other type.
     */
    public static int getMaxUploadCount(String wakeupType) {
        return TextUtils.equals("wakeup_real", wakeupType) ? 10 : 2;
    }

    /**
     * Returns true to block the upload. lab_mode always blocks and function_mode always allows.
     * Otherwise the cap is checked first, so even a fully passed wakeup is blocked once its folder
     * is full. Below the cap, fully passed wakeups and "mtk_vow" suspects are allowed. For other
     * suspects the first file is allowed and its VB result is recorded; a second file is allowed
     * only if its VB result differs. Example with cap 2: VB fails, count 0, allowed; VB passes,
     * count 1 with susp_f set, allowed; a third file, count 2, blocked.
     */
    public static boolean isUploadRestrictedForFile(String scheme, String wakeupType, boolean isVoconWakeupPassed, boolean isVBPassed) {
        String debugModeTag = "GlobalResourceFilePath";
        if (TextUtils.equals(DebugModeUtil.getDebugMode(), "lab_mode")) {
            Logger2.info(debugModeTag, "isRestrictionUploadFile, lab_mode not upload wakeup file");
            return true;
        } else if (TextUtils.equals(DebugModeUtil.getDebugMode(), "function_mode")) {
            Logger2.info(debugModeTag, "isRestrictionUploadFile, function_mode upload wakeup file");
            return false;
        } else {
            String wakeupAudioPath = ResourcePaths.getWakeupAudioPath(wakeupType);
            int currentCounts = FileUtils.getFileCount(wakeupAudioPath);
            int maxCounts = getMaxUploadCount(wakeupType);
            if (currentCounts >= maxCounts) {
                Logger2.info(debugModeTag, "isRestrictionUploadFile, exceed limit, currentCounts=" + currentCounts + ", maxCounts=" + maxCounts);
                return true;
            } else if (isVoconWakeupPassed && isVBPassed) {
                Logger2.info(debugModeTag, "isRestrictionUploadFile, wakeup real upload wakeup file");
                return false;
            } else if (TextUtils.equals("mtk_vow", scheme)) {
                Logger2.info(debugModeTag, "isRestrictionUploadFile, mtk_vow wakeup suspect upload wakeup file");
                return false;
            } else {

                if (currentCounts == 0) {
                    Logger2.info(debugModeTag, "isRestrictionUploadFile, current suspect dir file number = 0");
                    // Only the first suspect file sets the flags: susp_f when VB failed, susp_g
                    // when it passed. The two flags are written as opposites.
                    PreferenceUtil.putBoolean2(AppEnvironment.getContext(), "susp_f", !isVBPassed);
                    PreferenceUtil.putBoolean2(AppEnvironment.getContext(), "susp_g", isVBPassed);
                    return false;
                }

                // With exactly one file saved, a second is allowed only if its VB result is the
                // opposite of the first, giving one sample of each kind.
                if (currentCounts == 1 && PreferenceUtil.getBoolean2(AppEnvironment.getContext(), "susp_f") && isVBPassed) {
                    Logger2.info(debugModeTag, "isRestrictionUploadFile, save susp_f file");
                    return false;
                }
                if (currentCounts == 1 && PreferenceUtil.getBoolean2(AppEnvironment.getContext(), "susp_g") && !isVBPassed) {
                    Logger2.info(debugModeTag, "isRestrictionUploadFile, save susp_g file");
                    return false;
                }
                Logger2.info(debugModeTag, "isRestrictionUploadFile, default policy, scheme=" + scheme + ", wakeupType=" + wakeupType + ", isVoconWakeupPassed=" + isVoconWakeupPassed + ", isVBPassed=" + isVBPassed + ", currentCounts=" + currentCounts + ", susp_g=" + PreferenceUtil.getBoolean2(AppEnvironment.getContext(), "susp_g") + ", susp_f=" + PreferenceUtil.getBoolean2(AppEnvironment.getContext(), "susp_f"));
                return true;
            }
        }
    }

    /**
     * Makes the same decisions as isUploadRestrictedForFile, with two differences. A fully passed
     * wakeup is allowed before the cap is checked, so its information still uploads when the
     * folder is full. The zero-count branch allows without writing susp_f or susp_g; it only reads
     * flags that the file check writes.
     */
    public static boolean isUploadRestrictedForInformation(String scheme, String wakeupType, boolean isVoconWakeupPassed, boolean isVBPassed) {
        String debugModeTag = "GlobalResourceFilePath";
        if (TextUtils.equals(DebugModeUtil.getDebugMode(), "lab_mode")) {
            Logger2.info(debugModeTag, "isRestrictionUploadInformation, lab_mode not upload wakeup information");
            return true;
        } else if (TextUtils.equals(DebugModeUtil.getDebugMode(), "function_mode")) {
            Logger2.info(debugModeTag, "isRestrictionUploadInformation, function_mode upload wakeup information");
            return false;
        } else {
            String wakeupAudioPath = ResourcePaths.getWakeupAudioPath(wakeupType);
            int currentCounts = FileUtils.getFileCount(wakeupAudioPath);
            int maxCounts = getMaxUploadCount(wakeupType);
            if (isVoconWakeupPassed && isVBPassed) {
                Logger2.info(debugModeTag, "isRestrictionUploadInformation, wakeup real upload wakeup information");
                return false;
            } else if (currentCounts >= maxCounts) {
                Logger2.info(debugModeTag, "isRestrictionUploadInformation, exceed limit, currentCounts=" + currentCounts + ", maxCounts=" + maxCounts);
                return true;
            } else if (TextUtils.equals("mtk_vow", scheme)) {
                Logger2.info(debugModeTag, "isRestrictionUploadInformation, mtk_vow wakeup suspect upload wakeup file");
                return false;
            } else {
                if (currentCounts == 0) {
                    Logger2.info(debugModeTag, "isRestrictionUploadInformation, current suspect dir file number = 0");
                    return false;
                } else if (currentCounts == 1 && PreferenceUtil.getBoolean2(AppEnvironment.getContext(), "susp_f") && isVBPassed) {
                    Logger2.info(debugModeTag, "isRestrictionUploadInformation, save susp_f file");
                    return false;
                } else if (currentCounts == 1 && PreferenceUtil.getBoolean2(AppEnvironment.getContext(), "susp_g") && !isVBPassed) {
                    Logger2.info(debugModeTag, "isRestrictionUploadInformation, save susp_g file");
                    return false;
                } else {
                    Logger2.info(debugModeTag, "isRestrictionUploadInformation, default policy, scheme=" + scheme + ", wakeupType=" + wakeupType + ", isVoconWakeupPassed=" + isVoconWakeupPassed + ", isVBPassed=" + isVBPassed + ", currentCounts=" + currentCounts + ", susp_g=" + PreferenceUtil.getBoolean2(AppEnvironment.getContext(), "susp_g") + ", susp_f=" + PreferenceUtil.getBoolean2(AppEnvironment.getContext(), "susp_f"));
                    return true;
                }
            }
        }
    }


    /**
     * Creates the cache folder again if it is missing, for example after the system cleared the
     * cache.
     */
    public static String getCacheDir() {

        FileUtils.createDirs(cacheDir);
        return cacheDir;
    }

    /**
     * Keeps a cyclic 1-based counter per "prefsKey_fileTag" in preferences: it takes the stored
     * value modulo modeLimit, adds one and stores the result. Example with limit 10: stored 3
     * gives 4, stored 9 gives 10, stored 10 gives 1. For any non-negative stored value the result
     * stays within 1..modeLimit.
     */
    public static int nextCounter(Context context, String prefsKey, String fileTag) {
        String key = prefsKey + "_" + fileTag;
        int current = PreferenceUtil.getInt2(context, key) % modeLimit + 1;
        PreferenceUtil.putInt2(context, key, current);
        return current;
    }


    public static String getFilesDir() {
        FileUtils.createDirs(filesDir);
        return filesDir;
    }

    public static String getMdSpeechDir() {
        FileUtils.createDirs(mdSpeechDir);
        return mdSpeechDir;
    }

    // ===== Query audio =====
    public static String getQueryAudioDir() {
        FileUtils.createDirs(queryAudioDir);
        return queryAudioDir;
    }

    // ===== Training audio =====
    public static String getTrainingAudioDir() {
        FileUtils.createDirs(trainingAudioDir);
        return trainingAudioDir;
    }


    /**
     * Example: "UDK" gives <files>/training_audio/udk/enroll, created on each call. Because the id
     * is lowercased, ids that differ only in case share one folder.
     */
    public static String getEnrollDir(String commandID) {
        String path = trainingAudioDir + File.separator + commandID.toLowerCase() + File.separator + "enroll";
        FileUtils.createDirs(path);
        return path;
    }

    /**
     * Makes one folder per failed attempt, named by the timestamp string as given.
     */
    public static String getEnrollFailedDir(String commandID, String timestamp) {
        String path = trainingAudioDir + File.separator + commandID.toLowerCase() + File.separator + "enroll_failed" + File.separator + timestamp;
        FileUtils.createDirs(path);
        return path;
    }

    /**
     * Unlike the folder getters, it creates nothing: "XATX" gives training_audio/xatx/xatx.zip,
     * beside the enroll folder. Its parent folder is created only by getEnrollDir or
     * getEnrollFailedDir.
     */
    public static String getEnrollZipPath(String commandID) {
        String trainingDir = trainingAudioDir;
        String separator = File.separator;
        String lowerCommandID = commandID.toLowerCase();
        return trainingDir + separator + lowerCommandID + separator + commandID.toLowerCase() + ".zip";
    }

    public static String getVoiceprintModelDir() {
        FileUtils.createDirs(voiceprintModelDir);
        return voiceprintModelDir;
    }

    // ===== Models =====
    public static String getSoundModelDir() {
        FileUtils.createDirs(soundModelDir);
        return soundModelDir;
    }

    /**
     * Both parts are lowercased, and when prefix equals name (case-sensitive) only one is used.
     * Example: ("XATX","XATX","_tmp.udm") gives voiceprint_model/xatx_tmp.udm;
     * ("XATX","v2",".udm") gives voiceprint_model/xatx_v2.udm.
     */
    private static String buildModelPath(String prefix, String name, String suffix) {
        FileUtils.createDirs(voiceprintModelDir);
        if (TextUtils.equals(prefix, name)) {
            return voiceprintModelDir + File.separator + prefix.toLowerCase() + suffix;
        } else {
            String modelDir = voiceprintModelDir;
            String separator = File.separator;
            String lowerPrefix = prefix.toLowerCase();
            return modelDir + separator + lowerPrefix + "_" + name.toLowerCase() + suffix;
        }
    }

    /**
     * fileName is used as given, with no lowercasing; the migrations pass the lowercased id plus
     * ".udm".
     */
    public static String getVoiceprintModelPath(String fileName) {
        FileUtils.createDirs(voiceprintModelDir);
        return voiceprintModelDir + File.separator + fileName;
    }

    /**
     * The type picks the suffix: 1 gives "_tmp.udm", 2 gives "_reEnroll_tmp.udm", and any other
     * value gives ".udm". Example: ("UDK", 2) gives voiceprint_model/udk_reEnroll_tmp.udm. With
     * type 0, "XATX" gives xatx.udm, the same path migratePangaeaEnroll writes.
     */
    public static String getTempModelPath(String commandID, int type) {
        String suffix;

        if (type == 1) {
            suffix = "_tmp.udm";
        } else if (type == 2) {
            suffix = "_reEnroll_tmp.udm";
        } else {
            suffix = ".udm";
        }
        return buildModelPath(commandID, commandID, suffix);
    }

    // ===== Wakeup AUDIO =====
    public static String getWakeupAudioDir() {
        FileUtils.createDirs(wakeupAudioDir);
        return wakeupAudioDir;
    }

    /**
     * Makes one subfolder per wakeup type; the upload checks count the files here against
     * getMaxUploadCount.
     */
    public static String getWakeupAudioPath(String wakeupType) {
        String path = wakeupAudioDir + File.separator + wakeupType;
        FileUtils.createDirs(path);
        return path;
    }

    /**
     * Named by the lowercased command id and placed inside wakeup_audio beside the per-type
     * folders.
     */
    public static String getWakeupKeywordDir(String commandID) {
        String path = wakeupAudioDir + File.separator + commandID.toLowerCase();
        FileUtils.createDirs(path);
        return path;
    }

    // ===== Engine model =====
    public static String getEngineModelPath(String commandID) {

        // Only an exact "UDK" gets the udk engine file; "XATX" and any other id map to the default
        // engine model. These are the same paths copyDefaultModels fills from assets.
        FileUtils.createDirs(algorithmLibraryDir);
        int hashCode = commandID.hashCode();// 唤醒的命令词（如 "XATX"/"UDK"）
        if (hashCode != 83868) {
            if (hashCode == 2686765) {
                commandID.equals("XATX");
            }
        } else if (commandID.equals("UDK")) {
            return algorithmLibraryDir + File.separator + "udk_wakeup_engine_model.bin";
        }
        return algorithmLibraryDir + File.separator + "xiaoai_wakeup_engine_model.bin";
    }


    public static String getVoiceprintEngineModelPath() {
        FileUtils.createDirs(algorithmLibraryDir);
        return algorithmLibraryDir + File.separator + "voiceprint_engine_model.bin";
    }


    // ===== Wakeup test =====
    public static String getWakeupTestDir() {
        FileUtils.createDirs(wakeupTestDir);
        return wakeupTestDir;
    }

    /**
     * Example: "UDK" gives <cache>/wakeup_test/udk, created on each call.
     */
    public static String getWakeupTestKeywordDir(String commandID) {
        String path = wakeupTestDir + File.separator + commandID.toLowerCase();
        FileUtils.createDirs(path);
        return path;
    }
}
