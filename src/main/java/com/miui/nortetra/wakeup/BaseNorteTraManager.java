/*
 * Base for voice trigger managers that run their lifecycle on a shared worker looper. init and
 * reInit create a Handler on the work looper. The public enable, disable and refresh calls then
 * post the subclass hooks there and report state changes to the Listener through the same handler,
 * in post order. Until init or reInit has run, workHandler is null, so those calls and every
 * notify helper silently do nothing.
 */
package com.miui.nortetra.wakeup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import app.audio.HandlerUtils;

import logging.Logger2;

public abstract class BaseNorteTraManager {
    public Context context;
    private Handler workHandler;

    private Listener listener;//返回识别状态
    protected Bundle extras;

    public BaseNorteTraManager(Context context, Bundle bundle) {
        this.context = context;
        this.extras = bundle;
    }

    /**
     * Posted rather than called directly, so the listener receives state changes on the worker
     * thread, in order with the other posted callbacks.
     */
    private void dispatchState(int state) {
        if (workHandler != null) {
            workHandler.post(() -> notifyState(state));
        }
    }

    private void disableInternal() {
        onEnableChanged(false);
    }

    private void enableInternal() {
        onEnableChanged(true);
    }

    private void initInternal() {
        onInit();
    }

    private void notifyError(int errorCode) {
        if (listener != null) {
            listener.onError(errorCode);
        }
    }

    private void notifyInit() {
        if (listener != null) {
            listener.onInitResult(true);
        }
    }

    private void notifyResult(Bundle bundle) {
        if (listener != null) {
            listener.onResult(bundle);
        }
    }

    private void notifyStopped() {
        if (listener != null) {
            listener.onStopped();
        }
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    private void reInitInternal() {
        onReInit();
    }

    private void refreshInternal() {
        onRefresh();
    }

    protected final void notifyStarted() {
        if (workHandler != null) {
            dispatchState(Listener.STARTED);
        }
    }

    protected final void notifyPaused() {
        if (workHandler != null) {
            dispatchState(Listener.PAUSED);
        }
    }

    /**
     * Both posts go to the same handler, so the listener gets onError before
     * onStateChanged(STARTED).
     */
    protected final void notifyErrorWithRestart(int errorCode) {
        if (workHandler != null) {
            workHandler.post(() -> notifyError(errorCode));
            dispatchState(Listener.STARTED);
        }
    }

    protected final void notifyInitDone() {
        if (workHandler != null) {
            Logger2.debug("BaseNorteTraManager", "notifyInitedAync");
            workHandler.post(() -> notifyInit());
            dispatchState(Listener.INITED);
        }
    }

    protected final void notifyResultAsync(Bundle bundle) {
        if (workHandler != null) {
            workHandler.post(() -> notifyResult(bundle));
        }
    }

    protected final void notifyReInit() {
        if (workHandler != null) {
            Logger2.debug("BaseNorteTraManager", "notifyReInit");
            dispatchState(Listener.INITED);
        }
    }

    /**
     * A stop is reported as onStopped followed by the STARTED state value, 0.
     */
    protected final void notifyStoppedAll() {
        if (workHandler != null) {
            workHandler.post(() -> notifyStopped());
            dispatchState(Listener.STARTED);
        }
    }

    /**
     * Replaces the context and listener and builds a new Handler on the same looper. Unlike init,
     * it does not call onPrepare.
     */
    public final void reInit(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.workHandler = new Handler(HandlerUtils.getWorkHandler().getLooper());
        Logger2.debug("BaseNorteTraManager", "reInit");
        // INITING is queued before the hook, so the listener sees it before anything onReInit
        // reports.
        dispatchState(Listener.INITING);
        workHandler.post(this::reInitInternal);
    }

    /**
     * subclass override, after reInit
     */
    abstract void onReInit();


    /**
     * Here the hook is queued before the REFRESHING state, so onRefresh runs first. Anything
     * onRefresh posts is still delivered after REFRESHING, because that post is already queued.
     */
    final public void refresh() {
        if (workHandler != null) {
            workHandler.post(this::refreshInternal);
            dispatchState(Listener.REFRESHING);
        }
    }

    /**
     * subclass override
     */
    abstract void onRefresh();

    /**
     * subclass override
     */
    abstract boolean isRunning();

    /**
     * The state is queued before the hook, so DISABLING reaches the listener before
     * onEnableChanged(false) runs.
     */
    public final void disable() {
        Logger2.debug("BaseNorteTraManager", "disable " + (workHandler == null));
        if (workHandler != null) {
            dispatchState(Listener.DISABLING);
            workHandler.post(this::disableInternal);
        }
    }

    public final void enable() {
        Logger2.debug("BaseNorteTraManager", "enable " + (workHandler == null));
        if (workHandler != null) {
            dispatchState(Listener.ENABLING);
            workHandler.post(this::enableInternal);
        }
    }

    /**
     * subclass override
     */
    abstract void onEnableChanged(boolean isEnableCmd);

    /**
     * onPrepare runs synchronously on the caller's thread, unlike every other listener callback.
     */
    public final void init(Listener listener) {
        this.listener = listener;
        this.workHandler = new Handler(HandlerUtils.getWorkHandler().getLooper());
        Logger2.debug("BaseNorteTraManager", "init");
        if (this.listener != null) {
            this.listener.onPrepare();
        }
        dispatchState(Listener.INITING);
        workHandler.post(this::initInternal);
    }

    /**
     * subclass override
     */
    abstract void onInit();

    /**
     * STARTED is 0 and is also the state reported after an error-with-restart or a full stop.
     */
    public interface Listener {
        int INITING = 1;
        int INITED = 2;
        int ENABLING = 3;
        int STARTED = 0;
        int PAUSED = 4;
        int DISABLING = 5;
        int REFRESHING = 6;


        void onInitResult(boolean isSuccess);

        void onResult(Bundle bundle);

        void onStateChanged(int state);

        void onPrepare();

        void onStopped();

        void onError(int errorCode);
    }
}
