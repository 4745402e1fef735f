/*
 * Implementation for platform level 31 and up that calls the Listen sound-model library directly.
 * Support is probed with a tuning call, and the confidence query runs a recording-quality check
 * that returns either the keyword confidence or the library's status code.
 */
package com.miui.nortetra.wrapper;

import android.util.Log;

import com.qualcomm.listen.ListenSoundModel;
import com.qualcomm.listen.ListenTypes;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class QualcommWrapperFactoryS implements IQualcommWrapperFactory {
    private static final String TAG = "ListenWrapperS";

    @Override
    public int SetSoundModelTuningParams(int i, ByteBuffer byteBuffer) {
        return ListenSoundModel.SetSoundModelTuningParams(i, byteBuffer);
    }

    @Override
    public boolean isSupportImprovedTraining() {
        // Probe the library: -14 (or a failure) means the tuning call is unavailable.
        int i;
        try {
            // Probes with a null buffer, and any thrown exception or linkage error is treated as
            // the unsupported code.
            i =  ListenSoundModel.SetSoundModelTuningParams(2, null);
        } catch (Exception | LinkageError unused) {
            i = -14;
        }
        return i != -14;
    }

    @Override
    public int getConfidenceLevelIfSupportImprove(ByteBuffer byteBuffer, String str, ShortBuffer shortBuffer) {
        ListenTypes.QualityCheckInfo qualityCheckInfo = new ListenTypes.QualityCheckInfo();
        int verifyUserRecordingQuality = ListenSoundModel.verifyUserRecordingQuality(byteBuffer, str, shortBuffer, false, qualityCheckInfo);
        Log.d(TAG, "verifyUserRecordingQuality:" + verifyUserRecordingQuality);
        // A zero status means the check passed, so the keyword confidence is cast to int; any
        // other status passes through, so a status of 5 returns 5.
        return verifyUserRecordingQuality == 0 ? (int) qualityCheckInfo.keywordConfidenceLevel : verifyUserRecordingQuality;
    }
}
