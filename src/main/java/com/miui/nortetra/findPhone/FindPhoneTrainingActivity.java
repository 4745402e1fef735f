/*
 * Runs the voice enrollment flow for the find-phone command: a start page, a series of spoken
 * steps, a training phase, and then a done page or an error page. Callbacks from the enroll
 * manager arrive in mEnrollListener, which queues work as messages on PagerHandler. The handler
 * calls back into the activity to refresh pages, start the next step, play success or shake
 * animations and set the hint text. updateUI reads the manager's state and step result and moves
 * mUIState between ENROLLING, SUCCESS, FAILED and TRAINING. Voice wakeup is paused while the
 * screen is resumed; it is resumed on pause or, after a successful training, in onTrainingDone,
 * which also records the enrollment and restarts the voice trigger service.
 */
package com.miui.nortetra.findPhone;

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

import com.miui.nortetra.R;
import com.miui.voicetrigger.SecureSettings;
import com.miui.voicetrigger.NorteTraFacade;
import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.enroll.BaseEnrollManager;
import com.miui.nortetra.enroll.BaseTrainingActivity;
import com.miui.nortetra.enroll.EnrollManager;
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
 * Step rows and their success marks are indexed by step number minus one, so the step count
 * reported by the manager must not exceed five, the length of both view arrays.
 */
public class FindPhoneTrainingActivity extends BaseTrainingActivity {
    private static final String TAG = "FindPhoneTrainingActivity";
    /**
     * Single command id used to initialise the manager, in every wakeup proxy call, as the service
     * extra and to look up the command type.
     */
    private static final String STATIC_COMMAND_ID = "FindPhone";

    private BaseEnrollManager mEnrollManager;

    /**
     * Message codes for PagerHandler. Each request method removes any pending message with the
     * same code before sending, so at most one message of each kind is queued at a time.
     */
    private final static int MSG_REFRESH_UI = 1;
    private final static int MSG_UPDATE_TIMER = 2;
    private final static int MSG_ENROLL_STEP_NEXT = 3;
    private final static int MSG_ENROLL_STEP_FAILED = 4;
    private final static int MSG_ENROLL_STEP_SUC = 5;
    private final static int MSG_ENROLL_STEP_RESET_VIEWS = 6;
    private final static int MSG_ENROLL_STEP_UPDATE_STATE_TEXT = 7;
    /**
     * Milliseconds for the step-over animations. The same value delays the next step and the
     * follow-up refresh after a success or failure.
     */
    private final static int STEP_OVER_ANIM_TIME = 240;
    /**
     * 720 ms, longer than the 480 ms shake (six 80 ms segments), so a retried step starts only
     * after the shake has finished.
     */
    private final static int STEP_FAIL_OVER_ANIM_TIME = 3 * 240;

    private TextView mTxvStepStateHint;
    private ViewGroup mLytTrainingStart;
    private ViewGroup mLytTrainingStep;
    private ViewGroup mLytTrainingErr;
    private ViewGroup mLytTrainingDone;
    private SpectrumView mSpectrumView;
    private ProgressBar mProgressBar;
    private LinearLayout[] mStepTextViewGroups;
    private EnrollSuccessPathView[] mEnrollSuccessPathViewGroups;

    /**
     * View phase kept beside the manager's state. SUCCESS and FAILED last for only one delayed
     * refresh before updateUI sets ENROLLING again.
     */
    private enum UI_STATE {
        NONE,
        ENROLLING,
        SUCCESS,
        FAILED,
        TRAINING,
    }
    private UI_STATE mUIState = UI_STATE.NONE;

    /**
     * Set only when training reports result 0. onPause reads it to decide whether to resume wakeup
     * for "None".
     */
    private boolean mEnrollDone = false;
    /**
     * Read from the manager in initUI and again in onInitComplete. It marks the last step for the
     * hint text and bounds which step rows are shown and animated.
     */
    private int mMaxEnrollCount;

    /**
     * Once set by an internal-error result, PagerHandler drops every message. It is volatile so
     * the write from the listener is seen wherever the handler reads it.
     */
    private volatile boolean mError;
    private PreventRepeatedClickHelper mPreventRepeatedClickHelper = new PreventRepeatedClickHelper();

    /**
     * Number of the step whose row was just completed; 0 after a reset.
     */
    private int mPreStep = 0;

    /**
     * Launches this screen with an explicit intent and no extras; the command id is fixed inside
     * the class.
     */
    public static void startActivity(Context context) {
        Intent it = new Intent(context, FindPhoneTrainingActivity.class);
        context.startActivity(it);
    }

    /**
     * Runs only after a training result of 0. It resumes wakeup for this command, stores the
     * enrolled flag as 1 and asks NorteTraService, as a foreground service, to restart the voice
     * trigger for the command.
     */
    @Override
    protected void onTrainingDone() {
        super.onTrainingDone();
        VoiceWakeupProxyMgr.getInstance().resumeWakeupAll(STATIC_COMMAND_ID);
        SecureSettings.storeNorteTraEnrolled(this, 1);
        startForegroundService(new Intent(this, NorteTraService.class).setAction("com.miui.nortetra.ACTION_RESTART_VOICE_TRIGGER").putExtra("command_id", STATIC_COMMAND_ID));
    }

    /**
     * Called at the end of initUI, after the command-type branch, so the start description, done
     * title and done image set here are the ones that remain on those views.
     */
    private void initFindPhoneUI() {
        ((TextView) mLytTrainingStart.findViewById(R.id.txt_enroll_start_desp)).setText(R.string.find_phone_enroll_hint_summary);
        // Writes the same keyword into all five step rows, including rows beyond the step count
        // that restoreStepViews leaves hidden.
        for (int i = 0; i < 5; ++i) {
            ((TextView)mStepTextViewGroups[i].findViewById(R.id.txt_step_key_word)).setText(R.string.find_phone_enroll_key_word);
        }
        ((TextView) mLytTrainingDone.findViewById(R.id.title)).setText(R.string.find_phone_setting_enroll_over_title_low_power);
        ((ImageView) mLytTrainingStart.findViewById(R.id.enroll_start_img)).setImageResource(R.drawable.find_phone_start);
        ((ImageView) mLytTrainingDone.findViewById(R.id.img_enroll_over)).setImageResource(R.drawable.find_phone_done);
        ((TextView) mLytTrainingStart.findViewById(R.id.enroll_prompt)).setText(R.string.find_phone_enroll_prompt);
    }

    /**
     * initEnrollManager must run before initUI, because initUI calls checkNeedPrepare and
     * getTotalSteps on the manager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        initEnrollManager();
        initUI();
        // Keeps the display on while the user is speaking the steps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Pauses all wakeup handling and marks this command as training, so recording for enrollment
     * does not compete with live detection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        VoiceWakeupProxyMgr.getInstance().pauseWakeupAll("None");
        VoiceWakeupProxyMgr.getInstance().onTraining(STATIC_COMMAND_ID, true);
        mSpectrumView.startWave();
        // Queues an amplitude of 0 so the spectrum starts flat until onVolumeChange sends real
        // levels.
        requestUpdateAnimation(0);
    }

    /**
     * Leaving the screen always ends the flow. The manager is released and the activity finishes,
     * so coming back starts again from onCreate.
     */
    @Override
    protected void onPause() {
        Log.v(TAG, "onPause");
        // After a successful enrollment, onTrainingDone has already resumed wakeup for this
        // command, so the general resume is skipped.
        if (!mEnrollDone) {
            VoiceWakeupProxyMgr.getInstance().resumeWakeupAll("None");
        }
        VoiceWakeupProxyMgr.getInstance().onTraining(STATIC_COMMAND_ID, false);
        // Drops the handler's weak reference. Messages still queued are then delivered with no
        // activity and do nothing.
        mHandler.clear();
        mSpectrumView.stopWave();
        mEnrollManager.release();
        finish();
        super.onPause();
    }

    /**
     * Cancels every AnimatorSet started by the step animations so none keeps running against views
     * of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        Log.v(TAG, "onDestroy");
        for (AnimatorSet animator : objectAnimators) {
            animator.cancel();
        }
        objectAnimators.clear();
        super.onDestroy();
    }

    /**
     * Passes the command id in a Bundle to the manager and registers mEnrollListener, which is
     * already set because field initialisers run before onCreate.
     */
    private void initEnrollManager() {
        mEnrollManager = new EnrollManager(this);
        Bundle arg1 = new Bundle();
        arg1.putString("command_id", STATIC_COMMAND_ID);
        mEnrollManager.init(mEnrollListener, arg1);
    }

    /**
     * Looks up the four page layouts and the five step rows. It wires the buttons, several of
     * which just finish the activity, and applies the command-specific texts before laying out the
     * rows for step 1.
     */
    private void initUI() {
        mStepTextViewGroups = new LinearLayout[5];
        mEnrollSuccessPathViewGroups = new EnrollSuccessPathView[5];
        mLytTrainingStart = (ViewGroup) findViewById(R.id.lyt_training_start);
        mLytTrainingStep = (ViewGroup) findViewById(R.id.lyt_training_step);
        mLytTrainingDone = (ViewGroup) findViewById(R.id.lyt_training_done);
        mLytTrainingErr = (ViewGroup) findViewById(R.id.lyt_training_err);
        mProgressBar = (ProgressBar) mLytTrainingStep.findViewById(R.id.enroll_training_progressBar);
        mSpectrumView = (SpectrumView) mLytTrainingStep.findViewById(R.id.stv_specturm);
        Button start_enroll_btn_start = (Button) mLytTrainingStart.findViewById(R.id.btn_start);
        start_enroll_btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a second tap that comes too soon, so step 1 is not requested twice.
                if (mPreventRepeatedClickHelper.isFastClick()) {
                    Log.e(TAG, "onClick: too fast ");
                    return;
                }
                Log.v(TAG, "onClick: start ");
                // Asks for step 1 at once and refreshes 100 ms later, by which time the manager's
                // step is expected to have moved past 0 so updateUI shows the step page instead of
                // the start page.
                requestEnrollStepNext(1, 0);
                refreshUI(100);
                VAReportFacade.recordEnrollEvent("vendor_voice_trigger_findphone_enroll_page1");
            }
        });
        TextView start_enroll_cancel = (TextView) mLytTrainingStart.findViewById(R.id.txt_enroll_cancel);
        start_enroll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView step_btn_cancel = (TextView) mLytTrainingStep.findViewById(R.id.btn_back);
        step_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Button btn_done = (Button) mLytTrainingDone.findViewById(R.id.btn_done);
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView retry_lyt_btn_cancel = (TextView) mLytTrainingErr.findViewById(R.id.txt_enroll_cancel);
        retry_lyt_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button retry_lyt_btn_restart = (Button) mLytTrainingErr.findViewById(R.id.btn_restart);
        retry_lyt_btn_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only asks the manager to reset. Hint, row reset, restart at step 1 and refresh
                // all happen later in onReset when the manager reports success.
                mEnrollManager.reset();
            }
        });
        // For command type 0 the start and done pages get alternative texts and image, though
        // initFindPhoneUI later overwrites the same views.
        int type = NorteTraFacade.getInstance().getCommandType(STATIC_COMMAND_ID);
        TextView mTitlePrompt = (TextView) mLytTrainingStart.findViewById(R.id.txt_enroll_start_desp);
        TextView mTitlePromptOver = (TextView) mLytTrainingDone.findViewById(R.id.title);
        ImageView mEnrollOverImg = (ImageView) mLytTrainingDone.findViewById(R.id.img_enroll_over);
        if (type == 0) {
            mTitlePrompt.setText(R.string.enroll_hint_summary_screen_on);
            mTitlePromptOver.setText(R.string.setting_enroll_over_title_high_power);
            mEnrollOverImg.setImageResource(R.drawable.complete_nuance);
        }
        mTxvStepStateHint = (TextView) mLytTrainingStep.findViewById(R.id.txv_step_hint);

        // If the manager needs a preparation phase, the step hint starts with the prepare text
        // instead of the step text.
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

        // Hides all five rows. resetAnimViews then shows only the first mMaxEnrollCount of them.
        for (int i = 0; i < 5; ++i) {
            mStepTextViewGroups[i].setVisibility(View.GONE);
        }
        initFindPhoneUI();
        mMaxEnrollCount = mEnrollManager.getTotalSteps();
        resetAnimViews();
    }

    private void resetAnimViews() {
        restoreStepViews(1);
    }
    /**
     * Vertical offset in pixels for rows below the focused one. The focused row is moved to this
     * value, and the rows after it to twice this value.
     */
    private final int TRANSLATIONY_VALUE = 30;
    /**
     * Shows the first mMaxEnrollCount rows at half alpha with their success marks hidden. It
     * shifts every row after the first down by TRANSLATIONY_VALUE and enlarges the row for
     * currStep to 1.85× at full alpha.
     */
    private void restoreStepViews(final int currStep) {
        mPreStep = 0;
        int maxStep = mMaxEnrollCount;
        for(int i = maxStep; i > 0; --i) {
            LinearLayout lyt = mStepTextViewGroups[i-1];
            lyt.setVisibility(View.VISIBLE);
            lyt.setAlpha(0.5f);
            mEnrollSuccessPathViewGroups[i-1].setVisibility(View.INVISIBLE);
        }
        Collection<Animator> animatorCollection = new ConcurrentLinkedDeque<Animator>();
        // Starts at index 1, so the first row keeps its position while the rest move below it.
        for(int i = 1; i < maxStep; ++i) {
            LinearLayout lyt = mStepTextViewGroups[i];
            // Duration 1 ms applies the shift almost at once. The target is relative to the
            // current translation, for example 0 becomes 30.
            animatorCollection.add(ObjectAnimator.ofFloat(lyt, "translationY", lyt.getTranslationY(), lyt.getTranslationY() + TRANSLATIONY_VALUE).setDuration(1));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorCollection);
        animatorSet.start();
        objectAnimators.add(animatorSet);

        LinearLayout lyt = mStepTextViewGroups[currStep - 1];
        lyt.setScaleX(1.85f);
        lyt.setScaleY(1.85f);
        lyt.setAlpha(1.0f);
    }

    /**
     * Shakes the row of the failed step horizontally: 0 to -20, then three swings of ±20, then
     * back to 0, 80 ms each and 480 ms in total.
     */
    private void startStepViewsFailedAnim(final int currStep) {
        LinearLayout lyt = mStepTextViewGroups[currStep - 1];
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playSequentially(
                ObjectAnimator.ofFloat(lyt, "translationX", 0f, -20).setDuration(80),
                ObjectAnimator.ofFloat(lyt, "translationX", -20, 20).setDuration(80),
                ObjectAnimator.ofFloat(lyt, "translationX", 20, -20).setDuration(80),
                ObjectAnimator.ofFloat(lyt, "translationX", -20, 20).setDuration(80),
                ObjectAnimator.ofFloat(lyt, "translationX", 20, -20).setDuration(80),
                ObjectAnimator.ofFloat(lyt, "translationX", -20, 0f).setDuration(80)
        );

        animatorSet.start();
        objectAnimators.add(animatorSet);
    }

    /**
     * currStep is the step to enroll next. With currStep 2 and five steps, row 0 shrinks to 1.0×
     * and fades to 0.2, and its success mark appears after 240 ms. Row 1 then grows to 1.85× at y
     * 30, and rows 2 to 4 move to y 60.
     */
    private void startStepViewsSucAnim(int currStep) {
        mPreStep = currStep - 1;
        int maxStep = mMaxEnrollCount;

        // A currStep of 1 means no step has been completed yet, so nothing is animated.
        if (mPreStep >= 1) {
            LinearLayout pre_lyt = mStepTextViewGroups[mPreStep-1];
            final EnrollSuccessPathView pre_lyt_enroll_sucss = mEnrollSuccessPathViewGroups[mPreStep-1];
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.playTogether(
                    ObjectAnimator.ofFloat(pre_lyt, "scaleX", 1.85f,  1.0f).setDuration(STEP_OVER_ANIM_TIME),
                    ObjectAnimator.ofFloat(pre_lyt, "scaleY", 1.85f , 1.0f).setDuration(STEP_OVER_ANIM_TIME),
                    ObjectAnimator.ofFloat(pre_lyt, "alpha", 1.0f, 0.2f).setDuration(STEP_OVER_ANIM_TIME),
                    ObjectAnimator.ofFloat(pre_lyt, "translationY", pre_lyt.getTranslationY(), 0).setDuration(STEP_OVER_ANIM_TIME)
            );
            animatorSet1.setInterpolator(new CubicEaseInInterpolator());
            animatorSet1.start();
            objectAnimators.add(animatorSet1);

            // Shows the success mark only after the shrink has finished, since both last
            // STEP_OVER_ANIM_TIME.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pre_lyt_enroll_sucss.setVisibility(View.VISIBLE);
                    pre_lyt_enroll_sucss.startAnim(0);
                }
            }, STEP_OVER_ANIM_TIME);

            // After the last step currStep is mMaxEnrollCount + 1, so only the completed row
            // shrinks and no row is focused.
            if (currStep <= maxStep) {
                LinearLayout lyt = mStepTextViewGroups[currStep-1];
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(
                        ObjectAnimator.ofFloat(lyt, "scaleX", 1.0f,  1.85f).setDuration(STEP_OVER_ANIM_TIME),
                        ObjectAnimator.ofFloat(lyt, "scaleY", 1.0f , 1.85f).setDuration(STEP_OVER_ANIM_TIME),
                        ObjectAnimator.ofFloat(lyt, "alpha", 0.5f, 1.0f).setDuration(STEP_OVER_ANIM_TIME),
                        ObjectAnimator.ofFloat(lyt, "translationY", lyt.getTranslationY(), TRANSLATIONY_VALUE).setDuration(STEP_OVER_ANIM_TIME)
                );
                animatorSet2.start();
                objectAnimators.add(animatorSet2);

                Collection<Animator> animatorCollection = new ConcurrentLinkedDeque<Animator>();
                // Rows after the newly focused one sit at twice the offset, keeping a gap below
                // the enlarged row.
                for(int i = currStep; i < maxStep; ++i) {
                    LinearLayout  lyt_1 = mStepTextViewGroups[i];
                    animatorCollection.add(ObjectAnimator.ofFloat(lyt_1, "translationY", lyt_1.getTranslationY(), TRANSLATIONY_VALUE * 2f).setDuration(1));
                }

                AnimatorSet animatorSet3 = new AnimatorSet();
                animatorSet3.playTogether(animatorCollection);
                animatorSet3.start();
                objectAnimators.add(animatorSet3);
            }
        }

    }

    /**
     * Removing the pending refresh first keeps at most one queued, so bursts of callbacks cause a
     * single updateUI.
     */
    private void refreshUI() {
        mHandler.removeMessages(MSG_REFRESH_UI);
        mHandler.sendEmptyMessage(MSG_REFRESH_UI);
    }

    /**
     * A delayed refresh replaces any earlier pending one, including an immediate one not yet
     * handled.
     */
    private void refreshUI(long ms) {
        mHandler.removeMessages(MSG_REFRESH_UI);
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_UI, ms);
    }

    /**
     * Each call hides the step, done and error pages and shows only the one that matches the
     * manager's state. It also advances mUIState, and some transitions queue another refresh.
     */
    private void updateUI() {
        BaseEnrollManager buddy = mEnrollManager;
        if (buddy == null) {
            return;
        }

        int currentState = buddy.getState();
        // For manager state 5 the current pages and mUIState are left exactly as they are.
        if (currentState == 5) {
            return;
        }

        // clearUI leaves the start page alone; only the step-state branch below shows or hides it.
        clearUI();
        Log.v(TAG, "updateUI: " + currentState);
        switch (currentState) {
            case 1:
                break;
            case 2:
            case 3:
                int currentStep = mEnrollManager.getCurrentEnrollStep();
                Log.v(TAG, "step: " + currentStep);
                // A step of 0 or less means enrollment has not begun, so the start page stays
                // visible.
                if (currentStep <= 0) {
                    mLytTrainingStart.setVisibility(View.VISIBLE);
                }  else {
                    mLytTrainingStart.setVisibility(View.GONE);
                    mLytTrainingStep.setVisibility(View.VISIBLE);
                }

                // step result 1 means success, 0 means no result yet
                if (currentState == 2 && mUIState == UI_STATE.ENROLLING &&
                        mEnrollManager.getEnrollStepResult() == 1) {
                    mUIState = UI_STATE.SUCCESS;
                    refreshUI(STEP_OVER_ANIM_TIME);
                } else if(mEnrollManager.getEnrollStepResult() != 0 && mUIState == UI_STATE.ENROLLING && mEnrollManager.getEnrollStepResult() != 1) {
                    mUIState = UI_STATE.FAILED;
                    mSpectrumView.setVisibility(View.INVISIBLE);
                    refreshUI(STEP_OVER_ANIM_TIME);
                } else if (currentState == 3 && mUIState == UI_STATE.ENROLLING) {
                    mUIState = UI_STATE.TRAINING;
                    mTxvStepStateHint.setText(R.string.enroll_analysing);
                    mSpectrumView.setVisibility(View.INVISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                } else {
                    mUIState = UI_STATE.ENROLLING;
                }
                break;
            // Final state: overall training result 0 shows the done page, any other value shows
            // the error page with retry.
            case 4:
                mUIState = UI_STATE.NONE;
                if (mEnrollManager.getAllTrainingResult() == 0) {
                    mLytTrainingDone.setVisibility(View.VISIBLE);
                } else {
                    mLytTrainingErr.setVisibility(View.VISIBLE);
                }
                break;
            default:
                Log.e(TAG, "Unknown enroll state: " + currentState);
                break;
        }
    }

    /**
     * Maps a failed step result to a message in enroll_step_failed_new. Results 2, 6 and 7 use
     * entries 3, 1 and 2; 4, 8 and 9 share entry 4; 5 uses entry 5; any other value falls back to
     * entry 0. The array must hold at least six entries.
     */
    public String getErrorString(int currentEnrollStep){
        String[] enroll_step_fails = getResources().getStringArray(R.array.enroll_step_failed_new);
        String error_info = enroll_step_fails[0];
        switch (currentEnrollStep){
            case 2:
                error_info = enroll_step_fails[3];
                break;
            case 4:
                error_info = enroll_step_fails[4];
                break;
            case 5:
                error_info = enroll_step_fails[5];
                break;
            case 6:
                error_info = enroll_step_fails[1];
                break;
            case 7:
                error_info = enroll_step_fails[2];
                break;
            case 8:
                error_info = enroll_step_fails[4];
                break;
            case 9:
                error_info = enroll_step_fails[4];
                break;
        }

        return error_info;
    }

    public String getPrepareRecordString(){
        return getResources().getString(R.string.enroll_record_prepare);
    }
    /**
     * Picks the step hint from enroll_step_hint_more: entry 0 for step 1, entry 2 for the last
     * step and entry 1 otherwise. With a single step, step 1 matches first and gets entry 0.
     */
    public String getNormalString(int currentStep){
        String[] enroll_step_hint = getResources().getStringArray(R.array.enroll_step_hint_more);
        String error_info = enroll_step_hint[0];
        if(currentStep == 1){
            error_info = enroll_step_hint[0];
        } else if (currentStep == mMaxEnrollCount){
            error_info = enroll_step_hint[2];
        } else {
            error_info = enroll_step_hint[1];
        }

        return error_info;
    }

    private void updateStepStateTextView(String text) {
        mTxvStepStateHint.setText(text);
    }

    private void clearUI() {
        mLytTrainingStep.setVisibility(View.GONE);
        mLytTrainingDone.setVisibility(View.GONE);
        mLytTrainingErr.setVisibility(View.GONE);
    }

    /**
     * Short 50 ms buzz for the result of each step and for internal errors.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
    }

    /**
     * Carries the amplitude in arg1. Removing the pending message first means only the latest
     * level is drawn when volume updates arrive faster than they are handled.
     */
    private void requestUpdateAnimation(int maxAmplitude) {
        mHandler.removeMessages(MSG_UPDATE_TIMER);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE_TIMER, maxAmplitude, 0));
    }

    private void updateAnimation(int maxAmplitude) {
        mSpectrumView.setMaxAmplitude(maxAmplitude);
    }

    /**
     * Step number travels in arg1. A newer request cancels an older pending one, so only the most
     * recent step to start survives.
     */
    private void requestEnrollStepNext(int nextStep, long delay) {
        mHandler.removeMessages(MSG_ENROLL_STEP_NEXT);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_ENROLL_STEP_NEXT, nextStep, 0), delay);
    }

    /**
     * The message may run after a delay, so it checks first that the activity is still alive
     * before asking the manager to record.
     */
    private void enrollStepNext(int nextStep) {
        if (isFinishing() || isDestroyed()) {
            Log.e(TAG, "enrollStepNext failed step:" + nextStep);
            return;
        }
        mEnrollManager.enrollStep(nextStep);
        // A new step always shows the spectrum again and hides the progress bar, undoing the
        // FAILED and TRAINING views.
        mSpectrumView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    private void requestStartStepFailedAnim(int step) {
        mHandler.removeMessages(MSG_ENROLL_STEP_FAILED);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ENROLL_STEP_FAILED, step, 0));
    }
    private void requestStartStepSucAnim(int step) {
        mHandler.removeMessages(MSG_ENROLL_STEP_SUC);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ENROLL_STEP_SUC, step, 0));
    }

    private void requestStartStepResetViews() {
        mHandler.removeMessages(MSG_ENROLL_STEP_RESET_VIEWS);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ENROLL_STEP_RESET_VIEWS, 0));
    }

    private void requestUpdateStepStateView(String string) {
        mHandler.removeMessages(MSG_ENROLL_STEP_UPDATE_STATE_TEXT);
        // The hint text travels in obj and is set on the handler's thread by
        // updateStepStateTextView.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ENROLL_STEP_UPDATE_STATE_TEXT, string));
    }

    /**
     * Every AnimatorSet started by the step animations is added here so onDestroy can cancel them
     * all.
     */
    private ArrayList<AnimatorSet> objectAnimators = new ArrayList<>();

    /**
     * Static, with a weak reference, so messages waiting in the queue do not keep the activity
     * alive. It dispatches each message code to the matching activity method.
     */
    private static final class PagerHandler extends Handler {
        WeakReference<FindPhoneTrainingActivity> mMainActivityWeakReference;

        private PagerHandler(FindPhoneTrainingActivity activity) {
            mMainActivityWeakReference = new WeakReference<>(activity);
        }

        private void clear() {
            mMainActivityWeakReference.clear();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FindPhoneTrainingActivity mainActivity = mMainActivityWeakReference.get();
            // After an internal error all queued work is discarded, so the error dialog is not
            // covered by later updates.
            if (mainActivity != null && mainActivity.mError) {
                Log.e(TAG, "activity != null && activity.mError");
                return;
            }

            switch (msg.what) {
                case MSG_REFRESH_UI:
                    if (mainActivity != null) {
                        mainActivity.updateUI();
                    }
                    break;
                case MSG_UPDATE_TIMER:
                    if (mainActivity != null) {
                        mainActivity.updateAnimation(msg.arg1);
                    }
                    break;
                case MSG_ENROLL_STEP_NEXT:
                    if (mainActivity != null) {
                        mainActivity.enrollStepNext(msg.arg1);
                    }
                    break;
                case MSG_ENROLL_STEP_FAILED:
                    if (mainActivity != null) {
                        mainActivity.startStepViewsFailedAnim(msg.arg1);
                    }
                    break;
                case MSG_ENROLL_STEP_SUC:
                    if (mainActivity != null) {
                        mainActivity.startStepViewsSucAnim(msg.arg1);
                    }
                    break;
                case MSG_ENROLL_STEP_RESET_VIEWS:
                    if (mainActivity != null) {
                        mainActivity.resetAnimViews();
                    }
                    break;
                case MSG_ENROLL_STEP_UPDATE_STATE_TEXT:
                    if (mainActivity != null) {
                        mainActivity.updateStepStateTextView((String) msg.obj);
                    }
                    break;
            }
        }
    }

    private PagerHandler mHandler = new PagerHandler(this);

    /**
     * Receives manager events and turns them into queued handler messages or direct manager calls.
     */
    private BaseEnrollManager.EnrollListener mEnrollListener = new BaseEnrollManager.EnrollListener() {
        @Override
        public void onInitComplete(boolean error) {
            // The step count is read again once init completes, in case it differs from the value
            // read in initUI; the error flag is not checked.
            mMaxEnrollCount = mEnrollManager.getTotalSteps();
            refreshUI();
        }

        @Override
        public void onStepEnrolled(int nextStep, int result) {
            Log.w(TAG, "onStepEnrolled: " + result);
            switch (result) {
                // step enrolled successfully
                case 1:
                    vibrate();
                    // Before the last step, the next one starts after the 240 ms transition. After
                    // the last step, the manager trains on the recordings instead.
                    if (nextStep < mMaxEnrollCount) {
                        requestUpdateStepStateView(getNormalString(nextStep+1));
                        requestEnrollStepNext(nextStep+1, STEP_OVER_ANIM_TIME);
                        VAReportFacade.recordEnrollEvent("vendor_voice_trigger_findphone_enroll_page" + (nextStep+1));
                    } else {
                        mEnrollManager.train();
                    }
                    refreshUI();
                    // Moves focus from row nextStep to row nextStep + 1; after the last step it
                    // only shrinks the final row.
                    requestStartStepSucAnim(nextStep+1);
                    break;
                // step failed, retry the same step
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    vibrate();
                    requestUpdateStepStateView(getErrorString(result));
                    // The shake plays on the row of the failed step while the retry waits 720 ms,
                    // so recording resumes only after the shake ends.
                    requestStartStepFailedAnim(nextStep);
                    requestEnrollStepNext(nextStep, STEP_FAIL_OVER_ANIM_TIME);
                    refreshUI();

                    break;
                // Result 101 only sets the step-1 hint, with no vibration, animation or refresh.
                case 101:
                    requestUpdateStepStateView(getNormalString(1));
                    break;
                // internal error
                case 3:
                    vibrate();
                    // Blocks all further handler work and removes any pending refresh. The
                    // dialog's OK button then finishes the activity.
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
                FindPhoneTrainingActivity.this.onTrainingDone();
            }
        }

        @Override
        public void onReset(boolean ok) {
            if (ok) {
                if (mEnrollManager.checkNeedPrepare()) {
                    requestUpdateStepStateView(getPrepareRecordString());
                } else {
                    requestUpdateStepStateView(getNormalString(1));
                }
                requestStartStepResetViews();
                requestEnrollStepNext(1, 100);
                refreshUI(100);
                VAReportFacade.recordEnrollEvent("vendor_voice_trigger_findphone_enroll_page1");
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
     * Skips the dialog while the activity is finishing. Null title or message is left out, and a
     * null positive label falls back to the platform OK text; either button finishes the activity.
     */
    private void showErrorDialog(String title, String message, String positive) {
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

        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        };
        if (positive != null) {
            builder.setPositiveButton(positive, ok);
        } else {
            builder.setPositiveButton(android.R.string.ok, ok);
        }
        builder.show();
    }

}
