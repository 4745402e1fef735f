/*
 * Implements the upgrade action interface without doing any work: an empty extra string, a start
 * that ends at once with code 32, and a stop that does nothing.
 */
package com.miui.nortetra.enrollUpgrade;

import android.content.Context;

public class LegacyEnrollUpgradeAction implements EnrollUpgradeActionInterface {
    @Override
    public String getExtraString(Context context) {
        return "";
    }

    @Override
    public void startUpgradeTask(Context context, boolean isForce, EnrollUpgradeActionListener callback) {
        callback.onEnd(32);
    }

    @Override
    public void stopUpgradeTask() {

    }
}
