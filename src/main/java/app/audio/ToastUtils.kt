/*
 * Shows toasts through one reused Toast: show hands the work to HandlerUtils.runOnMainThread, and
 * showToast creates the toast once or updates the existing one.
 */
package app.audio

import android.content.Context
import android.widget.Toast

object ToastUtils {
    private var toast: Toast? = null

    @JvmStatic
    fun show(context: Context, text: String, duration: Int, gravity: Int, xOffset: Int = 0, yOffset: Int = 0) {
        HandlerUtils.runOnMainThread{
            showToast(context, text, duration, gravity, xOffset,yOffset)
        }
    }

    private fun showToast(context: Context, text: String, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        if (toast == null) {
            toast = Toast.makeText(context.applicationContext, text, duration)
        } else {
            toast!!.setText(text)
            toast!!.setDuration(duration)
        }
        // Gravity and offsets are reapplied on every call, because the reused toast keeps the
        // previous ones.
        toast!!.setGravity(gravity, xOffset, yOffset)
        toast!!.show()
    }
}
