package com.xiaomi.mdspeech;

public interface MdSpeechListener {
    /**
     * 语音唤醒回调
     * @param success 是否唤醒成功
     */
    void onWakeupResult(boolean success);
}
