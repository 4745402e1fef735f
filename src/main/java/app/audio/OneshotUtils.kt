/*
 * Decides whether one-shot wakeup is available and builds on that decision. isSupported combines a
 * system record-level check with a cached metadata flag from the assistant package. startRecordOp
 * and stopRecordOp only touch the RECORD_AUDIO app op when that holds. getPrefixPcmData cuts the
 * newest audio out of a chunk list, and saveFile writes bytes under the app's external "flexkws"
 * directory.
 */
package app.audio

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import logging.Logger2
import nortetra.core.AppEnvironment
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlin.math.min

object OneshotUtils {
    /**
     * Caches only the metadata result, and null means it has not been checked yet. The system
     * check in isSupported runs on every call and is never cached.
     */
    private var supportCache: Boolean? = null

    val isSupported: Boolean
        /**
         * 系统及小爱是否支持一句话唤醒
         */
        get() {
            // A failed system check returns false before the cache is read or filled.
            if (!SoundTriggerProperties.isHighRecordLevel()) {
                Logger2.warn("OneshotUtils", "system not support!")
                return false
            }

            val isSupport = supportCache
            if (isSupport != null) {
                Logger2.info("OneshotUtils", "app is support: $isSupport")
                return isSupport
            } else {
                val hasSupport = checkSupportFromMetadata()
                supportCache = hasSupport
                Logger2.warn("OneshotUtils", "app is support: $hasSupport")
                return hasSupport
            }
        }

    /**
     * 检查小爱是否支持一句话唤醒
     * @return 是否支持一句话唤醒
     */
    private fun checkSupportFromMetadata(): Boolean {
        // Below Android 13 the answer is always false. A missing package or absent metadata throws
        // inside the try and also yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                val mainAppInfo = AppEnvironment.getContext().packageManager.getApplicationInfo(
                    "com.miui.voiceassist",
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
                return mainAppInfo.metaData.getBoolean("xiaoai.supportOneshot", false)
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    /**
     * Returns the last min(|currentRms| * 32, total) bytes of the list in their original order. An
     * empty list gives null, and a currentRms of 0 gives an empty array.
     */
    fun getPrefixPcmData(list: SizeLimitedList<ByteArray>, currentRms: Int): ByteArray? {
        val retPcm: ByteArray
        if (list.size == 0) {
            return null
        } else {
            val sampleCount: Int = abs(currentRms) * 32
            val totalBytes = list.iterator().asSequence().sumOf { it.size }
            var writeOffset: Int = min(sampleCount, totalBytes)
            Logger2.debug(
                "OneshotUtils",
                "getPreFixPcmData " + writeOffset + " " + sampleCount + " " + totalBytes + " " + currentRms
            )
            retPcm = ByteArray(writeOffset)
            // Walks the chunks from the last to the first, filling retPcm from its end backwards.
            // Example: three 640-byte chunks with currentRms 50 give a target of 1600 bytes. Chunk
            // 2 fills 960..1600, chunk 1 fills 320..960, and chunk 0 gives only its last 320 bytes
            // to 0..320.
            var i = list.size - 1
            while (i > -1 && writeOffset > 0) {
                val currentChunk = list[i]
                if (writeOffset >= currentChunk.size) {
                    System.arraycopy(
                        currentChunk,
                        0,
                        retPcm,
                        writeOffset - currentChunk.size,
                        currentChunk.size
                    )
                    writeOffset -= currentChunk.size
                } else {
                    System.arraycopy(
                        currentChunk,
                        currentChunk.size - writeOffset,
                        retPcm,
                        0,
                        writeOffset
                    )
                    writeOffset = 0
                }
                i--
            }
            return retPcm
        }

    }

    fun saveFile(fileName: String, content: ByteArray, isAppend: Boolean) {
        try {
            val folder: String? =
                AppEnvironment.getContext().getExternalFilesDir("flexkws")?.absolutePath
            // Creates the folder when it is missing. Any failure here or in the write is logged
            // and swallowed.
            if (!FileUtils.isFileExists(folder)) {
                FileUtils.createDirs(folder)
            }

            // isAppend true adds to an existing file, while false replaces its contents.
            FileOutputStream(folder + File.separator + fileName, isAppend).use { output ->
                output.write(content)
                output.flush()
            }
        } catch (e: Exception) {
            Logger2.error("OneshotUtils", "saveFile fail", e)
        }
    }
    /**
     * 开启 OP_RECORD_AUDIO 权限，可以用于录音
     * @param context
     * @return 是否成功开启录音权限
     */
    fun startRecordOp(context: Context): Boolean {
        // When isSupported is false nothing is started and false is returned. A SecurityException
        // also yields false, while other exceptions reach the caller.
        if (isSupported) {
            try {
                val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                manager.startOp(
                    AppOpsManager.OPSTR_RECORD_AUDIO, Process.myUid(),
                    context.packageName
                )
                Logger2.info("OneshotUtils", "startRecordOp")
                return true
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 关闭 OP_RECORD_AUDIO 权限
     * @return 是否成功关闭录音权限
     */
    fun stopRecordOp(context: Context): Boolean {
        // Meant to pair with an earlier successful startRecordOp for the same uid and package.
        if (isSupported) {
            try {
                val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                manager.finishOp(
                    AppOpsManager.OPSTR_RECORD_AUDIO, Process.myUid(),
                    context.packageName
                )
                Logger2.info("OneshotUtils", "stopRecordOp")
                return true
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
        return false
    }
}
