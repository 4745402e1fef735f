/*
 * Abstract bound service that exposes an ICoreAliveService binder whose three calls forward
 * directly to abstract hooks that a subclass implements. Binding hands out the binder only for the
 * action in ACTION_CORE_ALIVE_SERVICE. Any other intent, or a null one, gets null, so that bind
 * produces no connection.
 */
package com.xiaomi.assist.service

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class CoreAliveService : Service() {
    companion object {
        /**
         * 服务发现标识
         * 服务灌注后需要在 manifest 中添加注册信息：
         * <service
         *     android:name="${serviceName}"
         *     android:enabled="true"
         *     android:exported="true">
         *     <intent-filter>
         *         <action android:name="com.miui.voiceassist.action.CoreAliveService"/>
         *     </intent-filter>
         * </service>
         */
        const val ACTION_CORE_ALIVE_SERVICE = "com.miui.voiceassist.action.CoreAliveService"
    }

    /**
     * One stub per service instance. Calls from other processes arrive on binder threads, so the
     * subclass hooks may run off the main thread.
     */
    private val mInterface = object : ICoreAliveService.Stub() {
        override fun aliveCallback(callback: ICoreAliveCallback) = handleAliveCallback(callback)

        override fun getAliveConfigs(): Bundle = provideAliveConfigs()

        override fun updateInfo(info: Bundle?) = handleUpdateInfo(info)
    }

    /**
     * 提供保活配置
     */
    abstract fun provideAliveConfigs(): Bundle

    /**
     * 处理保活回调
     */
    abstract fun handleAliveCallback(callback: ICoreAliveCallback)

    /**
     * 更新信息
     */
    abstract fun handleUpdateInfo(info: Bundle?)

    override fun onBind(intent: Intent?): IBinder? {
        return if (ACTION_CORE_ALIVE_SERVICE == intent?.action) {
            mInterface.asBinder()
        } else {
            null
        }
    }
}
