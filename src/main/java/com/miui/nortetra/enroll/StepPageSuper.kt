/*
 * Runs a step-by-step screen where the user records a spoken keyphrase several times, driven by
 * three LiveData streams on the activity-scoped view model: enroll-done restarts the sequence,
 * per-step results move through the cards, and the final result leaves the page. bindViews must
 * run first, because it fills the card and success-path lists and registers the observers. Each
 * step result goes to onStepEnrolled, which posts enrollStepNext and calls updateUI. updateUI
 * passes states 2 and 3 on to dispatchEnrollState, which sets the activity's EnrollStatus.
 * Progress (current step, state index, status) lives on the host activity, so the activity's other
 * pages see the same values.
 */
package com.miui.nortetra.enroll

import miui.view.animation.CubicEaseInInterpolator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.audio.DialogUtils
import app.audio.HandlerUtils
import com.miui.nortetra.R
import com.miui.nortetra.WakeTrainingActivity
import com.miui.nortetra.ui.viewmodel.WakeTrainingViewModel
import com.miui.nortetra.widget.EnrollSuccessPathView
import logging.Logger2
import miuix.appcompat.app.AppCompatActivity
import nortetra.core.EnrollStatus
import font.FontHelper
import java.lang.ref.WeakReference

class StepPageSuper : Fragment() {
    private lateinit var mProgressBar: ProgressBar
    /**
     * Nullable, but bindViews assigns it with !!, so it is non-null after bindViews runs.
     */
    private var mTxvStepCount: TextView? = null
    private lateinit var mTxvStepStateHint: TextView
    /**
     * Five keyphrase cards, step_1 to step_5 in that order; the card for step n is at index n - 1.
     */
    private lateinit var mStepTextViewGroups: MutableList<LinearLayout>
    /**
     * Paired by index with mStepTextViewGroups: entry i sits over card i.
     */
    private lateinit var mEnrollSuccessPathViewGroups: MutableList<EnrollSuccessPathView>
    /**
     * Every AnimatorSet started by this fragment is appended here, so the list grows by one per
     * animation run.
     */
    private val mAnimators: MutableList<AnimatorSet?> = ArrayList<AnimatorSet?>()
    private lateinit var mWakeTrainingActivity: WakeTrainingActivity
    private lateinit var mWakeTrainingViewModel: WakeTrainingViewModel
    /**
     * Read only by the result-code-3 branch of onStepEnrolled; if the activity has been collected,
     * that branch returns without vibrating or showing the dialog.
     */
    private lateinit var mWeakReference: WeakReference<WakeTrainingActivity>

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Precondition: the host must be a WakeTrainingActivity, otherwise this cast throws
        // ClassCastException.
        this.mWakeTrainingActivity = getActivity() as WakeTrainingActivity
        this.mWeakReference = WeakReference(this.mWakeTrainingActivity)
        val activity: AppCompatActivity = this.mWakeTrainingActivity
        val actionBar = activity.U()
        if (actionBar != null) {
            actionBar.subtitle = null
        }
        // Scoped to the activity, so this fragment shares one instance with the activity's other
        // fragments, and the instance outlives a recreation of this fragment.
        this.mWakeTrainingViewModel =
            ViewModelProvider(getActivity() as WakeTrainingActivity).get<WakeTrainingViewModel>(
                WakeTrainingViewModel::class.java
            )
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_step_page, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: bindViews initialises the lateinit views that dispatchEnrollState may
        // write, so swapping these two calls would throw UninitializedPropertyAccessException.
        this.bindViews(view)
        // Replays the engine's current state, so a page created mid-training shows the training
        // hint and spinner at once instead of waiting for the next update.
        this.dispatchEnrollState(
            this.mWakeTrainingViewModel.getEnrollState(),
            this.mWakeTrainingActivity,
            this.mWakeTrainingViewModel
        )
    }

    /**
     * Picks one of three strings from exemple_command: index 0 for step 1, index 2 for the last
     * step, index 1 for every step in between. With 5 total steps: step 1 gives [0], steps 2 to 4
     * give [1], step 5 gives [2]. If the total is 1, step 1 gives [0], because the first check
     * wins. The array needs at least three entries.
     */
    private fun getStepText(
        step: Int,
        activity: WakeTrainingActivity,
        viewModel: WakeTrainingViewModel
    ): String? {
        val stepTextArray = activity.getResources().getStringArray(R.array.exemple_command)
        if (step == 1) {
            return stepTextArray[0]
        } else {
            if (step == viewModel.getTotalSteps()) return stepTextArray[2]
            else return stepTextArray[1]
        }
    }

    /**
     * Maps engine state and view-model enroll status onto the activity's EnrollStatus. Branches
     * are tried in order: state 2 with status 1 while ENROLLING gives SUCCESS; any non-zero status
     * other than 1 while ENROLLING gives FAILED, whatever the state; state 3 while ENROLLING or
     * SUCCESS gives TRAINING; anything else sets ENROLLING.
     */
    private fun dispatchEnrollState(
        stateState: Int,
        activity: WakeTrainingActivity,
        viewModel: WakeTrainingViewModel
    ) {
        if ((stateState == 2)
            && activity.status == EnrollStatus.ENROLLING && viewModel.getEnrollStatus() == 1
        ) {
            // Status changes before the post, so a repeat call inside the 240 ms no longer matches
            // ENROLLING and neither posts nor reports a second time.
            activity.status = EnrollStatus.SUCCESS
            // The delayed updateUI re-reads the engine state. If it has reached 3 by then, the
            // third branch moves SUCCESS on to TRAINING.
            HandlerUtils.postMainDelayed(Runnable {
                this.updateUI(
                    activity,
                    viewModel
                )
            }, ANIM_DURATION)
            viewModel.reportEnrollResult(viewModel.getCurrentStep(), "success")
        } else if (viewModel.getEnrollStatus() != 0 && activity.status == EnrollStatus.ENROLLING && viewModel.getEnrollStatus() != 1) {
            // Unlike the success branch, this one does not check stateState; a failing enroll
            // status alone is enough.
            activity.status = EnrollStatus.FAILED

            viewModel.reportEnrollResult(viewModel.getCurrentStep(), "fail")

            HandlerUtils.postMainDelayed(Runnable {
                this.updateUI(
                    activity,
                    viewModel
                )
            }, ANIM_DURATION)
        } else if ((3 == stateState)
            && (activity.status == EnrollStatus.ENROLLING || activity.status == EnrollStatus.SUCCESS)
        ) {
            Logger2.i(
                TAG, "start training, step=" + viewModel.getCurrentStep() +
                        ", state=" + BaseEnrollManager.getStateName(stateState) + ", ui state=" + activity.status
            )
            activity.status = EnrollStatus.TRAINING
            this.mTxvStepStateHint.setText(R.string.training_wait_tips_default)
            // Shown only for training; enrollStepNext hides it again when a new step starts.
            this.mProgressBar.visibility = View.VISIBLE
        } else {
            activity.status = EnrollStatus.ENROLLING
        }
    }

    /**
     * A result code of 0 navigates to the success destination and any other code to the fail
     * destination. In both cases the training result is then reported with the origin, progress
     * and start time held on the activity.
     */
    private fun onTrainingDone() {
        Logger2.d(
            TAG,
            "handleTrainingDone, mWakeTrainingViewModel.allTrainingResult=" + this.mWakeTrainingViewModel.getResultCode()
        )
        if (this.mWakeTrainingViewModel.getResultCode() == 0) {
            findNavController().navigate(R.id.action_stepPageSuper_to_trainingPageSuccessSuper)
            onDestroy()
        } else {
            findNavController().navigate(R.id.action_stepPageSuper_to_trainingPageFailSuper)
        }
        val from = this.mWakeTrainingActivity.from
        val keyPhraseIndex = this.mWakeTrainingActivity.progress
        val startTime = this.mWakeTrainingActivity.startTime
        this.mWakeTrainingViewModel.reportTrainingResult(from, keyPhraseIndex, startTime)
    }

    /**
     * Precondition: mWakeTrainingViewModel is already set, which onCreateView does. Every card and
     * success-path view is required: a missing ID makes the !! lists below throw
     * NullPointerException.
     */
    private fun bindViews(rootView: View) {
        this.mProgressBar = rootView.findViewById<ProgressBar?>(R.id.progressBar)!!
        this.mTxvStepCount = rootView.findViewById<TextView?>(R.id.txv_step_count)!!
        this.mTxvStepStateHint = rootView.findViewById<TextView?>(R.id.txv_step_state_hint)!!
        // If enrollment is not ready, the hint keeps whatever text the layout gives it.
        if (this.mWakeTrainingViewModel.isEnrollReady()) {
            this.mTxvStepStateHint.setText(R.string.enroll_prepare_tips)
        }
        // Only card 1 gets the bold, full-alpha styling here. animateStepSuccess applies the same
        // styling to each later card when that card becomes the active one.
        val illustration_1 = rootView.findViewById<LinearLayout?>(R.id.step_1)
        if (illustration_1 != null) {
            illustration_1.visibility = View.GONE
            val txv_content = illustration_1.findViewById<TextView?>(R.id.txv_content)
            txv_content?.setText(this.mWakeTrainingActivity.keyphrase)
            if (txv_content != null) {
                txv_content.setTypeface(Typeface.create("mipro-medium", Typeface.BOLD))
                txv_content.setAlpha(1f)
                FontHelper.applyFont(txv_content)
            }
        }

        val illustration_2 = rootView.findViewById<LinearLayout?>(R.id.step_2)
        if (illustration_2 != null) {
            illustration_2.visibility = View.GONE
            val txv_content = illustration_2.findViewById<TextView?>(R.id.txv_content)
            txv_content?.setText(this.mWakeTrainingActivity.keyphrase)
        }

        val illustration_3 = rootView.findViewById<LinearLayout?>(R.id.step_3)
        if (illustration_3 != null) {
            illustration_3.visibility = View.GONE
            val txv_content = illustration_3.findViewById<TextView?>(R.id.txv_content)
            txv_content?.setText(this.mWakeTrainingActivity.keyphrase)
        }

        val illustration_4 = rootView.findViewById<LinearLayout?>(R.id.step_4)
        if (illustration_4 != null) {
            illustration_4.visibility = View.GONE
            val txv_content = illustration_4.findViewById<TextView?>(R.id.txv_content)
            txv_content?.setText(this.mWakeTrainingActivity.keyphrase)
        }

        val illustration_5 = rootView.findViewById<LinearLayout?>(R.id.step_5)
        if (illustration_5 != null) {
            illustration_5.visibility = View.GONE
            val txv_content = illustration_5.findViewById<TextView?>(R.id.txv_content)
            txv_content?.setText(this.mWakeTrainingActivity.keyphrase)
        }

        // List order is what ties a card index to its step number, so reordering these entries
        // shifts every animation and shake to the wrong card.
        this.mStepTextViewGroups =
            mutableListOf<LinearLayout>(
                illustration_1!!,
                illustration_2!!,
                illustration_3!!,
                illustration_4!!,
                illustration_5!!
            )

        // Hidden here; playStepIntroAnim then switches all five to INVISIBLE.
        val stepSuc_1 = rootView.findViewById<EnrollSuccessPathView?>(R.id.step_suc_1)
        if (stepSuc_1 != null) {
            stepSuc_1.visibility = View.GONE
        }
        val stepSuc_2 = rootView.findViewById<EnrollSuccessPathView?>(R.id.step_suc_2)
        if (stepSuc_2 != null) {
            stepSuc_2.visibility = View.GONE
        }
        val stepSuc_3 = rootView.findViewById<EnrollSuccessPathView?>(R.id.step_suc_3)
        if (stepSuc_3 != null) {
            stepSuc_3.visibility = View.GONE
        }
        val stepSuc_4 = rootView.findViewById<EnrollSuccessPathView?>(R.id.step_suc_4)
        if (stepSuc_4 != null) {
            stepSuc_4.visibility = View.GONE
        }
        val stepSuc_5 = rootView.findViewById<EnrollSuccessPathView?>(R.id.step_suc_5)
        if (stepSuc_5 != null) {
            stepSuc_5.visibility = View.GONE
        }
        this.mEnrollSuccessPathViewGroups =
            mutableListOf<EnrollSuccessPathView>(
                stepSuc_1!!,
                stepSuc_2!!,
                stepSuc_3!!,
                stepSuc_4!!,
                stepSuc_5!!
            )

        // Observers are tied to the fragment view's lifecycle, so they are removed when the view
        // is destroyed, and each new view creation registers a fresh set.
        this.mWakeTrainingViewModel.getEnrollDoneLiveData()
            .observe(viewLifecycleOwner) { isSuccess ->
                Logger2.d(TAG, "onResetEnroll, isSuccess=" + isSuccess)
                // A null value would throw here; false leaves the screen as it is.
                if (isSuccess!!) {
                    Logger2.d(TAG, "onResetEnroll")
                    if (this.mWakeTrainingViewModel.isEnrollReady()) {
                        Logger2.d(TAG, "onResetEnroll, need prepare")
                        this.mTxvStepStateHint.text =
                            this.mWakeTrainingActivity.getResources()
                                .getString(R.string.enroll_prepare_tips)
                    } else {
                        Logger2.d(TAG, "onResetEnroll, step 1")
                        this.mTxvStepStateHint.text =
                            getStepText(1, this.mWakeTrainingActivity, mWakeTrainingViewModel).toString()
                    }
                    // Resets the cards, then after 100 ms starts step 1 and re-evaluates the UI.
                    // Both are posted with the same delay, in this order.
                    this.playStepIntroAnim(this.mWakeTrainingActivity)
                    HandlerUtils.postMainDelayed(Runnable {
                        this.enrollStepNext(
                            1,
                            this.mWakeTrainingActivity,
                            mWakeTrainingViewModel
                        )
                    }, ANIM_DOWN_DURATION)
                    HandlerUtils.postMainDelayed(Runnable {
                        this.updateUI(
                            this.mWakeTrainingActivity,
                            this.mWakeTrainingViewModel
                        )
                    }, ANIM_DOWN_DURATION)
                }
            }
        // Each emission is a step and result-code pair; both parts go through !!, so a null in
        // either one throws.
        this.mWakeTrainingViewModel.getStepLiveData()
            .observe(viewLifecycleOwner) { stepResult ->
                Logger2.d(
                    TAG,
                    "onChanged, stepResult.first=" + stepResult.first + ", stepResult.second=" + stepResult.second
                )
                val step = stepResult.first!!
                val resultCode = stepResult.second!!
                this.onStepEnrolled(
                    step,
                    resultCode,
                    this.mWakeTrainingActivity,
                    this.mWakeTrainingViewModel,
                    this.mWakeTrainingActivity.keyphrase
                )
            }
        // Code 0 marks wake-up as started. State 4 clears the status and leaves through
        // onTrainingDone. State 5 skips both.
        this.mWakeTrainingViewModel.getResultLiveData()
            .observe(viewLifecycleOwner) { resultCode: Int? ->
                // state 5 is the resetting state
                if (this.mWakeTrainingViewModel
                        .getEnrollState() == 5
                ) {
                    Logger2.w(TAG, "state is STATE_RESETTING")
                    return@observe
                } else {
                    if (resultCode != null && resultCode == 0) {
                        this.mWakeTrainingActivity.setWakeupStarted(true)
                    }
                    if (this.mWakeTrainingViewModel
                            .getEnrollState() == 4
                    ) {
                        // Cleared before navigation, so dispatchEnrollState no longer matches any
                        // ENROLLING-based branch for this run.
                        this.mWakeTrainingActivity.status = EnrollStatus.NONE
                        this.onTrainingDone()
                    }
                }
            }
        // Lays out the cards on every view creation, not only after a reset.
        this.playStepIntroAnim(this.mWakeTrainingActivity)
    }

    /**
     * Code 1 advances a step; 102 re-evaluates the UI and runs animateSuccessPathIn; 101 puts back
     * the step-1 hint; 3 shows the finish dialog. Any other code shakes the current card and
     * retries the same step.
     */
    private fun onStepEnrolled(
        step: Int,
        resultCode: Int,
        activity: WakeTrainingActivity,
        viewModel: WakeTrainingViewModel,
        phrase: String
    ) {
        Logger2.v(TAG, "onStepEnrolled, step=" + step + ", resultCode=" + resultCode)
        when (resultCode) {
            1 -> {
                this.vibrate3(activity)
                // Example with 5 steps: after step 3 the hint for step 4 (array entry 1) appears,
                // and step 4 starts 240 ms later. After step 5, resumeEnroll is called instead.
                if (step < viewModel.getTotalSteps()) {
                    this.mTxvStepStateHint.setText(this.getStepText(step + 1, activity, viewModel).toString())
                    HandlerUtils.postMainDelayed(Runnable {
                        this.enrollStepNext(
                            step + 1,
                            activity,
                            viewModel
                        )
                    }, 240)
                } else {
                    Logger2.i(TAG, "onStepEnrolled: startTraining.")
                    viewModel.resumeEnroll()
                }
                this.updateUI(activity, viewModel)
                // Passed step + 1, so the card just finished (index step - 1) shrinks and the next
                // card (index step) grows. After the last step only the shrink runs.
                this.animateStepSuccess(step + 1, activity, viewModel)
            }

            102 -> {
                this.updateUI(activity, viewModel)
                // step + 1 makes animateSuccessPathIn hide the success-path view at index step -
                // 1, after 240 ms.
                this.animateSuccessPathIn(step + 1, activity, phrase)
            }

            101 -> this.mTxvStepStateHint.setText(this.getStepText(1, activity, viewModel).toString())
            3 -> {
                val safeActivity = this.mWeakReference.get()
                if (safeActivity == null) return
                this.vibrate3(safeActivity)
                DialogUtils.showFinishDialog(
                    safeActivity,
                    activity.getString(R.string.enroll_fail_tips),
                    this.getString(R.string.enroll_fail_tips_2)
                )
            }

            else -> {
                this.vibrate3(activity)
                this.mTxvStepStateHint.setText(viewModel.getStepText(resultCode))
                // Shakes the card at index step - 1, so step must be between 1 and 5.
                this.animateStepShake(step)
                // The retry comes after 720 ms (3 × 240), by which time the 480 ms shake has
                // finished.
                HandlerUtils.postMainDelayed(
                    Runnable { this.enrollStepNext(step, activity, viewModel) },
                    3 * ANIM_DURATION
                )
                this.updateUI(activity, viewModel)
            }
        }
    }

    /**
     * The step is stored on the activity even when the activity is finishing; the engine is asked
     * to enroll only while the activity is alive.
     */
    private fun enrollStepNext(step: Int, activity: WakeTrainingActivity, viewModel: WakeTrainingViewModel) {
        activity.currentStep = step
        if (activity.isFinishing || activity.isDestroyed) {
            Logger2.w(TAG, "enrollStepNext failed step:$step")
            return
        }
        viewModel.enrollStep(step)
        this.mProgressBar.visibility = View.INVISIBLE
    }

    /**
     * State 5 is ignored. Only states 2 and 3 reach dispatchEnrollState; every other state leaves
     * EnrollStatus unchanged.
     */
    private fun updateUI(activity: WakeTrainingActivity, viewModel: WakeTrainingViewModel) {
        if (viewModel.getEnrollState() == 5) {
            Logger2.w(TAG, "state is STATE_RESETTING")
            return
        }
        Logger2.i(
            TAG, "updateUI: state=" + viewModel.getEnrollState() + ", " +
                    BaseEnrollManager.getStateName(viewModel.getEnrollState()) +
                    ", , ui state=" + activity.status
        )
        if ((2 == viewModel.getEnrollState()
                    || (3 == viewModel.getEnrollState()))
        ) {
            this.dispatchEnrollState(viewModel.getEnrollState(), activity, viewModel)
        }
    }

    /**
     * Stores step - 1 as the activity state. The card at state - 1 shrinks back, its success path
     * appears, and if step is at most the total, the card at step - 1 grows and the counter shows
     * state + 1 of the total. Example: step 3 of 5 gives state 2, so card 1 shrinks, card 2 grows,
     * and the counter reads 3 of 5.
     */
    private fun animateStepSuccess(
        step: Int, activity: WakeTrainingActivity,
        viewModel: WakeTrainingViewModel
    ) {
        val maxEnrollCount = viewModel.getTotalSteps()
        activity.state = step - 1
        // With step 1 the state is 0, so the method returns before any index could be -1, and
        // neither the animation nor the counter changes.
        if (activity.state < 1) {
            Logger2.w(TAG, "startStepViewsSucAnim, mPreStep < 1")
            return
        }
        val illustrationLayout =
            this.mStepTextViewGroups.get(activity.state - 1)
        val animatorSet = AnimatorSet()
        // Reverses the 1 to 2.2 enlargement given to an active card, dims the card to 0.6 and
        // slides it back to translationY 0.
        animatorSet.playTogether(ObjectAnimator.ofPropertyValuesHolder(
            illustrationLayout,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 2.2f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.2f, 1f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.6f),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                illustrationLayout.getTranslationY(), 0f
            )
        ))
        animatorSet.setDuration(ANIM_DURATION)
        animatorSet.setInterpolator(CubicEaseInInterpolator())
        animatorSet.addListener(TitleAnimationListener(illustrationLayout))
        animatorSet.start()
        this.mAnimators.add(animatorSet)
        val stepMaskView = this.mEnrollSuccessPathViewGroups.get(activity.state - 1)
        // The handler uses the looper of the calling thread, which is the main thread on these
        // paths. The success path appears once the 240 ms shrink is over.
        Handler().postDelayed(Runnable {
            stepMaskView.setVisibility(View.VISIBLE)
            stepMaskView.playAnimation(0)
        }, ANIM_DURATION)
        if (step <= viewModel.getTotalSteps()) {
            this.mTxvStepCount!!.setText(
                String.format(
                    this.getResources().getString(R.string.wake_step_count),
                    activity.state + 1, maxEnrollCount
                )
            )
            val lastIllustrationLayout =
                this.mStepTextViewGroups.get(step - 1)
            val txv_content = lastIllustrationLayout.findViewById<TextView?>(R.id.txv_content)
            if (txv_content != null) {
                txv_content.setTypeface(Typeface.create("mipro-medium", Typeface.BOLD))
                txv_content.setAlpha(1f)
                FontHelper.applyFont(txv_content)
            }
            val animatorSet3 = AnimatorSet()
            // The next card grows from 1 to 2.2, fades in from 0.5 to 1 and rises 15 px above its
            // current offset.
            animatorSet3.playTogether(ObjectAnimator.ofPropertyValuesHolder(
                lastIllustrationLayout,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 2.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 2.2f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 1f),
                PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_Y,
                    lastIllustrationLayout.getTranslationY(),
                    lastIllustrationLayout.getTranslationY() - 15f
                )
            ))
            animatorSet3.setDuration(ANIM_DURATION)
            animatorSet3.start()
            this.mAnimators.add(animatorSet3)
        } else {
            Logger2.v(
                TAG, "startStepViewsSucAnim, step=" + step +
                        ", viewModel.maxEnrollCount=" + viewModel.getTotalSteps()
            )
        }
    }

    /**
     * Six 80 ms segments (480 ms in total) follow 0, -20, 20, -20, 20, -20, 0 on X, so the card
     * ends where it started.
     */
    private fun animateStepShake(step: Int) {
        val illustrationLayout = this.mStepTextViewGroups.get(step - 1)
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(
            ObjectAnimator.ofFloat(illustrationLayout, View.TRANSLATION_X, 0f, -20f)
                .setDuration(80L),
            ObjectAnimator.ofFloat(illustrationLayout, View.TRANSLATION_X, -20f, 20f)
                .setDuration(80L),
            ObjectAnimator.ofFloat(illustrationLayout, View.TRANSLATION_X, 20f, -20f)
                .setDuration(80L),
            ObjectAnimator.ofFloat(illustrationLayout, View.TRANSLATION_X, -20f, 20f)
                .setDuration(80L),
            ObjectAnimator.ofFloat(illustrationLayout, View.TRANSLATION_X, 20f, -20f)
                .setDuration(80L),
            ObjectAnimator.ofFloat(illustrationLayout, View.TRANSLATION_X, -20f, 0f)
                .setDuration(80L)
        )
        animatorSet.start()
        this.mAnimators.add(animatorSet)
    }

    /**
     * Sets the activity state back to 0, hides all success paths and makes all five cards visible.
     * Card 1 is enlarged to 2.2x; cards 2 to 5 return to normal scale, drop to alpha 0.5 and move
     * to a translationY of 30 px.
     */
    private fun playStepIntroAnim(activity: WakeTrainingActivity) {
        activity.state = 0
        for (mask in this.mEnrollSuccessPathViewGroups) {
            mask.visibility = View.INVISIBLE
        }
        val animatorSet = AnimatorSet()
        val setupIntroIllustrationLayout = this.mStepTextViewGroups.get(0)
        setupIntroIllustrationLayout.visibility = View.VISIBLE
        val animatorSet1 = ObjectAnimator.ofPropertyValuesHolder(
            setupIntroIllustrationLayout,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 2.2f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 2.2f)
        )

        val illustrationLayout2 = this.mStepTextViewGroups.get(1)
        illustrationLayout2.visibility = View.VISIBLE
        val animatorSet2 = ObjectAnimator.ofPropertyValuesHolder(
            illustrationLayout2,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.5f),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                this.mStepTextViewGroups.get(1).getTranslationY(),
                30f
            )
        )
        val illustrationLayout3 = this.mStepTextViewGroups.get(2)
        illustrationLayout3.visibility = View.VISIBLE
        val illustrationLayoutTranslatY3 = illustrationLayout3.getTranslationY()
        val animatorSet3 = ObjectAnimator.ofPropertyValuesHolder(
            illustrationLayout3,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.5f),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                illustrationLayoutTranslatY3, 30f
            )
        )
        val illustrationLayout4 = this.mStepTextViewGroups.get(3)
        illustrationLayout4.visibility = View.VISIBLE
        val illustrationLayoutTranslatY4 = illustrationLayout4.getTranslationY()
        val animatorSet4 = ObjectAnimator.ofPropertyValuesHolder(
            illustrationLayout4,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.5f),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                illustrationLayoutTranslatY4, 30f
            )
        )
        val illustrationLayout5 = this.mStepTextViewGroups.get(4)
        illustrationLayout5.visibility = View.VISIBLE
        val illustrationLayoutTranslatY5 = illustrationLayout5.getTranslationY()
        val animatorSet5 = ObjectAnimator.ofPropertyValuesHolder(
            illustrationLayout5,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.5f),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                illustrationLayoutTranslatY5, 30f
            )
        )

        animatorSet.playTogether(animatorSet1, animatorSet2, animatorSet3, animatorSet4, animatorSet5)
        // A duration set on the AnimatorSet overrides each child's duration, so the 1 ms makes the
        // intro layout take effect almost at once.
        animatorSet.setDuration(1)
        animatorSet.start()
        this.mAnimators.add(animatorSet)
    }

    /**
     * Stores step - 1 as the activity state. When that is at least 1, the success-path view at
     * index state - 1 becomes INVISIBLE after 240 ms; with a state of 0 nothing else happens.
     */
    private fun animateSuccessPathIn(
        step: Int,
        activity: WakeTrainingActivity,
        keyPhrase: String
    ) {
        activity.state = step - 1
        if (activity.state >= 1) {
            val stepMaskView = this.mEnrollSuccessPathViewGroups.get(activity.state - 1)
            val animatorSet = AnimatorSet()
            animatorSet.setInterpolator(CubicEaseInInterpolator())
            animatorSet.setDuration(ANIM_DURATION)
            animatorSet.start()
            this.mAnimators.add(animatorSet)
            Handler().postDelayed(Runnable { stepMaskView.visibility = View.INVISIBLE }, ANIM_DURATION)
        }
    }

    /**
     * One 50 ms pulse; "vibrator" is the value of Context.VIBRATOR_SERVICE.
     */
    private fun vibrate3(activity: WakeTrainingActivity) {
        Logger2.d(TAG, "begin vibrate")
        val vib = activity.getSystemService("vibrator") as Vibrator
        vib.vibrate(50)
    }

    /**
     * ANIM_DURATION (240 ms) sets the length of the card animations and the delays that line later
     * work up with them. ANIM_DOWN_DURATION (100 ms) is the wait before step 1 starts after a
     * reset.
     */
    companion object {
        private const val TAG = "StepPage"
        private const val ANIM_DOWN_DURATION = 100L
        private const val ANIM_DURATION = 240L
    }
}
