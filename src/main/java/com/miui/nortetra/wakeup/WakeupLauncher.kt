package com.miui.nortetra.wakeup

import android.content.Context
import android.os.Bundle
import nortetra.core.WakeupServiceManager
import util.WakeupServiceProxy

object WakeupLauncher {

    @JvmStatic
    fun createWakeupManager(context: Context, bundle: Bundle): BaseNorteTraManager {
        val service = WakeupServiceProxy
        WakeupServiceManager.setService { commandId, keyword, data -> service.handle(commandId, keyword, data) }
        return VoiceWakeupManager.getInstance(context, bundle)
    }
}
