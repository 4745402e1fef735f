/*
 * Runs a single wake-word enrollment session and blocks a second one from starting while an
 * instance is alive. onCreate stops the upgrade task and reads the launch extras into a command
 * id, keyphrase and accuracy. It then starts enrollment through WakeTrainingViewModel, takes audio
 * focus and records the start time; onDestroy cancels enrollment and releases focus. The screen
 * never stays in the background: onPause finishes it. On platforms where
 * SoundTriggerProperties.isMediatekPlatform() is true, losing window focus while ENROLLING also
 * ends it. setWakeupStarted is the hook that resumes wakeup detection once enrollment has started
 * it.
 */
package com.miui.nortetra

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.miui.nortetra.ui.observer.WakeupLifecycleObserver
import com.miui.nortetra.ui.viewmodel.WakeTrainingViewModel
import com.miui.nortetra.utility.UpgradeNotifyStrategy
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr
import app.audio.CommonUtil
import app.audio.LaunchUtils
import app.audio.SoundTriggerProperties
import app.audio.StatusBarUtils
import nortetra.core.AudioFocusUtils
import nortetra.core.CommandKeywords
import nortetra.core.EnrollStatus
import logging.Logger2
import miuix.appcompat.app.AppCompatActivity
import app.ixnotec.EnrollUpgradeManager

class WakeTrainingActivity : AppCompatActivity() {
    companion object LAUNCHER {
        /**
         * Process-wide flag, set in onCreate and cleared in onDestroy; both launchers return
         * silently while it is true.
         */
        private var running = false

        fun startWithFrom(context: Context, from: String) {
            if (running) {
                Logger2.warn("WakeTrainingActivity", "startActivity, last train activity not finish!")
                return
            }
            val intent = Intent(context, WakeTrainingActivity::class.java)
                .putExtra("from", from)
            context.startActivity(intent)
        }

        /**
         * Sets commandId to "UDK", which is the only case where parseIntentExtras keeps the
         * caller's word instead of looking the keyphrase up.
         */
        fun startUdk(
            context: Context,
            from: String,
            accuracy: String,
            word: String,
            isFromUdkDefine: Boolean
        ) {
            if (running) {
                Logger2.warn("WakeTrainingActivity", "startUdk, last train activity not finish!")
                return
            }
            val intent = Intent(context, WakeTrainingActivity::class.java)
                .putExtra("isFromUdkDefine", isFromUdkDefine)
                .putExtra("from", from)
                .putExtra("accuracy", accuracy)
                .putExtra("word", word)
                .putExtra("commandId", "UDK")
            context.startActivity(intent)
        }
    }

    private var wakeupStarted = false

    lateinit var mFrom: String
    lateinit var mAccuracy: String
    lateinit var mKeyphrase: String
    val keyphrase: String get() = mKeyphrase
    val from: String get() = mFrom
    /**
     * Kept when the intent has no commandId or an empty one; startWithFrom never sends one, so its
     * sessions use this value.
     */
    var commandId: String = "XATX"
        private set
    private var isFromUdkDefine = false
    var state: Int = 0
    /**
     * Only ENROLLING is checked here, in onWindowFocusChanged; progress and startTime are passed
     * to reportButtonClick.
     */
    var status: EnrollStatus = EnrollStatus.NONE
    @set:JvmName("setTakeProgress")
    var progress: Int = 0
    /** The take being recorded, counted from 1; reported as the session's progress. */
    var currentStep: Int
        get() = progress
        set(step) {
            progress = step
        }
    private var preStep = 0
    var startTime: Long = 0L
        private set
    private var fromNotify = false
    private lateinit var mViewModel: WakeTrainingViewModel

    private fun goToNotifySettings() {
        Logger2.info("WakeTrainingActivity", "goToSettingPage , start from notify")
        Logger2.info("WakeTrainingActivity", "startActivitySettings, start udk activity")
        LaunchUtils.startSettingsActivity(this)
    }

    private fun initViewModel(commandId: String, keyphrase: String, accuracy: String) {
        // The provider is scoped to this activity, and enrollment starts as soon as the model is
        // obtained.
        val vm = ViewModelProvider(this).get(WakeTrainingViewModel::class.java)
        mViewModel = vm
        vm.startEnroll(commandId, keyphrase, accuracy)
    }

    private fun resumeAssistant() {
        // Resumes wakeup for this command, marks voice assist as completed with 1, and restarts
        // the wrapper only for "XATX" or "UDK". It then stops the upgrade notification for the
        // command.
        VoiceWakeupProxyMgr.getInstance().resumeWakeupAll(commandId)
        NorteTraSettings.setVoiceAssistCompleted(this, 1)
        if ("XATX" == commandId || "UDK" == commandId) {
            NorteTraService.sendRestartWrapperIntent(this, "XATX", commandId)
        }
        UpgradeNotifyStrategy.stopNotify(commandId)
    }

    private fun parseIntentExtras() {
        val intent = intent ?: return
        // Missing extras default to "" for the source and word and to "0.0" for accuracy.
        mFrom = intent.getStringExtra("from") ?: ""
        mAccuracy = intent.getStringExtra("accuracy") ?: "0.0"
        mKeyphrase = intent.getStringExtra("word") ?: ""
        isFromUdkDefine = intent.getBooleanExtra("isFromUdkDefine", false)

        val cmdId = intent.getStringExtra("commandId") ?: ""
        if (!TextUtils.isEmpty(cmdId)) {
            commandId = cmdId
        }
        // For any command other than "UDK" the keyphrase is replaced by
        // CommandKeywords.getKeyword. For example, a startWithFrom launch leaves commandId as
        // "XATX", so any "word" extra is ignored.
        if ("UDK" != commandId) {
            mKeyphrase = CommandKeywords.getKeyword(commandId)
        }
        Logger2.info(
            "WakeTrainingActivity",
            "parseIntentExtras, mCommandId=$commandId, mKeyphrase=$mKeyphrase, mAccuracy=$mAccuracy, mFrom=$mFrom"
        )
    }

    fun getPreStep(): Int = preStep

    fun setPreStep(step: Int) {
        preStep = step
    }

    /** Once enrollment has resumed wake-up itself, leaving the screen must not resume it again. */
    fun shouldKeepWakeupPaused(): Boolean = wakeupStarted

    public fun setWakeupStarted(started: Boolean) {
        wakeupStarted = started
        // Runs whether started is true or false.
        resumeAssistant()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EnrollUpgradeManager.getInstance().stopTask()
        fromNotify = getIntent().getBooleanExtra("FROM_NOTIFY", false)
        // Set before super.onCreate so a launcher call that arrives during creation is already
        // rejected.
        running = true
        Logger2.record("WakeTrainingActivity", "onCreate")
        CommonUtil.updateOrientation(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wake_training)
        // Must run before initViewModel, because it fills the lateinit fields passed there.
        parseIntentExtras()
        initViewModel(commandId, mKeyphrase, mAccuracy)
        lifecycle.addObserver(WakeupLifecycleObserver(this))
        mViewModel.reportPopupAction(mFrom)
        getWindow().addFlags(128)
        AudioFocusUtils.requestAudioFocus(this)
        startTime = System.currentTimeMillis()
        CommonUtil.applyActionBarStrategy(this)
    }

    override fun onDestroy() {
        Logger2.info("WakeTrainingActivity", "onDestroy")
        // Enrollment is cancelled before audio focus is released, and the running flag is cleared
        // last so a new launch can only follow full teardown.
        mViewModel.cancelEnroll()
        AudioFocusUtils.abandonAudioFocus(this)
        running = false
        super.onDestroy()
    }

    /**
     * Returns true for every key, so all key-up events are consumed. Back opens the default
     * settings page first when the screen was launched with "FROM_NOTIFY", then finishes.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger2.info("WakeTrainingActivity", "user press back key")
            if (fromNotify) {
                goToNotifySettings()
            }
            finish()
        }
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button launches a follow-up screen based on isFromUdkDefine, reports the
        // elapsed progress and closes.
        if (item.getItemId() == android.R.id.home) {
            LaunchUtils.startSettingsOrUdkDefine(this, isFromUdkDefine)
            mViewModel.reportButtonClick(progress, startTime)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        Logger2.debug("WakeTrainingActivity", "onPause $isFinishing")
        // Leaving the screen in any way ends the session; the end report is always sent, whether
        // or not the activity was already finishing.
        if (!isFinishing) {
            finish()
        }
        mViewModel.reportEnrollEnd()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyImmersiveStyle(getWindow(), getWindow().getDecorView(), this)
        miuix.appcompat.app.A_2.a(this)
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Finishes only when all three hold: the platform check passes, focus is lost and status
        // is ENROLLING.
        if (SoundTriggerProperties.isMediatekPlatform() && !hasFocus) {
            if (status == EnrollStatus.ENROLLING) {
                Logger2.info("WakeTrainingActivity", "onWindow lost focus exit ")
                finish()
            }
        }
    }
}
