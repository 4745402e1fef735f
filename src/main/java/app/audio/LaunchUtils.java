/*
 * Starts screens from an Activity: UdkDefineActivity and GroupAwakeActivity by explicit class, and
 * settings by the action from SettingsIntents.getSettingsAction() restricted to this app's
 * package. Most launches set SINGLE_TOP and CLEAR_TOP, so an existing instance in the task is
 * brought forward and the screens above it are closed instead of a new copy being stacked.
 * startPowerSaveActivity targets another package's screen by a fixed package and class name.
 */
package app.audio;

import android.app.Activity;
import android.content.Intent;

import com.miui.nortetra.udk.GroupAwakeActivity;
import com.miui.nortetra.udk.UdkDefineActivity;

import nortetra.core.SettingsIntents;

import logging.Logger2;

public abstract class LaunchUtils {

    public static void startSettingsOrUdkDefine(Activity activity, boolean udkDefine) {
        if (udkDefine) {
            startUdkDefineActivity(activity);
        } else {
            startSettingsActivity(activity);
        }
    }

    public static void startSettingsActivity(Activity activity) {
        startActivityByAction(activity, SettingsIntents.getSettingsAction());
    }

    public static void startRecordingDoneActivity(Activity activity) {
        Logger2.info("LaunchUtils", "RecordingDoneStartActivity");
        // Same target and flags as startSettingsActivity, plus a "from" extra that lets the
        // receiving screen tell this launch apart.
        activity.startActivity(new Intent(SettingsIntents.getSettingsAction()).setPackage(activity.getPackageName()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("from", "from_recording_done_start_activity"));
    }

    public static void startUdkDefineActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UdkDefineActivity.class).setPackage(activity.getPackageName()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static void startActivityByAction(Activity activity, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(activity.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void startGroupAwakeActivity(Activity activity, String from) {
        // Unlike the other launches, no package restriction or SINGLE_TOP/CLEAR_TOP flags are set
        // here.
        activity.startActivity(new Intent(activity, GroupAwakeActivity.class).putExtra("from", from));
    }

    public static void startPowerSaveActivity(Activity activity) {
        Intent intent = new Intent();
        // If no activity matches this component, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        intent.setClassName("com.miui.securitycenter", "com.miui.powercenter.savemode.PowerSaveActivity");
        activity.startActivity(intent);
    }
}
