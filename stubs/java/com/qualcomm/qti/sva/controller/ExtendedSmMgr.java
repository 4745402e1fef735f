/*
 * Stand-in for the Qualcomm SVA library's sound-model registry (a device library): the models of
 * Global.PATH_ROOT that the app added, and the state of their recognition sessions.
 */
package com.qualcomm.qti.sva.controller;

import android.content.Context;

import com.qualcomm.listen.ListenSoundModel;
import com.qualcomm.qti.sva.data.IExtendedSmModel;
import com.qualcomm.qti.sva.data.ISmModel;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExtendedSmMgr {
    private static final String LANGUAGE_MODEL = "merged_language_model.lat";
    private final Map<String, IExtendedSmModel> mModels = new ConcurrentHashMap<>();

    public void addSoundModel(Context context, String smName) {
        mModels.put(smName, new Model(smName));
    }

    public String getSoundModelFullPath(String smName) {
        return Global.PATH_ROOT + File.separator + smName;
    }

    public IExtendedSmModel getSoundModel(String smName) {
        return mModels.get(smName);
    }

    /** The language model that custom words are trained against, null when the device has none. */
    public ByteBuffer getLanguageModel(ISmModel.MODEL_VERSION version) {
        return read(getSoundModelFullPath(LANGUAGE_MODEL));
    }

    public boolean hasActiveSessions() {
        for (IExtendedSmModel model : mModels.values()) {
            if (model.getSessionStatus() == IExtendedSmModel.SessionStatus.STARTED) {
                return true;
            }
        }
        return false;
    }

    static ByteBuffer read(String path) {
        try {
            return ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    private class Model implements IExtendedSmModel {
        private final String mName;
        private volatile SessionStatus mStatus = SessionStatus.UNLOADED;
        private volatile int mHandle;

        Model(String name) {
            mName = name;
        }

        @Override
        public SessionStatus getSessionStatus() {
            return mStatus;
        }

        @Override
        public void setSessionStatus(SessionStatus status) {
            mStatus = status;
        }

        @Override
        public int getSoundModelHandle() {
            return mHandle;
        }

        @Override
        public void setSoundModelHandle(int handle) {
            mHandle = handle;
        }

        @Override
        public String getSoundModelPrettyKeyphrase() {
            ByteBuffer data = read(getSoundModelFullPath(mName));
            String keyphrase = data == null ? null : ListenSoundModel.keyphraseOf(data);
            return keyphrase != null ? keyphrase : mName.replaceFirst("\\.[^.]*$", "");
        }
    }
}
