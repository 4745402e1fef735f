/*
 * Runs a multi-step voice keyphrase enrollment screen on top of BaseTrainingActivity, driving an
 * EnrollManager and animating one row per spoken repetition. The manager reports progress through
 * mEnrollListener, and those callbacks only post messages to PagerHandler, which later runs
 * updateUI, the step animations, hint text changes and the next enrollStep call. updateUI derives
 * which layout is visible (start, step, done or error) from the manager's numeric state plus
 * mUIState, while the animation methods share mPreStep, mMaxEnrollCount and the per-step view
 * arrays. onCreate must read the keyphrase and accuracy extras before the manager is built, and
 * the manager must exist before initUI reads its step count.
 */
package com.miui.nortetra.udk;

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
import android.widget.RelativeLayout;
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
 * Leaving the foreground ends this screen: onPause releases the manager and finishes the activity,
 * so an interrupted enrollment is never resumed.
 */
public class UdkTrainingActivity extends BaseTrainingActivity {

    private static final String TAG = UdkTrainingActivity.class.getSimpleName();

    /**
     * Message codes for PagerHandler; each request* method removes any queued message of its own
     * code before sending, so only the latest request of each kind is handled.
     */
    private static final int MSG_REFRESH_UI = 1;
    private static final int MSG_UPDATE_TIMER = 2;
    private static final int MSG_ENROLL_STEP_NEXT = 3;
    private static final int MSG_ENROLL_STEP_FAILED = 4;
    private static final int MSG_ENROLL_STEP_SUC = 5;
    private static final int MSG_ENROLL_STEP_RESET_VIEWS = 6;
    private static final int MSG_ENROLL_STEP_UPDATE_STATE_TEXT = 7;
    private static final int MSG_ENROLL_STEP_RECORD_VERIFY = 8;

    /**
     * Delay in ms before a failed step is retried; it is longer than the 6 x 80 = 480 ms shake
     * played on the failed row.
     */
    private static final int STEP_FAIL_OVER_ANIM_TIME = 720;
    /**
     * Duration in ms of the shrink, grow and progress-bar move animations, also used as the delay
     * for follow-up refreshes and runnables.
     */
    private static final int STEP_OVER_ANIM_TIME = 240;

    /**
     * Command id sent to the enroll manager, used for the command type lookup in initUI and passed
     * in the restart intent after training.
     */
    private static final String STATIC_COMMAND_ID = "UDK";
    /**
     * ObjectAnimator property names for the row shifts and the failure shake.
     */
    private static String TRANSLATION_Y = "translationY";
    private static String TRANSLATION_X = "translationX";

    private BaseEnrollManager mEnrollManager;
    private int mMaxEnrollCount;
    private ViewGroup mLytTrainingStart;
    private ViewGroup mLytTrainingStep;
    private ViewGroup mLytTrainingDone;
    private ViewGroup mLytTrainingErr;
    /**
     * Set only when a step reports code 3; once true, PagerHandler drops every message, freezing
     * the UI behind the error dialog.
     */
    volatile private boolean mError;
    private TextView mTxvStepStateHint;
    private RelativeLayout mProgressBar;
    private RelativeLayout mStepLayout;


    /**
     * Five rows each, index i belonging to step i + 1; the loops over them assume mMaxEnrollCount
     * is at most 5.
     */
    private LinearLayout[] mStepTextViewGroups;
    private EnrollSuccessPathView[] mEnrollSuccessPathViewGroups;

    private ProgressBar[] mRecordProgressBarGroups;

    private SpectrumView mSpectrumView;

    /**
     * UI-side phase that updateUI combines with the manager state to run each step transition
     * exactly once.
     */
    private enum UI_STATE {
        NONE, ENROLLING, SUCCESS, FAILED, TRAINING
    }

    /**
     * Starts at NONE, so the first updateUI in states 2 or 3 moves it to ENROLLING; state 4 puts
     * it back to NONE.
     */
    private UI_STATE mUIState = UI_STATE.NONE;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UdkTrainingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set right before onTrainingDone runs after a successful training, so onPause does not resume
     * wakeup a second time.
     */
    private boolean mEnrollDone = false;

    /**
     * After the base handling, resumes wakeup, stores the enrolled flag as 1 and sends the restart
     * intent for the UDK command; called only when training reports result 0.
     */
    @Override
    protected void onTrainingDone() {
        super.onTrainingDone();
        VoiceWakeupProxyMgr.getInstance().resumeWakeupAll("XATX");
        SecureSettings.storeNorteTraEnrolled(this, 1);
        NorteTraService.sendRestartWrapperIntent(this, "XATX", STATIC_COMMAND_ID);
    }

    /**
     * Writes the keyphrase into the start hint, every step row, the completion title and the two
     * large keyphrase labels, whose text and margins depend on its length.
     */
    private void initFindPhoneUI() {
        TextView training_prompt = (TextView) mLytTrainingStart.findViewById(R.id.txt_enroll_start_desp);
        training_prompt.setText(R.string.udk_enroll_hint_summary);
        // Fixed at five rows regardless of mMaxEnrollCount, so rows beyond the step count still
        // get the keyphrase text.
        for (int i = 0; i < 5; i++) {
            TextView key_words = (TextView) mStepTextViewGroups[i].findViewById(R.id.txt_step_key_word);
            key_words.setText(mKeyphrase);
        }
        TextView title = (TextView) mLytTrainingDone.findViewById(R.id.title);
        title.setText(getString(R.string.udk_setting_enroll_over_title_low_power, mKeyphrase));
        TextView enroll_keyphrase = (TextView) mLytTrainingStart.findViewById(R.id.enroll_keyphrase);
        initUdkStartTextView(enroll_keyphrase,mKeyphrase);
        TextView enroll_over_keyphrase = (TextView) mLytTrainingDone.findViewById(R.id.enroll_over_keyphrase);
        enroll_over_keyphrase.setText(mKeyphrase);
        initUdkDoneTextView(enroll_over_keyphrase,mKeyphrase);
        TextView enroll_prompt = (TextView) mLytTrainingStart.findViewById(R.id.enroll_prompt);
        enroll_prompt.setText(getString(R.string.udk_enroll_prompt, mKeyphrase));
    }

    /**
     * Picks end and top margins by keyphrase length from dimension resources; lengths outside 2 to
     * 6 keep both margins at 0 and the text unchanged.
     */
    private void initUdkDoneTextView(TextView textView, String keyphrase) {
        StringBuilder str = new StringBuilder(keyphrase);
        int len = keyphrase.length();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        int margin_end = 0;
        int margin_top = 0;
        switch (len){
            case 2 :
                margin_end =  getResources().getDimensionPixelSize(R.dimen.udk_keyphrase2_over_margin_end);
                margin_top = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase2_over_margin_top);
                break;
            case 3 :
                margin_end = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase3_over_margin_end);
                margin_top = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase3_over_margin_top);
                break;
            case 4 :
                margin_end = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase4_over_margin_end);
                margin_top = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase4_over_margin_top);
                break;
            // Lengths 5 and 6 are split after the second character, so "ABCDE" is shown as "AB"
            // over "CDE".
            case 5 :
                str.insert(2, "\n");
                margin_end = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase5_over_margin_end);
                margin_top = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase5_over_margin_top);
                break;
            case 6 :
                str.insert(2, "\n");
                margin_end = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase6_over_margin_end);
                margin_top = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase6_over_margin_top);
                break;
        }
        textView.setText(str.toString());
        layoutParams.setMarginEnd(margin_end);
        layoutParams.setMargins(0, margin_top, 0, 0);
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Same length rules as initUdkDoneTextView, but sets the start margin from the start-screen
     * dimensions.
     */
    private void initUdkStartTextView(TextView textView, String keyphrase) {
        StringBuilder str = new StringBuilder(keyphrase);
        int len = keyphrase.length();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        int margin_start = 0;
        int margin_top = 0;
        switch (len){
            case 2 :
                margin_start =  getResources().getDimensionPixelSize(R.dimen.udk_keyphrase2_start_margin_start);
                margin_top = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase2_start_margin_top);
                break;
            case 3 :
                margin_start = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase3_start_margin_start);
                margin_top = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase3_start_margin_top);
                break;
            case 4 :
                margin_start = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase4_start_margin_start);
                margin_top = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase4_start_margin_top);
                break;
            case 5 :
                str.insert(2, "\n");
                margin_start = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase5_start_margin_start);
                margin_top = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase5_start_margin_top);
                break;
            case 6 :
                str.insert(2, "\n");
                margin_start = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase6_start_margin_start);
                margin_top = getResources().getDimensionPixelSize(R.dimen.udk_keyphrase6_start_margin_top);
                break;
        }
        textView.setText(str.toString());
        layoutParams.setMarginStart(margin_start);
        layoutParams.setMargins(0, margin_top, 0, 0);
        textView.setLayoutParams(layoutParams);
    }

    /**
     * The screen stays on during enrollment through FLAG_KEEP_SCREEN_ON.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_udk_training);
        // Missing extras keep the defaults "0.0" and "" from the field declarations.
        String accuracy = getIntent().getStringExtra("accuracy");
        String word = getIntent().getStringExtra("word");
        if (accuracy != null) mAccuracy = accuracy;
        if (word != null) mKeyphrase = word;
        Log.e(TAG, "accuracy:" + mAccuracy);
        Log.e(TAG, "word:" + mKeyphrase);
        // Order matters: the manager bundle uses mKeyphrase and mAccuracy, and initUI queries the
        // manager for prepare state and step count.
        initEnrollManager();
        initUI();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Pauses every wakeup path while the user records, marks training active and starts the
     * spectrum wave at zero amplitude.
     */
    @Override
    protected void onResume() {
        super.onResume();
        VoiceWakeupProxyMgr.getInstance().pauseWakeupAll("None");
        VoiceWakeupProxyMgr.getInstance().onTraining("XATX",true);
        mSpectrumView.startWave();
        requestUpdateAnimation(0);
    }

    /**
     * Tears everything down and finishes, so returning to the app starts a fresh enrollment.
     */
    @Override
    protected void onPause() {
        Log.v(TAG, "onPause");
        // When enrollment succeeded, onTrainingDone has already resumed wakeup.
        if (!mEnrollDone) {
            VoiceWakeupProxyMgr.getInstance().resumeWakeupAll("None");
        }
        VoiceWakeupProxyMgr.getInstance().onTraining("XATX",false);
        // Clearing the weak reference makes any still-queued message a no-op, since every handler
        // case checks for a null activity.
        mHandler.clear();
        mSpectrumView.stopWave();
        mEnrollManager.release();
        finish();
        super.onPause();
    }

    /**
     * Cancels every AnimatorSet started by the step animations; the list is cleared afterwards so
     * none is cancelled twice.
     */
    @Override
    protected void onDestroy() {
        Log.v(TAG, "onDestroy");
        for (AnimatorSet a : objectAnimators) {
            a.cancel();
        }
        objectAnimators.clear();
        super.onDestroy();
    }

    /**
     * The bundle carries the command id, the keyphrase and the accuracy string; results come back
     * through mEnrollListener.
     */
    private void initEnrollManager() {
        mEnrollManager = new EnrollManager(this);
        Bundle bundle = new Bundle();
        bundle.putString("command_id", STATIC_COMMAND_ID);
        bundle.putString("command_keyword", mKeyphrase);
        bundle.putString("command_udk_accuracy", mAccuracy);
        mEnrollManager.init(mEnrollListener, bundle);
    }

    /**
     * Binds the four page layouts and the per-step rows, wires the buttons, hides every row and
     * progress bar, then lays out step 1.
     */
    private void initUI() {
        mStepTextViewGroups = new LinearLayout[5];
        mEnrollSuccessPathViewGroups = new EnrollSuccessPathView[5];
        mRecordProgressBarGroups = new ProgressBar[5];
        mLytTrainingStart = (ViewGroup) findViewById(R.id.lyt_training_start);
        mLytTrainingStep = (ViewGroup) findViewById(R.id.lyt_training_step);
        mLytTrainingDone = (ViewGroup) findViewById(R.id.lyt_training_done);
        mLytTrainingErr = (ViewGroup) findViewById(R.id.lyt_training_err);
        mProgressBar = (RelativeLayout) mLytTrainingStep.findViewById(R.id.enroll_training_progressBar);
        mStepLayout = (RelativeLayout) mLytTrainingStep.findViewById(R.id.enroll_training_step_lyt);
        mSpectrumView = (SpectrumView) mLytTrainingStep.findViewById(R.id.stv_specturm);
        Button btn_Start = (Button) mLytTrainingStart.findViewById(R.id.btn_start);
        // Starts step 1 immediately and refreshes the layout 100 ms later, after the step request
        // has been handled; fast repeated taps are ignored.
        btn_Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPreventRepeatedClickHelper.isFastClick()){
                    Log.e(TAG, "onClick: too fast ");
                    return;
                }
                Log.v(TAG, "onClick: start ");
                requestEnrollStepNext(1, 0);
                refreshUI(100);
                VAReportFacade.recordEnrollEvent("vendor_voice_trigger_udk_enroll_page1");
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
        // Returns to the settings screen inside this package; CLEAR_TOP with SINGLE_TOP reuses an
        // existing settings instance instead of stacking a new one.
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.miui.nortetra.ACTION_NORTETRA_SETTINGS");
                intent.setPackage(getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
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
        // Only asks the manager to reset; the restart of step 1 happens in the listener's onReset
        // when the reset succeeds.
        retry_lyt_btn_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnrollManager.reset();
            }
        });

        int type = NorteTraFacade.getInstance().getCommandType(STATIC_COMMAND_ID);
        TextView mTitlePrompt = (TextView) mLytTrainingStart.findViewById(R.id.txt_enroll_start_desp);
        TextView mTitlePromptOver = (TextView) mLytTrainingDone.findViewById(R.id.title);
        ImageView mEnrollOverImg = (ImageView) mLytTrainingDone.findViewById(R.id.img_enroll_over);
        if (type == 0){ //高功耗
            mTitlePrompt.setText(R.string.enroll_hint_summary_screen_on);
            mTitlePromptOver.setText(R.string.setting_enroll_over_title_high_power);
            mEnrollOverImg.setImageResource(R.drawable.complete_nuance);
        }

        mTxvStepStateHint = (TextView) mLytTrainingStep.findViewById(R.id.txv_step_hint);
        // When the manager needs preparation, the hint shows the prepare text instead of the
        // layout default.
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

        //初始隐藏所有view
        for (LinearLayout view : mStepTextViewGroups){
            view.setVisibility(View.GONE);
        }

        mRecordProgressBarGroups[0] = (ProgressBar) mLytTrainingStep.findViewById(R.id.verify_progressBar_text1);
        mRecordProgressBarGroups[1] = (ProgressBar) mLytTrainingStep.findViewById(R.id.verify_progressBar_text2);
        mRecordProgressBarGroups[2] = (ProgressBar) mLytTrainingStep.findViewById(R.id.verify_progressBar_text3);
        mRecordProgressBarGroups[3] = (ProgressBar) mLytTrainingStep.findViewById(R.id.verify_progressBar_text4);
        mRecordProgressBarGroups[4] = (ProgressBar) mLytTrainingStep.findViewById(R.id.verify_progressBar_text5);

        //初始隐藏所有progress_bar
        for (ProgressBar view : mRecordProgressBarGroups){
            view.setVisibility(View.GONE);
        }

        initFindPhoneUI();

        // Must be set before resetAnimViews, which loops over this many rows.
        mMaxEnrollCount = mEnrollManager.getTotalSteps();

        resetAnimViews();
    }

    /**
     * Lays the rows out as at the start of enrollment, with step 1 highlighted.
     */
    private void resetAnimViews() {
        restoreStepViews(1);
    }

    /**
     * Shows rows 1..count dimmed to 0.5 alpha with their success marks hidden, shifts every row
     * after the first down, then enlarges and brightens the row for step; resets mPreStep to 0.
     */
    private void restoreStepViews(int step) {
        mPreStep = 0;

        int count = mMaxEnrollCount;
        for (int i = count; i > 0; i--) {
            LinearLayout view = mStepTextViewGroups[i-1];
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.5f);
            mEnrollSuccessPathViewGroups[i-1].setVisibility(View.INVISIBLE);//不显示动画实现
        }
        Collection<Animator> items = new ConcurrentLinkedDeque<>();
        // Each shift adds TRANSLATIONY_VALUE to the row's current translation over 1 ms, so it
        // acts as an immediate move offset from wherever the row already is.
        for (int i = 1;i < count;i++){
            LinearLayout view = mStepTextViewGroups[i];
            ObjectAnimator animator = ObjectAnimator.ofFloat(view,TRANSLATION_Y, view.getTranslationY(),view.getTranslationY() + TRANSLATIONY_VALUE).setDuration(1);
            items.add(animator);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(items);
        animatorSet.start();
        objectAnimators.add(animatorSet);
        LinearLayout view = mStepTextViewGroups[step-1];//cur
        view.setScaleX(1.85f);
        view.setScaleY(1.85f);
        view.setAlpha(1.0f);
    }

    /**
     * Hides the step's progress bar after 500 ms and shakes its row horizontally: six 80 ms moves
     * between -20 and 20 px, ending back at 0.
     */
    private void startStepViewsFailedAnim(int step) {
        final ProgressBar pre_progress_bar = mRecordProgressBarGroups[step-1];
        // A plain Handler, not mHandler, so this runnable is not removed by mHandler.clear.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pre_progress_bar.setVisibility(View.GONE);
            }
        },500);
        LinearLayout view = mStepTextViewGroups[step-1];//pre
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(
                ObjectAnimator.ofFloat(view,TRANSLATION_X,0.0f,-20.0f).setDuration(80),
                ObjectAnimator.ofFloat(view,TRANSLATION_X,-20.0f,20.0f).setDuration(80),
                ObjectAnimator.ofFloat(view,TRANSLATION_X,20.0f,-20.0f).setDuration(80),
                ObjectAnimator.ofFloat(view,TRANSLATION_X,-20.0f,20.0f).setDuration(80),
                ObjectAnimator.ofFloat(view,TRANSLATION_X,20.0f,-20.0f).setDuration(80),
                ObjectAnimator.ofFloat(view,TRANSLATION_X,-20.0f,0.0f).setDuration(80));
        animatorSet.start();
        objectAnimators.add(animatorSet);
    }

    /**
     * step is the step about to be shown, so mPreStep = step - 1 is the one just finished; nothing
     * happens when mPreStep is 0.
     */
    private void startStepViewsSucAnim(int step) {
        mPreStep = step - 1;
        int count = mMaxEnrollCount;
        // Shrinks the finished row from 1.85 to 1.0, fades it to 0.2 and moves it to translation 0
        // with ease-in.
        if (mPreStep >= 1){
            final LinearLayout pre_view = mStepTextViewGroups[mPreStep-1];
            final ProgressBar pre_progress_bar = mRecordProgressBarGroups[mPreStep-1];
            final EnrollSuccessPathView pre_view_enroll_sucss = mEnrollSuccessPathViewGroups[mPreStep-1];
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.playTogether(
                    ObjectAnimator.ofFloat(pre_view,"scaleX",1.85f,1.0f).setDuration(STEP_OVER_ANIM_TIME),
                    ObjectAnimator.ofFloat(pre_view,"scaleY",1.85f,1.0f).setDuration(STEP_OVER_ANIM_TIME),
                    ObjectAnimator.ofFloat(pre_view,"alpha",1.0f,0.2f).setDuration(STEP_OVER_ANIM_TIME),
                    ObjectAnimator.ofFloat(pre_view, TRANSLATION_Y, pre_view.getTranslationY(),0).setDuration(STEP_OVER_ANIM_TIME));
            animatorSet1.setInterpolator(new CubicEaseInInterpolator());
            animatorSet1.start();
            objectAnimators.add(animatorSet1);
            Handler handler = new Handler();
            // After the shrink finishes, replaces the row's progress bar with the success path
            // animation.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pre_progress_bar.setVisibility(View.INVISIBLE);
                    pre_view_enroll_sucss.setVisibility(View.VISIBLE);
                    pre_view_enroll_sucss.startAnim(0);
                }
            },STEP_OVER_ANIM_TIME);

            // After the last step, step equals count + 1, so only the finished row animates.
            // Example with step 3 and count 5: row index 1 shrinks, index 2 grows to 1.85 at 30
            // px, and indices 3 and 4 jump to 60 px.
            if (step <= count){
                LinearLayout view = mStepTextViewGroups[step-1];//cur
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(
                        ObjectAnimator.ofFloat(view,"scaleX",1.0f,1.85f).setDuration(STEP_OVER_ANIM_TIME),
                        ObjectAnimator.ofFloat(view,"scaleY",1.0f,1.85f).setDuration(STEP_OVER_ANIM_TIME),
                        ObjectAnimator.ofFloat(view,"alpha",0.5f,1.0f).setDuration(STEP_OVER_ANIM_TIME),
                        ObjectAnimator.ofFloat(view, TRANSLATION_Y, view.getTranslationY(),TRANSLATIONY_VALUE).setDuration(STEP_OVER_ANIM_TIME));
                animatorSet2.start();
                objectAnimators.add(animatorSet2);

                Collection<Animator> items = new ConcurrentLinkedDeque<>();
                // Rows after the current one sit at twice TRANSLATIONY_VALUE, below the enlarged
                // current row.
                for (int i = step;i < count;i++){
                    LinearLayout view_1 = mStepTextViewGroups[i];
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view_1,TRANSLATION_Y, view_1.getTranslationY(),TRANSLATIONY_VALUE * 2).setDuration(1);
                    items.add(animator);
                }
                AnimatorSet animatorSet3 = new AnimatorSet();
                animatorSet3.playTogether(items);
                animatorSet3.start();
                objectAnimators.add(animatorSet3);
            }
        }
    }

    /**
     * Moves the previous step's progress bar onto that step's row and shows it after
     * STEP_OVER_ANIM_TIME, hiding the success mark; does nothing when step is 1.
     */
    private void startStepViewsVerifyAnim(int step) {
        mPreStep = step - 1;
        if (mPreStep >= 1){
            final LinearLayout pre_view = mStepTextViewGroups[mPreStep-1];
            final ProgressBar progress_bar = mRecordProgressBarGroups[mPreStep-1];
            final EnrollSuccessPathView pre_view_enroll_sucss = mEnrollSuccessPathViewGroups[mPreStep-1];
            float progress_bar_x = 0.0f;
            int len = mKeyphrase.length();
            // Horizontal target uses integer len/2: length 2 gives 24, 3 gives 56, 4 gives 60, 5
            // gives 92, 6 gives 96; any other length leaves it at 0.
            switch (len){
                case 2 : progress_bar_x = (len/2)*36.0f - 12.0f; break;
                case 3 : progress_bar_x = (len/2)*36.0f + 20.0f; break;
                case 4 : progress_bar_x = (len/2)*36.0f - 12.0f; break;
                case 5 : progress_bar_x = (len/2)*36.0f + 20.0f; break;
                case 6 : progress_bar_x = (len/2)*36.0f - 12.0f; break;
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(progress_bar, TRANSLATION_Y, progress_bar.getTranslationY(),pre_view.getTranslationY()).setDuration(STEP_OVER_ANIM_TIME),
                    ObjectAnimator.ofFloat(progress_bar, TRANSLATION_X, progress_bar.getTranslationX(),progress_bar_x).setDuration(STEP_OVER_ANIM_TIME));
            animatorSet.setInterpolator(new CubicEaseInInterpolator());
            animatorSet.start();
            objectAnimators.add(animatorSet);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progress_bar.setVisibility(View.VISIBLE);
                    pre_view_enroll_sucss.setVisibility(View.INVISIBLE);
                }
            },STEP_OVER_ANIM_TIME);
        }
    }

    /**
     * Every callback only queues work on mHandler or calls the manager, so view changes happen
     * when PagerHandler handles the messages.
     */
    private BaseEnrollManager.EnrollListener mEnrollListener = new BaseEnrollManager.EnrollListener() {

        // Re-reads the step count, which may change once the manager finishes initializing; the
        // success flag is ignored.
        @Override
        public void onInitComplete(boolean success) {
            mMaxEnrollCount = mEnrollManager.getTotalSteps();
            refreshUI();
        }

        // errorCode selects the outcome: the listed failure codes retry the same step, 1 advances
        // or trains, 102 plays the verify animation, 101 shows the first-step hint and 3 stops
        // with an error dialog.
        @Override
        public void onStepEnrolled(int step, int errorCode) {
            Log.w(TAG, "onStepEnrolled: " + errorCode);
            switch (errorCode) {
                case -104:
                case -103:
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    vibrate();
                    requestUpdateStepStateView(getErrorString(errorCode));
                    requestStartStepFailedAnim(step);
                    // Retrying the same step after the 720 ms delay lets the shake finish first.
                    requestEnrollStepNext(step, STEP_FAIL_OVER_ANIM_TIME);
                    refreshUI();
                    break;
                case 1:
                    vibrate();
                    // Example with 5 steps: success on step 2 shows the middle hint and requests
                    // step 3 after 240 ms; success on step 5 calls train instead.
                    if (step < mMaxEnrollCount) {
                        requestUpdateStepStateView(getNormalString(step + 1));
                        requestEnrollStepNext(step + 1, STEP_OVER_ANIM_TIME);
                        VAReportFacade.recordEnrollEvent("vendor_voice_trigger_udk_enroll_page" + (step + 1));
                    } else {
                        mEnrollManager.train();
                    }
                    refreshUI();
                    // Called with step + 1 even after the last step, where startStepViewsSucAnim
                    // only shrinks the finished row.
                    requestStartStepSucAnim(step + 1);
                    break;
                // step + 1 here makes the verify animation act on this step's row and progress
                // bar.
                case 102:
                    refreshUI();
                    requestRecordVerifyAnim(step + 1);
                    break;
                case 101:
                    requestUpdateStepStateView(getNormalString(1));
                    break;
                // Removing pending refreshes and setting mError stops further handler work,
                // leaving the dialog, whose button finishes the activity.
                case 3:
                    vibrate();
                    mError = true;
                    mHandler.removeMessages(MSG_REFRESH_UI);
                    showErrorDialog(getString(R.string.error_app_internal_title), getString(R.string.error_app_internal));
                    break;
                default:
                    break;
            }

        }

        // The layout is refreshed for any result; only result 0 marks enrollment done and persists
        // the keyphrase and accuracy.
        @Override
        public void onTrainingDone(int result) {
            refreshUI();
            if (result == 0) {
                mEnrollDone = true;
                UdkTrainingActivity.this.onTrainingDone();
                UdkSharePreferencesHelper.storeUdkKeyphrase(UdkTrainingActivity.this,mKeyphrase);
                UdkSharePreferencesHelper.storeUdkAccuracy(UdkTrainingActivity.this,mAccuracy);
            }
        }

        // On a successful reset, chooses the prepare or first-step hint, puts the rows back,
        // requests step 1 after 100 ms and refreshes the layout at the same time.
        @Override
        public void onReset(boolean suc) {
            if (suc) {
                if (mEnrollManager.checkNeedPrepare()) {
                    requestUpdateStepStateView(getPrepareRecordString());
                } else {
                    requestUpdateStepStateView(getNormalString(1));
                }
                requestStartStepResetViews();
                requestEnrollStepNext(1, 100);
                refreshUI(100);
                VAReportFacade.recordEnrollEvent("vendor_voice_trigger_udk_enroll_page1");
            }
        }

        // Queued rather than applied directly; an older pending volume is replaced by the newer
        // one.
        @Override
        public void onVolumeChange(int volume) {
            requestUpdateAnimation(volume);
        }
    };

    /**
     * Replaces any pending refresh, so bursts of callbacks lead to one updateUI.
     */
    private void refreshUI() {
        mHandler.removeMessages(MSG_REFRESH_UI);
        mHandler.sendEmptyMessage(MSG_REFRESH_UI);
    }

    /**
     * Also replaces a pending immediate refresh, so the layout update waits for the delay.
     */
    private void refreshUI(long delay) {
        mHandler.removeMessages(MSG_REFRESH_UI);
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_UI, delay);
    }

    /**
     * One-based number of the previously completed step; 0 means none, which makes the success and
     * verify animations skip.
     */
    private int mPreStep = 0;

    /**
     * Shows the layout for the manager's state and advances mUIState so each transition is handled
     * once per step.
     */
    private void updateUI() {
        if (mEnrollManager == null) {
            return;
        }
        int state = mEnrollManager.getState();
        // State 5 leaves the screen exactly as it is, without even clearing layouts.
        if (state == 5) {
            return;
        }
        // clearUI leaves the start layout alone, so its visibility is set only in states 2 and 3.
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
                // Example: during ENROLLING in state 2 with step result 1, mUIState becomes
                // SUCCESS and a refresh comes back after 240 ms; that refresh falls into the last
                // branch and sets ENROLLING again for the next step.
                if (state == 2 && mUIState == UI_STATE.ENROLLING &&
                        mEnrollManager.getEnrollStepResult() == 1) {
                    mUIState = UI_STATE.SUCCESS;
                    refreshUI(STEP_OVER_ANIM_TIME);
                } else if (mEnrollManager.getEnrollStepResult() != 0 &&
                        mUIState == UI_STATE.ENROLLING &&
                        mEnrollManager.getEnrollStepResult() != 1) {
                    // Any result other than 0 or 1 while ENROLLING hides the spectrum and
                    // schedules one more refresh, which returns mUIState to ENROLLING.
                    mUIState = UI_STATE.FAILED;
                    mSpectrumView.setVisibility(View.INVISIBLE);
                    refreshUI(STEP_OVER_ANIM_TIME);
                } else if (state == 3 && mUIState == UI_STATE.ENROLLING) {
                    // State 3 while enrolling swaps the step rows for the progress spinner and the
                    // analysing hint until state 4 arrives.
                    mUIState = UI_STATE.TRAINING;
                    mTxvStepStateHint.setText(R.string.enroll_analysing);
                    mSpectrumView.setVisibility(View.INVISIBLE);
                    mStepLayout.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                } else {
                    mUIState = UI_STATE.ENROLLING;
                }
                break;
            // Final state: the done page when the overall training result is 0, otherwise the
            // retry page.
            case 4:
                mUIState = UI_STATE.NONE;
                if (mEnrollManager.getAllTrainingResult() == 0) {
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

    /**
     * Maps an enroll error code to an entry of enroll_step_failed_new, which must hold at least 8
     * strings; codes 4, 8 and 9 share index 4, and unlisted codes get index 0.
     */
    public String getErrorString(int errCode) {
        String[] enroll_error_message = getResources().getStringArray(R.array.enroll_step_failed_new);
        String timeoutSpecialString = enroll_error_message[0];
        switch (errCode) {
            case -104:
                timeoutSpecialString = enroll_error_message[7];
                break;
            case -103:
                timeoutSpecialString = enroll_error_message[6];
                break;
            case 2:
                timeoutSpecialString = enroll_error_message[3];
                break;
            case 4:
                timeoutSpecialString = enroll_error_message[4];
                break;
            case 5:
                timeoutSpecialString = enroll_error_message[5];
                break;
            case 6:
                timeoutSpecialString = enroll_error_message[1];
                break;
            case 7:
                timeoutSpecialString = enroll_error_message[2];
                break;
            case 8:
                timeoutSpecialString = enroll_error_message[4];
                break;
            case 9:
                timeoutSpecialString = enroll_error_message[4];
                break;
            default:
                break;

        }
        return timeoutSpecialString;
    }

    public String getPrepareRecordString() {
        return getResources().getString(R.string.enroll_record_prepare);
    }

    /**
     * Picks from enroll_step_hint_more: index 0 for step 1, index 2 for the last step, index 1 for
     * any step in between; with a single step, step 1 still gets index 0.
     */
    public String getNormalString(int step) {
        String msg = "";
        String[] mNormalString = getResources().getStringArray(R.array.enroll_step_hint_more);
        if (step == 1) {
            msg = mNormalString[0];
        } else if (step == mMaxEnrollCount) {
            msg = mNormalString[2];
        } else {
            msg = mNormalString[1];
        }
        return msg;
    }

    private void updateStepStateTextView(String str) {
        mTxvStepStateHint.setText(str);
    }

    /**
     * Hides the step, done and error pages before updateUI shows the one for the current state.
     */
    private void clearUI() {
        mLytTrainingStep.setVisibility(View.GONE);
        mLytTrainingDone.setVisibility(View.GONE);
        mLytTrainingErr.setVisibility(View.GONE);
    }

    /**
     * Short 50 ms pulse used for every step result except the silent codes 101 and 102.
     */
    private void vibrate() {
        Vibrator vib = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vib.vibrate(50);
    }

    /**
     * volume travels in arg1 of the message.
     */
    private void requestUpdateAnimation(int volume) {
        mHandler.removeMessages(MSG_UPDATE_TIMER);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE_TIMER, volume, 0));
    }

    private void updateAnimation(int volume) {
        mSpectrumView.setMaxAmplitude(volume);
    }

    /**
     * A new request cancels any step still waiting in the queue, so only the latest step number is
     * enrolled.
     */
    private void requestEnrollStepNext(int step, long delayMillis) {
        mHandler.removeMessages(MSG_ENROLL_STEP_NEXT);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_ENROLL_STEP_NEXT, step, 0), delayMillis);
    }

    /**
     * Runs up to 720 ms after the request, by which time onPause may have finished the activity,
     * so the call is skipped then.
     */
    private void enrollStepNext(int step) {
        if (isFinishing() || isDestroyed()) {
            Log.e(TAG, "enrollStepNext failed step:" + step);
        } else {
            mEnrollManager.enrollStep(step);
            mSpectrumView.setVisibility(View.VISIBLE);
            mStepLayout.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The step number travels in arg1; the same pattern is used by the other animation requests
     * below.
     */
    private void requestStartStepFailedAnim(int step) {
        mHandler.removeMessages(MSG_ENROLL_STEP_FAILED);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ENROLL_STEP_FAILED, step, 0));
    }

    private void requestStartStepSucAnim(int step) {
        mHandler.removeMessages(MSG_ENROLL_STEP_SUC);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ENROLL_STEP_SUC, step, 0));
    }

    private void requestRecordVerifyAnim(int step) {
        mHandler.removeMessages(MSG_ENROLL_STEP_RECORD_VERIFY);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ENROLL_STEP_RECORD_VERIFY, step, 0));
    }

    /**
     * Carries no step; resetAnimViews always restores step 1.
     */
    private void requestStartStepResetViews() {
        mHandler.removeMessages(MSG_ENROLL_STEP_RESET_VIEWS);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ENROLL_STEP_RESET_VIEWS,0));
    }

    /**
     * The hint string travels in obj and is cast back to String when handled.
     */
    private void requestUpdateStepStateView(String str) {
        mHandler.removeMessages(MSG_ENROLL_STEP_UPDATE_STATE_TEXT);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ENROLL_STEP_UPDATE_STATE_TEXT, str));
    }

    /**
     * Uses the platform OK label for the button.
     */
    private void showErrorDialog(String title, String msg) {
        showErrorDialog(title, msg, null);
    }

    /**
     * Not shown when the activity is already finishing; the only button finishes the activity, and
     * a null title or message is left out of the dialog.
     */
    private void showErrorDialog(String title, String msg, String btnLabel) {
        if (isFinishing()) {
            Log.w(TAG, "activity is finishing");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null) {
            builder.setTitle(title);
        }
        if (msg != null) {
            builder.setMessage(msg);
        }

        DialogInterface.OnClickListener buttonOnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };
        if (btnLabel != null) {
            builder.setPositiveButton(btnLabel, buttonOnClickListener);
        } else {
            builder.setPositiveButton(android.R.string.ok, buttonOnClickListener);
        }
        builder.show();
    }

    /**
     * Vertical offset in pixels per row position: the current step row sits at 30, later rows at
     * 60.
     */
    private final int TRANSLATIONY_VALUE = 30;
    /**
     * Every started AnimatorSet is kept here so onDestroy can cancel it.
     */
    private ArrayList<AnimatorSet> objectAnimators = new ArrayList<>();

    /**
     * Static and holding only a weak reference, so queued messages do not keep the activity alive;
     * it runs on the looper of the thread that creates the activity.
     */
    private static final class PagerHandler extends Handler {

        WeakReference<UdkTrainingActivity> mMainActivityWeakReference;

        private PagerHandler(UdkTrainingActivity activity) {
            super();
            mMainActivityWeakReference = new WeakReference<>(activity);
        }

        /**
         * Called from onPause; afterwards every message finds a null activity and does nothing.
         */
        private void clear() {
            mMainActivityWeakReference.clear();
        }

        /**
         * The mError check runs before dispatch, so once an internal error is reported no further
         * refresh, step or animation work is done.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UdkTrainingActivity activity = mMainActivityWeakReference.get();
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
                case MSG_ENROLL_STEP_RECORD_VERIFY:
                    if (activity != null){
                        activity.startStepViewsVerifyAnim(msg.arg1);
                    }
                    break;
                case MSG_ENROLL_STEP_RESET_VIEWS:
                    if (activity != null) {
                        activity.resetAnimViews();
                    }
                    break;
                case MSG_ENROLL_STEP_UPDATE_STATE_TEXT:
                    if (activity != null) {
                        activity.updateStepStateTextView((String) msg.obj);
                    }
                    break;
            }

        }
    }
    /**
     * Created with the activity instance and referenced by the listener, which only reads it when
     * a callback arrives.
     */
    private PagerHandler mHandler = new PagerHandler(this);
    private PreventRepeatedClickHelper mPreventRepeatedClickHelper = new PreventRepeatedClickHelper();//防止快速连续点击
    /**
     * Defaults used when the launching intent omits the accuracy or word extras; both are sent to
     * the enroll manager and stored after successful training.
     */
    String mAccuracy = "0.0";
    String mKeyphrase = "";
}
