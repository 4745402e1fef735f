/*
 * Holds process-wide static state: the app context, a platform tag, this package's name and
 * version, and a wakeup callback. Every getter returns null until init runs. init reads the
 * package name from the context before the version lookups because both lookups take it. The
 * version code is kept as a String built from PackageUtils' numeric result.
 */
package nortetra.core;

import android.content.Context;

import com.miui.nortetra.wakeup.VoiceWakeupCallback;

import app.audio.PackageUtils;

//全局单例
public abstract class AppEnvironment {
    private static String platform;
    private static String packageName;
    private static String versionCode;
    private static String versionName;
    private static Context appContext;
    private static VoiceWakeupCallback wakeupCallback;

    /**
     * Stays null until setWakeupCallback is called, because init never sets it.
     */
    public static VoiceWakeupCallback getWakeupCallback() {
        return wakeupCallback;
    }

    public static String getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }


    //getter setter
    public static Context getContext() {
        return appContext;
    }

    public static String getPlatform() {
        return platform;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static void setWakeupCallback(VoiceWakeupCallback callback) {
        wakeupCallback = callback;
    }

    public static void init(Context context, String platform) {
        appContext = context;
        AppEnvironment.platform = platform;
        AppEnvironment.packageName = context.getPackageName();
        AppEnvironment.versionName = PackageUtils.getVersionName(context, packageName);
        AppEnvironment.versionCode = String.valueOf(PackageUtils.getVersionCode(context, packageName));
    }


}
