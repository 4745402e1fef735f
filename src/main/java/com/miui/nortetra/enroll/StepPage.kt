/*
 * Drives the step-by-step voice enrollment screen: it lays out one text row, progress bar and
 * success mark per recording step, then animates them as the shared WakeTrainingViewModel reports
 * progress. Four LiveData observers registered in bindViews feed amplitude, per-step results,
 * enroll-reset and final training results into the fragment. Per-step results go through
 * onStepEnrolled, which vibrates, animates and schedules the next enrollStepNext. updateUI and
 * updateEnrollState then move the activity's EnrollStatus between ENROLLING, SUCCESS, FAILED and
 * TRAINING. The activity's preStep and enrollStep hold the shared step position, and every
 * animation started is kept so onDestroy can cancel it.
 */
package com.miui.nortetra.enroll

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.miui.nortetra.R
import com.miui.nortetra.WakeTrainingActivity
import com.miui.nortetra.ui.viewmodel.WakeTrainingViewModel
import com.miui.nortetra.widget.EnrollSuccessPathView
import com.miui.nortetra.widget.SpectrumView

import java.lang.ref.WeakReference

import app.audio.HandlerUtils
import app.audio.DialogUtils

import logging.Logger

import miui.view.animation.CubicEaseInInterpolator

import nortetra.core.EnrollStatus

/**
 * Views are bound in onViewCreated, so onPause, onResume and the observers assume bindViews has
 * already run; the lateinit fields below are unset before that.
 */
class StepPage : Fragment() {
    /**
     * Every AnimatorSet started here is appended so destoryAnimators can cancel them all; the list
     * is only emptied there.
     */
    private val animatorSets = ArrayList<AnimatorSet>()
    /**
     * The three view lists are indexed by step minus one: index 0 is step 1, up to index 4 for
     * step 5.
     */
    private lateinit var enrollSuccessPathViewGroups: List<out EnrollSuccessPathView>
    private lateinit var progressBar: ProgressBar
    private lateinit var recordProgressBarGroups: List<out ProgressBar>
    private lateinit var spectrumView: SpectrumView
    private lateinit var stepStateHint: TextView
    /**
     * Keyphrase rows for steps 1 to 5, each showing the same keyphrase text; these are the views
     * that scale, fade and shake.
     */
    private lateinit var stepTextViewGroups: List<out LinearLayout>
    private lateinit var wakeTrainingActivity: WakeTrainingActivity
    private lateinit var wakeTrainingViewModel: WakeTrainingViewModel
    /**
     * Weak handle to the same activity, read only when showing the finish dialog, which is skipped
     * if it has been cleared.
     */
    private lateinit var weakReference: WeakReference<WakeTrainingActivity>

    /**
     * Caches the hosting activity and the view model; the cast requires the fragment to be hosted
     * by WakeTrainingActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val enrollWakeUI = this.getActivity() as WakeTrainingActivity
        this.wakeTrainingActivity = enrollWakeUI
        this.weakReference = WeakReference<WakeTrainingActivity>(this.wakeTrainingActivity)
        // Scoping the provider to the activity returns the same view model instance for every
        // fragment of that activity, so step state survives page navigation.
        this.wakeTrainingViewModel = ViewModelProvider(this.getActivity() as WakeTrainingActivity).get(WakeTrainingViewModel::class.java)
        val layout = inflater.inflate(R.layout.fragment_enroll_step, viewGroup, false)
        return layout
    }

    /**
     * Cancels every animation this fragment started so none keeps running on views after
     * destruction.
     */
    public override fun onDestroy() {
        super.onDestroy()
        destoryAnimators()
    }

    /**
     * Stops the spectrum animation while the page is not in the foreground.
     */
    public override fun onPause() {
        super.onPause()
        spectrumView.stopWave()
    }

    /**
     * Restarts the wave and zeroes the amplitude so it shows no stale level until
     * AmplitudeObserver delivers a new value.
     */
    public override fun onResume() {
        super.onResume()
        spectrumView.startWave()
        spectrumView.setMaxAmplitude(0)
    }

    /**
     * Slides the record progress bar of the step before i onto that step's text row; i is the next
     * step, so preStep becomes the step just recorded.
     */
    private fun animateStepMove(i: Int, wakeTrainingActivity: WakeTrainingActivity, str: String) {
        wakeTrainingActivity.setPreStep(i - 1)
        // preStep below 1 means no step has been recorded yet, so nothing moves.
        if (wakeTrainingActivity.getPreStep() >= 1) {
            val linearLayout = stepTextViewGroups.get(wakeTrainingActivity.getPreStep() - 1)
            val progressBar = recordProgressBarGroups.get(wakeTrainingActivity.getPreStep() - 1)
            val enrollSuccessPathView = enrollSuccessPathViewGroups.get(wakeTrainingActivity.getPreStep() - 1)
            // The X target depends only on keyphrase length: 2 gives 1*53-12=41, 3 gives
            // 1*53+20=73, 4 gives 2*53-12=94, 5 gives 2*53+20=126, 6 gives 3*53-12=147.
            val length = str.length
            var right: Float = 0f
            // Horizontal offset depends on the keyphrase length
            right = when (length) {
                2 -> {
                    (length shr 1) * 53.0f - 12.0f
                }

                3 -> {
                    (length shr 1) * 53.0f + 20.0f
                }

                4 -> {
                    (length shr 1) * 53.0f - 12.0f
                }

                5 -> {
                    (length shr 1) * 53.0f + 20.0f
                }

                6 -> {
                    (length shr 1) * 53.0f - 12.0f
                }

                else -> {
                    // Any other length, including 1 or more than 6, puts the bar back at X offset
                    // 0.
                    0.0f
                }
            }
            val animatorSet = AnimatorSet()
            // Y moves from the bar's current translation to the text row's translation, X to the
            // length-based offset, both in one 240 ms move.
            animatorSet.playTogether(ObjectAnimator.ofPropertyValuesHolder(progressBar, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, progressBar.getTranslationY(), linearLayout.getTranslationY()), PropertyValuesHolder.ofFloat(View.TRANSLATION_X, progressBar.getTranslationX(), right)))
            animatorSet.setInterpolator(CubicEaseInInterpolator())
            animatorSet.setDuration(240L)
            animatorSet.start()
            animatorSets.add(animatorSet)
            // Runs when the 240 ms move ends: shows the progress bar (VISIBLE) and hides the
            // success mark (INVISIBLE) for that step.
            Handler().postDelayed({
                progressBar.setVisibility(0)
                enrollSuccessPathView.setVisibility(4)
            }, 240L)
        }
    }

    /**
     * Central refresh called after each step result and by delayed reposts; only view-model states
     * 2 and 3 change the enroll status.
     */
    private fun updateUI(wakeTrainingActivity: WakeTrainingActivity, wakeTrainingViewModel: WakeTrainingViewModel) {
        // State 5 is logged as resetting, and no UI change is made then.
        if (wakeTrainingViewModel.getState() == 5) {
            Logger.error(TAG, "state is STATE_RESETTING")
        } else {
            Logger.debug(TAG, "updateUI: state=" + wakeTrainingViewModel.getState() + ", " + BaseEnrollManager.getStateName(wakeTrainingViewModel.getState()) + ", , ui state=" + wakeTrainingActivity.status)
            // Any state other than 2 or 3 only logs; the activity status is left as it is.
            if (wakeTrainingViewModel.getState() == 2 || wakeTrainingViewModel.getState() == 3) {
                updateEnrollState(wakeTrainingViewModel.getState(), wakeTrainingActivity, wakeTrainingViewModel)
            }
        }
    }

    /**
     * A 50 ms vibration marks step results (success, retry, or the finish dialog).
     */
    private fun vibrate2(wakeTrainingActivity: WakeTrainingActivity) {
        Logger.info(TAG, "begin vibrate")
        (wakeTrainingActivity.getSystemService("vibrator") as Vibrator).vibrate(50L)
    }

    /**
     * Cancels each stored set, then empties the list, so a second call does nothing.
     */
    private fun destoryAnimators() {
        Logger.verbose(TAG, "destoryAnimators")
        if (!animatorSets.isEmpty()) {
            val it: MutableIterator<*> = animatorSets.iterator()
            while (it.hasNext()) {
                (it.next() as AnimatorSet).cancel()
            }
            animatorSets.clear()
        }
    }

    /**
     * Starts recording step i; the step number is stored on the activity before the finishing
     * check, so it is recorded even when the start is skipped.
     */
    private fun enrollStepNext(i: Int, wakeTrainingActivity: WakeTrainingActivity, wakeTrainingViewModel: WakeTrainingViewModel) {
        wakeTrainingActivity.currentStep = i
        // A finishing or destroyed activity must not start a new recording, so the step is logged
        // and dropped.
        if (wakeTrainingActivity.isFinishing || wakeTrainingActivity.isDestroyed) {
            Logger.error(TAG, "enrollStepNext failed step:$i")
            return
        }
        // While recording, the spectrum shows (VISIBLE) and the central progress bar is hidden
        // (INVISIBLE).
        wakeTrainingViewModel.enrollStep(i)
        spectrumView.visibility = 0
        progressBar.visibility = 4
    }

    /**
     * Picks a hint string by step position, so wakeup_training_step_text needs at least three
     * entries.
     */
    private fun getStepHintTextForStep(i: Int, wakeTrainingActivity: WakeTrainingActivity, wakeTrainingViewModel: WakeTrainingViewModel): String {
        val stringArray = wakeTrainingActivity.getResources().getStringArray(R.array.wakeup_training_step_text)
        // Step 1 always uses entry 0, even when total steps is 1, because this test runs before
        // the last-step test; the last step uses 2 and middle steps use 1.
        return if (i == 1) {
            stringArray[0]
        } else if (i == wakeTrainingViewModel.getTotalSteps()) {
            stringArray[2]
        } else {
            stringArray[1]
        }
    }

    /**
     * Moves the activity's EnrollStatus from the view-model state i and the view model's enroll
     * status, where 1 means success and 0 means no result.
     */
    private fun updateEnrollState(i: Int, wakeTrainingActivity: WakeTrainingActivity, wakeTrainingViewModel: WakeTrainingViewModel) {
        // Success is taken only in state 2 while ENROLLING. The delayed updateUI then re-enters
        // here with status SUCCESS; both checks fail, so state 2 falls to the else and resets to
        // ENROLLING after 240 ms.
        if (i == 2 && wakeTrainingActivity.status === EnrollStatus.ENROLLING && wakeTrainingViewModel.getEnrollStatus() == 1) {
            wakeTrainingActivity.status = EnrollStatus.SUCCESS
            HandlerUtils.postMainDelayed({ updateUI(wakeTrainingActivity, wakeTrainingViewModel) }, 240L)
            wakeTrainingViewModel.reportEnrollResult(wakeTrainingViewModel.getCurrentStep(), "success")
        } else if (wakeTrainingViewModel.getEnrollStatus() != 0 && wakeTrainingActivity.status === EnrollStatus.ENROLLING && wakeTrainingViewModel.getEnrollStatus() != 1) {
            wakeTrainingActivity.status = EnrollStatus.FAILED
            wakeTrainingViewModel.reportEnrollResult(wakeTrainingViewModel.getCurrentStep(), "fail")
            spectrumView.visibility = 4
            HandlerUtils.postMainDelayed({ updateUI(wakeTrainingActivity, wakeTrainingViewModel) }, 240L)
        } else {
            // In state 3, both ENROLLING and SUCCESS become TRAINING; TRAINING itself, FAILED or
            // NONE fall through to ENROLLING below.
            if (i == 3) {
                if (wakeTrainingActivity.status === EnrollStatus.ENROLLING || wakeTrainingActivity.status === EnrollStatus.SUCCESS) {
                    val str = TAG
                    Logger.debug(str, "start training, step=" + wakeTrainingViewModel.getCurrentStep() + ", state=" + BaseEnrollManager.getStateName(i) + ", ui state=" + wakeTrainingActivity.status)
                    wakeTrainingActivity.status = EnrollStatus.TRAINING
                    stepStateHint.setText(R.string.text_enrolling)
                    spectrumView.visibility = 4
                    progressBar.visibility = 0
                    return
                }
            }
            // Default outcome: every path that does not return above ends with ENROLLING, ready
            // for the next step.
            wakeTrainingActivity.status = EnrollStatus.ENROLLING
        }
    }

    /**
     * Runs once the view model reaches state 4. It navigates by the overall result code, then
     * reports the training result.
     */
    private fun handleTrainingDone() {
        Logger.info(TAG, "handleTrainingDone, mWakeTrainingViewModel.allTrainingResult=" + wakeTrainingViewModel.getResultCode())
        // Result code 0 leads to the done page; any other code leads to the error page.
        if (wakeTrainingViewModel.getResultCode() == 0) {
            findNavController().navigate(R.id.action_to_enroll_done)
            onDestroy()
        } else {
            findNavController().navigate(R.id.action_to_enroll_error)
        }
        // The report runs after navigation on both paths, using the activity's from, progress and
        // start-time values.
        wakeTrainingViewModel.reportTrainingResult(wakeTrainingActivity.from, wakeTrainingActivity.progress, wakeTrainingActivity.startTime)
    }

    /**
     * Looks up the central views and the per-step views, hides the step views, fills each row with
     * the keyphrase, and then registers the observers.
     */
    private fun bindViews(view: View) {
        progressBar = view.findViewById<ProgressBar>(R.id.record_progress_bar)
        spectrumView = view.findViewById<SpectrumView>(R.id.record_spectrum_view)
        stepStateHint = view.findViewById<TextView>(R.id.talk_title_hint)
        // When the view model reports enroll ready, the prepare text replaces the layout's default
        // hint.
        if (wakeTrainingViewModel.isEnrollReady()) {
            stepStateHint.setText(R.string.training_prepare_text)
        }
        // Each row is hidden (GONE) here and becomes visible only when startEnrollSuccessAnim runs
        // at the end of this method. Its inner text view is filled only if present.
        val longLayout = view.findViewById<LinearLayout>(R.id.long_layout)
        longLayout.setVisibility(8)
        val textView = longLayout.findViewById<TextView>(R.id.text)
        if (textView != null) {
            textView.setText(wakeTrainingActivity.keyphrase)
        }
        val threeLayout = view.findViewById<LinearLayout>(R.id.three_layout)
        threeLayout.setVisibility(8)
        val textView2 = threeLayout.findViewById<TextView>(R.id.text)
        if (textView2 != null) {
            textView2.setText(wakeTrainingActivity.keyphrase)
        }
        val fourLayout = view.findViewById<LinearLayout>(R.id.four_layout)
        fourLayout.setVisibility(8)
        val textView3 = fourLayout.findViewById<TextView>(R.id.text)
        if (textView3 != null) {
            textView3.setText(wakeTrainingActivity.keyphrase)
        }
        val fiveLayout = view.findViewById<LinearLayout>(R.id.five_layout)
        fiveLayout.setVisibility(8)
        val textView4 = fiveLayout.findViewById<TextView>(R.id.text)
        if (textView4 != null) {
            textView4.setText(wakeTrainingActivity.keyphrase)
        }
        val sixLayout = view.findViewById<LinearLayout>(R.id.six_layout)
        sixLayout.setVisibility(8)
        val textView5 = sixLayout.findViewById<TextView>(R.id.text)
        if (textView5 != null) {
            textView5.setText(wakeTrainingActivity.keyphrase)
        }
        // List order fixes step order: long_layout is step 1 through six_layout as step 5.
        val stepLayouts = listOf(longLayout, threeLayout, fourLayout, fiveLayout, sixLayout)
        stepTextViewGroups = stepLayouts
        val enrollSuccessPathView1 = view.findViewById<EnrollSuccessPathView>(R.id.first_record_success)
        enrollSuccessPathView1.setVisibility(8)
        val enrollSuccessPathView2 = view.findViewById<EnrollSuccessPathView>(R.id.second_record_success)
        enrollSuccessPathView2.setVisibility(8)
        val enrollSuccessPathView3 = view.findViewById<EnrollSuccessPathView>(R.id.third_record_success)
        enrollSuccessPathView3.setVisibility(8)
        val enrollSuccessPathView4 = view.findViewById<EnrollSuccessPathView>(R.id.fourth_record_success)
        enrollSuccessPathView4.setVisibility(8)
        val enrollSuccessPathView5 = view.findViewById<EnrollSuccessPathView>(R.id.fifth_record_success)
        enrollSuccessPathView5.setVisibility(8)
        // Success marks start hidden (GONE); startEnrollSuccessAnim switches them to INVISIBLE,
        // and only a successful step shows one.
        enrollSuccessPathViewGroups = listOf(enrollSuccessPathView1, enrollSuccessPathView2, enrollSuccessPathView3, enrollSuccessPathView4, enrollSuccessPathView5)
        val first_record_progress_bar = view.findViewById<ProgressBar>(R.id.first_record_progress_bar)
        first_record_progress_bar.setVisibility(8)
        val second_record_progress_bar = view.findViewById<ProgressBar>(R.id.second_record_progress_bar)
        second_record_progress_bar.setVisibility(8)
        val third_record_progress_bar = view.findViewById<ProgressBar>(R.id.third_record_progress_bar)
        third_record_progress_bar.setVisibility(8)
        val fourth_record_progress_bar = view.findViewById<ProgressBar>(R.id.fourth_record_progress_bar)
        fourth_record_progress_bar.setVisibility(8)
        val fifth_record_progress_bar = view.findViewById<ProgressBar>(R.id.fifth_record_progress_bar)
        fifth_record_progress_bar.setVisibility(8)
        // Per-step bars start hidden (GONE); animateStepMove shows one, and startStepSuccessAnim
        // or shakeStepView hides it again.
        recordProgressBarGroups = listOf(first_record_progress_bar, second_record_progress_bar, third_record_progress_bar, fourth_record_progress_bar, fifth_record_progress_bar)
        // All observers use the fragment view's lifecycle owner, so they are removed when the
        // fragment's view is destroyed.
        val event = wakeTrainingViewModel.getEnrollDoneLiveData()
        val result = EnrollDoneObserver()
        event.observe(viewLifecycleOwner, result)
        val stepEnrolledEvent = wakeTrainingViewModel.getStepLiveData()
        val result2 = StepEnrolledObserver()
        stepEnrolledEvent.observe(viewLifecycleOwner, result2)
        val errorLiveData = wakeTrainingViewModel.errorLiveData
        val result3 = AmplitudeObserver()
        errorLiveData.observe(viewLifecycleOwner, result3)
        val resultLiveData = wakeTrainingViewModel.getResultLiveData()
        val result4 = ResultObserver()
        resultLiveData.observe(viewLifecycleOwner, result4)
        // Gives the rows their starting layout: step 1 enlarged and the other steps faded and
        // lowered.
        startEnrollSuccessAnim(wakeTrainingActivity)
    }

    /**
     * Handles one step result: i is the step number and i2 the result code; str is the keyphrase,
     * used only for the move offset.
     */
    private fun onStepEnrolled(i: Int, i2: Int, wakeTrainingActivity: WakeTrainingActivity, wakeTrainingViewModel: WakeTrainingViewModel, str: String) {
        Logger.warn(TAG, "onStepEnrolled, step=$i, resultCode=$i2")
        // Code 1 means the step was accepted. Example with 5 total steps: step 2 succeeds, so the
        // hint is set for step 3 and recording of step 3 starts 240 ms later.
        if (i2 == 1) {
            vibrate2(wakeTrainingActivity)
            // After the last step no new recording is started; the view model resumes instead,
            // which moves on to training.
            if (i < wakeTrainingViewModel.getTotalSteps()) {
                stepStateHint.setText(getStepHintTextForStep(i + 1, wakeTrainingActivity, wakeTrainingViewModel))
                HandlerUtils.postMainDelayed({ enrollStepNext(i + 1, wakeTrainingActivity, wakeTrainingViewModel) }, 240L)
            } else {
                Logger.debug(TAG, "onStepEnrolled: startTraining.")
                wakeTrainingViewModel.resumeEnroll()
            }
            updateUI(wakeTrainingActivity, wakeTrainingViewModel)
            // Shrinks the finished row, marks it with a success check, and enlarges the next row.
            startStepSuccessAnim(i + 1, wakeTrainingActivity, wakeTrainingViewModel)
        } else if (i2 == 3) {
            // Code 3 shows the finish dialog, but only while the weak reference still holds the
            // activity; otherwise the result is ignored.
            val reference = weakReference.get()
            if (reference == null) {
                return
            } else {
                vibrate2(reference)
                val string = wakeTrainingActivity.getString(R.string.fix_failed)
                val string2 = getString(R.string.go_back_home_retry)
                DialogUtils.showFinishDialog(reference, string, string2)
            }
        } else if (i2 == 101) {
            // Code 101 only resets the hint to the first-step text.
            stepStateHint.setText(getStepHintTextForStep(1, wakeTrainingActivity, wakeTrainingViewModel))
        } else if (i2 == 102) {
            updateUI(wakeTrainingActivity, wakeTrainingViewModel)
            animateStepMove(i + 1, wakeTrainingActivity, str)
        } else {
            vibrate2(wakeTrainingActivity)
            stepStateHint.setText(wakeTrainingViewModel.getStepText(i2))
            shakeStepView(i)
            // The shake takes 6 x 80 = 480 ms, so the retry at 720 ms starts after it has
            // finished.
            HandlerUtils.postMainDelayed({ enrollStepNext(i, wakeTrainingActivity, wakeTrainingViewModel) }, 720L)
            updateUI(wakeTrainingActivity, wakeTrainingViewModel)
        }
    }

    /**
     * Resets the step rows to their starting look; used at bind time and again when enrollment
     * restarts.
     */
    private fun startEnrollSuccessAnim(wakeTrainingActivity: WakeTrainingActivity) {
        // preStep 0 means no step is finished, so animateStepMove and startStepSuccessAnim have
        // nothing earlier to act on.
        wakeTrainingActivity.setPreStep(0)
        for (enrollSuccessPathView in enrollSuccessPathViewGroups) {
            enrollSuccessPathView.setVisibility(4)
        }
        val animatorSet = AnimatorSet()
        val linearLayout = stepTextViewGroups.get(0)
        linearLayout.setVisibility(0)
        // The first row grows to 1.85 times its size, the same scale startStepSuccessAnim later
        // shrinks back from.
        val animator = ObjectAnimator.ofPropertyValuesHolder(linearLayout, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.85f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.85f))
        val linearLayout2 = stepTextViewGroups.get(1)
        linearLayout2.setVisibility(0)
        val alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.5f)
        val property = View.TRANSLATION_Y
        // Rows 2 to 5 return to normal size, fade to 0.5 and move from whatever translation they
        // have when this runs to 30, so a restart places them as the first run does.
        val translationValues = FloatArray(2)
        translationValues[0] = stepTextViewGroups.get(1).getTranslationY()
        translationValues[1] = 30.0f
        val animator2 = ObjectAnimator.ofPropertyValuesHolder(linearLayout2, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f), alphaHolder, PropertyValuesHolder.ofFloat(property, *translationValues))
        val linearLayout3 = stepTextViewGroups.get(2)
        linearLayout3.setVisibility(0)
        val alphaHolder2 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.5f)
        val property2 = View.TRANSLATION_Y
        val translationValues2 = FloatArray(2)
        translationValues2[0] = stepTextViewGroups.get(2).getTranslationY()
        translationValues2[1] = 30.0f
        val animator3 = ObjectAnimator.ofPropertyValuesHolder(linearLayout3, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f), alphaHolder2, PropertyValuesHolder.ofFloat(property2, *translationValues2))
        val linearLayout4 = stepTextViewGroups.get(3)
        linearLayout4.setVisibility(0)
        val alphaHolder3 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.5f)
        val property3 = View.TRANSLATION_Y
        val translationValues3 = FloatArray(2)
        translationValues3[0] = stepTextViewGroups.get(3).getTranslationY()
        translationValues3[1] = 30.0f
        val animator4 = ObjectAnimator.ofPropertyValuesHolder(linearLayout4, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f), alphaHolder3, PropertyValuesHolder.ofFloat(property3, *translationValues3))
        val linearLayout5 = stepTextViewGroups.get(4)
        linearLayout5.setVisibility(0)
        val alphaHolder4 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.5f)
        val property4 = View.TRANSLATION_Y
        val translationValues4 = FloatArray(2)
        translationValues4[0] = stepTextViewGroups.get(4).getTranslationY()
        translationValues4[1] = 30.0f
        val animator5 = ObjectAnimator.ofPropertyValuesHolder(linearLayout5, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f), alphaHolder4, PropertyValuesHolder.ofFloat(property4, *translationValues4))
        animatorSet.playTogether(animator, animator2, animator3, animator4, animator5)
        // A 1 ms duration makes this an almost instant jump to the start layout, not a visible
        // animation.
        animatorSet.setDuration(1L)
        animatorSet.start()
        animatorSets.add(animatorSet)
    }

    /**
     * Shakes the row of step i (1-based) sideways to signal a rejected take.
     */
    private fun shakeStepView(i: Int) {
        val progressBar = recordProgressBarGroups.get(i - 1)
        // The step's progress bar is hidden (GONE) 500 ms later, just after the 480 ms shake ends.
        Handler().postDelayed({ progressBar.setVisibility(8) }, 500L)
        val linearLayout = stepTextViewGroups.get(i - 1)
        val animatorSet = AnimatorSet()
        val property = View.TRANSLATION_X
        // Six 80 ms moves: 0 to -20, three full swings between -20 and 20, then -20 back to 0, so
        // the row ends where it began.
        animatorSet.playSequentially(ObjectAnimator.ofFloat(linearLayout, property, *floatArrayOf(0.0f, -20.0f)).setDuration(80L), ObjectAnimator.ofFloat(linearLayout, property, *floatArrayOf(-20.0f, 20.0f)).setDuration(80L), ObjectAnimator.ofFloat(linearLayout, property, *floatArrayOf(20.0f, -20.0f)).setDuration(80L), ObjectAnimator.ofFloat(linearLayout, property, *floatArrayOf(-20.0f, 20.0f)).setDuration(80L), ObjectAnimator.ofFloat(linearLayout, property, *floatArrayOf(20.0f, -20.0f)).setDuration(80L), ObjectAnimator.ofFloat(linearLayout, property, *floatArrayOf(-20.0f, 0.0f)).setDuration(80L))
        animatorSet.start()
        animatorSets.add(animatorSet)
    }

    /**
     * Called with i as the step after the one just finished. Example: step 2 succeeds, so i=3 and
     * preStep=2; row index 1 shrinks and row index 2 grows.
     */
    private fun startStepSuccessAnim(i: Int, wakeTrainingActivity: WakeTrainingActivity, wakeTrainingViewModel: WakeTrainingViewModel) {
        // preStep is shared with animateStepMove through the activity; both set it from their own
        // argument, so the last caller wins.
        wakeTrainingActivity.setPreStep(i - 1)
        if (wakeTrainingActivity.getPreStep() < 1) {
            Logger.error(TAG, "startStepViewsSucAnim, mPreStep < 1")
            return
        }
        val linearLayout = stepTextViewGroups.get(wakeTrainingActivity.getPreStep() - 1)
        val animatorSet = AnimatorSet()
        val animator = ObjectAnimator.ofPropertyValuesHolder(linearLayout, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.85f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.85f, 1.0f), PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.6f), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, linearLayout.getTranslationY(), 0.0f))
        animatorSet.playTogether(animator)
        animatorSet.setDuration(240L)
        animatorSet.setInterpolator(CubicEaseInInterpolator())
        animatorSet.start()
        animatorSets.add(animatorSet)
        // 240 ms later, when the shrink ends, the finished step's bar is hidden and its success
        // mark is shown and animated.
        val progressBar = recordProgressBarGroups.get(wakeTrainingActivity.getPreStep() - 1)
        val enrollSuccessPathView = enrollSuccessPathViewGroups.get(wakeTrainingActivity.getPreStep() - 1)
        Handler().postDelayed({
            progressBar.setVisibility(4)
            enrollSuccessPathView.setVisibility(0)
            enrollSuccessPathView.playAnimation(0L)
        }, 240L)
        // When i exceeds the total steps, the last step has finished, so there is no next row to
        // enlarge.
        if (i > wakeTrainingViewModel.getTotalSteps()) {
            Logger.warn(TAG, "startStepViewsSucAnim, step=$i, viewModel.maxEnrollCount=" + wakeTrainingViewModel.getTotalSteps())
            return
        }
        // The next row grows to 1.85, goes from 0.5 to full opacity and rises 15 from its current
        // position.
        val linearLayout2 = stepTextViewGroups.get(i - 1)
        val animatorSet2 = AnimatorSet()
        animatorSet2.playTogether(ObjectAnimator.ofPropertyValuesHolder(linearLayout2, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.85f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.85f), PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 1.0f), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, linearLayout2.getTranslationY(), linearLayout2.getTranslationY() - 15.0f)))
        animatorSet2.setDuration(240L)
        animatorSet2.start()
        animatorSets.add(animatorSet2)
    }

    /**
     * Views must be bound before updateEnrollState, since it may write to stepStateHint,
     * spectrumView and progressBar.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindViews(view)
        // Applies the view model's current state once, so a page shown mid-enrollment starts in
        // the right status.
        updateEnrollState(wakeTrainingViewModel.getState(), wakeTrainingActivity, wakeTrainingViewModel)
    }
    companion object {
        private val TAG = "StepPage"
    }


    /**
     * Feeds each value from the view model's errorLiveData to the spectrum as its maximum
     * amplitude.
     */
    private inner class AmplitudeObserver : Observer<Int> {
        public override fun onChanged(num: Int) {
            spectrumView.setMaxAmplitude(num)
        }
    }


    /**
     * Reacts to overall results: a value of 0 marks wake-up as started, and state 4 ends the page.
     */
    private inner class ResultObserver : Observer<Int> {
        public override fun onChanged(num: Int) {
            if (wakeTrainingViewModel.getState() == 5) {
                Logger.error(TAG, "state is STATE_RESETTING")
                return
            }
            // The value 0 check and the state 4 check are independent, so both can apply to one
            // update.
            if (num == 0) {
                wakeTrainingActivity.setWakeupStarted(true)
            }
            // Status goes to NONE before navigation; handleTrainingDone then chooses its
            // destination from getResultCode, not from this value.
            if (wakeTrainingViewModel.getState() == 4) {
                wakeTrainingActivity.status = EnrollStatus.NONE
                handleTrainingDone()
            }
        }
    }


    /**
     * A true value restarts enrollment from step 1; false values are only logged.
     */
    private inner class EnrollDoneObserver : Observer<Boolean> {
        public override fun onChanged(bool: Boolean) {
            Logger.info(TAG, "onResetEnroll, isSuccess=$bool")
            if (bool) {
                Logger.info(TAG, "onResetEnroll")
                if (wakeTrainingViewModel.isEnrollReady()) {
                    Logger.info(TAG, "onResetEnroll, need prepare")
                    stepStateHint.setText(wakeTrainingActivity.getResources().getString(R.string.training_prepare_text))
                } else {
                    Logger.info(TAG, "onResetEnroll, step 1")
                    stepStateHint.setText(getStepHintTextForStep(1, wakeTrainingActivity, wakeTrainingViewModel))
                }
                startEnrollSuccessAnim(wakeTrainingActivity)
                // Both tasks are posted with the same 100 ms delay, recording step 1 first and
                // then refreshing the status.
                HandlerUtils.postMainDelayed({ enrollStepNext(1, wakeTrainingActivity, wakeTrainingViewModel) }, 100L)
                HandlerUtils.postMainDelayed({ updateUI(wakeTrainingActivity, wakeTrainingViewModel) }, 100L)
            }
        }
    }


    /**
     * The pair carries the step number first and the result code second, and both go to
     * onStepEnrolled with the activity's keyphrase.
     */
    private inner class StepEnrolledObserver : Observer<Pair<Int, Int>> {
        public override fun onChanged(pair: Pair<Int, Int>) {
            val num = pair.first
            val num2 = pair.second
            Logger.info(TAG, "onChanged, stepResult.first=$num, stepResult.second=$num2")
            onStepEnrolled(num, num2, wakeTrainingActivity, wakeTrainingViewModel, wakeTrainingActivity.keyphrase)
        }
    }

}
