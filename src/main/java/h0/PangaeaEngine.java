/*
 * The enrollment upgrade's side of the wake-up engine. On a Pangaea platform an upgrade
 * re-enrolls from the stored takes (PangaeaEnrollUpgradeAction); elsewhere it is left to the
 * legacy path. After a passed upgrade the engine version it was made with is recorded, so the next
 * start does not upgrade again. The enrollments are stored where the upgrade reads them
 * (ResourcePaths) in both cases, so transfer finds nothing to move.
 */
package h0;

import android.content.Context;
import android.os.Bundle;

import com.miui.nortetra.enrollUpgrade.BaseEnrollUpgradeBean;
import com.miui.nortetra.enrollUpgrade.EnrollUpgradeActionInterface;
import com.miui.nortetra.enrollUpgrade.LegacyEnrollUpgradeAction;
import com.miui.nortetra.wakeup.MixEngineVersion;
import com.xiaomi.soundtrigger.PangaeaEnrollUpgradeAction;

import app.audio.DeviceUtil;
import app.audio.PreferenceUtil;

public class PangaeaEngine {
    public EnrollUpgradeActionInterface createUpgradeTask(String trainingAudioPath, Bundle bundle) {
        if (DeviceUtil.isSpecialFlag()) {
            return new PangaeaEnrollUpgradeAction(trainingAudioPath, bundle);
        }
        return new LegacyEnrollUpgradeAction();
    }

    public boolean onEnrollUpgradePostExecute(Context context, BaseEnrollUpgradeBean bean) {
        if ((bean.getLastStateDetail() & BaseEnrollUpgradeBean.STATE_DETAIL_PASSED) == 0) {
            return false;
        }
        PreferenceUtil.setMixEngineVersion(context, bean.getCommandID(), MixEngineVersion.getVersion());
        return true;
    }

    public boolean transfer(Context context) {
        return false;
    }
}
