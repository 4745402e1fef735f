/*
 * Stand-in for the Qualcomm SVA library's recognition sessions (a device library), run on the
 * framework's sound-trigger module: a session loads a sound model of Global.PATH_ROOT (added to
 * the ExtendedSmMgr) as a keyphrase model and starts its recognition; the module's events are
 * handed to the listeners.
 */
package com.qualcomm.qti.sva.session.legacy;

import android.content.Context;
import android.hardware.soundtrigger.SoundTrigger;
import android.hardware.soundtrigger.SoundTriggerModule;
import android.media.permission.Identity;
import android.os.Bundle;
import android.util.Log;

import com.qualcomm.qti.sva.controller.ExtendedSmMgr;
import com.qualcomm.qti.sva.controller.Global;
import com.qualcomm.qti.sva.data.IExtendedSmModel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class LegacyWakeupSession implements SoundTrigger.StatusListener {
    private static final String TAG = "LegacyWakeupSession";
    private final Context mContext;
    private final List<IWakeupListener> mListeners = new CopyOnWriteArrayList<>();
    private SoundTriggerModule mModule;

    public LegacyWakeupSession(Context context) {
        mContext = context;
    }

    public void addWakeupListener(IWakeupListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** Loads the model and starts its recognition; 0 or the module's error status. */
    public synchronized int establishSvaSession(String smName, Bundle params) {
        ExtendedSmMgr smMgr = Global.getInstance().getExtendedSmMgr();
        IExtendedSmModel model = smMgr.getSoundModel(smName);
        if (model == null || attach() == null) {
            return SoundTrigger.STATUS_NO_INIT;
        }
        byte[] data;
        try {
            data = Files.readAllBytes(new File(smMgr.getSoundModelFullPath(smName)).toPath());
        } catch (IOException e) {
            return SoundTrigger.STATUS_BAD_VALUE;
        }
        SoundTrigger.Keyphrase keyphrase = new SoundTrigger.Keyphrase(0,
                SoundTrigger.RECOGNITION_MODE_VOICE_TRIGGER, Locale.CHINA, model.getSoundModelPrettyKeyphrase(), new int[0]);
        UUID uuid = UUID.nameUUIDFromBytes(smName.getBytes(StandardCharsets.UTF_8));
        int[] handle = new int[1];
        int status = mModule.loadSoundModel(new SoundTrigger.KeyphraseSoundModel(uuid, uuid, data,
                new SoundTrigger.Keyphrase[]{keyphrase}), handle);
        if (status != SoundTrigger.STATUS_OK) {
            return status;
        }
        model.setSoundModelHandle(handle[0]);
        status = startRecognition(model, params.getInt("command_sensitivity", 0));
        if (status != SoundTrigger.STATUS_OK) {
            mModule.unloadSoundModel(handle[0]);
        }
        return status;
    }

    /** Stops the recognition of the model and unloads it. */
    public synchronized int terminateSvaSession(String smName) {
        IExtendedSmModel model = Global.getInstance().getExtendedSmMgr().getSoundModel(smName);
        if (model == null || mModule == null || model.getSessionStatus() == IExtendedSmModel.SessionStatus.UNLOADED) {
            return SoundTrigger.STATUS_INVALID_OPERATION;
        }
        mModule.stopRecognition(model.getSoundModelHandle());
        model.setSessionStatus(IExtendedSmModel.SessionStatus.UNLOADED);
        return mModule.unloadSoundModel(model.getSoundModelHandle());
    }

    /** Starts the recognition of a loaded model again, after it has recognized once. */
    public synchronized int restartRecognition(String smName) {
        IExtendedSmModel model = Global.getInstance().getExtendedSmMgr().getSoundModel(smName);
        if (model == null || mModule == null) {
            return SoundTrigger.STATUS_INVALID_OPERATION;
        }
        return startRecognition(model, 0);
    }

    /** Forgets the sessions after the sound-trigger service has died. */
    public synchronized void releaseAllSvaSessions() {
        mModule = null;
    }

    private int startRecognition(IExtendedSmModel model, int sensitivity) {
        SoundTrigger.KeyphraseRecognitionExtra extra = new SoundTrigger.KeyphraseRecognitionExtra(0,
                SoundTrigger.RECOGNITION_MODE_VOICE_TRIGGER, sensitivity);
        int status = mModule.startRecognition(model.getSoundModelHandle(), new SoundTrigger.RecognitionConfig(
                true, false, new SoundTrigger.KeyphraseRecognitionExtra[]{extra}, null));
        if (status == SoundTrigger.STATUS_OK) {
            model.setSessionStatus(IExtendedSmModel.SessionStatus.STARTED);
        }
        return status;
    }

    private SoundTriggerModule attach() {
        if (mModule == null) {
            ArrayList<SoundTrigger.ModuleProperties> modules = new ArrayList<>();
            Identity identity = new Identity();
            identity.packageName = mContext.getPackageName();
            if (SoundTrigger.listModulesAsOriginator(modules, identity) == SoundTrigger.STATUS_OK && !modules.isEmpty()) {
                mModule = SoundTrigger.attachModuleAsOriginator(modules.get(0).getId(), this, null, identity);
            }
            Log.i(TAG, "attach: " + modules.size() + " modules, attached " + (mModule != null));
        }
        return mModule;
    }

    @Override
    public void onRecognition(SoundTrigger.RecognitionEvent event) {
        for (IWakeupListener listener : mListeners) {
            listener.onRecognition(event);
        }
    }

    @Override
    public void onModelUnloaded(int handle) {
    }

    @Override
    public void onResourcesAvailable() {
        for (IWakeupListener listener : mListeners) {
            listener.onServiceStatusChange(SoundTrigger.STATUS_OK);
        }
    }

    @Override
    public void onServiceDied() {
        for (IWakeupListener listener : mListeners) {
            listener.onServiceDied();
        }
    }
}
