/*
 * Plain data holder that the native methods of VoicePrintImpl return for voiceprint registration,
 * re-registration and recognition. Fields are public and also reachable through getters and
 * setters, so callers may read either way. errCode starts at -1, so an object whose code was never
 * set reads as a failure code rather than zero.
 */
package com.miui.nortetra.jni;

public class PotatoDecoderResult {


    /**
     * 错误码
     */
    public int errCode = -1;

    /**
     * 标志一句话是否结束 1结束 0未结束
     */
    public static final int HAND_FINISH_TRUE = 1;
    /**
     * Defaults to 0, meaning the sentence has not ended; compare against HAND_FINISH_TRUE rather
     * than treating any non-zero value as finished.
     */
    public int handFinish;

    /**
     * 字符串格式的返回结果
     */
    public String result;

    /**
     * 口令id
     */
    public String commandID;

    /**
     * 结果分数
     */
    public float score;

    /**
     *音频音量
     */
    public float volume;

    /**
     * 信噪比
     */
    public float snr;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getHandFinish() {
        return handFinish;
    }

    public void setHandFinish(int handFinish) {
        this.handFinish = handFinish;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCommandID() {
        return commandID;
    }

    public void setCommandID(String commandID) {
        this.commandID = commandID;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getSnr() {
        return snr;
    }

    public void setSnr(float snr) {
        this.snr = snr;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null result or commandID prints as
        // 'null', which tells it apart from an empty string ''.
        return "PotatoDecoderResult{" +
                "errCode=" + errCode +
                ", handFinish=" + handFinish +
                ", result='" + result + '\'' +
                ", commandID='" + commandID + '\'' +
                ", score=" + score +
                ", volume=" + volume +
                ", snr=" + snr +
                '}';
    }
}
