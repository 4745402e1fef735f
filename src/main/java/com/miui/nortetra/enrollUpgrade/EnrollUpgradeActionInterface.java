/*
 * Contract for one upgrade task: start it with a listener, stop it, or ask for descriptive text.
 */
package com.miui.nortetra.enrollUpgrade;

import android.content.Context;

public interface EnrollUpgradeActionInterface {

    void startUpgradeTask(Context context, boolean buildFullModel, EnrollUpgradeActionListener
            enrollUpgradeActionListener);

    void stopUpgradeTask();


    String getExtraString(Context context);

}
