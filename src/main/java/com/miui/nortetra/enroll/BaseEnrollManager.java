/*
 * Runs a voice enrollment session as a small state machine on the shared background thread. init
 * creates a Handler on that thread's looper. Each command (enrollStep, train, reset, release) and
 * each notify method posts a runnable to that Handler, so state changes and subclass hooks run one
 * at a time in posting order. Subclasses do the work in the onInit, onEnrollStep, onTraining,
 * onReset and onRelease hooks and report back through the notify methods, which update EnrollState
 * and forward to the registered callback. Calls made before init or after release do nothing
 * because the Handler is null then.
 */
package com.miui.nortetra.enroll;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import utils.BackgroundThread;

import logging.Logger2;

import nortetra.core.AppEnvironment;

public abstract class BaseEnrollManager {
    // Indexed by EnrollState.mState
    public static final String[] STATE_NAMES = new String[]{"unavailable", "init", "completed", "training", "done", "reset"};
    /**
     * Created by the runnable that init posts, so it is null until that runnable runs; later
     * posted runnables can dereference it because init queues its creation ahead of them.
     */
    EnrollState mEnrollStateMachine;
    /**
     * Serializes the public calls that read or replace mHandler and mEnrollCallback, and the
     * getters' reads of the machine.
     */
    private final Object mLock = new Object();
    private EnrollCallback mEnrollCallback;
    private Context mContext;

    /**
     * Mutable holder of the session's progress; a fresh instance has every field at 0, which the
     * getters return as defaults before the machine exists.
     */
    public static class EnrollState {
        public int mState = 0;
        public int mCurStep;
        public int mEnrollResult;
        public int mAllTrainingResult;

        @Override
        public String toString() {
            return " |mState:" + mState + " |mCurStep:" + mCurStep + " |mEnrollResult:" + mEnrollResult
                    + " |mAllTrainingResult:" + mAllTrainingResult;
        }
    }

    BaseEnrollManager(Context context) {
        synchronized (mLock) {
            mContext = context;
        }
    }

    abstract void onEnrollStep(int step);

    abstract void onTraining();

    abstract void onInit(Bundle arguments);

    abstract void onReset();

    abstract void onRelease();

    /**
     * Returns null outside 0 to 5; for example 3 gives "training" and 6 gives null.
     */
    public static String getStateName(int state) {
        if (state >= 0 && state < STATE_NAMES.length) {
            return STATE_NAMES[state];
        }
        return null;
    }

    public abstract int getTotalSteps();

    public boolean isTrainingSkipped() {
        return false;
    }

    /**
     * Marks the machine completed (state 2) whether or not stateMachineInited is true, then tells
     * the callback.
     */
    public final void notifyInitedAsync(final boolean stateMachineInited) {
        synchronized (mLock) {
            Logger2.d("BaseEnrollManager", "notifyInitedAsync, suc=" + stateMachineInited);
            if (mHandler != null) {
                mHandler.post(() -> {
                    mEnrollStateMachine.mState = 2;
                    if (mEnrollCallback != null) {
                        mEnrollCallback.onInited(stateMachineInited);
                    }
                });
            }
        }
    }

    /**
     * Records resultCode as the last step result without touching mState or mCurStep; the step is
     * forwarded to the callback as given.
     */
    public final void notifyStepEnrolledAsync(int step, int resultCode) {
        synchronized (mLock) {
            Logger2.d("BaseEnrollManager", "notifyStepEnrolledAsync, step=" + step + ", resultCode=" + resultCode);
            if (mHandler != null) {
                mHandler.post(() -> {
                    mEnrollStateMachine.mEnrollResult = resultCode;
                    if (mEnrollCallback != null) {
                        mEnrollCallback.onStepEnrolled(step, resultCode);
                    }
                });
            }
        }
    }

    /**
     * Moves to done (state 4) and stores the overall result that getAllTrainingResult later
     * returns.
     */
    public final void notifyTrainingDoneAsync(int resultCode) {
        synchronized (mLock) {
            Logger2.d("BaseEnrollManager", "notifyTrainingDoneAsync, resultCode=" + resultCode);
            if (mHandler != null) {
                mHandler.post(() -> {
                    mEnrollStateMachine.mState = 4;
                    mEnrollStateMachine.mAllTrainingResult = resultCode;
                    if (mEnrollCallback != null) {
                        mEnrollCallback.onTrainingDone(resultCode);
                    }
                });
            }
        }
    }

    /**
     * Forwards a raw value to the callback only; EnrollState is not changed, so getState keeps its
     * value.
     */
    public final void notifyStateChangedAsync(int state) {
        synchronized (mLock) {
            if (mHandler != null) {
                mHandler.post(() -> {
                    if (mEnrollCallback != null) {
                        mEnrollCallback.onStateChanged(state);
                    }
                });
            }
        }
    }

    /**
     * Order matters. The callback is cleared first so no further results reach the caller, and
     * pending posts are dropped so queued steps never run. One cleanup runnable is then queued.
     * The Handler is nulled last, so later calls are no-ops while the queued cleanup still runs.
     */
    public final void release() {
        synchronized (mLock) {
            mEnrollCallback = null;
            Logger2.i("BaseEnrollManager", "release");

            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler.post(() -> {
                    if (mEnrollStateMachine != null) {
                        Logger2.i("BaseEnrollManager", "mEnrollStateMachine != null");
                        mEnrollStateMachine.mState = 0;
                        mEnrollStateMachine.mCurStep = 0;
                    }
                    onRelease();
                    // Pairs with the onStartTraining call that init posts.
                    AppEnvironment.getWakeupCallback().onFinishTraining();

                });
            }
            mHandler = null;
        }
    }

    /**
     * Marks state 5 and calls onReset on the background thread; notifyResetAsync is what later
     * moves the machine back to state 2 and step 0.
     */
    public final void reset() {
        synchronized (mLock) {
            Logger2.d("BaseEnrollManager", "reset");
            if (mHandler != null) {
                mHandler.post(() -> {
                    mEnrollStateMachine.mState = 5;
                    onReset();
                });
            }
        }
    }

    /**
     * Enters training (state 3) and clears the previous overall result to 0 before onTraining
     * starts.
     */
    public final void train() {
        synchronized (mLock) {
            Logger2.d("BaseEnrollManager", "training");
            if (mHandler != null) {
                mHandler.post(() -> {
                    mEnrollStateMachine.mState = 3;
                    mEnrollStateMachine.mAllTrainingResult = 0;
                    onTraining();
                });
            }
        }
    }

    /**
     * Records the step before onEnrollStep runs, so getCurrentEnrollStep returns it while that
     * step is enrolled; NorteTraEnrollManager reads it back when reporting the step's result.
     */
    public final void enrollStep(int step) {
        synchronized (mLock) {
            Logger2.d("BaseEnrollManager", "enrollStep, step=" + step);
            if (mHandler != null) {
                mHandler.post(() -> {
                    mEnrollStateMachine.mCurStep = step;
                    onEnrollStep(step);
                });
            }
        }
    }

    /**
     * Like the getters below, returns the field of a fresh EnrollState, that is 0, while the
     * machine has not been created.
     */
    public final int getAllTrainingResult() {
        synchronized (mLock) {
            Logger2.d("BaseEnrollManager", "getAllTrainingResult");
            return mEnrollStateMachine == null ? new EnrollState().mAllTrainingResult : mEnrollStateMachine.mAllTrainingResult;
        }
    }

    public final Context getContext() {
        return mContext;
    }

    public final int getCurrentEnrollStep() {
        synchronized (mLock) {
            Logger2.d("BaseEnrollManager", "getCurrentEnrollStep");
            return mEnrollStateMachine == null ? new EnrollState().mCurStep : mEnrollStateMachine.mCurStep;
        }
    }

    public final int getEnrollStepResult() {
        synchronized (mLock) {
            Logger2.d("BaseEnrollManager", "getEnrollStepResult");
            return mEnrollStateMachine == null ? new EnrollState().mEnrollResult : mEnrollStateMachine.mEnrollResult;
        }
    }

    public final int getState() {
        synchronized (mLock) {
            return mEnrollStateMachine == null ? new EnrollState().mState : mEnrollStateMachine.mState;
        }
    }

    /**
     * Bound to the background thread's looper and non-null only between init and release; the null
     * checks on it make calls outside that window no-ops.
     */
    private Handler mHandler;

    /**
     * Stores the callback and creates the Handler synchronously, then posts the machine's creation
     * (state 1, step 0) ahead of any later command. onInit and the wakeup callback's
     * onStartTraining follow on the background thread.
     */
    public final void init(EnrollCallback qcneCallback, Bundle arguments) {
        synchronized (mLock) {
            Logger2.i("BaseEnrollManager", "init");
            this.mEnrollCallback = qcneCallback;
            mHandler = new Handler(BackgroundThread.getThread().getLooper());
            mHandler.post(() -> {
                Logger2.i("BaseEnrollManager", "init  mMsgHandler");
                // Keeps the getters from seeing a half-built machine.
                synchronized (mLock) {
                    mEnrollStateMachine = new EnrollState();
                    mEnrollStateMachine.mState = 1;
                    mEnrollStateMachine.mCurStep = 0;
                }
                onInit(arguments);
                AppEnvironment.getWakeupCallback().onStartTraining();
            });
        }
    }

    // The older screens' listener (Qualcomm enrollment), with its result codes
    public static final int ENROLL_STEP_RESULT_SUCCESS = 1;
    public static final int ENROLL_STEP_RESULT_UNKNOWN_ERROR = 3;
    /**
     * These match what NorteTraEnrollManager passes to notifyTrainingDoneAsync: 0 on success, 1
     * otherwise.
     */
    public static final int TRAINING_RESULT_SUCCESS = 0;
    public static final int TRAINING_RESULT_UNKNOWN_ERROR = 1;
    /**
     * Set only by the EnrollListener overload of init; reset and volume events go only to this
     * listener, never through EnrollCallback.
     */
    private EnrollListener mEnrollListener;

    public interface EnrollListener {
        void onInitComplete(boolean success);

        void onStepEnrolled(int step, int result);

        void onTrainingDone(int result);

        void onReset(boolean result);

        void onVolumeChange(int volume);
    }

    /**
     * Adapts the listener to EnrollCallback and runs the normal init; onStateChanged is dropped,
     * so values sent through notifyStateChangedAsync never reach this listener.
     */
    public final void init(EnrollListener listener, Bundle arguments) {
        mEnrollListener = listener;
        init(new EnrollCallback() {
            @Override
            public void onTrainingDone(int result) {
                listener.onTrainingDone(result);
            }

            @Override
            public void onInited(boolean inited) {
                listener.onInitComplete(inited);
            }

            @Override
            public void onStepEnrolled(int step, int result) {
                listener.onStepEnrolled(step, result);
            }

            @Override
            public void onStateChanged(int state) {
            }
        }, arguments);
    }

    /** Whether the screen asks the user to get ready before each take. */
    public boolean checkNeedPrepare() {
        return false;
    }

    /** After a reset the takes start again from the first. */
    public final void notifyResetAsync(boolean success) {
        // The machine returns to completed (state 2) with step and step result cleared. The
        // listener is told only while a callback is registered, so nothing is reported after
        // release.
        synchronized (mLock) {
            if (mHandler != null) {
                mHandler.post(() -> {
                    mEnrollStateMachine.mState = 2;
                    mEnrollStateMachine.mCurStep = 0;
                    mEnrollStateMachine.mEnrollResult = 0;
                    if (mEnrollCallback != null && mEnrollListener != null) {
                        mEnrollListener.onReset(success);
                    }
                });
            }
        }
    }

    /**
     * Uses the same gating as notifyResetAsync.
     */
    public final void notifyVolumeChangeAsync(int volume) {
        synchronized (mLock) {
            if (mHandler != null) {
                mHandler.post(() -> {
                    if (mEnrollCallback != null && mEnrollListener != null) {
                        mEnrollListener.onVolumeChange(volume);
                    }
                });
            }
        }
    }

    /**
     * Each method is invoked only from runnables posted to the background thread.
     */
    public interface EnrollCallback {
        void onTrainingDone(int result);

        void onInited(boolean inited);

        void onStepEnrolled(int step, int result);

        void onStateChanged(int state);
    }
}
