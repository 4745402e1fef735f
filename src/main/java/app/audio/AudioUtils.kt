/*
 * Gathers audio helpers for volume tracking, PCM quality checks, output-device detection and
 * turning a raw recording into a WAV file. updateVolume reads the music stream while music plays
 * and otherwise the voice-assist stream. That stream's number is looked up once by reflection and
 * cached. The resulting ratio is what getCurrentVolume returns. checkSampleQuality scans 16-bit
 * samples, both for whole arrays and for each block that saveTrainingRecording copies.
 */
package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioManager
import logging.Logger
import nortetra.core.AppEnvironment
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.abs

object AudioUtils {
    private val LOG_TAG = "AudioUtils"
    /**
     * -1 means not yet looked up; after the first lookup it always holds a non-negative stream
     * type.
     */
    private var voiceAssistStreamType = -1
    /**
     * Stays 0 until updateVolume is first called.
     */
    private var volumeLevel = 0f

    private fun getStreamVolumeRatio(context: Context, stream: Int): Float {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = 1f * audioManager.getStreamVolume(stream)
        val maxVolume = audioManager.getStreamMaxVolume(stream)

        // Float division, e.g. level 7 of max 15 gives about 0.467.
        return currentVolume / maxVolume
    }

    private fun getVoiceAssistStreamType(): Int {
        if (voiceAssistStreamType == -1) {
            var type: Int
            try {
                val clazz = Class.forName("android.media.AudioServiceInjector")
                // If the class or method is missing, the catch stores -1 and the check below
                // replaces it with STREAM_MUSIC, so the reflective lookup runs at most once.
                val numObj = ReflectUtils.invokeStaticMethod(clazz, "getVoiceAssistNum", null)
                type = numObj as Int
            } catch (e: Exception) {
                Logger.error(LOG_TAG, "getVoiceAssistStreamType ex $e")
                type = -1
            }
            voiceAssistStreamType = type
            Logger.notice(LOG_TAG, "getVoiceAssistStreamType $type")
        }
        if (voiceAssistStreamType < 0) {
            voiceAssistStreamType = AudioManager.STREAM_MUSIC
        }
        return voiceAssistStreamType
    }

    /**
     * 检查整段音频数据的质量，数据为 null 时视为已损坏。
     */
    fun checkAudioQuality(audioData: ByteArray?): Boolean {
        if (audioData == null) {
            return true
        }
        return checkSampleQuality(audioData, audioData.size)
    }

    /**
     * check audio is valid
     * @param buffer 16 位大端 PCM 数据
     * @param size 有效字节数
     * @return if audio is corrupted
     */
    fun checkSampleQuality(buffer: ByteArray?, size: Int): Boolean {
        // Samples are read with the first byte as the high byte. Bytes 0x80 0x00 give -32768,
        // which counts as clipping because its magnitude exceeds 31128.65.
        var zeroCount = 0
        var clippingCount = 0
        var corrupted = true
        if (buffer != null && size > 0) {
            var i = 0
            // 步长 2，因为 bytes 到 shorts 是 2-byte 对齐
            while (i < size) {
                // 转换
                val sample = ((buffer[i].toInt() and 0xFF) shl 8 or (buffer[i + 1].toInt() and 0xFF)).toShort()
                if (abs(sample.toDouble()) > 32767 * 0.95) {
                    clippingCount++
                }
                if (sample.toInt() == 0) {
                    zeroCount++
                }
                i += 2
            }

            val totalSamples = size / 2
            val clippingPercentage = clippingCount.toFloat() / totalSamples
            val zeroPercentage = zeroCount.toFloat() / totalSamples

            // Only the share of exactly-zero samples decides the result, while the clipping share
            // is just logged. With 1000 samples, 11 zeros gives 0.011 and marks the data
            // corrupted, but 10 zeros does not.
            corrupted = zeroPercentage > 0.01f
            Logger.debug(
                LOG_TAG,
                "Audio quality check: Overflows=" + clippingPercentage + ", Zeros=" + zeroPercentage + " total:" + totalSamples.toFloat()
            )
        }
        return corrupted
    }

    val outputDeviceType: Int
        /**
         * 获取输出设备类型
         * @return 输出设备类型，0: 扬声器或查询失败, 1: 未找到扬声器
         */
        get() {
            var type = 0
            try {
                val audioManager =  AppEnvironment.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Default attributes ask which devices ordinary playback would route to; the loop
                // returns 0 as soon as the built-in speaker is among them.
                val devices = audioManager.getAudioDevicesForAttributes(
                    AudioAttributes.Builder()
                        .build()
                )
                // 检查扬声器设备
                for (device in devices) {
                    Logger.info(LOG_TAG, "device.type: " + device.type)
                    if (device.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                        return 0
                    }
                }
                // 未找到扬声器
                type = 1
            } catch (e: Exception) {
                Logger.errorWithCause(LOG_TAG, "getOutputDeviceInfo error", e)
            }
            return type
        }


    fun isMusicActive2(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.isMusicActive
    }

    fun getCurrentVolume(): Float {
        return volumeLevel
    }

    fun saveTrainingRecording(inFilePath: String, outFilePath: String) {
        Logger.info(LOG_TAG, "saveTrainingRecordingToTargetFile:$outFilePath")
        try {
            FileInputStream(inFilePath).use { fis ->
                FileOutputStream(outFilePath).use { fos ->
                    val buffer = ByteArray(10 * 2048)
                    // Only the first 44 bytes of the returned header are written, followed by the
                    // input copied unchanged in blocks of up to 20480 bytes.
                    val fileSize = fis.channel.size()
                    val headers = WavUtils.createWavHeader(fileSize, 44 + fileSize)
                    fos.write(headers, 0, 44)
                    var read = 0
                    while ((fis.read(buffer).also { read = it }) != -1) {
                        // Each block is checked with its actual read count, so a short final block
                        // is scanned only up to read.
                        fos.write(buffer, 0, read)
                        // 检查音频数据质量
                        AudioUtils.checkSampleQuality(buffer, read)
                    }
                }
            }
        } catch (e: Exception) {
            // Returning here skips the deletion below, so the input file is removed only after a
            // complete copy.
            Logger.warnWithCause(LOG_TAG, "saveTrainingRecordingToTargetFile error", e)
            return
        }

        // delete in file
        FileUtils.deleteFile(inFilePath)
    }

    fun updateVolume(context: Context) {
        // isMusicActive chooses the stream: music volume while music plays, otherwise the
        // voice-assist stream.
        if (isMusicActive2(context)) {
            volumeLevel = getStreamVolumeRatio(context, AudioManager.STREAM_MUSIC)
        } else {
            volumeLevel =
                getStreamVolumeRatio(context, getVoiceAssistStreamType())
        }
    }
}
