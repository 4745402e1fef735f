/*
 * Base of the current wake-up managers: the worker-thread hooks of BaseNorteTraManager run the
 * subclass's NorteTra steps, and the helpers below report sessions, errors and recognitions back
 * to the listener and start or release the level-2 audio pipeline.
 */
package com.miui.nortetra.wakeup;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseWakeupManager extends BaseNorteTraManager {
    protected final Context mContext;
    protected final Bundle bundle;

    public BaseWakeupManager(Context context, Bundle bundle) {
        super(context, bundle);
        this.mContext = context;
        this.bundle = bundle;
    }

    protected abstract void initNorteTra();

    protected abstract void reInitNorteTra();

    protected abstract void releaseNorteTra();

    protected abstract boolean isModelAvailable();

    protected abstract void enableNorteTra(boolean isEnable);

    @Override
    void onInit() {
        initNorteTra();
        notifyInitDone();
    }

    @Override
    void onReInit() {
        reInitNorteTra();
        notifyReInit();
    }

    @Override
    void onRefresh() {
        releaseNorteTra();
    }

    @Override
    boolean isRunning() {
        return isModelAvailable();
    }

    @Override
    void onEnableChanged(boolean isEnableCmd) {
        enableNorteTra(isEnableCmd);
    }

    protected void startNorteTra() {
        initNorteTra();
    }

    protected void startNorteTraSession() {
        notifyStarted();
    }

    protected void stopNorteTraSession() {
        notifyStoppedAll();
    }

    protected void notifyStatus(int status) {
        notifyErrorWithRestart(status);
    }

    protected void initAudioPipeline() {
        AudioSourceController.INSTANCE.initRecording();
    }

    protected void releaseAudioPipeline() {
        AudioSourceController.INSTANCE.releaseRecording();
    }

    public void reportWakeupBundle(Bundle wakeupBundle) {
        notifyResultAsync(wakeupBundle);
    }
}
