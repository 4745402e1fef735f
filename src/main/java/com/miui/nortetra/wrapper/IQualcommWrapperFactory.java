/*
 * Contract for the sound-model tuning, improved-training support and recording confidence calls,
 * implemented per platform level.
 */
package com.miui.nortetra.wrapper;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public interface IQualcommWrapperFactory {
    int SetSoundModelTuningParams(int i, ByteBuffer byteBuffer);

    int getConfidenceLevelIfSupportImprove(ByteBuffer byteBuffer, String str, ShortBuffer shortBuffer);

    boolean isSupportImprovedTraining();
}
