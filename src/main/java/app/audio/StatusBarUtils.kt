/*
 * Adjusts window chrome and reports the status-bar height. applyImmersiveStyle acts only when
 * isJinghuDevice is true. It lets the window draw into the display cutout and picks light or dark
 * system-bar icons from the night-mode setting. getStatusBarHeight picks one of four dimension
 * resources from the window mode and orientation.
 */
package app.audio

import android.app.UiModeManager
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.miui.nortetra.R
import nortetra.core.AppEnvironment

object StatusBarUtils {
    @JvmStatic
    fun applyImmersiveStyle(window: Window, decorView: View, mContext: Context) {
        if (SoundTriggerProperties.isJinghuDevice()) {
            val uiModeManager: UiModeManager =
                mContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            val isNightModeOn: Boolean =
                uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES

            enableCutoutMode(window)
            // Night mode off gives the light-bar flags with dark icons, and night mode on clears
            // them.
            setLightStatusBar(decorView, !isNightModeOn)
        }
    }

    /**
     * 启用刘海屏全屏模式
     * @param window
     */
    @JvmStatic
    fun enableCutoutMode(window: Window) {
        val params: WindowManager.LayoutParams = window.getAttributes()
        // ALWAYS lets content extend into the cutout area on every edge and in every orientation.
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        window.setAttributes(params)
    }

    /**
     * 白色状态栏模式
     * @param decorView
     * @param open
     */
    @JvmStatic
    fun setLightStatusBar(decorView: View, open: Boolean) {
        if (open) {
            // Assigning systemUiVisibility replaces every flag, so any other flags set on the view
            // are cleared. Both branches keep the stable fullscreen layout.
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        } else {
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * 获取标准状态栏高度
     * @return
     */
    fun getStatusBarHeight(): Int {
        val context = AppEnvironment.getContext()
        var height: Int
        // The checks run in order and the first match wins. Example: DKT mode off, magic window
        // config on and landscape give the landscape height. Magic window config off gives the
        // freeform height whatever the orientation.
        if (DeviceUtil.isDktModeOn()) {
            height = context.getResources()
                .getDimensionPixelSize(R.dimen.dp_statusbar_height_dkt)
        } else if (!CommonUtil.isMagicWindowConfig(context)) {
            height = context.getResources()
                .getDimensionPixelSize(R.dimen.dp_statusbar_height_freeform)
        } else if (DeviceUtil.isLandscape(context)) {
            height = context.getResources()
                .getDimensionPixelSize(R.dimen.dp_statusbar_height_landscape)
        } else {
            height = context.getResources()
                .getDimensionPixelSize(R.dimen.dp_statusbar_height_portrait)
        }
        return height
    }
}
