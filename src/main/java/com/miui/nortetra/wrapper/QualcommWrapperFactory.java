/*
 * Holds one process-wide delegate, chosen once when the class initializes: platform level 31 and
 * up loads the S implementation and lower levels load the R one, both by reflection. Every
 * interface method forwards unchanged to that delegate, so callers get behaviour that depends on
 * the device without naming either class.
 */
package com.miui.nortetra.wrapper;

import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class QualcommWrapperFactory implements IQualcommWrapperFactory {
    private static final String TAG = "WrapperFactory";
    /**
     * Stays null when one of the caught reflective errors occurs, since the catch only logs.
     */
    private static QualcommWrapperFactory sInstance;
    private IQualcommWrapperFactory impl;

    static {
        // Pick the implementation by platform level; loaded reflectively so the S variant
        // is only resolved on devices that have it.
        String str = "com.miui.nortetra.wrapper.QualcommWrapperFactoryR";
        if (Build.VERSION.SDK_INT >= 31) {
            Log.w(TAG, "use WrapperFactoryS");
            str = "com.miui.nortetra.wrapper.QualcommWrapperFactoryS";
        }
        try {
            // Needs the named class to have an accessible no-argument constructor, or the load
            // fails and is caught below.
            IQualcommWrapperFactory obj = (IQualcommWrapperFactory) Class.forName(str).newInstance();
            sInstance = new QualcommWrapperFactory(obj);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            Log.w(TAG, "use QualcommWrapperFactory failed", e);
        }
    }

    private QualcommWrapperFactory(IQualcommWrapperFactory iQualcommWrapperFactory) {
        this.impl = iQualcommWrapperFactory;
    }

    /**
     * Callers must handle a null result, because a failed static load leaves no instance.
     */
    public static QualcommWrapperFactory getInstance() {
        return sInstance;
    }

    @Override // com.miui.nortetra.wrapper.IQualcommWrapperFactory
    public int SetSoundModelTuningParams(int i, ByteBuffer byteBuffer) {
        return this.impl.SetSoundModelTuningParams(i, byteBuffer);
    }

    @Override // com.miui.nortetra.wrapper.IQualcommWrapperFactory
    public int getConfidenceLevelIfSupportImprove(ByteBuffer byteBuffer, String str, ShortBuffer shortBuffer) {
        return this.impl.getConfidenceLevelIfSupportImprove(byteBuffer, str, shortBuffer);
    }

    @Override // com.miui.nortetra.wrapper.IQualcommWrapperFactory
    public boolean isSupportImprovedTraining() {
        return this.impl.isSupportImprovedTraining();
    }
}
