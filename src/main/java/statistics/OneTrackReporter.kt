/*
 * Wraps a OneTrack instance for event reporting. init builds the configuration, creates the
 * instance and attaches the device properties. After that, track forwards events to it. Until init
 * has run, the field stays null and track silently drops events.
 */
package statistics

import android.content.Context
import app.audio.DeviceUtil
import com.xiaomi.ai.android.utils.DeviceUtils
import com.xiaomi.onetrack.Configuration
import com.xiaomi.onetrack.OneTrack

/**
 * 封装OneTrack事件埋点
 */
class OneTrackReporter {
    /**
     * Null until init runs, and replaced by a fresh instance on every init call.
     */
    private var oneTrack: OneTrack? = null

    /**
     * Built on each init and attached as common properties, so every later event carries the
     * device id and model without callers adding them.
     */
    private fun buildCommonProperties(context: Context): Map<String, String> {
        val commonProperties: MutableMap<String, String> = HashMap()
        val deviceId: String = DeviceUtils.getDeviceId(context)
        commonProperties["device_id"] = deviceId
        val model: String = DeviceUtil.getMarketName()
        commonProperties["device_model"] = model
        return commonProperties
    }

    fun init(context: Context) {
        val configuration: Configuration = Configuration.Builder()
            .setAppId("YOUR_ONETRACK_APP_ID")
            .setChannel("nortetra")
            .setMode(OneTrack.Mode.APP)
            .setExceptionCatcherEnable(true)
            .setAutoTrackActivityAction(true)
            .setUseCustomPrivacyPolicy(true)
            .build()
        oneTrack = OneTrack.createInstance(context, configuration)
        oneTrack?.setCustomPrivacyPolicyAccepted(true)
        oneTrack?.setInstanceId(DeviceUtils.getDeviceId(context))
        oneTrack?.setCommonProperty(buildCommonProperties(context))
    }

    fun setDebugMode(debug: Boolean) {
        OneTrack.setDebugMode(debug)
    }

    fun track(eventName: String, params: MutableMap<String, Any>) {
        oneTrack?.track(eventName, params)
    }
}
