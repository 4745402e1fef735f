/*
 * Static bridge to the native speech engine; the constructor is private and every method is a JNI
 * call whose int result comes from native code. The two native libraries are loaded in the static
 * initializer when the class is first initialized.
 */
package com.xiaomi.mdspeech;

public class MdSpeechDataBean {

    static {
        // Because loading happens during class initialization, a missing library surfaces as an
        // UnsatisfiedLinkError the first time the class is used.
        System.loadLibrary("xmsf_init");
        System.loadLibrary("MdSpeechDataBean");
    }

    private MdSpeechDataBean() {
    }

    /**
     * 创建服务
     *
     * @param config   配置信息
     * @param listener 监听回调
     */
    public static native int mdSpeechCreate(String config, Object listener, Object env);

    /**
     * 销毁服务
     */
    public static native int mdSpeechDestroy(int mds);

    /**
     * 发送第三方口令唤醒信息到MdSpeech
     */
    public static native int mdSpeechSndWakeUpInfo(double timestamp, int wakeUpId, float score, byte[] kwd, byte[] extra, int channel, String wkid);

    /**
     * 发送云端下发命令
     *
     * @param cmd 云端下发命令
     */
    public static native int mdSpeechAivsCmdResult(String cmd);

    public static native int mdSpeechAivsRecvData(String scene, int event, byte[] buffer, long context);

    public static native int mdSpeechEventNotify(int notify);

}
