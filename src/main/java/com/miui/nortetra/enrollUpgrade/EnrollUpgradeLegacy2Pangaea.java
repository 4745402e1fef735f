/*
 * Static pass-throughs that get the engine from the PangaeaManager instance: one hands it a
 * finished upgrade bean, the other triggers a transfer. Both return the engine's boolean result
 * unchanged.
 */
package com.miui.nortetra.enrollUpgrade;

import android.content.Context;

public class EnrollUpgradeLegacy2Pangaea {

    static boolean onEnrollUpgradePostExecute(Context context, BaseEnrollUpgradeBean bean) {
        h0.PangaeaManager pangaeaManager = h0.PangaeaManager.getInstance();
        h0.PangaeaEngine pangaeaEngine = pangaeaManager.getEngine();
        return pangaeaEngine.onEnrollUpgradePostExecute(context, bean);
    }

    static boolean transfer(Context context) {
        h0.PangaeaManager pangaeaManager = h0.PangaeaManager.getInstance();
        h0.PangaeaEngine pangaeaEngine = pangaeaManager.getEngine();
        return pangaeaEngine.transfer(context);
    }
}
