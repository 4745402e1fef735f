/*
 * Runs the voice-command enrollment screen of a setup flow: the activity hosts one fragment that
 * drives an enroll manager through its recording steps and animates a vertical list of up to five
 * step rows. Enroll callbacks never touch views directly; they post typed messages to a handler
 * that calls back into the refresh, shake, focus and title methods while the fragment is alive and
 * not stopped. The order is initEnroller, then initViews, then the manager's initialized callback,
 * which starts step 1. Each accepted step schedules the next one and moves the focus down the
 * list, and each rejected step shakes its row and repeats it. Leaving the screen in onPause
 * releases the manager and finishes the activity.
 */
package com.miui.nortetra;

import miui.view.animation.CubicEaseInInterpolator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.miui.nortetra.enroll.BaseEnrollManager;
import com.miui.nortetra.enroll.NorteTraEnrollManager;
import com.miui.nortetra.setup.SetupTrainingBaseActivity;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;
import com.miui.nortetra.widget.EnrollSuccessPathView;

import nortetra.core.VendorVoiceCommand;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedDeque;

import miuix.appcompat.app.AlertDialog;

import app.audio.CommonUtil;
import app.audio.ErrorStrings;
import app.audio.PreferenceUtil;
import app.audio.PrivacyStateChecker;
import logging.Logger2;
import analytics.Analytics;

/**
 * Setup-flow screen whose only content is TrainingFragment; the two overrides below report to the
 * base activity that bottom navigation buttons are shown and no preview is.
 */
public class SetupRealTrainingActivity extends SetupTrainingBaseActivity {
    @Override
    public boolean hasNavigationButton() {
        Logger2.i("SetupRealTrainingActivity", "hasNavigationButton  是否有底部继续和返回键");
        return true;
    }

    @Override
    public boolean hasPreview() {
        Logger2.i("SetupRealTrainingActivity", "hasPreview  是否有预览图");
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Logger2.d("SetupRealTrainingActivity", "onCreate");
        super.onCreate(bundle);
        CommonUtil.updateOrientation(this);
        PrivacyStateChecker.requestAudioPermissions(this);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_content, TrainingFragment.newInstance())
                .commit();
        // Running the transaction now means the fragment's onCreateView, with its enroller setup
        // and its lookups of this activity's navigation views, happens inside onCreate rather than
        // later.
        getFragmentManager().executePendingTransactions();
        setTitle(getResources().getString(R.string.command_setting_real_fragment_title));
        setSubtitleText(getResources().getString(R.string.command_setting_real_fragment_subtitle));
    }

    @Override
    protected void onDestroy() {
        Logger2.d("SetupRealTrainingActivity", "onDestroy");
        super.onDestroy();
    }

    public static class TrainingFragment extends Fragment {
        /**
         * Created in initEnroller before initViews and released in onPause; its methods must not
         * be called after that release.
         */
        private BaseEnrollManager enroller;
        /**
         * Created in the constructor, and every UI change from enroll callbacks goes through it.
         * The no-argument Handler base binds it to the looper of the constructing thread.
         */
        private TrainingHandler handler;
        private LinearLayout lastLayout;
        /**
         * Paired with mStepLayouts by index. Each path view stays hidden until its step is
         * accepted, and then focusStep plays it.
         */
        private EnrollSuccessPathView[] mStepViews;
        private ProgressBar progressBar;
        private TextView progressText;
        private TextView titleText;
        private ViewGroup topPanel;
        /**
         * Number of steps reported by the enroller, set in initViews and again in onInitialized.
         * It must not exceed five, the size of both step arrays.
         */
        private int stepCount;
        private ViewGroup retryLayout;
        /**
         * Zero-based index of the step in focus. focusStep sets it to i - 1, and the progress text
         * shows it plus one.
         */
        private int currentStep;
        /**
         * The first bold title found under rootView, captured when the intro animation starts;
         * focusStep later changes its typeface.
         */
        private TextView currentStepText;
        private Context context;
        private View exitView;
        private TextView tipTextSecondary;
        /**
         * Local UI state, advanced by updateEnrolling and reset by showStartView, kept apart from
         * the int state the enroller returns.
         */
        private EnrollState state;
        /**
         * Set only when the enroller reports result 0. It decides whether onPause resumes wakeup
         * and is sent back as the EnrollDone extra.
         */
        private boolean enrollDone;
        private TextView tipTextPrimary;
        private View backView;
        private View extraView;
        private ViewGroup firstGuideLayout;
        private ImageView iconView;
        private LinearLayout[] mStepLayouts;
        private View rootView;
        /**
         * Volatile because the enroll callback sets it while the handler reads it. Once it is true
         * the handler drops every message, so the screen freezes behind the exit dialog.
         */
        private volatile boolean stopped;
        private View actionView;

        // Runs the UI work that the enroll callbacks post, as long as the fragment is alive.
        private static final class TrainingHandler extends Handler {
            /**
             * Weak so that a queued message never keeps a finished fragment alive. clearReference
             * empties it in onPause, which sends any later message to the log branch below.
             */
            WeakReference fragmentRef;

            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                TrainingFragment fragment = (TrainingFragment) this.fragmentRef.get();
                label0: {
                    if (fragment != null && !fragment.stopped) {
                        // Message codes: 1 refresh, 2 step changed, 3 record step arg1, 4 shake
                        // row arg1, 5 move focus to step arg1, 6 replay intro, 7 set the title
                        // from obj.
                        switch (message.what) {
                            case 1:
                                fragment.refreshUi();
                                break;
                            case 2:
                                fragment.resetStep(message.arg1);
                                break;
                            case 3:
                                fragment.enrollStepNext(message.arg1);
                                break;
                            case 4:
                                fragment.shakeStep(message.arg1);
                                break;
                            case 5:
                                fragment.focusStep(message.arg1);
                                break;
                            case 6:
                                fragment.startAnimation();
                                break;
                            case 7:
                                fragment.setTitleText((String) message.obj);
                                break;
                        }
                        break label0;
                    }

                    // Reached when the fragment was collected, when the reference was cleared in
                    // onPause, or after step result 3 set stopped.
                    Logger2.e("SetupRealTrainingActivity", "activity == null || activity.mError");
                }
            }

            private TrainingHandler(TrainingFragment fragment) {
                fragmentRef = new WeakReference<>(fragment);
            }

            private void clearReference() {
                fragmentRef.clear();
            }
        }

        /**
         * Reveals a step's success path and starts its animation at once.
         */
        private static void showPathView(EnrollSuccessPathView view) {
            view.setVisibility(0);
            view.playAnimation(0L);
        }

        /**
         * Every started AnimatorSet is kept here so onDestroy can cancel it; the list only grows
         * while the fragment lives.
         */
        private ArrayList<AnimatorSet> animators = new ArrayList();

        private BaseEnrollManager.EnrollCallback enrollListener =
                new BaseEnrollManager.EnrollCallback() {
                    @Override // com.miui.nortetra.enroll.BaseEnrollManager.EnrollCallback
                    public void onTrainingDone(int result) {
                        postRefresh();
                        if (result == 0) {
                            enrollDone = true;
                            NorteTraSettings.setVoiceAssistCompleted(getActivity(), 1);
                            NorteTraService.sendRestartWrapperIntent(
                                    getActivity(), "XATX", "XATX");
                        }
                    }

                    @Override
                    public void onInited(boolean success) {
                        // stepCount is read again here because the enroller is ready at this
                        // point; recording then starts at step 1 after 100 ms.
                        stepCount = enroller.getTotalSteps();
                        ErrorStrings.INSTANCE.buildErrorStrings("小爱同学");
                        startEnrollment();
                    }

                    @Override
                    public void onStepEnrolled(int step, int result) {
                        Logger2.w(
                                "SetupRealTrainingActivity", "onStepEnrolled: " + result);
                        // Result codes: 1 means the step was accepted, 2 and 4 to 9 mean it was
                        // rejected and is retried, 3 ends the session with an exit dialog, and 101
                        // only sets the first prompt; every other code is ignored.
                        switch (result) {
                            case 1:
                                vibrateDevice();
                                // With stepCount 5, accepting step 2 posts the prompt for step 3
                                // and records it 240 ms later, matching focusStep's 240 ms
                                // animations. Accepting step 5 calls finish instead, yet
                                // focusStep(6) still runs to shrink row 5.
                                if (step < stepCount) {
                                    int nextStep = step + 1;
                                    postTitle(getStepText(nextStep));
                                    postStepDelayed(nextStep, 240L);
                                } else {
                                    enroller.train();
                                }
                                postRefresh();
                                // Focus moves to step + 1 even after the last step; focusStep
                                // skips the growing part when that number exceeds stepCount.
                                postTrainingStep(step + 1);
                                return;
                            case 2:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                vibrateDevice();
                                // The title shows the error text for this result code and the row
                                // shakes for 480 ms. The same step is recorded again after 720 ms,
                                // so the retry starts once the shake has finished.
                                postTitle(ErrorStrings.INSTANCE.getErrorString(result));
                                postLaunchStep(step);
                                postStepDelayed(step, 720L);
                                postRefresh();
                                return;
                            case 3:
                                vibrateDevice();
                                // Set before anything else so the handler drops messages already
                                // queued; the pending refresh is also removed explicitly.
                                stopped = true;
                                handler.removeMessages(1);
                                showMessageDialog(
                                        getString(R.string.tip_exit_title),
                                        getString(R.string.tip_exit_message));
                                return;
                            case 101:
                                postTitle(getStepText(1));
                                return;
                            default:
                                return;
                        }
                    }

                    @Override
                    public void onStateChanged(int step) {
                        // Forwarded as message 2, replacing any pending one.
                        postEnrollStep(step);
                    }
                };

        /**
         * Each post helper first removes pending messages of its own code, so only the latest
         * request of each kind is waiting; the title text travels in obj.
         */
        private void postTitle(String str) {
            handler.removeMessages(7);
            Message obtainMessage = handler.obtainMessage(7, str);
            handler.sendMessage(obtainMessage);
        }

        /**
         * The step number travels in arg1.
         */
        private void postTrainingStep(int i) {
            handler.removeMessages(5);
            Message obtainMessage = handler.obtainMessage(5, i, 0);
            handler.sendMessage(obtainMessage);
        }

        /**
         * Moves the highlight from step i - 1 to step i, with i one-based. The previous row
         * shrinks from 1.85 to normal and slides back to 0, and its path view appears 240 ms
         * later. The new row grows to 1.85 and drops 30, and the rows below it are pushed to 60.
         */
        private void focusStep(int i) {
            int currentIndex = i - 1;
            currentStep = currentIndex;
            int totalSteps = stepCount;
            // An i of 1 or less has no previous row to shrink, so nothing is animated, although
            // currentStep has already been updated.
            if (currentIndex < 1) {
                return;
            }
            // For i = 3: currentIndex is 2 and previousIndex is 1, so the second row shrinks and
            // the third row grows.
            int previousIndex = i - 2;
            LinearLayout layout = mStepLayouts[previousIndex];
            EnrollSuccessPathView view = mStepViews[previousIndex];
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator duration =
                    ObjectAnimator.ofFloat(layout, "scaleX", new float[] {1.85f, 1.0f})
                            .setDuration(240L);
            ObjectAnimator duration2 =
                    ObjectAnimator.ofFloat(layout, "scaleY", new float[] {1.85f, 1.0f})
                            .setDuration(240L);
            ObjectAnimator duration3 =
                    ObjectAnimator.ofFloat(
                                    layout,
                                    "translationY",
                                    new float[] {
                                        layout.getTranslationY(), 0.0f
                                    })
                            .setDuration(240L);
            animatorSet.playTogether(new Animator[] {duration, duration2, duration3});
            animatorSet.setInterpolator(new CubicEaseInInterpolator());
            animatorSet.addListener(
                    new Animator.AnimatorListener() {
                        @Override // android.animation.Animator.AnimatorListener
                        public void onAnimationCancel(Animator animator) {}

                        @Override // android.animation.Animator.AnimatorListener
                        public void onAnimationEnd(Animator animator) {
                            // When the shrink ends, the previous row's title is dimmed to 0.6
                            // alpha with the regular typeface, and currentStepText gets the same
                            // typeface.
                            Typeface typeface =
                                    Typeface.create("mipro-regular", 0);
                            TextView view = (TextView) layout.findViewById(R.id.miuix_preference_base_title_bold);
                            view.setTypeface(typeface);
                            view.setAlpha(0.6f);
                            currentStepText.setTypeface(typeface);
                        }

                        @Override // android.animation.Animator.AnimatorListener
                        public void onAnimationRepeat(Animator animator) {}

                        @Override // android.animation.Animator.AnimatorListener
                        public void onAnimationStart(Animator animator) {}
                    });
            animatorSet.start();
            animators.add(animatorSet);
            // A new Handler on this thread delays the path reveal until the 240 ms shrink is done;
            // the callback captures the previous step's path view.
            Handler handler = new Handler();
            handler.postDelayed(() -> showPathView(view), 240L);
            // False only after the last step, for example i = 6 with five steps, where index 5
            // would be past the end of both arrays.
            if (i <= totalSteps) {
                LinearLayout layout2 = mStepLayouts[currentIndex];
                AnimatorSet animatorSet2 = new AnimatorSet();
                ObjectAnimator duration4 =
                        ObjectAnimator.ofFloat(layout2, "scaleX", new float[] {1.0f, 1.85f})
                                .setDuration(240L);
                ObjectAnimator duration5 =
                        ObjectAnimator.ofFloat(layout2, "scaleY", new float[] {1.0f, 1.85f})
                                .setDuration(240L);
                ObjectAnimator duration6 =
                        ObjectAnimator.ofFloat(
                                        layout2,
                                        "translationY",
                                        new float[] {
                                            layout2.getTranslationY(), 30.0f
                                        })
                                .setDuration(240L);
                animatorSet2.playTogether(new Animator[] {duration4, duration5, duration6});
                animatorSet2.addListener(
                        new Animator.AnimatorListener() {
                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationCancel(Animator animator) {}

                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationEnd(Animator animator) {}

                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationRepeat(Animator animator) {}

                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationStart(Animator animator) {
                                // As the grow animation begins, the growing row's title gets the
                                // demibold typeface named here and full opacity.
                                Typeface create = Typeface.create("mipro-demibold", 0);
                                TextView textView = (TextView) layout2.findViewById(R.id.miuix_preference_base_title_bold);
                                textView.setTypeface(create);
                                textView.setAlpha(1.0f);
                            }
                        });
                animatorSet2.start();
                animators.add(animatorSet2);
                // i is reused as the loop index. Rows from index i to stepCount - 1, the ones
                // below the new focus, move to 60 over 1 ms, which is effectively instant.
                ConcurrentLinkedDeque arrayDeque = new ConcurrentLinkedDeque();
                while (i < totalSteps) {
                    LinearLayout layout3 = mStepLayouts[i];
                    ObjectAnimator translationYAnimator =
                            ObjectAnimator.ofFloat(
                                            layout3,
                                            "translationY",
                                            new float[] {layout3.getTranslationY(), 60.0f})
                                    .setDuration(1L);
                    arrayDeque.add(translationYAnimator);
                    i++;
                }
                AnimatorSet translationYAnimator2 = new AnimatorSet();
                translationYAnimator2.playTogether(arrayDeque);
                translationYAnimator2.addListener(
                        new Animator.AnimatorListener() {
                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationCancel(Animator animator) {}

                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationEnd(Animator animator) {}

                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationRepeat(Animator animator) {}

                            @Override // android.animation.Animator.AnimatorListener
                            public void onAnimationStart(Animator animator) {
                                Typeface typeface = Typeface.create("mipro-regular", 0);
                                // findViewById returns the first matching view under rootView, so
                                // this resets the first row's title typeface.
                                TextView textView = (TextView) rootView.findViewById(R.id.miuix_preference_base_title_bold);
                                textView.setTypeface(typeface);
                            }
                        });
                translationYAnimator2.start();
                animators.add(translationYAnimator2);
                // The progress text is formatted from the string resource with currentStep + 1 and
                // stepCount, which gives 3 and 5 for i = 3 with five steps.
                TextView textView = progressText;
                String string = getResources().getString(R.string.command_setting_real_progress_title);
                Object[] objArr = new Object[2];
                objArr[0] = Integer.valueOf(currentStep + 1);
                objArr[1] = Integer.valueOf(totalSteps);
                String format = String.format(string, objArr);
                textView.setText(format);
            }
        }

        /**
         * Shakes the row of one-based step i sideways in six 80 ms segments played in sequence. It
         * goes from 0 to -20, alternates between 20 and -20, and ends at 0, taking 480 ms in all.
         */
        private void shakeStep(int i) {
            LinearLayout layout = mStepLayouts[i - 1];
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator translationXAnimator =
                    ObjectAnimator.ofFloat(layout, "translationX", new float[] {0.0f, -20.0f})
                            .setDuration(80L);
            ObjectAnimator duration =
                    ObjectAnimator.ofFloat(layout, "translationX", new float[] {-20.0f, 20.0f})
                            .setDuration(80L);
            ObjectAnimator duration2 =
                    ObjectAnimator.ofFloat(layout, "translationX", new float[] {20.0f, -20.0f})
                            .setDuration(80L);
            ObjectAnimator duration3 =
                    ObjectAnimator.ofFloat(layout, "translationX", new float[] {-20.0f, 20.0f})
                            .setDuration(80L);
            ObjectAnimator duration4 =
                    ObjectAnimator.ofFloat(layout, "translationX", new float[] {20.0f, -20.0f})
                            .setDuration(80L);
            ObjectAnimator duration5 =
                    ObjectAnimator.ofFloat(layout, "translationX", new float[] {-20.0f, 0.0f})
                            .setDuration(80L);
            animatorSet.playSequentially(
                    new Animator[] {
                        translationXAnimator, duration, duration2, duration3, duration4, duration5
                    });
            animatorSet.start();
            animators.add(animatorSet);
        }

        /**
         * Records the start event with the device manufacturer, then queues recording of step 1
         * after 100 ms and a refresh.
         */
        private void startEnrollment() {
            Analytics.recordEventName(
                    context,
                    "boot_guide",
                    "小爱同学",
                    VendorVoiceCommand.getInstance().getManufacturer());
            postStepDelayed(1, 100L);
            postRefresh();
        }

        private void resetStep(int i) {}

        /**
         * The guard is needed because the message may arrive after the activity has started
         * finishing. Otherwise it asks the enroller to record step i and shows the icon in place
         * of the spinner; INVISIBLE keeps the spinner's space.
         */
        private void enrollStepNext(int i) {
            if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                Logger2.e(
                        "SetupRealTrainingActivity",
                        "enrollStepNext failed step:" + i);
                return;
            }
            enroller.enrollStep(i);
            iconView.setVisibility(0);
            progressBar.setVisibility(4);
        }

        private void postLaunchStep(int i) {
            handler.removeMessages(4);
            Message obtainMessage = handler.obtainMessage(4, i, 0);
            handler.sendMessage(obtainMessage);
        }

        private void postEnrollStep(int i) {
            handler.removeMessages(2);
            Message obtainMessage = handler.obtainMessage(2, i, 0);
            handler.sendMessage(obtainMessage);
        }

        /**
         * Removing message 3 first means a new schedule replaces a pending one, so two step
         * recordings are never queued at once.
         */
        private void postStepDelayed(int i, long delay) {
            handler.removeMessages(3);
            Message obtainMessage = handler.obtainMessage(3, i, 0);
            handler.sendMessageDelayed(obtainMessage, delay);
        }

        /**
         * A 50 ms vibration marks every accepted, rejected or session-ending step result.
         */
        private void vibrateDevice() {
            ((Vibrator) getActivity().getSystemService("vibrator")).vibrate(50L);
        }

        /**
         * -1 is Activity.RESULT_OK, sent with the EnrollDone extra before finishing.
         */
        private void onBootGuideClick(View view) {
            setEnrollResult(-1);
            getActivity().finish();
        }

        /**
         * Advances the local EnrollState from the enroller state i (2 or 3) and its last step
         * result. Starting from NONE, state 2 with result 0 falls to the third branch and sets
         * ENROLLING. A later state 2 with result 1 sets SUCCESS and refreshes in 240 ms. Any
         * result other than 0 or 1 while ENROLLING sets FAILED. State 3 while ENROLLING or SUCCESS
         * switches to TRAINING.
         */
        private void updateEnrolling(int i) {
            int currentEnrollStep = enroller.getCurrentEnrollStep();
            Logger2.d(
                    "SetupRealTrainingActivity",
                    "step: " + currentEnrollStep);
            // Any step beyond zero brings the step panel into view and hides the next button.
            if (currentEnrollStep > 0) {
                topPanel.setVisibility(0);
                if (actionView instanceof TextView) {
                    actionView.setVisibility(4);
                }
            }

            if (i == 2
                    && state == EnrollState.ENROLLING
                    && enroller.getEnrollStepResult() == 1) {
                state = EnrollState.SUCCESS;
                scheduleRefresh(240L);
            } else if (enroller.getEnrollStepResult() != 0
                    && state == EnrollState.ENROLLING
                    && enroller.getEnrollStepResult() != 1) {
                state = EnrollState.FAILED;
                scheduleRefresh(240L);
            } else if (i != 3
                    || (state != EnrollState.ENROLLING && state != EnrollState.SUCCESS)) {
                state = EnrollState.ENROLLING;
            } else {
                // Training shows the training title and the spinner, and hides the icon and all
                // three navigation views.
                state = EnrollState.TRAINING;
                titleText.setText(R.string.command_setting_training_dialog_title);
                iconView.setVisibility(4);
                progressBar.setVisibility(0);
                backView.setVisibility(4);
                exitView.setVisibility(4);
                actionView.setVisibility(4);
            }
        }

        /**
         * Chooses one of three prompts by position: first step, last step (stepCount), or any step
         * between. With stepCount 5, step 1 gives entry 0, step 5 gives entry 2, and steps 2 to 4
         * give entry 1. With stepCount 1 the first-step check wins.
         */
        public String getStepText(int i) {
            String[] strArr =
                    getResources()
                            .getStringArray(
                                    R.array.command_setting_voice_enroller_text);
            if (i == 1) {
                return strArr[0];
            } else if (i == stepCount) {
                return strArr[2];
            } else {
                return strArr[1];
            }
        }

        /**
         * Used 240 ms after a SUCCESS or FAILED transition, and it replaces any pending refresh.
         */
        private void scheduleRefresh(long delay) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, delay);
        }

        private void postRefresh() {
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }

        /**
         * Both result layouts are hidden on every refresh, and showStartView shows one of them
         * again.
         */
        private void hideViews() {
            firstGuideLayout.setVisibility(8);
            retryLayout.setVisibility(8);
        }

        /**
         * Dispatches on the enroller's int state, which shadows the EnrollState field here. State
         * 5 leaves the screen untouched, 1 only hides the result layouts, 2 and 3 go to
         * updateEnrolling, and 4 shows the final result. A null enroller is ignored.
         */
        private void refreshUi() {
            if (enroller == null) {
                return;
            }
            int state = enroller.getState();
            if (state == 5) {
                return;
            }
            hideViews();
            Logger2.d("SetupRealTrainingActivity", "updateUI: " + state);
            switch (state) {
                case 1:
                    break;
                case 2:
                case 3:
                    updateEnrolling(state);
                    break;
                case 4:
                    showStartView();
                    break;
                default:
                    Logger2.e("SetupRealTrainingActivity", "Unknown enroll state: " + state);
                    break;
            }
        }

        private void setTitleText(String text) {
            titleText.setText(text);
        }

        /**
         * Sends i as the activity result together with the EnrollDone flag. It is called with -1
         * (RESULT_OK) on close and on finishing the guide, and with 0 (RESULT_CANCELED) on back.
         */
        private void setEnrollResult(int i) {
            Intent intent = new Intent();
            intent.putExtra("EnrollDone", enrollDone);
            getActivity().setResult(i, intent);
        }

        /**
         * Looks up the navigation and title views on the activity and the step panel in the
         * fragment view, wires the click listeners and starts the intro animation. The enroller
         * must already exist, since isTrainingSkipped and getTotalSteps are read here.
         */
        private void initViews(View view) {
            exitView = getActivity().findViewById(R.id.action_back);
            actionView =
                    getActivity().findViewById(R.id.action_next);
            backView =
                    getActivity().findViewById(R.id.previous);
            extraView =
                    getActivity().findViewById(R.id.layout_title);
            tipTextPrimary =
                    (TextView)
                            getActivity()
                                    .findViewById(
                                            R.id.title);
            tipTextSecondary =
                    (TextView)
                            getActivity()
                                    .findViewById(
                                            R.id.subtitle);

            actionView.setVisibility(4);
            exitView.setVisibility(0);
            backView.setVisibility(0);

            // Both arrays are fixed at five rows, matching the five row ids looked up below.
            mStepLayouts = new LinearLayout[5];
            mStepViews = new EnrollSuccessPathView[5];

            topPanel = (ViewGroup) view.findViewById(R.id.progress_main);
            firstGuideLayout = (ViewGroup) view.findViewById(R.id.layout_first_guide);
            retryLayout = (ViewGroup) view.findViewById(R.id.layout_first_retry);

            progressBar = (ProgressBar) topPanel.findViewById(R.id.progress_loading);
            progressText = (TextView) topPanel.findViewById(R.id.progress);
            iconView = (ImageView) topPanel.findViewById(R.id.xiaomi_logo);

            // Glide loads the guide drawable into the icon with RGB_565 decoding, which uses two
            // bytes per pixel instead of four.
            CenterInside transform = new CenterInside();
            RequestBuilder requestBuilderFormat =
                    Glide.with(context)
                            .load(R.drawable.command_setting_real_guide)
                            .transform(transform)
                            .format(DecodeFormat.PREFER_RGB_565);
            requestBuilderFormat.into(iconView);

            final TextView fButton = (TextView) topPanel.findViewById(R.id.action_finish);
            fButton.setOnClickListener(this::onFinishClick);

            if (actionView instanceof TextView) {
                ((TextView) actionView).setText(R.string.fragment_training_finish_button);
            }

            actionView.setVisibility(4);
            backView.setOnClickListener(this::onBackClick);
            exitView.setOnClickListener(this::onCloseClick);

            titleText = (TextView) topPanel.findViewById(R.id.training_title);
            if (enroller.isTrainingSkipped()) {
                titleText.setText(R.string.command_setting_real_title_no_train);
            }

            mStepLayouts[0] = (LinearLayout) topPanel.findViewById(R.id.step1);
            mStepLayouts[1] = (LinearLayout) topPanel.findViewById(R.id.step2);
            mStepLayouts[2] = (LinearLayout) topPanel.findViewById(R.id.step3);
            mStepLayouts[3] = (LinearLayout) topPanel.findViewById(R.id.step4);
            mStepLayouts[4] = (LinearLayout) topPanel.findViewById(R.id.step5);

            mStepViews[0] = (EnrollSuccessPathView) topPanel.findViewById(R.id.view1);
            mStepViews[1] = (EnrollSuccessPathView) topPanel.findViewById(R.id.view2);
            mStepViews[2] = (EnrollSuccessPathView) topPanel.findViewById(R.id.view3);
            mStepViews[3] = (EnrollSuccessPathView) topPanel.findViewById(R.id.view4);
            mStepViews[4] = (EnrollSuccessPathView) topPanel.findViewById(R.id.view5);

            // All five rows are hidden first, and animateStepsIn then shows only the first
            // stepCount of them.
            for (int i = 0; i < 5; i++) {
                mStepLayouts[i].setVisibility(8);
            }

            stepCount = enroller.getTotalSteps();
            startAnimation();
        }

        /**
         * No button text is passed, so the dialog falls back to the platform OK label.
         */
        private void showMessageDialog(String title, String message) {
            showDialogWithButton(title, message, null);
        }

        private void showDialogWithButton(
                String title, String message, String positiveButtonText) {
            // No dialog is shown on an activity that is already finishing; the call only logs and
            // returns.
            if (getActivity().isFinishing()) {
                Logger2.w("SetupRealTrainingActivity", "activity is finishing");
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            if (title != null) {
                builder.H(title);
            }
            if (message != null) {
                builder.o(message);
            }

            // Both button variants use onDialogOk, so confirming always finishes the activity.
            DialogInterface.OnClickListener onClickListener =
                    this::onDialogOk;

            if (positiveButtonText != null) {
                builder.B(positiveButtonText, onClickListener);
            } else {
                builder.A(android.R.string.ok, onClickListener);
            }

            builder.K();
        }

        private void onFinishClick(View view) {
            getActivity().finish();
        }

        public static TrainingFragment newInstance() {
            Logger2.i("SetupRealTrainingActivity", "SetupTrainingFragment  newInstance");
            return new TrainingFragment();
        }

        @Override
        public View onCreateView(
                LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            Logger2.i("SetupRealTrainingActivity", "SetupTrainingFragment  onCreateView");
            // context is set before initViews, whose Glide load uses it.
            context = getActivity();

            rootView =
                    layoutInflater.inflate(
                            R.layout.view_progress_real_fragment, viewGroup, false);
            // initEnroller must run before initViews, which queries the enroller.
            initEnroller();
            initViews(rootView);
            // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the display
            // on while this window is shown.
            getActivity().getWindow().addFlags(128);
            return rootView;
        }

        /**
         * Creates the manager with the application context and a bundle naming the command id. Its
         * callbacks arrive in enrollListener, starting with onInitialized.
         */
        private void initEnroller() {
            enroller = new NorteTraEnrollManager(getActivity().getApplicationContext());

            Bundle bundle = new Bundle();
            bundle.putString("command_id", "XATX");

            enroller.init(enrollListener, bundle);
        }

        private void startAnimation() {
            animateStepsIn(1);
        }

        /**
         * Lays out the first stepCount rows: all visible with their path views hidden, each row
         * after the first moved 30 down from its current offset over 1 ms, and the given step's
         * row enlarged to 1.85. currentStep restarts at 0.
         */
        private void animateStepsIn(int step) {
            currentStep = 0;
            int totalSteps = stepCount;
            for (int i = totalSteps; i > 0; i--) {
                mStepLayouts[i - 1].setVisibility(0);
                mStepViews[i - 1].setVisibility(4);
            }
            ConcurrentLinkedDeque animations = new ConcurrentLinkedDeque();
            for (int i = 1; i < totalSteps; i++) {
                LinearLayout layout = mStepLayouts[i];
                // lastLayout is the same row being animated, so each end value is that row's own
                // offset plus 30.
                lastLayout = layout;
                ObjectAnimator translationYAnimator =
                        ObjectAnimator.ofFloat(
                                layout,
                                "translationY",
                                new float[] {
                                    layout.getTranslationY(), lastLayout.getTranslationY() + 30.0f
                                });
                ObjectAnimator stepAnimator = translationYAnimator.setDuration(1L);
                animations.add(stepAnimator);
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animations);
            animatorSet.addListener(
                    new android.animation.Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animation) {}

                        @Override
                        public void onAnimationEnd(Animator animation) {}

                        @Override
                        public void onAnimationRepeat(Animator animation) {}

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The first bold title under rootView becomes currentStepText and gets
                            // the medium typeface at full opacity.
                            TextView titleView =
                                    (TextView)
                                            rootView.findViewById(R.id.miuix_preference_base_title_bold);
                            currentStepText = titleView;
                            Typeface typeface = Typeface.create("mipro-medium", Typeface.NORMAL);
                            titleView.setTypeface(typeface);
                            titleView.setAlpha(1.0f);
                        }
                    });
            animatorSet.start();
            animators.add(animatorSet);
            // The scale is set directly rather than animated, and focusStep later animates it back
            // from 1.85.
            LinearLayout layout = mStepLayouts[step - 1];
            layout.setScaleX(1.85f);
            layout.setScaleY(1.85f);
        }

        @Override // android.app.Fragment
        public void onPause() {
            // Leaving the screen always ends the session. Wakeup resumes only if enrollment did
            // not complete, and training mode is switched off. The handler reference is cleared
            // before the enroller is released, so queued messages become no-ops, and then the
            // activity finishes.
            Logger2.d("SetupRealTrainingActivity", "onPause");
            if (!enrollDone) {
                VoiceWakeupProxyMgr.getInstance().resumeWakeup();
            }
            VoiceWakeupProxyMgr.getInstance().onTraining(false);
            handler.clearReference();
            enroller.release();
            getActivity().finish();
            super.onPause();
        }

        @Override
        public void onDestroy() {
            Logger2.d("SetupRealTrainingActivity", "onDestroy");
            // Cancels every animation this fragment started so that none keeps running on its
            // views after destruction.
            Iterator it = animators.iterator();
            while (it.hasNext()) {
                ((AnimatorSet) it.next()).cancel();
            }
            animators.clear();
            super.onDestroy();
        }

        /**
         * UI-side progress: NONE at the start and on the final result, ENROLLING while recording,
         * SUCCESS or FAILED after a decisive step result, and TRAINING while the enroller is in
         * state 3.
         */
        private enum EnrollState {
            NONE,
            ENROLLING,
            SUCCESS,
            FAILED,
            TRAINING
        }

        @Override // android.app.Fragment
        public void onResume() {
            // Wakeup is paused and training mode switched on while the screen is in front, and
            // onPause reverses both. A step-changed message for step 0 is posted on every resume.
            super.onResume();
            VoiceWakeupProxyMgr.getInstance().pauseWakeup();
            VoiceWakeupProxyMgr.getInstance().onTraining(true);
            postEnrollStep(0);
        }

        /**
         * Runs before any view exists, so the handler is ready when the enroll callbacks start.
         */
        public TrainingFragment() {
            state = TrainingFragment.EnrollState.NONE;
            enrollDone = false;
            currentStep = 0;
            handler = new TrainingHandler(this);
        }

        private void onBackClick(View view) {
            setEnrollResult(0);
            getActivity().onBackPressed();
        }

        private void onCloseClick(View view) {
            setEnrollResult(-1);
            getActivity().finish();
        }

        /**
         * Shows the final result once the enroller reaches state 4, with the headers and step
         * panel hidden. An all-training result of 0 records the event, stores the enrolled flag
         * and offers the guide, whose next button finishes the activity. Any other value offers
         * retry instead.
         */
        private void showStartView() {
            state = EnrollState.NONE;
            tipTextPrimary.setVisibility(8);
            tipTextSecondary.setVisibility(8);
            extraView.setVisibility(8);
            topPanel.setVisibility(8);
            int allTrainingResult = enroller.getAllTrainingResult();
            if (allTrainingResult == 0) {
                Analytics.recordEvent(
                        getActivity(),
                        "{voice_wakeup=on}",
                        "boot_guide",
                        VendorVoiceCommand.getInstance().getManufacturer());
                PreferenceUtil.saveUdkEnrolled(getActivity(), true);
                firstGuideLayout.setVisibility(0);
                exitView.setVisibility(8);
                actionView.setVisibility(0);
                backView.setVisibility(0);
                actionView.setOnClickListener(this::onBootGuideClick);
            } else {
                retryLayout.setVisibility(0);
                actionView.setVisibility(0);
                exitView.setVisibility(8);
                backView.setVisibility(0);
                if (actionView instanceof TextView) {
                    ((TextView) actionView).setText(R.string.retry);
                }
                actionView.setOnClickListener(this::onRetryClick);
            }
        }

        /**
         * Only resets the enroller; no view is changed here.
         */
        private void onRetryClick(View view) {
            enroller.reset();
        }

        /**
         * Confirming the dialog finishes the activity, which leads to onPause and the release of
         * the enroller.
         */
        private void onDialogOk(DialogInterface dialogInterface, int i) {
            getActivity().finish();
        }
    }
}
