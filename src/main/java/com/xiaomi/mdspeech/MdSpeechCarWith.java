/*
 * Tracks whether car mode is on by mirroring a global system setting into a static flag.
 * registerCarWithObserver reads the setting once and then registers an observer that rereads it on
 * every change. getCastingState therefore returns false before registration and the latest value
 * after it. A setting value of 1 means on; any other value, or a missing setting (read as 0),
 * means off.
 */
package com.xiaomi.mdspeech;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import nortetra.core.AppEnvironment;

import logging.Logger2;

public class MdSpeechCarWith {

    private static final String TAG = "MdSpeechCarWith";

    /**
     * Volatile so getCastingState, which takes no lock, sees writes made under the class lock.
     */
    private static volatile boolean mCarWithStatus = false; // 车载模式

    private static final String CAR_WITH_SETTING = "ucar_casting_state";


    private MdSpeechCarWith() {
    }

    /**
     * 更新车载模式状态
     * settings ucar_casting_state value 为1的话，则为车载模式
     */
    static void updateCarWithStatus(boolean carwith) {
        setCarWithStatus(carwith);
    }

    public static boolean getCastingState() {
        return mCarWithStatus;
    }

    /**
     * 主要是注册车载模式开关的打开关闭事件
     */
    public static void registerCarWithObserver(Handler handler) {
        ContentResolver contentResolver = AppEnvironment.getContext().getContentResolver();
        // The initial read matters because the observer only fires on later changes.
        int carWithValue = Settings.Global.getInt(contentResolver, CAR_WITH_SETTING, 0);
        setCarWithStatus(carWithValue == 1);
        // Descendant URIs are watched too, and onChange runs on the given handler's thread.
        contentResolver.registerContentObserver(Settings.Global.getUriFor(CAR_WITH_SETTING), true, new CarWithSettingObserver(handler));
    }

    private static synchronized void setCarWithStatus(boolean status) {
        mCarWithStatus = status;
    }

    private static class CarWithSettingObserver extends ContentObserver {

        public CarWithSettingObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // onChange carries no value, so the setting is read again here.
            int value = Settings.Global.getInt(AppEnvironment.getContext().getContentResolver(), CAR_WITH_SETTING, 0);
            Logger2.warn(TAG, "ucar_casting_state value = " + value);
            updateCarWithStatus(value == 1);
        }
    }
}
