/*
 * Wraps a native keyword-spotting engine reached through JNI, keeping one native handle per
 * instance. The companion's init copies the bundled model assets into the app's files directory.
 * createHandle builds a config directory and config name from the record type and platform, then
 * obtains a handle from native init. process feeds audio buffers to that handle, and exit releases
 * it. mNativeHandler, mQueryWord and mNeedRealExit together decide whether a later createHandle
 * reuses the handle or rebuilds it. Native code reports frames back through onProcessCallback,
 * which hands them to the registered callback.
 */
package com.miui.nortetra.jni

import android.os.Build
import nortetra.core.AppEnvironment
import logging.Logger2
import app.audio.FileUtils
import app.audio.PreferenceUtil
import app.audio.SoundTriggerProperties
import java.io.File

class FlexKwsImpl : BaseFlexKwsInterface {
    /**
     * 0 means no engine and -1 means native init failed; createHandle and realExit treat both as
     * unusable.
     */
    private var mNativeHandler: Long = 0L
    /**
     * Set by process after repeated native failures, so that the next exit() releases the handle
     * with force=true and resets it to 0.
     */
    private var mNeedRealExit = false
    /**
     * Incremented on each negative native result and reset only when it triggers, so successes in
     * between do not clear it.
     */
    private var retCodeCount: Int = 0
    private var mQueryWord: String? = null
    private var mFlexKwsProcessCallback: FlexKwsProcessCallback? = null

    override fun createHandle(isXatx: Boolean): Boolean {
        val wakeupWord = PreferenceUtil.getWakeupKeyphrase(AppEnvironment.getContext())

        // The handle is reused only if it is valid and was built for the keyphrase currently
        // saved; otherwise the old one is released and a new one is created.
        if (mNativeHandler != 0L && mNativeHandler != -1L && mQueryWord == wakeupWord) {
            Logger2.info(TAG, "init already $mNativeHandler")
        } else {
            realExit()

            val path = (AppEnvironment.getContext().filesDir.absolutePath
                    + File.separator + FLEXKWS + File.separator)

            // Example: isXatx=true gives <filesDir>/flexkws/<FLEXKWS_VERSION>/xatx, and false
            // gives the same path ending in custom.
            val filePath = path + FLEXKWS_VERSION + File.separator + (if (isXatx) "xatx" else "custom")

            val recordType = SoundTriggerProperties.getRecordType()
            // Record type 1 selects the single-channel config; every other value goes through
            // getConfigName.
            var configName = if (recordType == 1) FLEXKWS_ONESHOT_1CH else getConfigName(recordType)

            val device = Build.DEVICE
            val isDebug = false
            mNativeHandler = init(filePath, configName, wakeupWord, device, isDebug)
            // On -1, init(true) wipes and recopies the asset directory, then native init is
            // retried once with a fresh read of the keyphrase; if that also fails the handle stays
            // -1.
            if (mNativeHandler == -1L) {
                Logger2.info(TAG, "init failed so do force init")
                init(true)
                mNativeHandler = init(
                    filePath, configName, PreferenceUtil.getWakeupKeyphrase(AppEnvironment.getContext()), device,
                    isDebug
                )
            }
            Logger2.info(
                TAG, "init done name:" + configName + " "
                        + mNativeHandler + " " + isXatx + " path:" + filePath
                        + " config:" + configName + " isDebug:" + isDebug
                        + " " + wakeupWord + " " + mQueryWord
            )
            // Stored even when init failed; the -1 check above still forces a rebuild on the next
            // call.
            mQueryWord = wakeupWord
        }

        // Returns true for any handle other than -1, including a reused one.
        if (mNativeHandler == -1L) {
            return false
        } else {
            return true
        }
    }

    override fun process(
        inputData: ByteArray, channelCount: Int,
        length: Int, channelMaskValue: Int
    ): Boolean {
        if (mNativeHandler == 0L) {
            Logger2.error(TAG, "process error, Engine not init !")
            return false
        }
        if (process(mNativeHandler, inputData, channelCount, length, channelMaskValue) < 0) {
            // Post-increment: the first three failures compare 0, 1 and 2, and the fourth compares
            // 3 > 2, which sets mNeedRealExit.
            if (retCodeCount++ > 2) {
                Logger2.error(TAG, "process error, Algorithm return value < 0 !")
                mNeedRealExit = true
                retCodeCount = 0
            }
            return false
        }
        return true
    }

    /**
     * Without mNeedRealExit, the handle is passed with force=false and kept, so a later
     * createHandle can reuse it.
     */
    override fun exit(): Int {
        synchronized(this@FlexKwsImpl) {
            Logger2.info(TAG, "exit start $mNativeHandler")
            if (mNativeHandler != 0L) {
                if (mNeedRealExit) {
                    exit(mNativeHandler, true)
                    mNeedRealExit = false
                    mNativeHandler = 0L
                } else {
                    exit(mNativeHandler, false)
                }
                Logger2.info(TAG, "exit done")
                return 0
            } else {
                Logger2.error(TAG, "exit error, Engine not init !")
                return -1
            }
        }
    }

    /**
     * Always forces the release, whatever mNeedRealExit says; it synchronizes on the same lock as
     * exit().
     */
    private fun realExit() {
        synchronized(this@FlexKwsImpl) {
            Logger2.info(TAG, "realExit $mNativeHandler")
            if (mNativeHandler != 0L && mNativeHandler != -1L) {
                exit(mNativeHandler, true)
                mNativeHandler = 0L
                Logger2.info(TAG, "realExit done")
            } else {
                Logger2.error(TAG, "realExit return")
            }
        }
    }

    /**
     * Example: MediaTek, record type 2, flag set gives "mtk_1mic1ref_24bit_flexkws"; any value
     * other than 2 selects 2mic2ref.
     */
    private fun getConfigName(recordTypeValue: Int): String {
        val platform = if (SoundTriggerProperties.isMediatekPlatform()) "mtk_" else "qcom_"
        var format = if (recordTypeValue == 2)
            "1mic1ref_"
        else
            "2mic2ref_"
        format += if (SoundTriggerProperties.isRecordTypeFlagSet()) "24bit_" else "16bit_"
        return platform + format + FLEXKWS
    }

    external fun init(path: String?, configName: String?, keyphrase: String?, device: String?, isDebug: Boolean): Long

    // Called from native code.
    private fun onProcessCallback(
        inputByte: ByteArray?, outByte: ByteArray?, offsert: Int, size: Int, frameSize: Int,
        bornTime: Int
    ) {
        // Frames are dropped when no callback has been set.
        if (mFlexKwsProcessCallback != null) {
            mFlexKwsProcessCallback!!.onProcessCallback(
                inputByte,
                outByte,
                offsert,
                size,
                frameSize,
                bornTime
            )
        }
    }

    fun setFlexKwsProcessCallback(mFlexKwsProcessCallback: FlexKwsProcessCallback) {
        this.mFlexKwsProcessCallback = mFlexKwsProcessCallback
    }

    interface FlexKwsProcessCallback {
        fun onProcessCallback(
            inputByte: ByteArray?,
            outByte: ByteArray?,
            offsert: Int,
            size: Int,
            frameSize: Int,
            bornTime: Int
        )
    }

    private external fun process(
        handle: Long, inputData: ByteArray?, channelCount: Int,
        length: Int, channelMaskValue: Int
    ): Int

    private external fun exit(handle: Long, force: Boolean): Int

    companion object {
        private const val TAG = "FlexKwsImpl"
        private const val FLEXKWS = "flexkws"
        private const val FLEXKWS_ONESHOT_1CH = "1ch_flexkws"
        const val FLEXKWS_VERSION = "V2.03_01_28"

        private const val JSON_EXTENSION = ".json5"
        const val OFFSET_INVALID: Int = -99999

        /**
         * The marker file <filesDir>/flexkws/<FLEXKWS_VERSION>/xatx/flexkws.json5 decides whether
         * to copy. When it is missing, or force is set, the whole flexkws directory is cleared
         * before the assets are copied. A new FLEXKWS_VERSION changes the marker path, so the copy
         * runs again.
         */
        fun init(force: Boolean = false) {
            val path = (AppEnvironment.getContext().filesDir.absolutePath
                    + File.separator + FLEXKWS + File.separator)
            val filePath = (path + FLEXKWS_VERSION + File.separator
                    + "xatx" + "/flexkws" + JSON_EXTENSION)
            val exist = FileUtils.isFileExists(filePath)
            if (!exist || force) {
                FileUtils.deleteDirectoryByPath(path, false)
                FileUtils.copyAssetsDir(
                    AppEnvironment.getContext(), FLEXKWS,
                    path + FLEXKWS_VERSION
                )
                Logger2.info(TAG, "force:" + force + " copy done exist:" + FileUtils.isFileExists(filePath))
            }
            Logger2.info(TAG, "init exist:" + exist + " " + FLEXKWS_VERSION)
        }

        /**
         * Loads both native libraries, in this order, when the companion is initialized, before
         * any external method is used.
         */
        init {
            System.loadLibrary("flexkws")
            System.loadLibrary("flexkws_jni")
        }
    }
}
