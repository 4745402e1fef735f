/*
 * Maps error codes to display text taken from a string-array resource. buildErrorStrings must run
 * before getErrorString, because the lateinit map throws if read earlier. Calling it again
 * rebuilds the map with new words.
 */
package app.audio

import com.miui.nortetra.R
import nortetra.core.AppEnvironment

object ErrorStrings {
    private lateinit var mErrorStringMap: Map<Int, String>

    fun getErrorString(code: Int): String? {
        // Any code not in the map, e.g. 3, falls back to the text stored for code 2.
        var errorString = mErrorStringMap[code]
        if (errorString == null) {
            // 未知错误码时使用错误码 2 的文案
            errorString = mErrorStringMap[2]
        }
        return errorString
    }

    fun buildErrorStrings(words: String) {
        val context = AppEnvironment.getContext()
        val errorStrings = context.resources.getStringArray(R.array.enroll_error_strings)
        // Codes 4, 8 and 9 share one entry, and words is inserted only into the texts for 7 and
        // -103.
        mErrorStringMap = mapOf(
            2 to errorStrings[3],
            4 to errorStrings[4],
            5 to errorStrings[5],
            6 to errorStrings[1],
            7 to String.format(errorStrings[2], words),
            8 to errorStrings[4],
            9 to errorStrings[4],
            -103 to String.format(errorStrings[6], words),
            -104 to errorStrings[7]
        )
    }
}
