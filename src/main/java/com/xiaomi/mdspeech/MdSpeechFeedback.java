/*
 * Registers, once, a receiver for a custom-info feedback broadcast and answers it by uploading
 * logs. Each matching broadcast moves to the IO pool. There the feedback id, custom info and
 * content are read from the intent, and the custom info JSON is checked. A JSON description of the
 * device and app is then built, and log collection is triggered against the preview or production
 * endpoint, chosen by DebugModeUtil.isPreview().
 */
package com.xiaomi.mdspeech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.xiaomi.mdspeech.data.LogCustomInfo;
import com.xiaomi.mdspeech.data.LogUploadInfo;
import com.xiaomi.mdspeech.data.UserFeedbackParam;

import nortetra.core.AppEnvironment;

import java.util.Locale;

import logging.Logger2;

import com.miui.nortetra.utils.AccountUtils;

import app.audio.DebugModeUtil;
import app.audio.GsonUtils;
import app.audio.NetUtils;
import app.audio.MiuiInfoUtils;
import app.audio.ThreadPoolManager;

public class MdSpeechFeedback {

    private static final String TAG = "MdSpeechFeedback";
    private static final String USER_FEED_BACK_ACTION = "com.miui.bugreport.intent.ACTION_CUSTOM_INFO";
    /**
     * Upload endpoints; the preview one is used only when DebugModeUtil.isPreview() returns true.
     */
    private static final String MDS_USER_FEEDBACK_PRODUCTION_URL = "https://feedback.example/iotdcm/pusher/tv/uploadlog";
    private static final String MDS_USER_FEEDBACK_PREVIEW_URL = "https://preview.feedback.example/iotdcm/pusher/tv/uploadlog";

    /**
     * Non-null once registered; this class never clears or unregisters it, so later calls to
     * registerUserFeedback return early.
     */
    private static BroadcastReceiver mFeedbackReceiver = null;

    private MdSpeechFeedback() {
    }

    /**
     * 注册用户反馈广播，用于上传日志
     */
    public static void registerUserFeedback() {
        if (mFeedbackReceiver != null) {
            return;
        }
        mFeedbackReceiver = new BroadcastReceiver() {
            private String convertUserFeedBackParamToJson(UserFeedbackParam param) {
                LogCustomInfo logCustomInfo = (LogCustomInfo) GsonUtils.gsonToObject(param.getCustomInfo(), LogCustomInfo.class);
                // Only custom info whose type starts with the xthx_ prefix is handled, for example
                // "xthx_a" passes while an empty type or "a_xthx" does not; otherwise null is
                // returned.
                if (logCustomInfo == null || TextUtils.isEmpty(logCustomInfo.getType()) || !logCustomInfo.getType().startsWith("xthx_")) {
                    Logger2.warn(TAG, "uploadLog logCustomInfo param invalid!");
                    return null;
                }
                LogUploadInfo uploadInfo = new LogUploadInfo();
                // Setters return the object, so the fields are set in one chain; the SDK level and
                // version code become strings by concatenation, and platform is fixed at 1.
                uploadInfo.setUserid(AccountUtils.getCurUserId()).setOsVersion(Build.VERSION.SDK_INT + "").setMiVersion(MiuiInfoUtils.getMiuiVersionName()).setModel(Build.MODEL).setDeviceName(Build.DEVICE).setAppName("语音唤醒").setPackageName(AppEnvironment.getPackageName()).setAppVersionName(AppEnvironment.getVersionName()).setAppVersionCode(AppEnvironment.getVersionCode() + "") //
                        .setPlatform(1).setContent(param.getContent());
                // Language comes from the first locale of the current configuration and is left
                // unset when that is null.
                Locale mCurrentLocale = AppEnvironment.getContext().getResources().getConfiguration().getLocales().get(0);
                if (mCurrentLocale != null) {
                    uploadInfo.setLanguage(mCurrentLocale.getLanguage());
                }
                return GsonUtils.gsonString(uploadInfo);
            }

            private void postUpLoadLog(Intent intent) {
                Logger2.verbose(TAG, "USER_FEED_BACK_ACTION");
                // A missing feedbackId reads as 0 and missing strings read as null.
                long feedbackId = intent.getLongExtra("feedbackId", 0L);
                String customInfo = intent.getStringExtra("customInfo");
                String content = intent.getStringExtra("content");
                Logger2.info(TAG, "USER_FEED_BACK_ACTION feedbackId:" + feedbackId + " customInfo:" + customInfo + " content:" + content);
                // The body is null when the custom info was rejected, and it is passed to
                // triggerLogCollect as it is.
                NetUtils.triggerLogCollect(DebugModeUtil.isPreview() ? MDS_USER_FEEDBACK_PREVIEW_URL : MDS_USER_FEEDBACK_PRODUCTION_URL, //
                        convertUserFeedBackParamToJson(new UserFeedbackParam().setFeedbackId(feedbackId).setCustomInfo(customInfo).setContent(content)));
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (USER_FEED_BACK_ACTION.equals(action)) {
                    // The upload runs on the IO pool so network work stays off the thread that
                    // delivers onReceive.
                    ThreadPoolManager.executeIo(() -> postUpLoadLog(intent));
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(USER_FEED_BACK_ACTION);
        // Exported so broadcasts sent by other apps can reach this receiver.
        AppEnvironment.getContext().registerReceiver(mFeedbackReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

}
