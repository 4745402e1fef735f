/*
 * Static helpers for process-wide and activity-level tasks: reading system settings, formatting
 * the current time, logging heap figures, making random ids, adjusting an activity's action bar
 * and orientation, and ending the app. Two paths end the process. resetNorteTra turns the voice
 * trigger setting off, then runs clearAppData on a pool thread, which wipes the cache, the
 * preferences and the package data directory before exiting. rebootAfterDelay sleeps on a new
 * thread, then kills its own pid.
 */
package app.audio;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.miui.nortetra.utils.SecondaryContentActionBarStrategy;

import intents.IntentUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import miuix.appcompat.app.AppCompatActivity;

import logging.Logger2;

import nortetra.core.AppEnvironment;

public abstract class CommonUtil {

    public static void resetNorteTra(Context context) {
        // The secure setting is written first, on the caller's thread, so it is already stored
        // before the background wipe ends the process.
        Settings.Secure.putInt(context.getContentResolver(), "global_voice_trigger_enabled", 0);
        ThreadPoolManager.execute(() -> clearAppData(context));
    }

    public static String getCurrentTime() {
        // S is the millisecond field padded to at least two digits, so 7 ms prints as "07" and 123
        // ms as "123". A fixed locale keeps the digits the same on every device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS", Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }

    public static void logMemoryUsage() {
        // Each byte count is divided by 1048576 (1024 × 1024) to give MiB as a float, so a
        // maxMemory of 268435456 logs as 256.0. The native heap figure is logged as
        // size:allocated.
        Logger2.i("CommonUtil", "maxMemory: " + Runtime.getRuntime().maxMemory() / 1048576.0f + ",totalMemory: " + Runtime.getRuntime().totalMemory() / 1048576.0f + ",freeMemory: " + Runtime.getRuntime().freeMemory() / 1048576.0f + "nativeHeapSize:" + Debug.getNativeHeapSize() / 1048576.0f + ":" + Debug.getNativeHeapAllocatedSize() / 1048576.0f);
    }

    public static boolean isForceFsgNavBar() {
        // An absent setting reads as 0, which is false. Any nonzero value counts as on.
        return Settings.Global.getInt(AppEnvironment.getContext().getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    protected static boolean hasLaunchFlag(Activity activity) {
        // A null activity gives false instead of throwing.
        if (activity != null) {
            return IntentUtils.hasFlag(activity.getIntent());
        }
        return false;
    }

    public static boolean isMagicWindowConfig(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // This matches text inside the configuration's toString output, so any exception while
            // reading it is caught and reported as false.
            return context.getResources().getConfiguration().toString().contains("miui-magic-windows");
        } catch (Exception e) {
            Logger2.e("CommonUtil", "Error checking config", e);
            return false;
        }
    }

    public static boolean isScreenInteractive(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as not interactive.
        return powerManager != null && powerManager.isInteractive();
    }

    public static void rebootAfterDelay(long delayMillis) {
        // The delay runs on a new thread so the caller is not blocked while it waits.
        new Thread(() -> rebootProcess(delayMillis)).start();
    }

    public static void clearAppData(Context context) {
        Logger2.d("CommonUtil", "clean data ");
        FileUtils.deleteDirectory(context.getCacheDir(), false);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so the cleared preferences reach storage before System.exit
        // below.
        sharedPreferences.edit().clear().commit();
        Logger2.v("CommonUtil", "delete Folders : " + FileUtils.deleteDirectory(new File ("/data/data/" + context.getPackageName()), false));
        PackageUtils.clearAppUserData(context.getPackageName());
        // This call does not return, so the wipe steps above must all finish before it.
        System.exit(0);
    }

    private static void rebootProcess(long delayMillis) {
        Logger2.e("ApplicationUtil", "android.os.Process.myPid() reboot");
        try {
            // If the sleep is interrupted, the method logs it and kills the process at once
            // instead of waiting out the rest of the delay.
            Thread.sleep(delayMillis);
        } catch (Exception e) {
            Logger2.e("CommonUtil", "thread sleep interrupt", e);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static String generateUuid(boolean isStandard) {
        UUID randomUUID = UUID.randomUUID();
        if (isStandard) {
            return randomUUID.toString();
        }
        // The compact form joins the two halves as unsigned hex with no dashes and no leading
        // zeros. A half such as 0x0abc... prints as "abc...", so the result can be shorter than 32
        // characters.
        return Long.toHexString(randomUUID.getMostSignificantBits()) + Long.toHexString(randomUUID.getLeastSignificantBits());
    }

    public static void applyActionBarStrategy(AppCompatActivity activity) {
        // The secondary action bar strategy is applied only when the launch intent has the flag or
        // the configuration text matches the window mode.
        if (hasLaunchFlag(activity) || isMagicWindowConfig(activity)) {
            activity.U().c(new SecondaryContentActionBarStrategy());
        }
    }

    public static void updateOrientation(Activity activity) {
        // Orientation changes only when the multi-display property is exactly "2". In that case
        // large screens get 3 (SCREEN_ORIENTATION_BEHIND) and others get 1
        // (SCREEN_ORIENTATION_PORTRAIT).
        if (DeviceUtil.isMultiDisplayEnabled()) {
            if (DeviceUtil.isLargeScreen()) {
                activity.setRequestedOrientation(3);
            } else {
                activity.setRequestedOrientation(1);
            }
        }
    }
}
