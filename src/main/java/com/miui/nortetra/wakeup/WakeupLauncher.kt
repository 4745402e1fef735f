/*
 * Registers a WakeupInfoUtils-backed info factory with WakeupServiceManager, then returns the
 * VoiceWakeupManager instance for the given context and bundle.
 */
package com.miui.nortetra.wakeup

import android.content.Context
import android.os.Bundle
import nortetra.core.WakeupServiceManager
import app.audio.WakeupInfoUtils

object WakeupLauncher {

    @JvmStatic
    fun createWakeupManager(context: Context, bundle: Bundle): BaseNorteTraManager {
        val service = WakeupInfoUtils
        WakeupServiceManager.setService { commandId, keyword, data -> service.createWakeupInfoBean(commandId, keyword, data) }
        return VoiceWakeupManager.getInstance(context, bundle)
    }
}
