/*
 * Runs one keyphrase wake-up session on the platform SoundTriggerModule, and registers itself as
 * that module's status listener. Construction attaches to the first listed module.
 * establishSvaSession then loads a keyphrase model chosen by mIsXiaoai and starts recognition on
 * the handle the module writes into handles[0]. Stop, unload and terminate reuse that same slot,
 * so a load must come before them. Module events are filtered and passed to every registered
 * WakeupEventListener. When the service dies, listeners are told and the module is detached; the
 * next establishSvaSession attaches again.
 */
package com.miui.nortetra.wakeup

import android.content.Context
import android.hardware.soundtrigger.SoundTrigger.Keyphrase
import android.hardware.soundtrigger.SoundTrigger.KeyphraseRecognitionExtra
import android.hardware.soundtrigger.SoundTrigger.KeyphraseSoundModel
import android.hardware.soundtrigger.SoundTrigger.ModuleProperties
import android.hardware.soundtrigger.SoundTrigger.RecognitionConfig
import android.hardware.soundtrigger.SoundTrigger.RecognitionEvent
import android.hardware.soundtrigger.SoundTrigger.StatusListener
import android.hardware.soundtrigger.SoundTriggerModule
import com.miui.compat.android.hardware.soundtrigger.ModulePropertiesWrapper
import com.miui.compat.android.hardware.soundtrigger.WrapperFactory
import nortetra.core.CommandKeywords
import logging.Logger2
import app.audio.FileUtils
import app.audio.PrivacyStateChecker
import app.audio.SoundTriggerProperties
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class LegacyWakeupSession(private val mContext: Context, private val mIsXiaoai: Boolean) : StatusListener {

    /**
     * CopyOnWriteArrayList lets the callback methods iterate while addWakeupListener adds from
     * another thread, with no lock and no ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<WakeupEventListener>()
    /**
     * Null when no module was found or after onServiceDied; every module call goes through ?. so
     * calls made while null do nothing.
     */
    private var soundTriggerModule: SoundTriggerModule? = null
    /**
     * Output buffer for the module's loadSoundModel; only index 0 is read, so each new load
     * overwrites the handle used by start, stop and unload.
     */
    private val handles = IntArray(20)

    companion object {
        // Evaluated once when the class loads: the first UUID only when low power is off and high
        // record level is on, the second for every other combination.
        private val UUID_XIAOAI: UUID =
            if (!SoundTriggerProperties.isLowPowerEnabled() && SoundTriggerProperties.isHighRecordLevel()) {
                UUID.fromString("61696d69-30f2-11e6-b0ac-40a8f03d3f1e")
            } else {
                UUID.fromString("61696d69-30f2-11e6-b0ac-40a8f03d3f1b")
            }

        // Chosen by high record level alone and, like UUID_XIAOAI, fixed for the life of the
        // process.
        private val UUID_USER_DEFINED: UUID =
            if (SoundTriggerProperties.isHighRecordLevel()) {
                UUID.fromString("61696d69-30f2-11e6-b0ac-40a8f03d3f11")
            } else {
                UUID.fromString("61696d69-30f2-11e6-b0ac-40a8f03d3f1d")
            }
    }

    init {
        // If no module is listed, soundTriggerModule stays null here and establishSvaSession
        // retries the attach later.
        attachSoundModel()
        Logger2.i("LegacyWakeupSession", "init")
    }

    private fun attachSoundModel() {
        Logger2.i("LegacyWakeupSession", "attachSoundModel")
        val modulesArrayList = ArrayList<ModuleProperties>()
        // listModules fills modulesArrayList, and its return value is handed unchanged to
        // attachModuleAsOriginator as the last argument.
        val loadModules = WrapperFactory.getInstance().newSoundTriggerWrapper().listModules(modulesArrayList, mContext)
        if (modulesArrayList.size < 1) {
            Logger2.w("LegacyWakeupSession", "attachModule: no available modules")
            return
        }
        // Only the first listed module is used; passing this as the listener routes the module's
        // callbacks to onRecognition and the overrides below.
        soundTriggerModule = WrapperFactory.getInstance().newSoundTriggerWrapper().attachModuleAsOriginator(ModulePropertiesWrapper.wrapper(modulesArrayList[0]).getId(), this, null, loadModules)
        Logger2.i("LegacyWakeupSession", "attachSoundModel done attach:${soundTriggerModule != null}")
    }

    /**
     * One extra whose first argument, 0, matches the id of the single Keyphrase built in
     * createKeyphraseSoundModel.
     */
    private fun createRecognitionExtras(): Array<KeyphraseRecognitionExtra> {
        return arrayOf(
            KeyphraseRecognitionExtra(
                0,
                1,
                69,
                arrayOf()
            )
        )
    }

    private fun createKeyphraseSoundModel(): KeyphraseSoundModel {
        val keyphrases = arrayOf(
            Keyphrase(0, 15, Locale.ENGLISH, "xiaoaitongxue", null)
        )

        // The model file is XiaoAiTongXueMi.udm when mIsXiaoai, else UserDefinedMi.udm, which
        // UdkKeyWordMap.prepareModel may replace with another path for the "UDK" keyword.
        var path: String? = "/odm/etc${File.separator}${if (mIsXiaoai) "XiaoAiTongXueMi.udm" else "UserDefinedMi.udm"}"
        if (!mIsXiaoai) {
            val command = CommandKeywords.getKeyword("UDK")
            path = UdkKeyWordMap.prepareModel(mContext, command, path)
        }
        // A null path leaves data null, so the model is built without bytes.
        val data = path?.let { FileUtils.fileToByteArray(it) }
        val soundModelUuid = getSoundModelUuid()
        Logger2.i("LegacyWakeupSession", "createKeyphraseSoundModel: $path $soundModelUuid mIsXiaoai:$mIsXiaoai")
        // The same UUID serves as both the model UUID and the vendor UUID.
        return KeyphraseSoundModel(getSoundModelUuid(), getSoundModelUuid(), data, keyphrases)
    }

    private fun createRecognitionConfig(): RecognitionConfig {
        val recognitionExtras = createRecognitionExtras()
        // Capture is requested and multiple triggers are not; onRecognition forwards only events
        // with captureAvailable.
        return RecognitionConfig(true, false, recognitionExtras, null)
    }

    private fun detachModule() {
        Logger2.i("LegacyWakeupSession", "detachModule: enter mSTModule.detach() is called:${soundTriggerModule == null}")
        soundTriggerModule?.detach()
        // Clearing the field makes the next establishSvaSession attach again.
        soundTriggerModule = null
        Logger2.i("LegacyWakeupSession", "detachModule: exit")
    }

    private fun getSoundModelUuid(): UUID {
        return if (mIsXiaoai) UUID_XIAOAI else UUID_USER_DEFINED
    }

    /**
     * Synchronised so the contains check and the add cannot interleave; a listener that is already
     * present is ignored.
     */
    @Synchronized
    fun addWakeupListener(listener: WakeupEventListener) {
        if (listeners.contains(listener)) {
            Logger2.i("LegacyWakeupSession", "addWakeupListener: listener already exists")
            return
        }

        Logger2.i("LegacyWakeupSession", "addWakeupListener: add listener $listener")
        listeners.add(listener)
    }

    /**
     * Order matters: attach if needed, load to fill handles[0], then start on that handle; smName
     * is only logged.
     */
    fun establishSvaSession(smName: String): Int {
        Logger2.i("LegacyWakeupSession", "establishSvaSession: $smName attach:${soundTriggerModule != null}")
        if (soundTriggerModule == null) {
            attachSoundModel()
        }
        loadSoundModel(smName)
        startRecognition(smName)
        return 0
    }

    fun loadSoundModel(smName: String): Int {
        Logger2.i("LegacyWakeupSession", "loadSoundModel")
        val keyphraseSoundModel = createKeyphraseSoundModel()
        // With no module, nothing loads and handles[0] keeps its previous value, which starts at
        // 0.
        soundTriggerModule?.loadSoundModel(keyphraseSoundModel, handles)
        Logger2.i("LegacyWakeupSession", "startRecognition:${handles[0]}")
        return 0
    }

    fun releaseAllSvaSessions() {
        Logger2.i("LegacyWakeupSession", "releaseAllSvaSessions")
    }

    fun startRecognition(smName: String): Int {
        Logger2.i("LegacyWakeupSession", "startRecognition: $smName ${handles[0]}")
        soundTriggerModule?.startRecognition(handles[0], createRecognitionConfig())
        return 0
    }

    fun stopRecognition(smName: String): Int {
        Logger2.i("LegacyWakeupSession", "stopRecognition: $smName")
        soundTriggerModule?.stopRecognition(handles[0])
        return 0
    }

    fun terminateSvaSession(smName: String): Int {
        Logger2.i("LegacyWakeupSession", "terminateSvaSession: $smName")
        // Recognition is stopped before its model is unloaded.
        stopRecognition(smName)
        unloadSoundModel(smName)
        return 0
    }

    fun unloadSoundModel(smName: String): Int {
        Logger2.i("LegacyWakeupSession", "unLoadSoundModel")
        soundTriggerModule?.unloadSoundModel(handles[0])
        return 0
    }

    override fun onModelUnloaded(handle: Int) {
        Logger2.i("LegacyWakeupSession", "onModelUnloaded is recalled, do nothing. handle = $handle")
    }

    override fun onRecognition(recognitionEvent: RecognitionEvent) {
        // When the privacy check intercepts, the event is dropped before logging or dispatch.
        if (PrivacyStateChecker.interceptOnL2Wakeup(mContext)) {
            return
        }

        Logger2.d("LegacyWakeupSession", "onRecognition: recognitionEvent = $recognitionEvent")
        // Only events that carry capture audio and whose status is not 1 reach listeners; all
        // others are logged and dropped.
        if (recognitionEvent.captureAvailable && recognitionEvent.status != 1) {
            for (listener in listeners) {
                listener.onRecognition(recognitionEvent)
            }
        } else {
            Logger2.d("WakeupManager", "onRecognition: abort status, discard recognition")
        }
    }

    override fun onResourcesAvailable() {
        Logger2.i("LegacyWakeupSession", "onResourcesAvailable")
        for (listener in listeners) {
            listener.onResourcesAvailable()
        }
    }

    override fun onServiceDied() {
        Logger2.i("LegacyWakeupSession", "onServiceDied: ST Service died with do detach")
        for (listener in listeners) {
            listener.onServiceDied()
        }
        // Listeners are told first, then the module is detached and nulled.
        detachModule()
    }
}
