/*
 * Keeps recent conversation audio in memory and writes it to a timestamped .pcm file when the
 * conversation ends. startConversation empties the chunk list and sets the recording flag.
 * appendAudio copies chunks in and trims the oldest ones past the byte cap. endConversation writes
 * the file only if the flag is set, and each write leaves just the newest .pcm files in the audio
 * directory.
 */
package app.audio

import logging.Logger
import nortetra.core.ResourcePaths
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList

/**
 * AudioSaveManager 用于管理音频数据的缓冲和文件保存。
 * 它将音频数据缓存在内存中，并在会话结束时将其保存到文件中。
 * 它还会管理保存的音频文件，以避免占用过多存储空间。
 */
object AudioSaveManager {
    // 音频目录
    private val audioDir = ResourcePaths.getQueryAudioDir()
    private val LOG_TAG = "AudioSaveManager"

    // 缓存的最大字节数，超出时丢弃最早的数据
    private const val MAX_BUFFER_BYTES = 1280000
    private const val MAX_SAVED_FILES = 2 // max saved 2 files
    private var recording = false
    private val buffer = LinkedList<ByteArray>()
    /**
     * Running byte total of all chunks in buffer; it must change together with every add, remove
     * and clear.
     */
    private var bufferedBytes = 0

    private fun flushToFile() {
        try {
            val dir = audioDir

            // 创建目录（如果不存在）
            if (!FileUtils.isFileExists(dir)) {
                FileUtils.createDirs(dir)
            }

            // 生成文件名
            val timestamp = System.currentTimeMillis()
            val filename = "audio_$timestamp.pcm"
            val filepath = dir + File.separator + filename

            // 写入文件
            FileOutputStream(filepath).use { fos ->
                for (chunk in buffer) {
                    fos.write(chunk)
                }
            }

            // Lines from here on run only if the write succeeded; on failure the chunks stay
            // buffered until startConversation clears them.
            Logger.debug(LOG_TAG, "Audio saved: $filepath")

            // 管理文件数量
            deleteOldFiles()

            // 清理缓冲区
            buffer.clear()
            bufferedBytes = 0

        } catch (e: Exception) {
            Logger.errorWithCause(LOG_TAG, "Failed to save audio file", e)
        }
    }

    private fun deleteOldFiles() {
        try {
            val dir = File(audioDir)
            // sortedWith puts the oldest first, so dropLast keeps the newest MAX_SAVED_FILES and
            // deletes nothing when there are two or fewer; a null listing returns early.
            val files = dir.listFiles { file ->
                file.name.endsWith(".pcm")
            } ?: return

            // 按修改时间排序
            val sortedFiles = files.sortedWith { f1, f2 ->
                f1.lastModified().compareTo(f2.lastModified())
            }

            // 删除旧文件
            sortedFiles.dropLast(MAX_SAVED_FILES).forEach { it.delete() }

        } catch (e: Exception) {
            Logger.errorWithCause(LOG_TAG, "Failed to update audio files", e)
        }
    }

    fun appendAudio(data: ByteArray) {
        try {
            if (data.isEmpty()) {
                Logger.debug(LOG_TAG, "data is empty")
                return
            }

            // Copied so a caller that reuses its array cannot change buffered audio.
            val cloneData = data.clone()
            buffer.add(cloneData)
            bufferedBytes += data.size

            // 维护缓冲区大小
            while (bufferedBytes > MAX_BUFFER_BYTES) {
                // Whole chunks are dropped from the front; with 3200-byte chunks the 401st makes
                // 1,283,200 bytes, and one removal brings it back to 1,280,000.
                val removed = buffer.removeFirst()
                bufferedBytes -= removed.size
            }
        } catch (e: Exception) {
            Logger.error(LOG_TAG, "Error adding audio data: ${e.message}")
        }
    }

    fun  endConversation() {
        Logger.debug(LOG_TAG, "endConversation")
        if (recording) {
            flushToFile()
            recording = false
        }
    }

    fun startConversation() {
        Logger.debug(LOG_TAG, "startConversation")
        buffer.clear()
        bufferedBytes = 0
        recording = true
    }
}
