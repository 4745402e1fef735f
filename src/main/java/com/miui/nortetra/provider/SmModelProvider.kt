/*
 * Content provider that exposes voice-wakeup state to other apps through query and carries out
 * operations through call. query answers one exact URI with two rows, XATX and UDK, built from the
 * wakeup proxy, keyword and vendor singletons. call dispatches on the method name. Start and stop
 * send enable or disable intents, and for the system uid they also flip the power-save preference.
 * Training audio, feedback and log files are shared as FileProvider URIs with a read grant.
 * Uploaded wakeup audio can be deleted, URI permissions updated, and one hidden preference set for
 * debugging. insert, update, delete and getType throw UnsupportedOperationException.
 */
package com.miui.nortetra.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.core.content.FileProvider
import com.miui.nortetra.R
import com.miui.nortetra.NorteTraService
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr
import com.miui.voicetrigger.NorteTraFacade
import nortetra.core.AppEnvironment
import nortetra.core.CommandKeywords
import nortetra.core.ResourcePaths
import nortetra.core.VendorVoiceCommand
import logging.Logger2
import analytics.Analytics
import report.UriPermissionHelper
import app.audio.FileUtils
import app.audio.Md5Utils
import app.audio.PreferenceUtil
import app.audio.ToastUtils
import app.audio.ZipUtil
import java.io.File
import java.io.IOException

/**
 * Answers queries and method calls from other apps such as VoiceAssist.
 */
class SmModelProvider : ContentProvider() {
    /**
     * No URI pattern is ever added to this matcher, so match returns UriMatcher.NO_MATCH; the
     * value is used only in the failure log.
     */
    private lateinit var mUriMatcher: UriMatcher

    override fun onCreate(): Boolean {
        mUriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        return true
    }

    override fun delete(
        uri: Uri, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        // A null app context means the app environment is not set up yet, so the caller gets a
        // null cursor rather than an empty one.
        if (AppEnvironment.getContext() == null) {
            Logger2.warn(LOG_TAG, "query failed uri =" + uri + " . application is not started")
            return null
        }
        val match = mUriMatcher.match(uri)
        if (context == null) {
            return null
        }
        val cursor: MatrixCursor
        if (uri == Uri.parse("content://" + context!!.packageName + ".SmModelProvider/mode/nortetra")) {
            val colomns =
                arrayOf("model","word","type","status","sensitivity","command_id","last_enable")
            // Both rows share status, sensitivity, current command and last-enabled time; they
            // differ in the model name, the word (keyword or keyphrase) and the vendor support
            // level. Every value is converted with toString, so a null value becomes the text
            // "null".
            cursor = MatrixCursor(colomns)
            cursor.addRow(
                arrayOf(
                    "XATX",
                    CommandKeywords.getKeyword("XATX").toString(),
                    VendorVoiceCommand.getInstance().getSupportLevel("XATX").toString(),
                    VoiceWakeupProxyMgr.getInstance().getVoiceWakeupBeanStatus().toString(),
                    VoiceWakeupProxyMgr.getInstance().getSensitivity().toString(),
                    VoiceWakeupProxyMgr.getInstance().getCurrentCmd().toString(),
                    VoiceWakeupProxyMgr.getInstance().getLastEnabledTimeExtra().toString()
                )
            )
            cursor.addRow(
                arrayOf(
                    "UDK",
                    VoiceWakeupProxyMgr.getInstance().getKeyphrase().toString(),
                    VendorVoiceCommand.getInstance().getSupportLevel("UDK").toString(),
                    VoiceWakeupProxyMgr.getInstance().getVoiceWakeupBeanStatus().toString(),
                    VoiceWakeupProxyMgr.getInstance().getSensitivity().toString(),
                    VoiceWakeupProxyMgr.getInstance().getCurrentCmd().toString(),
                    VoiceWakeupProxyMgr.getInstance().getLastEnabledTimeExtra().toString()
                )
            )
        } else {
            Logger2.error(LOG_TAG, "query failed uri =" + uri + " code:" + match)
            cursor = MatrixCursor(arrayOf("none"))
        }
        return cursor
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * Start, stop, delete and update-permission return null just like unknown methods, so callers
     * cannot tell them apart by the result. Unknown names fall through the empty else branch to
     * the error log.
     */
    override fun call(method: String, arg: String?, bundle: Bundle?): Bundle? {
        if (AppEnvironment.getContext() == null) {
            Logger2.warn(LOG_TAG, "call:" + method + ", arg:" + arg + " failed. application is not started")
            return null
        }
        Logger2.debug(LOG_TAG, "call:" + method + ", arg:" + arg)
        when (method) {
            METHOD_START_RECOGNITION -> {
                handleStartRecognition(bundle)
                return null
            }
            METHOD_STOP_RECOGNITION -> {
                handleStopRecognition(bundle)
                return null
            }
            METHOD_GET_TRAINING_AUDIO -> return getTrainingAudio(bundle)
            METHOD_GET_FEEDBACK_URL -> return zipFeedbackFiles()
            METHOD_GET_LOG_URL -> return zipLogFiles()
            METHOD_DELETE_UPLOADED_FILE -> {
                deleteUploadedFiles(arg)
                return null
            }
            METHOD_UPDATE_URI_PERMISSION -> {
                UriPermissionHelper.updateUriPermission(arg)
                return null
            }
            METHOD_DEBUG_SET_PREFERENCE -> return debugSetPreference(arg, bundle)
            else -> {}
        }
        Logger2.error(LOG_TAG, "unknown method:" + method)
        return null
    }

    /**
     * A null bundle ignores the request, even though the bundle's contents are never read. Any
     * caller triggers the enable intent; only the system uid also clears power-save mode and
     * records the analytics event.
     */
    private fun handleStartRecognition(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        NorteTraService.sendEnableIntent(context)
        val uid = Binder.getCallingUid()
        // only the system uid switches power save mode
        val systemUid = 1000
        if (systemUid == uid) {
            Logger2.warn(LOG_TAG, "Set PowerSaveMode: false")
            PreferenceUtil.saveBoolean(context, "pref_key_power_save_mode", false)
            Analytics.trackEvent(
                context,
                "{voice_wakeup=on}",
                "power_saving_mode",
                VendorVoiceCommand.getInstance().manufacturer
            )
        }
    }

    /**
     * Mirrors handleStartRecognition: any caller disables. Only the system uid turns power-save
     * mode on, sees the toast and triggers the analytics event.
     */
    private fun handleStopRecognition(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        NorteTraService.sendDisableIntent(context)
        val uid = Binder.getCallingUid()
        // only the system uid switches power save mode
        if (1000 == uid) {
            Logger2.warn(LOG_TAG, "Set PowerSaveMode: true")
            PreferenceUtil.saveBoolean(context, "pref_key_power_save_mode", true)
            // The provider's context is copied into a local so it can be smart-cast to non-null
            // for getString and the toast.
            val context = context
            if (context != null) {
                val save_mode_tips = context.getString(R.string.voice_wakeup_unavailable_for_power_save_mode)
                ToastUtils.show(
                    context,
                    save_mode_tips,
                    Toast.LENGTH_LONG,
                    Gravity.CENTER,
                    yOffset = -20
                )
            }
            Analytics.trackEvent(
                this.context,
                "{voice_wakeup=off}",
                "power_saving_mode",
                VendorVoiceCommand.getInstance().manufacturer
            )
        }
    }

    private fun getTrainingAudio(bundle: Bundle?): Bundle? {
        val context = context ?: return null
        // Falls back to "XATX" both when the bundle is null and when it lacks "commandId".
        val commandId = bundle?.getString("commandId", "XATX") ?: "XATX"
        val filePath: String = ResourcePaths.getEnrollZipPath(commandId)
        val file = File(filePath)
        if (!file.exists()) {
            Logger2.error(LOG_TAG, "training file not exists at:$filePath")
            return null
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + PATH_FILE_PROVIDER, file)
        if (uri == null) {
            Logger2.error(LOG_TAG, "get uri failed:$file")
            return null
        }
        // The read grant goes to callingPackage, the package that made this call, so only that
        // caller can open the returned URI.
        context.grantUriPermission(callingPackage, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val result = Bundle()
        result.putString(METHOD_CALL_KEY_FILE_URI, uri.toString())
        Logger2.debug(LOG_TAG, "training file uri:$uri")
        return result
    }

    /**
     * Copies the two rotated speech logs from the cache into files/log, then zips that whole
     * directory into cache/voice_trigger_log.zip. Results of the copies and of the zip are not
     * checked; if the zip is absent, getFileUri puts "" in the bundle.
     */
    private fun zipLogFiles(): Bundle? {
        if (context == null) {
            return null
        }

        val mdspeechLogPath = ResourcePaths.getFilesDir() + "/log/"
        FileUtils.copyFileByPath(
            ResourcePaths.getCacheDir() + "/mdspeech/mdspeech.log0",
            mdspeechLogPath + "mdspeech.log0"
        )
        FileUtils.copyFileByPath(
            ResourcePaths.getCacheDir() + "/mdspeech/mdspeech.log1",
            mdspeechLogPath + "mdspeech.log1"
        )
        val logPath = ResourcePaths.getCacheDir() + "/voice_trigger_log.zip"
        val startTime = System.currentTimeMillis()
        ZipUtil.zipDir(mdspeechLogPath, logPath)
        val costTime = System.currentTimeMillis() - startTime
        Logger2.debug("NorteTra:SmModelProvider", "zip files finish, costs ms: $costTime")
        val result = Bundle()
        result.putString(METHOD_CALL_KEY_FILE_URI, getFileUri(File(logPath)))
        return result
    }

    private fun zipFeedbackFiles(): Bundle? {
        if (context == null) {
            return null
        }

        val pcmDir: String = ResourcePaths.getTrainingAudioDir()
        val pcmDir0: String = ResourcePaths.getWakeupAudioDir()
        val voiceprintModelPath: String = ResourcePaths.getVoiceprintModelDir()
        val clipTrainingAudioPath: String = ResourcePaths.getQueryAudioDir()
        val fileList: MutableMap<File, String> = HashMap()
        // Each map value is the entry name: the path from its first separator onward. An absolute
        // path such as /a/b stays /a/b, and a relative a/b becomes /b. Keys are Files, so the same
        // path added twice keeps only the last name.
        fileList[File(pcmDir)] = pcmDir.substring(pcmDir.indexOf(File.separator))
        fileList[File(pcmDir0)] = pcmDir0.substring(pcmDir0.indexOf(File.separator))
        fileList[File(voiceprintModelPath)] =
            voiceprintModelPath.substring(voiceprintModelPath.indexOf(File.separator))
        fileList[File(clipTrainingAudioPath)] =
            clipTrainingAudioPath.substring(clipTrainingAudioPath.indexOf(File.separator))

        // any failure stops collecting the sound model files
        try {
            val modelDir: String = ResourcePaths.getSoundModelDir()
            val fileArr = File(modelDir).listFiles()
            // .udm models are added to the zip; .uim files only have their MD5 logged and are not
            // included. Any exception ends the loop silently, and entries added before it stay.
            for (i in fileArr.indices) {
                val f = fileArr[i]
                if (f.isFile && f.path.endsWith(".udm")) {
                    fileList[f] = f.path.substring(f.path.indexOf(File.separator))
                }
                if (f.isFile && f.path.endsWith(".uim")) {
                    val md5 = Md5Utils.fileMd5(f)
                    Logger2.warn("NorteTra:SmModelProvider", "${f.path} md5 $md5")
                }
            }
        } catch (e: Exception) {
        }
        val cacheDir = ResourcePaths.getCacheDir()
        val vendorFeedback = "$cacheDir${File.separator}vendor_feedback"
        // The facade is asked to write vendor feedback to this path; the file is zipped only if it
        // exists afterwards.
        NorteTraFacade.getInstance().getFeedBackData(context, vendorFeedback)
        val vendorInfo = File(vendorFeedback)
        if (vendorInfo.exists()) {
            fileList[File(vendorFeedback)] =
                vendorFeedback.substring(vendorFeedback.indexOf(File.separator))
        }

        val zipFile = File(ResourcePaths.getCacheDir() + "/feedback.zip")
        // Only an IOException returns null; other exceptions from zipping propagate out of call.
        try {
            val start = System.currentTimeMillis();
            ZipUtil.zipFiles(fileList, zipFile)
            val costTime = System.currentTimeMillis() - start
            Logger2.debug(LOG_TAG, "zip files finish, costs ms: $costTime")
        } catch (e: IOException) {
            Logger2.error(LOG_TAG, "zip files failed:$fileList")
            return null
        }
        val result = Bundle()
        result.putString(METHOD_CALL_KEY_FILE_URI, getFileUri(zipFile))
        return result
    }

    /**
     * Returns "" when there is no context or the file is missing, which callers receive instead of
     * a URI. The read grant goes to one fixed package, not to callingPackage.
     */
    private fun getFileUri(fileToShare: File): String {
        val context = context ?: return ""
        if (!fileToShare.exists()) {
            return ""
        }
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + PATH_FILE_PROVIDER,
            fileToShare
        )
        context.grantUriPermission(
            "com.miui.voiceassist",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return uri.toString()
    }

    /**
     * The target file's name must be a number followed by ".pcm", and so must every file in its
     * directory, because each is parsed with toLong. Every sibling whose number is at most the
     * target's is deleted, the target included. Example: target 170.pcm deletes 150.pcm and
     * 170.pcm and keeps 180.pcm.
     */
    private fun deleteUploadedFiles(otaId: String?) {
        val filePath = ResourcePaths.getWakeupAudioPath(otaId)
        if (!FileUtils.isFileExists(filePath)) {
            return
        }
        val file = File(filePath)
        val fileName: String = file.getName()
        // A non-numeric name throws NumberFormatException here or in the filter, and the exception
        // propagates out of call.
        val deadlineTime = fileName.removeSuffix(".pcm").toLong()
        Logger2.warn(LOG_TAG, "deleteUploadedFiles, deadline time=$deadlineTime")
        val files = file.parentFile.listFiles { dir, name ->
            val creatTime = name.removeSuffix(".pcm").toLong()
            creatTime <= deadlineTime
        }
        for (item in files) {
            item.delete()
            Logger2.info(LOG_TAG, "deleteUploadedFiles, delete file=$item")
        }
    }

    /**
     * Always returns a bundle holding a "message" entry, whether the call succeeded, was rejected
     * or failed. Only pref_key_hidden_group_awake_switch is accepted; any other key is reported as
     * unsupported and nothing is saved.
     */
    private fun debugSetPreference(key: String?, bundle: Bundle?): Bundle? {
        val result = Bundle()
        
        // Validate input parameters
        if (key == null || key.isEmpty() || bundle == null) {
            Logger2.error(LOG_TAG, "debugSetPreference: invalid parameters")
            result.putString("message", "debugSetPreference: invalid parameters")
            return result
        }
        
        try {
            when (key) {
                "pref_key_hidden_group_awake_switch" -> {
                    // A missing or non-boolean "value" entry defaults to true, which switches the
                    // setting on.
                    val value = bundle.getBoolean("value", true)
                    PreferenceUtil.saveBoolean(
                        AppEnvironment.getContext(),
                        "pref_key_hidden_group_awake_switch",
                        value
                    )
                    Logger2.debug(LOG_TAG, "debugSetPreference: set $key = $value")
                    result.putString("message", "Setting updated successfully")
                }
                else -> {
                    Logger2.debug(LOG_TAG, "debugSetPreference: unsupported key: $key")
                    result.putString("message", "Unsupported preference key: $key")
                }
            }
        } catch (e: Exception) {
            Logger2.error(LOG_TAG, "debugSetPreference: error setting $key")
            result.putString("message", "Error: ${e.message}")
        }
        
        return result
    }

    companion object {
        private const val LOG_TAG = "NorteTra:SmModelProvider"

        /**
         * The FileProvider authority is the package name followed by this suffix; getTrainingAudio
         * and getFileUri both build it this way.
         */
        private const val PATH_FILE_PROVIDER = ".fileprovider"

        /**
         * out parameter for content provider call
         */
        const val METHOD_CALL_KEY_FILE_URI: String = "fileUri"

        /**
         * in parameter: bundle
         */
        const val METHOD_START_RECOGNITION: String = "method_start_recognition"

        /**
         * in parameter: bundle
         */
        const val METHOD_STOP_RECOGNITION: String = "method_stop_recognition"

        /**
         * in parameter: bundle
         * out parameter: bundle, define METHOD_CALL_KEY_FILE_URI as the key of the file uri.
         */
        const val METHOD_GET_TRAINING_AUDIO: String = "method_get_training_audio"

        /**
         * out parameter: bundle, define METHOD_CALL_KEY_FILE_URI as the key of the file uri
         * Note: the file returned is a compressed file, which contains both
         *        the wakeup word voice file collected and the voiceprint model file generated.
         */
        const val METHOD_GET_FEEDBACK_URL: String = "method_get_feedback_url"

        /**
         * out parameter: bundle, define METHOD_CALL_KEY_FILE_URI as the key of the log file uri
         * Note: the file returned is a compressed file, which contains voice trigger debug log files.
         */
        const val METHOD_GET_LOG_URL: String = "method_get_log_url"

        /**
         * in parameter: voice wakeup id
         */
        const val METHOD_DELETE_UPLOADED_FILE: String = "method_delete_uploaded_file"

        /**
         * arg is passed unchanged to UriPermissionHelper.updateUriPermission, and the call always
         * returns null.
         */
        const val METHOD_UPDATE_URI_PERMISSION: String = "method_update_uri_permission"

        /**
         * in parameter: hidden preference key
         * in parameter: bundle, define preference value as a parcelable data.
         * Example: put<Type>("value", true)
         * out result: the process result
         */
        const val METHOD_DEBUG_SET_PREFERENCE = "method_debug_set_preference"
    }
}
