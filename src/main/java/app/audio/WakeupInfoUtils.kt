/*
 * Builds a WakeupInfoBean for a level-one wakeup, filling in the wakeup word, the vendor's
 * manufacturer name and the current time as the L1 wakeup time.
 */
package app.audio

import com.miui.nortetra.data.WakeupInfoBean
import logging.Logger2
import nortetra.core.VendorVoiceCommand

object WakeupInfoUtils {
    /**
     * 创建唤醒信息bean
     */
    fun createWakeupInfoBean(
        keyword: String?,
        wakeupWord: String?,
        wakeupAudio: ByteArray?
    ): WakeupInfoBean {
        Logger2.warn(
            "WakeupInfoUtils",
            "createWakeupInfoBean:" + keyword + ", " + wakeupWord
        )
        val wakeupInfoBean: WakeupInfoBean = WakeupInfoBean.create()
        wakeupInfoBean.setWakeupWord(wakeupWord)
        wakeupInfoBean.setWakeupVendor(VendorVoiceCommand.getInstance().manufacturer)
        // Wall-clock milliseconds at creation, not the time the audio was detected.
        wakeupInfoBean.setL1WakeupTime(System.currentTimeMillis())
        return wakeupInfoBean
    }
}
