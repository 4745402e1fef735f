/*
 * Decides whether dark mode is on from the system setting dark_mode_enable, where 1 means on. If
 * reading that setting throws, it falls back to the night bits of the current configuration.
 */
package app.audio

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import logging.Logger

object DarkModeTracker {

    private fun getNightMode(context: Context): Int {
        // Masking leaves only the night field, such as UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    @JvmStatic
    fun isDarkModeEnabled(context: Context): Boolean {
        return try {
            val results = Settings.System.getInt(context.contentResolver, "dark_mode_enable")
            Logger.info("DarkModeTracker", "isDarkModeEnabled: $results")
            results  == 1
        } catch (e: Exception) {
            Logger.errorWithCause("DarkModeTracker", "isDarkModeEnabled: ", e)
            Logger.info("DarkModeTracker", "getNightMode: ${getNightMode(context)}")
            getNightMode(context) == Configuration.UI_MODE_NIGHT_YES
        }
    }
}
