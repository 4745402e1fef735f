/*
 * Abstract base for an enroll upgrade run: it keeps a caller-supplied Bundle of base parameters
 * and an optional listener, and leaves start, stop, error handling and descriptive text to
 * subclasses. EnrollUpgradeListener reports a run's start, each phrase step and phrase end, and
 * one final EnrollUpgradeResult code.
 */
package com.miui.nortetra.enrollUpgrade;

import android.content.Context;
import android.os.Bundle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseEnrollUpgrade {
    protected EnrollUpgradeListener mEnrollUpgradeListener;
    public Bundle mBundle;

    /**
     * Package-private, so subclasses must live in this package; the Bundle is kept as given.
     */
    BaseEnrollUpgrade(Bundle bundle) {
        mBundle = bundle;
    }

    final Bundle getBaseBundle() {
        return mBundle;
    }

    public abstract String getExtraString(Context context);

    public abstract void onError(int errorCode);

    public abstract void onStart(Context context, boolean isForceStart);

    public abstract void onStop();

    /**
     * Replaces any earlier listener; EnrollUpgrade null-checks it before each notification.
     */
    public void setEnrollUpgradeListener(EnrollUpgradeListener enrollUpgradeListener) {
        mEnrollUpgradeListener = enrollUpgradeListener;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EnrollUpgradeResult {
        int SUCCESS = 0;
        int UNKNOWN_ERROR = 1;
        int UPGRADE_IGNORE = 2;
        int CHECK_BEANS = 3;

    }

    public interface EnrollUpgradeListener {

        void onTrainingDone(@EnrollUpgradeResult int result);

        void onTrainingPhraseEnd(BaseEnrollUpgradeBean bean);


        void onTrainingPhraseStep(int step, BaseEnrollUpgradeBean bean);


        void onTrainingStart();
    }


}
