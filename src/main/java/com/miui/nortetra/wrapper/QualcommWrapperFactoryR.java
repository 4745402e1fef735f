/*
 * Implementation for platform levels below 31: improved training is reported unsupported, the
 * confidence query returns -1, and the tuning call throws.
 */
package com.miui.nortetra.wrapper;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class QualcommWrapperFactoryR implements IQualcommWrapperFactory {
    @Override
    public int SetSoundModelTuningParams(int i, ByteBuffer byteBuffer) {
        throw new IllegalStateException("SetSoundModelTuningParams not support in android R");
    }

    @Override
    public int getConfidenceLevelIfSupportImprove(ByteBuffer byteBuffer, String str, ShortBuffer shortBuffer) {
        // Callers get -1 here instead of a confidence level.
        return -1;
    }

    @Override
    public boolean isSupportImprovedTraining() {
        return false;
    }
}
