/*
 * Callbacks the speech engine uses to report lifecycle, status, wake-ups, statistics, auth failure
 * and cloud config changes. Three of them return a value: network info and auth data as strings,
 * and an int from the cloud config notification.
 */
package com.xiaomi.mdspeech;

public interface MdSpeechCallback {
    void onDestroyDoneCallback();

    String onGetNetworkInfoCallback();

    void onServiceStatusCallBack(int status);

    void onCreateSuccessCallback();

    void onGetStatusCallback(int status);

    void onCreateFailedCallback(int errorCode);

    void onWakeUpCallBack(int wakeUpId, float score);

    void onStatsPointCallback(byte[] point, byte[] data);

    String onAuthGetCallBack();

    void onAuthFail();

    int onCloudCfgNotifyCallback(String config);
}
