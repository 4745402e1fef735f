/*
 * Runs a bottom-sheet voice enrollment flow. It creates an enroll manager whose callbacks post
 * messages to a weakly referencing handler, and that handler drives step enrollment, title text,
 * step animations and the hand-off to a done screen. Each send helper first removes pending
 * messages of its own kind, so only the newest request of each kind survives. Step layouts and
 * marker views sit in five-slot arrays indexed by step minus one, and only the first stepCount
 * slots are shown. onResume pauses wakeup and starts the timer; onPause undoes that, detaches the
 * handler, reports the result and stops enrollment.
 */
package com.miui.nortetra.setup

import miui.view.animation.CubicEaseInInterpolator
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.audio.DeviceUtil
import app.audio.ErrorStrings
import app.audio.PreferenceUtil
import app.audio.SoundTriggerProperties
import com.miui.nortetra.R
import com.miui.nortetra.NorteTraService
import com.miui.nortetra.NorteTraSettings
import com.miui.nortetra.enroll.BaseEnrollManager
import com.miui.nortetra.enroll.NorteTraEnrollManager
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr
import com.miui.nortetra.widget.EnrollSuccessPathView
import miuix.appcompat.app.AlertDialog
import miuix.bottomsheet.BottomSheetDialog
import miuix.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedDeque
import analytics.Analytics
import logging.Logger2
import nortetra.core.VendorVoiceCommand
import font.FontHelper

/**
 * Shown through show(). Most fields are lateinit and are only usable after onCreateView has set
 * activity, rootView and the bound views.
 */
class SetupRealTrainingFragment : BottomSheetDialogFragment() {
    companion object {
        private const val TAG = "SetupReadTrainingFragment"

        /**
         * Milliseconds for the step emphasize and shrink animations. It is also the delay before a
         * finished step's marker appears, so the marker shows as the shrink ends.
         */
        private const val BASE_ANIM_DURATION = 240

        /**
         * The current step's layout is scaled to 2.85, and a finished step scales back to 1.0.
         */
        private const val EMPHASIZE_INTERPOLATOR_SCALE: Float = 2.85f
        private const val DEFAULT_INTERPOLATOR_SCALE: Float = 1.0f

        /**
         * Message codes are dispatched in WeakHandler.handleMessage. For step messages arg1
         * carries the 1-based step number, and for the title message obj carries the text.
         */
        private const val MESSAGE_UPDATE_UI: Int = 1
        private const val MESSAGE_SHOW_FIRST: Int = 6
        private const val MESSAGE_ADVANCE_STEP: Int = 5
        private const val MESSAGE_TRAINING_STEP: Int = 4
        private const val MESSAGE_ENROLL_NEXT: Int = 3
        private const val MESSAGE_UPDATE_UI_DELAY: Int = 7

        fun show(activity: FragmentActivity) {
            SetupRealTrainingFragment().show(activity.supportFragmentManager, "SetupReadTrainingFragment")
        }
    }

    private lateinit var activity: FragmentActivity
    private lateinit var rootView: View
    private lateinit var titleView: TextView
    private var stepCountView: TextView? = null
    private lateinit var currentStepText: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * Five slots because bindViews binds exactly five layouts and markers. stepCount must not
     * exceed 5, since the loops index these arrays up to stepCount.
     */
    private val stepLayouts = arrayOfNulls<LinearLayout>(5)
    private val stepViews = arrayOfNulls<EnrollSuccessPathView>(5)

    private val animators = ArrayList<AnimatorSet>()
    private var enrollManager: BaseEnrollManager? = null
    private var tempLayout: LinearLayout? = null
    private var enrollStartTime: Long = 0
    /**
     * -10 means no finished training. finishTraining stores the manager's overall result here, and
     * reportTrainingResult sends it and restores -10.
     */
    private var trainingResult: Int = -10
    private var stepCount = 0
    private var currentStepIndex = 0

    @Volatile
    private var isFailed = false
    /**
     * Set once training finishes with result 0. After that, onPause leaves wakeup paused instead
     * of resuming it.
     */
    private var enrollCompleted = false

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so every message
     * handler below runs there.
     */
    private val handler: WeakHandler = WeakHandler(this)
    /**
     * Drives the transitions in handleEnrollState. updateUI resets it to NONE through
     * finishTraining.
     */
    private var state = TrainingState.NONE

    /**
     * The enroll manager reports progress here. These methods touch the UI only through handler
     * messages.
     */
    private val callback = object : BaseEnrollManager.EnrollCallback {
        // Always requests a UI refresh, so updateUI can see enroll state 4 and call
        // finishTraining. Only result 0 marks completion, stores the setting and sends the restart
        // intent.
        override fun onTrainingDone(result: Int) {
            sendUpdateUi()
            if (result == 0) {
                enrollCompleted = true
                NorteTraSettings.setVoiceAssistCompleted(activity, 1)
                NorteTraService.sendRestartWrapperIntent(activity, "XATX", "XATX")
            }
        }

        // Re-reads the step total, then starts the flow: step 1 is enrolled 100 ms later.
        override fun onInited(success: Boolean) {
            stepCount = enrollManager!!.getTotalSteps()
            ErrorStrings.buildErrorStrings("小爱同学")
            sendStartStepMessage()
        }

        override fun onStepEnrolled(step: Int, resultCode: Int) {
            Logger2.warn(TAG, "onStepEnrolled: $resultCode")
            when (resultCode) {
                // Accepted step. If steps remain, it shows the next prompt and enrolls that step
                // after 240 ms; on the last step it starts training instead. The progress message
                // step+1 makes advanceStep shrink this step and emphasize the next. Example:
                // stepCount 3, step 2 accepted gives the last-step prompt, enrollment of step 3
                // after 240 ms and advanceStep(3).
                1 -> {
                    vibrate()
                    if (step < stepCount) {
                        val nextStep = step + 1
                        sendTextMessage(getStepText(nextStep))
                        sendStepDelayed(nextStep, 240L)
                    } else {
                        enrollManager!!.train()
                    }
                    sendUpdateUi()
                    sendProgressMessage(step + 1)
                }

                // Only resets the title to the first-step prompt. No step is scheduled.
                101 -> sendTextMessage(getStepText(1))

                // Fatal failure. Any pending UI refresh (MESSAGE_UPDATE_UI) is dropped, and the
                // dialog's button finishes the activity.
                3 -> {
                    vibrate()
                    isFailed = true
                    handler.removeMessages(MESSAGE_UPDATE_UI)
                    val dialogMessage = getString(R.string.voice_enroll_ultrasonic_fail)
                    showAlertDialog(getString(R.string.voice_enroll_fail_dialog_title), dialogMessage, null)
                }

                // Retryable errors. The title shows the error text and the current step shakes.
                // The same step is re-enrolled after 720 ms, which is longer than the 480 ms
                // shake.
                2, 4, 5, 6, 7, 8, 9 -> {
                    vibrate()
                    sendTextMessage(ErrorStrings.getErrorString(resultCode)!!)
                    sendStepMessage(step)
                    sendStepDelayed(step, 720L)
                    sendUpdateUi()
                }

                else -> Logger2.error(TAG, "Unknown resultCode state: $resultCode")
            }
        }

        override fun onStateChanged(volume: Int) {
            Logger2.error(TAG, "Invoke onVolumeChange()")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(context!!, theme)
        val behavior = dialog.b()
        behavior.V(true)
        behavior.S(1)

        if (DeviceUtil.isLargeScreenLayout(getActivity())) {
            behavior.S(2)
        }

        behavior.P(true)
        behavior.setSkipCollapsed(true)
        behavior.setState(3)

        // Cutout adaptation is posted to the decor view because adaptCutout does nothing until the
        // dialog is showing.
        if (SoundTriggerProperties.isJinghuDevice()) {
            Logger2.error(tag, "adaptCutout")
            val window = dialog.getWindow()
            if (window != null) {
                val decorView = window.getDecorView()
                decorView?.post { adaptCutout(dialog) }
            }
        }
        return dialog
    }

    /**
     * Order matters here. activity must be set before createEnrollManager uses it, and the manager
     * must exist before bindViews reads isTrainingSkipped and getTotalSteps.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity = getActivity()!!
        rootView = inflater.inflate(R.layout.dialog_setup_training, container, false)
        createEnrollManager()
        bindViews(rootView)
        // keep the screen on while training
        activity.window.addFlags(128)
        return rootView
    }

    /**
     * Reports the start event, schedules step 1 after 100 ms and refreshes the UI right away.
     */
    private fun sendStartStepMessage() {
        Analytics.reportEvent(activity, "boot_guide", "小爱同学", VendorVoiceCommand.getInstance().getManufacturer())
        sendStepDelayed(1, 100)
        sendUpdateUi()
    }

    /**
     * Queues a shake for the given step, replacing any shake still pending.
     */
    private fun sendStepMessage(step: Int) {
        handler.removeMessages(MESSAGE_TRAINING_STEP)
        handler.sendMessage(handler.obtainMessage(MESSAGE_TRAINING_STEP, step, 0))
    }

    /**
     * Queues advanceStep. The argument is the step that becomes current, so it is one past the
     * step just accepted.
     */
    private fun sendProgressMessage(step: Int) {
        handler.removeMessages(MESSAGE_ADVANCE_STEP)
        handler.sendMessage(handler.obtainMessage(MESSAGE_ADVANCE_STEP, step, 0))
    }

    /**
     * Queues a title change. Only the newest pending text is applied.
     */
    private fun sendTextMessage(text: String) {
        handler.removeMessages(MESSAGE_UPDATE_UI_DELAY)
        handler.sendMessage(handler.obtainMessage(MESSAGE_UPDATE_UI_DELAY, text))
    }

    private fun showFirstStep() {
        resetStepViews(1)
    }

    /**
     * Makes the first stepCount layouts visible with their markers hidden. It moves every layout
     * after the first down by 30 through 1 ms animations, then scales the given step's layout to
     * 2.85. step must be 1..stepCount. Each call adds 30 again, because each animation starts from
     * the layout's current translationY.
     */
    private fun resetStepViews(step: Int) {
        currentStepIndex = 0
        for (i in 0..<stepCount) {
            stepLayouts[i]!!.setVisibility(View.VISIBLE)
            stepViews[i]!!.setVisibility(View.INVISIBLE)
        }

        val animatorSet = ConcurrentLinkedDeque<Animator>()
        // The loop starts at index 1, so the first step's layout keeps its position.
        for (i in 1 until stepCount) {
            val layout = stepLayouts[i]
            tempLayout = layout

            val alphaAnim = ObjectAnimator.ofFloat(
                layout, "translationY", layout!!.translationY,
                tempLayout!!.translationY + 30
            ).setDuration(1)

            animatorSet.add(alphaAnim)
        }

        val collapseAnimator = AnimatorSet()
        collapseAnimator.playTogether(animatorSet)

        // When the collapse starts, this looks up the first voice_enroll_step_text under rootView,
        // gives it the medium typeface and makes it fully opaque.
        collapseAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                currentStepText = rootView.findViewById(R.id.voice_enroll_step_text)
                val typeface = Typeface.create("mipro-medium", Typeface.NORMAL)
                currentStepText.setTypeface(typeface)
                currentStepText.setAlpha(1f)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        collapseAnimator.start()
        animators.add(collapseAnimator)

        val currentLayout = stepLayouts[step - 1]
        currentLayout!!.setScaleX(EMPHASIZE_INTERPOLATOR_SCALE)
        currentLayout.setScaleY(EMPHASIZE_INTERPOLATOR_SCALE)

        // This local text view belongs to the emphasized layout and shadows the currentStepText
        // field.
        val currentStepText = currentLayout.findViewById<TextView>(R.id.voice_enroll_step_text)
        FontHelper.applyFont(currentStepText)
    }

    /**
     * Shakes a step's layout sideways through six sequential 80 ms segments: 0, -20, 20, -20, 20,
     * -20, back to 0. That is 480 ms in all.
     */
    private fun playTrainingShake(step: Int) {
        val layout = stepLayouts[step - 1]
        val zoomScaleAnim: Animator = ObjectAnimator.ofFloat(layout, "translationX", 0f, -20f).setDuration(80)
        val zoomMaskAnim: Animator = ObjectAnimator.ofFloat(layout, "translationX", -20f, 20f).setDuration(80)
        val flipHorizontal: Animator = ObjectAnimator.ofFloat(layout, "translationX", 20f, -20f).setDuration(80)
        val flipVertical: Animator = ObjectAnimator.ofFloat(layout, "translationX", -20f, 20f).setDuration(80)
        val clearZoom: Animator = ObjectAnimator.ofFloat(layout, "translationX", 20f, -20f).setDuration(80)
        val zoomAnim: Animator = ObjectAnimator.ofFloat(layout, "translationX", -20f, 0f).setDuration(80)

        val anim = AnimatorSet()
        anim.playSequentially(
            zoomScaleAnim,
            zoomMaskAnim,
            flipHorizontal,
            flipVertical,
            clearZoom,
            zoomAnim
        )

        anim.start()
        animators.add(anim)
    }

    /**
     * step is the 1-based step that becomes current, and step 1 changes nothing. For a later step,
     * the previous layout shrinks from 2.85 to 1 and returns to translationY 0, and its marker
     * appears after 240 ms. If step is at most stepCount, the new layout grows to 2.85 and moves
     * to 30, later layouts move to 60, and the count text updates. Example: stepCount 3, step 4
     * (last accepted) only shrinks index 2 and shows its marker.
     */
    private fun advanceStep(step: Int) {
        currentStepIndex = step - 1
        val stepsLimit = stepCount

        if (currentStepIndex >= 1) { // step > 1
            val lastLayout = stepLayouts[step - 2]
            val lastView = stepViews[step - 2]

            val goneAnimatorSet = AnimatorSet()
            val zoomScaleAnim: Animator =
                ObjectAnimator.ofFloat(lastLayout, "scaleX", EMPHASIZE_INTERPOLATOR_SCALE, DEFAULT_INTERPOLATOR_SCALE)
                    .setDuration(BASE_ANIM_DURATION.toLong())
            val zoomMaskAnim: Animator =
                ObjectAnimator.ofFloat(lastLayout, "scaleY", EMPHASIZE_INTERPOLATOR_SCALE, DEFAULT_INTERPOLATOR_SCALE)
                    .setDuration(BASE_ANIM_DURATION.toLong())
            val shiftHorizontalAnim: Animator = ObjectAnimator.ofFloat(
                lastLayout,
                "translationY",
                lastLayout!!.translationY, 0f
            ).setDuration(BASE_ANIM_DURATION.toLong())
            goneAnimatorSet.playTogether(zoomScaleAnim, zoomMaskAnim, shiftHorizontalAnim)
            goneAnimatorSet.interpolator = CubicEaseInInterpolator()
            // Once the shrink finishes, the listener restyles the finished layout's text.
            goneAnimatorSet.addListener(TextStyleEndListener(lastLayout, this))
            goneAnimatorSet.start()
            animators.add(goneAnimatorSet)
            // The delay matches the shrink duration, so the marker animates after the layout is
            // back to normal size.
            Handler().postDelayed({ showStepView(lastView!!) }, BASE_ANIM_DURATION.toLong())

            if (step <= stepsLimit) {
                val layout = stepLayouts[currentStepIndex]
                val nextAnimatorSet = AnimatorSet()
                val nextZoomScaleAnim: Animator =
                    ObjectAnimator.ofFloat(layout, "scaleX", DEFAULT_INTERPOLATOR_SCALE, EMPHASIZE_INTERPOLATOR_SCALE)
                        .setDuration(BASE_ANIM_DURATION.toLong())
                val nextZoomMaskAnim: Animator =
                    ObjectAnimator.ofFloat(layout, "scaleY", DEFAULT_INTERPOLATOR_SCALE, EMPHASIZE_INTERPOLATOR_SCALE)
                        .setDuration(BASE_ANIM_DURATION.toLong())
                // Starts from rootView's translationY, not the layout's own, and ends at 30.
                val nextShiftHorizontalAnim: Animator = ObjectAnimator.ofFloat(
                    layout,
                    "translationY",
                    rootView.translationY, 30f
                ).setDuration(BASE_ANIM_DURATION.toLong())
                nextAnimatorSet.playTogether(nextZoomScaleAnim, nextZoomMaskAnim, nextShiftHorizontalAnim)
                nextAnimatorSet.addListener(TextStyleStartListener(layout))
                nextAnimatorSet.start()
                animators.add(nextAnimatorSet)

                val animatorSet = ConcurrentLinkedDeque<Animator>()
                // Covers the indices after the new current step. Example: step 2 of 4 moves
                // indices 2 and 3 to 60, and step 4 of 4 moves none.
                for (i in step..<stepsLimit) {
                    val collapseLayout = stepLayouts[i]
                    val alphaAnim = ObjectAnimator.ofFloat(
                        collapseLayout,
                        "translationY",
                        collapseLayout!!.translationY, 60f
                    ).setDuration(1)
                    animatorSet.add(alphaAnim)
                }
                val collapseAnimator = AnimatorSet()
                collapseAnimator.playTogether(animatorSet)
                collapseAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        val typeface = Typeface.create("mipro-regular", Typeface.NORMAL)
                        val currentStepText = rootView.findViewById<TextView>(R.id.voice_enroll_step_text)
                        currentStepText.setTypeface(typeface)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                collapseAnimator.start()
                animators.add(collapseAnimator)
                // Both format arguments are 1-based. Example: step 3 of 4 fills in 3 and 4.
                stepCountView!!.text = String.format(
                    resources.getString(R.string.msc_enroll_step_text),
                    currentStepIndex + 1, stepsLimit
                )
            }
        }
    }

    private fun showStepView(view: EnrollSuccessPathView) {
        view.setVisibility(View.VISIBLE)
        view.playAnimation(0L)
    }

    private fun setTitleText(text: String) {
        titleView.text = text
    }

    /**
     * Reads the manager's enroll state. State 5 returns silently, 2 and 3 go through
     * handleEnrollState, and 4 finishes training. It does nothing before a manager exists.
     */
    private fun updateUI() {
        val manager = enrollManager ?: return
        val enrollState = manager.getState()
        if (enrollState == 5) {
            return
        }
        Logger2.info(TAG, "updateUI: $enrollState")
        when (enrollState) {
            1 -> Logger2.error(TAG, "Initializing")
            2, 3 -> handleEnrollState(enrollState)
            4 -> finishTraining()
            else -> Logger2.error(TAG, "Unknown enroll state: $enrollState")
        }
    }

    /**
     * Vibrates for 50 ms on each step result that the callback reports.
     */
    private fun vibrate() {
        val systemService = activity.getSystemService("vibrator")
        (systemService as Vibrator).vibrate(50)
    }

    /**
     * i is the enroll state, 2 or 3. From ENROLLING, a step result of 1 at state 2 moves to
     * SUCCESS. Any result other than 0 and 1 moves to FAILED. Both re-run updateUI after 240 ms,
     * and that pass returns to ENROLLING. State 3 reached from ENROLLING or SUCCESS moves to
     * TRAINING and shows the progress bar. Every other case, including NONE, becomes ENROLLING.
     */
    private fun handleEnrollState(i: Int) {
        val currentStep: Int = enrollManager!!.getCurrentEnrollStep()
        Logger2.info(TAG, "step: $currentStep")
        // The sheet content is made visible once the manager reports a current step above zero.
        if (currentStep > 0) {
            rootView.setVisibility(View.VISIBLE)
        }
        if (i == 2 && state == TrainingState.ENROLLING && enrollManager!!.getEnrollStepResult() == 1) {
            state = TrainingState.SUCCESS
            sendUpdateUiDelayed(240L)
        } else if (enrollManager!!.getEnrollStepResult() != 0 && state == TrainingState.ENROLLING && enrollManager!!.getEnrollStepResult() != 1) {
            state = TrainingState.FAILED
            sendUpdateUiDelayed(240L)
        } else {
            if (i == 3) {
                val enrollingOrSucceeded = state == TrainingState.ENROLLING || state == TrainingState.SUCCESS
                if (enrollingOrSucceeded) {
                    state = TrainingState.TRAINING
                    titleView.setText(R.string.compose_alias_failed)
                    progressBar.setVisibility(View.VISIBLE)
                    return
                }
            }
            state = TrainingState.ENROLLING
        }
    }

    /**
     * success requires an overall result of 0. The result is kept for the report in onPause, and
     * the done screen opens whether or not training succeeded.
     */
    private fun finishTraining() {
        state = TrainingState.NONE
        val success = enrollManager != null && enrollManager!!.getAllTrainingResult() == 0
        Logger2.debug(TAG, "doTrainingDone isSuccess:$success")
        trainingResult = enrollManager?.getAllTrainingResult() ?: 0
        if (success) {
            PreferenceUtil.saveUdkEnrolled(getActivity(), true)
        }
        SetupTrainingDoneActivity.start(activity, success)
    }

    /**
     * Skips enrollment once the activity is finishing or destroyed. Otherwise it hides the
     * progress bar that handleEnrollState shows during training.
     */
    private fun enrollStepNext(step: Int) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            enrollManager!!.enrollStep(step)
            progressBar.setVisibility(View.INVISIBLE)
        } else {
            Logger2.error(TAG, "enrollStepNext failed step:$step")
        }
    }

    /**
     * The manager gets the application context and a command id bundle. init registers callback,
     * and its onInited later starts step 1.
     */
    private fun createEnrollManager() {
        val applicationContext = activity.applicationContext
        val manager = NorteTraEnrollManager(applicationContext)
        val bundle = Bundle()
        bundle.putString("command_id", "XATX")
        enrollManager = manager
        manager.init(callback, bundle)
    }

    /**
     * All five layouts are hidden first. resetStepViews then reveals only the first stepCount of
     * them.
     */
    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)
        stepCountView = view.findViewById(R.id.voice_enroll_step_count)

        val closeButton: View? = view.findViewById(R.id.close_button)
        if (closeButton != null) {
            closeButton.setOnClickListener { onCloseClick(it) }
        }

        titleView = view.findViewById(R.id.sound_train_title)
        // If the manager reports training as skipped, the title text is replaced.
        if (enrollManager!!.isTrainingSkipped()) {
            titleView.setText(R.string.start_voice_enroll_desc2)
        }
        stepLayouts[0] = view.findViewById(R.id.step_layout1)
        stepLayouts[1] = view.findViewById(R.id.step_layout2)
        stepLayouts[2] = view.findViewById(R.id.step_layout3)
        stepLayouts[3] = view.findViewById(R.id.step_layout4)
        stepLayouts[4] = view.findViewById(R.id.step_layout5)
        stepViews[0] = view.findViewById(R.id.voice_markview1)
        stepViews[1] = view.findViewById(R.id.voice_markview2)
        stepViews[2] = view.findViewById(R.id.voice_markview3)
        stepViews[3] = view.findViewById(R.id.voice_markview4)
        stepViews[4] = view.findViewById(R.id.voice_markview5)
        for (i in 0..4) {
            val linearLayout = stepLayouts[i]
            linearLayout!!.setVisibility(View.GONE)
        }

        // stepCount must be read before showFirstStep, because resetStepViews loops over it.
        stepCount = enrollManager!!.getTotalSteps()
        showFirstStep()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Returns unless the dialog is showing. Otherwise it sets the window's cutout mode and writes
     * the attributes back.
     */
    private fun adaptCutout(dialog: BottomSheetDialog) {
        val showing: Boolean = dialog.isShowing()
        if (!showing) {
            return
        }

        val window = dialog.getWindow()
        var attributes: WindowManager.LayoutParams? = null

        if (window != null) {
            attributes = window.getAttributes()
        }

        // let the dialog always draw into the display cutout area
        if (attributes != null) {
            attributes.layoutInDisplayCutoutMode = 3
        }
        dialog.getWindow()?.setAttributes(attributes)
    }

    /**
     * Coalesces refresh requests. A pending refresh, even a delayed one, is replaced by an
     * immediate one.
     */
    private fun sendUpdateUi() {
        handler.removeMessages(MESSAGE_UPDATE_UI)
        handler.sendEmptyMessage(MESSAGE_UPDATE_UI)
    }

    /**
     * Replaces any pending refresh with one after delay ms. handleEnrollState uses this to
     * re-check after a state change.
     */
    private fun sendUpdateUiDelayed(delay: Long) {
        handler.removeMessages(MESSAGE_UPDATE_UI)
        handler.sendEmptyMessageDelayed(MESSAGE_UPDATE_UI, delay)
    }

    /**
     * Reports the current step, the milliseconds since the last onResume, whether the command is
     * still not enrolled, and trainingResult. It then resets the result to -10, so a later pause
     * without a finish reports -10.
     */
    private fun reportTrainingResult() {
        val notEnrolled = !VoiceWakeupProxyMgr.getInstance().isEnrolled("XATX")
        Analytics.reportEnrollResult(
            "小爱同学",
            "boot",
            if (enrollManager != null) enrollManager!!.getCurrentEnrollStep() else 0, (System.currentTimeMillis() - enrollStartTime).toInt(),
            notEnrolled,
            trainingResult
        )
        trainingResult = -10
    }

    /**
     * Only one step enrollment can be pending. A new schedule replaces the old one, so a retry and
     * an advance never both run.
     */
    private fun sendStepDelayed(step: Int, delay: Long) {
        handler.removeMessages(MESSAGE_ENROLL_NEXT)
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_ENROLL_NEXT, step, 0), delay)
    }

    /**
     * Cancels every animation started by the step methods so none keeps running on detached views.
     */
    override fun onDestroy() {
        Logger2.info(TAG, "onDestroy")
        for (animatorSet in animators) {
            animatorSet.cancel()
        }
        animators.clear()
        super.onDestroy()
    }

    /**
     * Wakeup resumes only if enrollment did not complete. handler.clear drops the fragment
     * reference permanently, so later messages, even after another onResume, are logged and
     * ignored. The report runs before stopEnroll, so it reads the manager's current step first.
     */
    override fun onPause() {
        Logger2.info(TAG, "onPause")
        if (!enrollCompleted) {
            VoiceWakeupProxyMgr.getInstance().resumeWakeup()
        }
        VoiceWakeupProxyMgr.getInstance().onTraining(false)
        handler.clear()
        reportTrainingResult()
        enrollManager!!.release()
        super.onPause()
    }

    /**
     * Pauses wakeup while the sheet is in front and restarts the timer that the result report
     * measures.
     */
    override fun onResume() {
        super.onResume()
        VoiceWakeupProxyMgr.getInstance().pauseWakeup()
        VoiceWakeupProxyMgr.getInstance().onTraining(true)
        enrollStartTime = System.currentTimeMillis()
    }

    /**
     * The first step uses entry 0, the last uses entry 2, and the rest use entry 1. Example: with
     * stepCount 4, steps 2 and 3 get entry 1 and step 4 gets entry 2. When stepCount is 1, the
     * step == 1 check wins.
     */
    fun getStepText(step: Int): String {
        val stringArray: Array<String> = this.resources.getStringArray(R.array.sound_trigger_enroll_text)
        val text = if (step == 1) {
            stringArray[0]
        } else if (step == stepCount) {
            stringArray[2]
        } else {
            stringArray[1]
        }
        return text
    }

    /**
     * Does nothing once the activity is finishing. The button, whether it uses buttonText or the
     * platform OK string, finishes the activity.
     */
    private fun showAlertDialog(title: String?, message: String?, buttonText: String?) {
        if (activity.isFinishing) {
            Logger2.warn(TAG, "activity is finishing")
            return
        }
        val builder = AlertDialog.a(activity)
        if (title != null) {
            builder.H(title)
        }
        if (message != null) {
            builder.o(message)
        }
        val listener = DialogInterface.OnClickListener { di: DialogInterface?, i: Int ->
            activity.finish()
        }
        if (buttonText != null) {
            builder.B(buttonText, listener)
        } else {
            builder.A(android.R.string.ok, listener)
        }
        builder.K()
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive. Once the fragment is
     * collected or clear() is called, every message is logged and dropped.
     */
    private class WeakHandler(activity: SetupRealTrainingFragment) : Handler() {
        private val fragmentRef: WeakReference<SetupRealTrainingFragment> = WeakReference<SetupRealTrainingFragment>(activity)

        fun clear() {
            fragmentRef.clear()
        }

        /**
         * Routes each message code to its fragment method, passing arg1 as the step or obj as the
         * title text.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fragment: SetupRealTrainingFragment? = fragmentRef.get()
            if (fragment == null) {
                Logger2.error(TAG, "activity == null || activity.mError")
                return
            }
            when (msg.what) {
                MESSAGE_UPDATE_UI -> fragment.updateUI()
                MESSAGE_ENROLL_NEXT -> fragment.enrollStepNext(msg.arg1)
                MESSAGE_TRAINING_STEP -> fragment.playTrainingShake(msg.arg1)
                MESSAGE_ADVANCE_STEP -> fragment.advanceStep(msg.arg1)
                MESSAGE_SHOW_FIRST -> fragment.showFirstStep()
                MESSAGE_UPDATE_UI_DELAY -> fragment.setTitleText(msg.obj as String)
                else -> Logger2.error(TAG, "Unknown msg state: " + msg.what)
            }
        }
    }

    /**
     * States for handleEnrollState. SUCCESS and FAILED each last for one 240 ms re-check.
     */
    private enum class TrainingState {
        NONE, ENROLLING, SUCCESS, FAILED, TRAINING
    }

    /**
     * When a finished step has shrunk back, its text is dimmed in the regular face, and the first
     * step's text takes the regular face too.
     */
    private class TextStyleEndListener(private val layout: LinearLayout, private val fragment: SetupRealTrainingFragment) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            val typeface = Typeface.create("mipro-regular", Typeface.NORMAL)
            val text = layout.findViewById<TextView>(R.id.voice_enroll_step_text)
            text.setTypeface(typeface)
            text.setAlpha(0.6f)
            fragment.currentStepText.setTypeface(typeface)
        }
    }

    /** As the next step grows, its text takes the demibold face at full opacity. */
    private class TextStyleStartListener(private val layout: LinearLayout?) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            val text = layout!!.findViewById<TextView>(R.id.voice_enroll_step_text)
            text.setTypeface(Typeface.create("mipro-demibold", Typeface.NORMAL))
            text.setAlpha(1f)
        }
    }
}
