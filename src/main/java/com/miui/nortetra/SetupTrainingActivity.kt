/*
 * Runs the intro step of a voice-enrollment setup flow in one of two modes, fixed when the
 * activity is built by SuperAiUtil.isSuperAi(). In AI mode the screen shows SetupXiaoaiFragment,
 * and its next button starts the voice service for long-press wake and opens
 * SetupTrainingStartActivity. In normal mode the screen first checks the audio outputs, then
 * launches SetupRealTrainingActivity and waits for a result. A result code of -1 from that child,
 * from the skip button or from the local "setup_train_activity_finish" broadcast closes this
 * screen with the same code. The broadcast receiver and the optional LanguageAnimPlayer are set up
 * in onCreate and torn down in onDestroy.
 */
package com.miui.nortetra

import analytics.Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miui.nortetra.setup.SetupTrainingBaseActivity
import com.miui.nortetra.setup.SetupTrainingStartActivity
import com.miui.nortetra.setup.SetupXiaoaiFragment
import app.audio.DialogUtils
import app.audio.LanguageAnimPlayer
import app.audio.SuperAiUtil
import app.audio.VoiceAssistStarter
import nortetra.core.VendorVoiceCommand
import app.immersive.DeviceUtils2
import logging.Logger2

class SetupTrainingActivity : SetupTrainingBaseActivity() {
    public companion object LAUNCHER {
        fun start(context: Context) {
            context.startActivity(Intent(context, SetupTrainingActivity::class.java))
        }
    }

    private var enrollmentTracker: LanguageAnimPlayer? = null
    /**
     * Read once at construction, so the theme, title, animation, fragment and button wiring all
     * use the same mode for the activity's whole life.
     */
    private val isAiMode = SuperAiUtil.isSuperAi()
    /**
     * Assigned in onCreate before it is registered; onDestroy unregisters it, so it must be set by
     * then.
     */
    private lateinit var localBroadcast: LocalBroadcast

    private fun applyTheme() {
        // Only the normal mode gets an explicit theme; onCreate calls this before super.onCreate
        // so the theme is in place before any views are created.
        if (!isAiMode) {
            setTheme(R.style.MIUI_NorteTra_Theme_DayNight_NoTitle_NotSuper)
        }
    }

    private fun finishWithResult() {
        setResult(-1)
        finish()
    }

    /**
     * The return value is inverted relative to "check passes": true means enrollment is blocked.
     * The loop stops at the first output device whose type matches, showing a one-button dialog
     * that only dismisses itself. An empty device list, or one with no match, gives false.
     */
    private fun checkEnrollEnvironment(): Boolean {
        Logger2.info("SetupTrainingActivity", "checkEnrollEnvirEnonment")
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        for (device in audioManager.getDevices(2)) {
            // Wired, Bluetooth and USB headsets block enrollment
            when (device.type) {
                3, 4, 8, 22, 26 -> {
                    Logger2.debug("SetupTrainingActivity", "user current device is ${device.type}")
                    DialogUtils.showSimpleDialog(
                        this,
                        R.string.prompt_title_not_support_headset,
                        R.string.prompt_desc_not_support_headset,
                        R.string.understood
                    ) { dialog, _ -> dialog.dismiss() }
                    return true
                }
            }
        }
        return false
    }

    private fun getAnimationRes(): Int {
        return if (isAiMode) R.raw.setup_training_anim_super else R.raw.setup_training_anim
    }

    private fun getTitleRes(): Int {
        return if (isAiMode) R.string.setup_training_title_super else R.string.setup_training_title
    }

    private fun createFragment(): Fragment {
        return if (isAiMode) SetupXiaoaiFragment() else SetupTrainingFragment.newInstance()
    }

    override fun onBackButtonClick() {
        Logger2.info("SetupTrainingActivity", "onBackButtonClick")
        super.onBackButtonClick()
        // super has already handled the back action, so this throttle check only logs and changes
        // nothing.
        if (clickThrottle.isFastClick()) {
            Logger2.error("SetupTrainingActivity", SetupTrainingBaseActivity.fastClickTip())
        }
    }

    override fun onNextButtonClick() {
        super.onNextButtonClick()
        Logger2.debug("SetupTrainingActivity", "mNextBtn  onClick")
        // Checks run in order: AI mode never starts training here, then the click throttle, then
        // the output-device check. Only when all three pass is training launched, with request
        // code 0 and sessionId passed as a string under "path_id".
        if (isAiMode) {
            Logger2.error("SetupTrainingActivity", "is super ai")
        } else if (clickThrottle.isFastClick()) {
            Logger2.error("SetupTrainingActivity", SetupTrainingBaseActivity.fastClickTip())
        } else if (checkEnrollEnvironment()) {
            Logger2.error("SetupTrainingActivity", "checkEnrollEnvironment not pass")
        } else {
            Logger2.debug("SetupTrainingActivity", "mNextBtn  onClick  intent")
            val intent = Intent(this, SetupRealTrainingActivity::class.java)
            intent.putExtra("path_id", sessionId.toString())
            startActivityForResult(intent, 0)
        }
    }

    override fun onSkipButtonClick() {
        Logger2.info("SetupTrainingActivity", "onSkipButtonClick")
        super.onSkipButtonClick()
        if (clickThrottle.isFastClick()) {
            Logger2.error("SetupTrainingActivity", SetupTrainingBaseActivity.fastClickTip())
        } else if (isAiMode) {
            val bundle = Bundle().apply {
                putBoolean("long_press_power", true)
            }
            VoiceAssistStarter.startVoiceServiceForSetLongWake(this, bundle)
            Logger2.debug("SetupTrainingActivity", "mNextBtn onClick")
            SetupTrainingStartActivity.start(this)
        } else {
            setResult(-1)
            finish()
        }
    }

    public override fun isSkippable(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.record("SetupTrainingActivity", "resultCode: $resultCode")
        // The "EnrollDone" extra is logged as false when it is missing.
        if (data != null) {
            Logger2.record(
                "SetupTrainingActivity",
                "enroll_done: ${data.getBooleanExtra("EnrollDone", false)}"
            )
        }
        // The two checks are independent. A -1 result from any request finishes the screen.
        // Request 0 also calls updateEnrollState(true) whenever the version check passes, even
        // when the user backed out of training with a different result code.
        if (resultCode == -1) {
            finishWithResult()
        }
        if (requestCode == 0 && DeviceUtils2.isMiuiVersionAtLeast13()) {
            updateEnrollState(true)
        }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds the same mode-chosen animation only when a preview is present, matching the
        // condition used in onCreate.
        if (hasPreview()) {
            bindAnimation(getAnimationRes())
            Logger2.debug("SetupTrainingActivity", "rebind animation after config change")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.info("SetupTrainingActivity", "onCreate")
        applyTheme()
        super.onCreate(savedInstanceState)
        if (hasPreview()) {
            Logger2.info("SetupTrainingActivity", "hasPreview")
            bindAnimation(getAnimationRes())
        }
        setTitle(resources.getString(getTitleRes()))
        supportFragmentManager.beginTransaction().replace(R.id.provision_container, createFragment()).commit()
        // Runs the committed replace right away instead of on a later main-thread pass, so the
        // fragment is attached before the view lookups and listener wiring below.
        supportFragmentManager.executePendingTransactions()
        if (DeviceUtils2.isEligibleForNewMiui()) {
            enrollmentTracker = LanguageAnimPlayer().apply { bind(this@SetupTrainingActivity) }
        }
        Analytics.report(
            this,
            VendorVoiceCommand.getInstance().getManufacturer()
        )
        localBroadcast = LocalBroadcast()
        val intentFilter = IntentFilter("setup_train_activity_finish")
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(localBroadcast, intentFilter)
        // This view closes the screen without setting a result in both modes, unlike the skip and
        // broadcast paths.
        findViewById<ImageView?>(R.id.new_back_icon)?.setOnClickListener { finish() }
        // In AI mode the next button is routed to onSkipButtonClick, and the back icon finishes
        // without a result.
        if (isAiMode) {
            backIcon?.setOnClickListener { finish() }
            nextButton?.setOnClickListener { onSkipButtonClick() }
        }
        if (!isAiMode) {
            skipButton?.setOnClickListener { onSkipButtonClick() }
            nextButton?.setOnClickListener { onNextButtonClick() }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcast)
        super.onDestroy()
        enrollmentTracker?.release()
        enrollmentTracker = null
    }

    /**
     * Any broadcast with the registered action closes this screen with -1, so a later step in the
     * flow can close it; null arguments are ignored.
     */
    inner class LocalBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return
            Logger2.debug("SetupTrainingActivity", "onReceive")
            setResult(-1)
            finish()
        }
    }
}
