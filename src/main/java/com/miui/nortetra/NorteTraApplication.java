/*
 * Application entry point that starts the app's shared services in a fixed order and forwards
 * memory events to MemoryController. attachBaseContext publishes the static context and
 * initialises AppEnvironment before any onCreate code runs. onCreate then brings up logging,
 * resource paths, crash handling, vendor command support, statistics and the wakeup proxy manager,
 * and registers receivers and lifecycle tracking. onTerminate tears down the wakeup manager.
 */
package com.miui.nortetra;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.miui.nortetra.jni.FlexKwsImpl;
import com.miui.nortetra.receiver.PrivacyLogOffAction;
import com.miui.nortetra.utility.ActivityTracker;
import com.miui.nortetra.utility.CrashHandler;
import com.miui.nortetra.utility.MemoryController;
import com.miui.nortetra.utility.NotificationHelper;
import com.miui.nortetra.utility.UserSwitchRegistrar;
import com.miui.nortetra.wakeup.VoiceWakeupProxyMgr;
import com.xiaomi.mdspeech.MdSpeechManager;

import app.audio.PrivacyStateChecker;
import app.ixnotec.EnrollUpgradeManager;
import statistics.StatisticsManager;
import nortetra.core.AppEnvironment;
import nortetra.core.ResourcePaths;
import nortetra.core.VendorVoiceCommand;

import miuix.app.Application;
import miuix.autodensity.AutoDensityConfig;
import miuix.autodensity.j_2;

import stats.StatsReporter;

import logging.Logger2;

public class NorteTraApplication extends Application implements j_2 {
    /**
     * Set in attachBaseContext, so getAppContext returns null only for code running before that
     * point.
     */
    private static Context appContext;

    /**
     * This method is called before `onCreate`, need do some setup here.
     *
     * @param base The new base context for this wrapper.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = this;

        // This runs before onCreate because AppEnvironment needs the vendor's manufacturer value
        // as early as possible.
        AppEnvironment.init(this, VendorVoiceCommand.getInstance().getManufacturer());
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Logger2 is initialised first so that every later init step can log.
        Logger2.init(this);
        ResourcePaths.init(this);
        com.miui.voicetrigger.NorteTraFacade.getInstance().initSettings(this);
        CrashHandler.getInstance().init(this);
        VendorVoiceCommand.getInstance().initialize(this);
        StatisticsManager.INSTANCE.init(this, false);
        // VendorVoiceCommand must already be initialised on the line above, because getVersion
        // supplies the value written to the secure setting.
        NorteTraSettings.setSoundTriggerSupport(this, VendorVoiceCommand.getInstance().getVersion(this));
        VoiceWakeupProxyMgr mgr = VoiceWakeupProxyMgr.getInstance();
        // Cached wakeups are loaded before mgr.onCreate. The manager is then registered as the
        // AppEnvironment wakeup callback.
        mgr.loadAllCacheWakeup(getApplicationContext());
        mgr.onCreate();
        AppEnvironment.setWakeupCallback(VoiceWakeupProxyMgr.getInstance());
        NotificationHelper.getInstance().postCreateChannel();
        // The enrollment upgrade task starts only in the system user's process.
        if (PrivacyStateChecker.isSystemUser()) {
            EnrollUpgradeManager.getInstance().startTask(this);
        }

        // User-switch handling is registered for every manufacturer except "mediatek".
        if (!TextUtils.equals(VendorVoiceCommand.getInstance().getManufacturer(), "mediatek")) {
            new UserSwitchRegistrar().register(this);
        }
        new PrivacyLogOffAction().registerLogOffReceiver(this);
        Logger2.record("NorteTraApplication",
                "NorteTra init:" + AppEnvironment.getPlatform()
                        +" PackageName:"+ AppEnvironment.getPackageName()
                        + " VersionName:"+ AppEnvironment.getVersionName()
                        + " VersionCode:"+ AppEnvironment.getVersionCode());
        Glide.get(NorteTraApplication.getAppContext()).setMemoryCategory(MemoryCategory.LOW);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        AutoDensityConfig.init(this, false);
        MdSpeechManager.getInstance().init();
        StatsReporter.report(AppEnvironment.getContext());
        FlexKwsImpl.Companion.init(false);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clearing memory is delegated to MemoryController with the static application context.
        MemoryController.getInstance().clearMemory(getAppContext());
    }

    @Override
    public void onTerminate() {
        Logger2.warn("NorteTraApplication", "onTerminate");
        // The wakeup manager is shut down before its loaded wakeups are unloaded. Android calls
        // onTerminate only in emulated processes.
        VoiceWakeupProxyMgr.getInstance().onDestroy();
        VoiceWakeupProxyMgr.getInstance().unLoadAll();
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is passed through unchanged, so MemoryController decides what to release
        // at each level.
        MemoryController.getInstance().onTrimLevel(level);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    /** Marks in the log when a debug crash countdown starts. */
    public static void recordStart() {
        Logger2.info("NorteTraApplication", "recordStart: " + System.currentTimeMillis());
    }
}
