/*
 * Runs a voice enrollment screen that records a fixed number of spoken samples, one per step, and
 * then trains on them. An enroll manager is created with a fixed command id, and its listener
 * callbacks are turned into messages for a weakly bound handler, which applies view changes and
 * animations on the main thread. The manager's state decides which of four layouts is shown:
 * start, step, done or error. A small UI_STATE machine tracks whether the current step is
 * recording, has succeeded, has failed or is training. Step views sit in two parallel five-slot
 * arrays indexed by step minus one, and every started AnimatorSet is recorded so that onDestroy
 * can cancel it.
 */
package com.miui.nortetra;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miui.nortetra.enroll.BaseEnrollManager;
import com.miui.nortetra.enroll.BaseTrainingActivity;
import com.miui.nortetra.enroll.EnrollManager;
import com.miui.voicetrigger.NorteTraFacade;
import com.miui.voicetrigger.SecureSettings;
import com.miui.voicetrigger.track.VAReportFacade;
import com.miui.nortetra.ui.EnrollSuccessPathView;
import com.miui.nortetra.utility.PreventRepeatedClickHelper;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;
import com.miui.nortetra.widget.SpectrumView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedDeque;

import miui.app.AlertDialog;
import miui.view.animation.CubicEaseInInterpolator;

/**
 * The screen finishes itself in onPause, so an enrollment lasts only while this activity stays in
 * the foreground.
 */
public class TrainingActivity extends BaseTrainingActivity {
    /**
     * Holds the activity only weakly. After onPause clears the reference, queued messages still
     * arrive but do nothing, because each case checks for a null activity.
     */
    private PagerHandler mHandler = new PagerHandler(this);
    private ViewGroup mLytTrainingStart;
    private ViewGroup mLytTrainingStep;
    private ViewGroup mLytTrainingDone;
    private ViewGroup mLytTrainingErr;

    /**
     * The two arrays are parallel: slot i holds the views for step i + 1. mMaxEnrollCount must not
     * exceed their length of five.
     */
    private LinearLayout[] mStepTextViewGroups;
    private EnrollSuccessPathView[] mEnrollSuccessPathViewGroups;
    private TextView mTxvStepStateHint;
    private ProgressBar mProgressBar;
    private SpectrumView mSpectrumView;

    private BaseEnrollManager mEnrollManager;
    /**
     * Set only by updateUI. It moves from NONE or ENROLLING to SUCCESS, FAILED or TRAINING, and
     * the next refresh after SUCCESS or FAILED falls back to ENROLLING.
     */
    private UI_STATE mUIState = UI_STATE.NONE;
    /**
     * Set only when training reports result 0. onPause checks it to decide whether it still has to
     * resume wakeup itself.
     */
    private boolean mEnrollDone = false;
    /**
     * Read once in initUI and again when the manager reports init complete. Both step-hint
     * selection and the step animations depend on it.
     */
    private int mMaxEnrollCount;

    private static final String TAG = "TrainingActivity";
    /**
     * Sets the duration of the step transition animations, the delay before the next step is
     * requested and the delay of follow-up UI refreshes.
     */
    private static final int STEP_OVER_ANIM_TIME = 240;
    /**
     * Sets the delay before a failed step is recorded again. It is longer than the 480 ms shake
     * (six moves of 80 ms), so recording resumes only after the shake ends.
     */
    private static final int STEP_FAIL_OVER_ANIM_TIME = 720;
    private static final int MSG_REFRESH_UI = 1;
    private static final int MSG_UPDATE_TIMER = 2;
    private static final int MSG_ENROLL_STEP_NEXT = 3;
    private static final int MSG_ENROLL_STEP_FAILED = 4;
    private static final int MSG_ENROLL_STEP_SUC = 5;
    private static final int MSG_ENROLL_STEP_RESET_VIEWS = 6;
    private static final int MSG_ENROLL_STEP_UPDATE_STATE_TEXT = 7;

    /**
     * Written by the listener's error case and read in handleMessage. Once it is true, the handler
     * drops every message.
     */
    private volatile boolean mError;

    private PreventRepeatedClickHelper mPreventRepeatedClickHelper = new PreventRepeatedClickHelper();
    /**
     * Holds the step that just finished. restoreStepViews resets it to 0, and
     * startStepViewsSucAnim sets it to the new current step minus one.
     */
    private int mPreStep = 0;
    /**
     * Vertical offset in pixels. Waiting steps sit 30 below the enlarged step, and the shift
     * applied after a success moves them to twice this value.
     */
    private final int TRANSLATIONY_VALUE = 30;
    /**
     * Receives every AnimatorSet started here so that onDestroy can cancel them. Sets are never
     * removed before then.
     */
    private ArrayList<AnimatorSet> objectAnimators = new ArrayList<>();

    private static final class PagerHandler extends Handler {
        WeakReference<TrainingActivity> mMainActivityWeakReference;

        private PagerHandler(TrainingActivity trainingActivity) {
            mMainActivityWeakReference = new WeakReference<>(trainingActivity);
        }

        private void clear() {
            mMainActivityWeakReference.clear();
        }

        @Override
        public void handleMessage(Message msg) {
            // Any error reported by the manager stops all further UI work, including refreshes and
            // animations, until the error dialog finishes the activity.
            super.handleMessage(msg);
            TrainingActivity activity = mMainActivityWeakReference.get();
            if (activity != null && activity.mError) {
                Log.e(TAG, "activity != null && activity.mError");
                return;
            }

            switch (msg.what) {
                case MSG_REFRESH_UI:
                    if (activity != null) {
                        activity.updateUI();
                    }
                    break;
                case MSG_UPDATE_TIMER:
                    if (activity != null) {
                        activity.updateAnimation(msg.arg1);
                    }
                    break;
                case MSG_ENROLL_STEP_NEXT:
                    if (activity != null) {
                        activity.enrollStepNext(msg.arg1);
                    }
                    break;
                case MSG_ENROLL_STEP_FAILED:
                    if (activity != null) {
                        activity.startStepViewsFailedAnim(msg.arg1);
                    }
                    break;
                case MSG_ENROLL_STEP_SUC:
                    if (activity != null) {
                        activity.startStepViewsSucAnim(msg.arg1);
                    }
                    break;
                case MSG_ENROLL_STEP_RESET_VIEWS:
                    if (activity != null) {
                        activity.resetAnimViews();
                    }
                    break;
                case MSG_ENROLL_STEP_UPDATE_STATE_TEXT:
                    if (activity != null) {
                        activity.updateStepStateTextView((String) (msg.obj));
                    }
                    break;
            }
        }
    }

    /**
     * Helper that starts this screen from any context through an explicit intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TrainingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Called from the listener only when training returns 0. It resumes wakeup, stores the
     * enrolled flag as 1 and asks the service to restart.
     */
    @Override
    protected void onTrainingDone() {
        super.onTrainingDone();
        VoiceWakeupProxyMgr.getInstance().resumeWakeupAll("XATX");
        SecureSettings.storeNorteTraEnrolled(this, 1);
        NorteTraService.sendRestartWrapperIntent(this, "XATX",
                "XATX");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);

        // The manager must exist before initUI, because initUI asks it for checkNeedPrepare and
        // getTotalSteps.
        initEnrollManager();
        initUI();

        // Keeps the display on for as long as the window is shown, so the screen does not turn off
        // during a recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Wakeup is paused while recording. onPause resumes it unless enrollment finished, and in
        // that case onTrainingDone has already resumed it.
        VoiceWakeupProxyMgr.getInstance().pauseWakeupAll("None");
        VoiceWakeupProxyMgr.getInstance().onTraining("XATX", true);
        mSpectrumView.startWave();
        // Posts amplitude 0 so the spectrum starts flat until the first volume callback.
        requestUpdateAnimation(0);
    }

    @Override
    protected void onPause() {
        Log.v(TAG, "onPause");
        if (!mEnrollDone) {
            VoiceWakeupProxyMgr.getInstance().resumeWakeupAll("None");
        }
        VoiceWakeupProxyMgr.getInstance().onTraining("XATX", false);
        // Clearing the handler's reference turns every pending message into a no-op before the
        // manager is released and the activity finishes.
        mHandler.clear();
        mSpectrumView.stopWave();
        mEnrollManager.release();
        finish();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.v(TAG, "onDestroy");
        // Cancels every set still running, including the one-millisecond position shifts, then
        // empties the list.
        for (AnimatorSet a : objectAnimators) {
            a.cancel();
        }
        objectAnimators.clear();
        super.onDestroy();
    }

    private void initEnrollManager() {
        mEnrollManager = new EnrollManager(this);
        Bundle param = new Bundle();
        param.putString("command_id", "XATX");
        // The listener receives every callback from the manager. Init completion comes back
        // through onInitComplete, which reads the step count and refreshes the UI.
        mEnrollManager.init(mEnrollListener, param);
    }

    private void initUI() {
        mStepTextViewGroups = new LinearLayout[5];
        mEnrollSuccessPathViewGroups = new EnrollSuccessPathView[5];
        mLytTrainingStart = (ViewGroup) findViewById(R.id.lyt_training_start);
        mLytTrainingStep = (ViewGroup) findViewById(R.id.lyt_training_step);
        mLytTrainingDone = (ViewGroup) findViewById(R.id.lyt_training_done);
        mLytTrainingErr = (ViewGroup) findViewById(R.id.lyt_training_err);
        mProgressBar = (ProgressBar) mLytTrainingStep.findViewById(R.id.enroll_training_progressBar);
        mSpectrumView = (SpectrumView) mLytTrainingStep.findViewById(R.id.stv_specturm);

        Button btn_Start = (Button) mLytTrainingStart.findViewById(R.id.btn_start);
        btn_Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that come too close together, so two step-one requests cannot be
                // queued.
                if (mPreventRepeatedClickHelper.isFastClick()) {
                    Log.e(TAG, "onClick: too fast ");
                    return;
                }
                Log.v(TAG, "onClick: start ");
                // Step 1 is posted with no delay, and the refresh is posted 100 ms later. The step
                // request is therefore handled before the layouts are re-evaluated.
                requestEnrollStepNext(1, 0);
                refreshUI(100);
                VAReportFacade.recordEnrollEvent("vendor_voice_trigger_setting_enroll_page" + 1);
            }
        });

        TextView start_enroll_cancel = (TextView) mLytTrainingStart.findViewById(R.id.txt_enroll_cancel);
        start_enroll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView step_btn_cancel = (TextView) mLytTrainingStep.findViewById(R.id.btn_back);
        step_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_done = (Button) mLytTrainingDone.findViewById(R.id.btn_done);
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        TextView retry_lyt_btn_cancel = (TextView) mLytTrainingErr.findViewById(R.id.txt_enroll_cancel);
        retry_lyt_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button retry_lyt_btn_restart = (Button) mLytTrainingErr.findViewById(R.id.btn_restart);
        retry_lyt_btn_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the manager to reset. Restarting happens in onReset, and only when the
                // reset reports success.
                mEnrollManager.reset();
            }
        });
        int type = NorteTraFacade.getInstance().getCommandType("XATX");

        TextView mTitlePrompt = (TextView) mLytTrainingStart.findViewById(R.id.txt_enroll_start_desp);
        TextView mTitlePromptOver = (TextView) mLytTrainingDone.findViewById(R.id.title);
        ImageView mEnrollOverImg = (ImageView) mLytTrainingDone.findViewById(R.id.img_enroll_over);
        // Command type 0 gets different start text, done title and done image. Other types keep
        // the layout defaults.
        if (type == 0) {
            mTitlePrompt.setText(R.string.enroll_hint_summary_screen_on);
            mTitlePromptOver.setText(R.string.setting_enroll_over_title_high_power);
            mEnrollOverImg.setImageResource(R.drawable.complete_nuance);
        }

        mTxvStepStateHint = (TextView) mLytTrainingStep.findViewById(R.id.txv_step_hint);
        // If the manager needs preparation first, the step hint starts with the prepare text
        // instead of the layout default.
        if (mEnrollManager.checkNeedPrepare()) {
            mTxvStepStateHint.setText(R.string.enroll_record_prepare);
        }

        mStepTextViewGroups[0] = (LinearLayout) mLytTrainingStep.findViewById(R.id.lyt_step_anim_text1);
        mStepTextViewGroups[1] = (LinearLayout) mLytTrainingStep.findViewById(R.id.lyt_step_anim_text2);
        mStepTextViewGroups[2] = (LinearLayout) mLytTrainingStep.findViewById(R.id.lyt_step_anim_text3);
        mStepTextViewGroups[3] = (LinearLayout) mLytTrainingStep.findViewById(R.id.lyt_step_anim_text4);
        mStepTextViewGroups[4] = (LinearLayout) mLytTrainingStep.findViewById(R.id.lyt_step_anim_text5);

        mEnrollSuccessPathViewGroups[0] = (EnrollSuccessPathView) mLytTrainingStep.findViewById(R.id.enrollSuccessPathView_text1);
        mEnrollSuccessPathViewGroups[1] = (EnrollSuccessPathView) mLytTrainingStep.findViewById(R.id.enrollSuccessPathView_text2);
        mEnrollSuccessPathViewGroups[2] = (EnrollSuccessPathView) mLytTrainingStep.findViewById(R.id.enrollSuccessPathView_text3);
        mEnrollSuccessPathViewGroups[3] = (EnrollSuccessPathView) mLytTrainingStep.findViewById(R.id.enrollSuccessPathView_text4);
        mEnrollSuccessPathViewGroups[4] = (EnrollSuccessPathView) mLytTrainingStep.findViewById(R.id.enrollSuccessPathView_text5);

        // All five slots are hidden first. restoreStepViews then shows only the first
        // mMaxEnrollCount of them, so unused slots stay gone.
        for (int i = 0; i < 5; i++) {
            mStepTextViewGroups[i].setVisibility(View.GONE);
        }

        mMaxEnrollCount = mEnrollManager.getTotalSteps();
        resetAnimViews();
    }

    /**
     * Puts the step views back in their starting arrangement, with step 1 highlighted.
     */
    private void resetAnimViews() {
        restoreStepViews(1);
    }

    /**
     * Shows steps 1 through mMaxEnrollCount at alpha 0.5 and hides their success marks. It shifts
     * every step after the first down by 30 px, adding to each view's current translation through
     * a one-millisecond animation, then enlarges the target step to 1.85 at full alpha. For
     * example, with 3 steps, slots 1 and 2 move down and slot 0 is enlarged.
     */
    private void restoreStepViews(int targetStep) {
        mPreStep = 0;
        int index = mMaxEnrollCount;
        for (int i = index; i > 0; i--) {
            LinearLayout view = mStepTextViewGroups[i - 1];
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.5f);
            mEnrollSuccessPathViewGroups[i - 1].setVisibility(View.INVISIBLE);

        }
        // Any Collection works for playTogether. This one simply gathers one animator per waiting
        // step.
        Collection<Animator> items = new ConcurrentLinkedDeque<>();
        for (int i = 1; i < index; i++) {
            LinearLayout view = mStepTextViewGroups[i];
            items.add(ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), view.getTranslationY() + TRANSLATIONY_VALUE)
                    .setDuration(1));
        }
        AnimatorSet backSet = new AnimatorSet();
        backSet.playTogether(items);
        backSet.start();
        objectAnimators.add(backSet);

        // targetStep is 1-based and must lie between 1 and five.
        LinearLayout view = mStepTextViewGroups[targetStep - 1];
        view.setScaleX(1.85f);
        view.setScaleY(1.85f);
        view.setAlpha(1.0f);
    }

    /**
     * Shakes the failed step's row sideways. Six 80 ms moves go between -20 and 20 px and end at
     * 0, for 480 ms in total. index is the 1-based step that failed.
     */
    private void startStepViewsFailedAnim(int index) {

        LinearLayout view = mStepTextViewGroups[index - 1];

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(ObjectAnimator.ofFloat(view, "translationX", 0, -20).setDuration(80),
                ObjectAnimator.ofFloat(view, "translationX", -20, 20).setDuration(80),
                ObjectAnimator.ofFloat(view, "translationX", 20, -20).setDuration(80),
                ObjectAnimator.ofFloat(view, "translationX", -20, 20).setDuration(80),
                ObjectAnimator.ofFloat(view, "translationX", 20, -20).setDuration(80),
                ObjectAnimator.ofFloat(view, "translationX", -20, 0).setDuration(80));
        set.start();
        objectAnimators.add(set);
    }


    /**
     * index is the step that becomes current, which is the enrolled step plus one. Example: step 2
     * of 5 succeeds, so index is 3 and mPreStep is 2. Slot 1 shrinks to 1.0, fades to 0.2 and
     * returns to translationY 0, and its success mark appears after 240 ms. Slot 2 grows to 1.85
     * and moves to translationY 30, and slots 3 and 4 jump to 60.
     */
    private void startStepViewsSucAnim(int index) {
        mPreStep = index - 1;
        int size = mMaxEnrollCount;
        // With index 1 there is no finished step, so nothing animates.
        if (mPreStep >= 1) {
            LinearLayout pre_view = mStepTextViewGroups[mPreStep - 1];
            final EnrollSuccessPathView pre_view_enroll_sucss = mEnrollSuccessPathViewGroups[mPreStep - 1];
            // all scale:1.85-->1,alpha:1.0->0.2
            AnimatorSet overSet = new AnimatorSet();
            overSet.playTogether(ObjectAnimator.ofFloat(pre_view, "scaleX", 1.85f, 1.0f).setDuration(STEP_OVER_ANIM_TIME),
                    ObjectAnimator.ofFloat(pre_view, "scaleY", 1.85f, 1.0f).setDuration(STEP_OVER_ANIM_TIME),
                    ObjectAnimator.ofFloat(pre_view, "alpha", 1.0f, 0.2f).setDuration(STEP_OVER_ANIM_TIME),
                    ObjectAnimator.ofFloat(pre_view, "translationY", pre_view.getTranslationY(), 0).setDuration(STEP_OVER_ANIM_TIME)
            );
            overSet.setInterpolator(new CubicEaseInInterpolator());
            overSet.start();
            objectAnimators.add(overSet);
            // A separate Handler is used here, so this delayed reveal is not blocked by the error
            // gate or by onPause clearing the main handler's reference.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pre_view_enroll_sucss.setVisibility(View.VISIBLE);
                    pre_view_enroll_sucss.startAnim(0);
                }
            }, STEP_OVER_ANIM_TIME);


            // After the last step index is mMaxEnrollCount + 1. Only the finished step shrinks,
            // and no next step is enlarged.
            if (index <= size) {
                LinearLayout view = mStepTextViewGroups[index - 1];
                // enlarge and highlight the next step
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.85f).setDuration(STEP_OVER_ANIM_TIME),
                        ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.85f).setDuration(STEP_OVER_ANIM_TIME),
                        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f).setDuration(STEP_OVER_ANIM_TIME),
                        ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 30).setDuration(STEP_OVER_ANIM_TIME)
                );
                set.start();
                objectAnimators.add(set);
                Collection<Animator> items = new ConcurrentLinkedDeque<>();
                for (int i = index; i < size; i++) {
                    LinearLayout view_1 = mStepTextViewGroups[i];
                    items.add(ObjectAnimator.ofFloat(view_1, "translationY", view_1.getTranslationY(), TRANSLATIONY_VALUE * 2)
                            .setDuration(1));
                }
                AnimatorSet backSet = new AnimatorSet();
                backSet.playTogether(items);
                backSet.start();
                objectAnimators.add(backSet);
            }
        }
    }


    /**
     * Removing any pending refresh first collapses a burst of requests into one updateUI call.
     */
    private void refreshUI() {
        mHandler.removeMessages(MSG_REFRESH_UI);
        mHandler.sendEmptyMessage(MSG_REFRESH_UI);
    }

    /**
     * Same collapse as the immediate variant, but the single refresh is replaced by one that runs
     * after delayMillis.
     */
    private void refreshUI(long delayMillis) {
        mHandler.removeMessages(MSG_REFRESH_UI);
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_UI, delayMillis);
    }

    /**
     * Re-evaluates which layout to show from the manager's state, and runs the UI_STATE
     * transitions for states 2 and 3. State 4 selects the done or error layout from the overall
     * training result.
     */
    private void updateUI() {
        if (mEnrollManager == null) {
            return;
        }

        int state = mEnrollManager.getState();

        // State 5 returns before clearUI, so the current layouts stay exactly as they are.
        if (state == 5) {
            return;
        }
        // clearUI does not touch the start layout. The step cases below decide its visibility
        // themselves.
        clearUI();
        Log.v(TAG, "updateUI: " + state);
        switch (state) {
            case 1:
                break;
            case 2:
            case 3:
                int step = mEnrollManager.getCurrentEnrollStep();
                Log.v(TAG, "step: " + step);
                if (step <= 0) {
                    mLytTrainingStart.setVisibility(View.VISIBLE);
                } else {
                    mLytTrainingStart.setVisibility(View.GONE);
                    mLytTrainingStep.setVisibility(View.VISIBLE);
                }
                // Success applies only to a step that was recording. A follow-up refresh after 240
                // ms returns UI_STATE to ENROLLING through the final else.
                if (state == 2 &&
                        mUIState == UI_STATE.ENROLLING &&
                        mEnrollManager.getEnrollStepResult() == 1) {
                    mUIState = UI_STATE.SUCCESS;
                    refreshUI(STEP_OVER_ANIM_TIME);
                } else if (mEnrollManager.getEnrollStepResult() != 0 &&
                        mUIState == UI_STATE.ENROLLING && mEnrollManager.getEnrollStepResult() != 1) {

                    mUIState = UI_STATE.FAILED;
                    mSpectrumView.setVisibility(View.INVISIBLE);
                    refreshUI(STEP_OVER_ANIM_TIME);
                } else if (state == 3 && mUIState == UI_STATE.ENROLLING) {
                    mUIState = UI_STATE.TRAINING;
                    mTxvStepStateHint.setText(R.string.enroll_analysing);
                    mSpectrumView.setVisibility(View.INVISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                } else {
                    mUIState = UI_STATE.ENROLLING;
                }
                break;
            case 4:
                mUIState = UI_STATE.NONE;
                // Training result 0 shows the done layout, and any other value shows the error
                // layout.
                int result = mEnrollManager.getAllTrainingResult();
                if (result == 0) {
                    mLytTrainingDone.setVisibility(View.VISIBLE);
                } else {
                    mLytTrainingErr.setVisibility(View.VISIBLE);
                }
                break;
            default:
                Log.e(TAG, "Unknown enroll state: " + state);
                break;
        }
    }

    private enum UI_STATE {
        NONE, ENROLLING, SUCCESS, FAILED, TRAINING
    }


    /**
     * Maps a step result code to an entry of the failure string array. Codes 4, 8 and 9 share
     * entry 4, and any unlisted code falls back to entry 0, so the array needs at least six
     * entries.
     */
    public String getErrorString(int result) {
        String[] enroll_err_strings = getResources().getStringArray(R.array.enroll_step_failed_new);
        String errTranslation = enroll_err_strings[0];
        switch (result) {
            case 2:
                errTranslation = enroll_err_strings[3];
                break;
            case 4:
                errTranslation = enroll_err_strings[4];
                break;
            case 5:
                errTranslation = enroll_err_strings[5];
                break;
            case 6:
                errTranslation = enroll_err_strings[1];
                break;
            case 7:
                errTranslation = enroll_err_strings[2];
                break;
            case 8:
                errTranslation = enroll_err_strings[4];
                break;
            case 9:
                errTranslation = enroll_err_strings[4];
                break;
        }
        return errTranslation;
    }

    public String getPrepareRecordString() {
        return this.getResources().getString(R.string.enroll_record_prepare);
    }

    /**
     * Picks the first-step hint for step 1, the last-step hint for the final step and the middle
     * hint otherwise. Example: with 5 steps, step 1 gives entry 0, steps 2 to 4 give entry 1 and
     * step 5 gives entry 2. With a single step the first check wins and entry 0 is returned.
     */
    public String getNormalString(int cur_step) {
        String[] enroll_step_hint_more = getResources().getStringArray(R.array.enroll_step_hint_more);
        if (cur_step == 1) {
            return enroll_step_hint_more[0];
        } else if (cur_step == mMaxEnrollCount) {
            return enroll_step_hint_more[2];
        } else {
            return enroll_step_hint_more[1];
        }
    }

    private void updateStepStateTextView(String string) {
        mTxvStepStateHint.setText(string);
    }

    private void clearUI() {
        mLytTrainingStep.setVisibility(View.GONE);
        mLytTrainingDone.setVisibility(View.GONE);
        mLytTrainingErr.setVisibility(View.GONE);
    }

    /**
     * Short 50 ms pulse used as feedback for each step result other than 0 and 101.
     */
    private void vibrate() {
        Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vib.vibrate(50);
    }

    /**
     * Only the latest pending level survives, so fast volume callbacks do not pile up messages.
     */
    private void requestUpdateAnimation(int soundLevel) {
        mHandler.removeMessages(MSG_UPDATE_TIMER);
        mHandler.sendMessage(mHandler.obtainMessage(
                MSG_UPDATE_TIMER, soundLevel, 0));
    }

    private void updateAnimation(int soundLevel) {
        mSpectrumView.setMaxAmplitude(soundLevel);
    }

    /**
     * Replaces any pending next-step request. step is 1-based, and timeout delays it in
     * milliseconds.
     */
    private void requestEnrollStepNext(int step, long timeout) {
        mHandler.removeMessages(MSG_ENROLL_STEP_NEXT);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(
                MSG_ENROLL_STEP_NEXT, step, 0), timeout);
    }

    private void enrollStepNext(int step) {
        // Delayed step requests can arrive after finish, and the manager must not start recording
        // then.
        if (isFinishing() || isDestroyed()) {
            Log.e(TAG, "enrollStepNext failed step:" + step);
            return;
        }
        // Starting a step shows the spectrum again and hides the progress bar, undoing the failed
        // or analysing views.
        mEnrollManager.enrollStep(step);
        mSpectrumView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    private void requestStartStepFailedAnim(int step) {
        mHandler.removeMessages(MSG_ENROLL_STEP_FAILED);
        mHandler.sendMessage(mHandler.obtainMessage(
                MSG_ENROLL_STEP_FAILED, step, 0));
    }

    private void requestStartStepSucAnim(int step) {
        mHandler.removeMessages(MSG_ENROLL_STEP_SUC);
        mHandler.sendMessage(mHandler.obtainMessage(
                MSG_ENROLL_STEP_SUC, step, 0));
    }

    private void requestStartStepResetViews() {
        mHandler.removeMessages(MSG_ENROLL_STEP_RESET_VIEWS);
        mHandler.sendMessage(mHandler.obtainMessage(
                MSG_ENROLL_STEP_RESET_VIEWS, 0));
    }

    /**
     * Text updates are collapsed the same way: a newer hint replaces one that has not been shown
     * yet.
     */
    private void requestUpdateStepStateView(String s) {
        mHandler.removeMessages(MSG_ENROLL_STEP_UPDATE_STATE_TEXT);
        mHandler.sendMessage(mHandler.obtainMessage(
                MSG_ENROLL_STEP_UPDATE_STATE_TEXT, s));
    }

    /**
     * The manager calls these from code not shown here. Apart from vibrate, starting training,
     * showing the error dialog and the activity's onTrainingDone, each callback posts its work to
     * mHandler.
     */
    private BaseEnrollManager.EnrollListener mEnrollListener = new BaseEnrollManager.EnrollListener() {
        @Override
        public void onInitComplete(boolean success) {
            // The total step count is read again here, after the manager has finished
            // initializing.
            mMaxEnrollCount = mEnrollManager.getTotalSteps();
            refreshUI();
        }

        @Override
        public void onStepEnrolled(int cur_step, int result) {
            Log.w(TAG, "onStepEnrolled: " + result);
            switch (result) {
                // Code 101 only sets the first-step hint, and code 0 is ignored.
                case 101:
                    requestUpdateStepStateView(getNormalString(1));
                    break;
                // Success. Example: for step 2 of 5, the hint for step 3 is posted, step 3 is
                // requested after 240 ms and the success animation runs with index 3. For step 5
                // of 5, training starts instead, and the animation index 6 only shrinks slot 4.
                case 1:
                    vibrate();
                    if (cur_step < mMaxEnrollCount) {
                        requestUpdateStepStateView(getNormalString(cur_step + 1));
                        requestEnrollStepNext(cur_step + 1, STEP_OVER_ANIM_TIME);
                        VAReportFacade.recordEnrollEvent("vendor_voice_trigger_setting_enroll_page" + (cur_step + 1));
                    } else {
                        mEnrollManager.train();
                    }
                    refreshUI();
                    requestStartStepSucAnim(cur_step + 1);
                    break;
                case 0:
                    break;
                // These codes are retryable failures. The same step is shaken and shows its error
                // text, then it is recorded again after 720 ms.
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    vibrate();
                    requestUpdateStepStateView(getErrorString(result));
                    requestStartStepFailedAnim(cur_step);
                    requestEnrollStepNext(cur_step, STEP_FAIL_OVER_ANIM_TIME);
                    refreshUI();
                    break;
                // Code 3 sets the error flag and drops any pending refresh. The dialog's button
                // finishes the activity.
                case 3:
                    vibrate();
                    mError = true;

                    mHandler.removeMessages(MSG_REFRESH_UI);
                    showErrorDialog(getString(R.string.error_app_internal_title),
                            getString(R.string.error_app_internal));
                    break;
            }
        }

        @Override
        public void onTrainingDone(int result) {
            refreshUI();
            if (result == 0) {
                mEnrollDone = true;
                TrainingActivity.this.onTrainingDone();
            }
        }

        @Override
        public void onReset(boolean result) {
            if (result) {
                if (mEnrollManager.checkNeedPrepare()) {
                    requestUpdateStepStateView(getPrepareRecordString());
                } else {
                    requestUpdateStepStateView(getNormalString(1));
                }
                requestStartStepResetViews();
                requestEnrollStepNext(1, 100);
                refreshUI(100);
                VAReportFacade.recordEnrollEvent("vendor_voice_trigger_setting_enroll_page" + 1);
            }
        }

        @Override
        public void onVolumeChange(int volume) {
            requestUpdateAnimation(volume);
        }

    };

    private void showErrorDialog(String title, String message) {
        showErrorDialog(title, message, null);
    }

    /**
     * Does nothing once the activity is finishing. A null title or message is left unset, and a
     * null button label falls back to the platform OK string. The button always finishes the
     * activity.
     */
    private void showErrorDialog(String title, String message, String button) {
        if (isFinishing()) {
            Log.w(TAG, "activity is finishing");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TrainingActivity.this.finish();
            }
        };
        if (button != null) {
            builder.setPositiveButton(button, listener);
        } else {
            builder.setPositiveButton(android.R.string.ok, listener);
        }
        builder.show();
    }
}
