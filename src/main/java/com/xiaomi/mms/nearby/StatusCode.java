package com.xiaomi.mms.nearby;

public final class StatusCode {

    public static final int VERSION_CODE_FAIL = -100;
    public static final int STATUS_SUCCESS = 0;

    /*scan error code*/
    public static final int SCAN_SERVER_NOT_READY = -1;
    public static final int SCAN_DEVICE_TOO_MUCH = -2;
    public static final int SCAN_NOT_WHITELIST_APP = -3;
    public static final int SCAN_DEVICE_FORMAT_ERROR = -4;
    public static final int A2DP_IS_PLAYING = -5;
    public static final int HFP_IS_AUDIO = -6;
    public static final int POWER_MODE_OPEN = -7;
    public static final int SCAN_COUNT_TOO_MUCH = -8;
    public static final int BLUETOOTH_DEVICE_CONNECTING = -9;
    public static final int SCAN_OTHER_ERROR = -10;

    private static final int MIUI_VERSION_NOT_SUPPORT = -11;
    private static final int CLOUD_CONTROL_CLOSED = -12;
    private static final int CALLBACK_NULL = -13;
    private static final int FASTCONNECT_SWITCH_CLOSED = -14;
    private static final int LEAUDIO_PLAYING = -15;
    private static final int IS_NOT_CHINA = -16;
    private static final int LOW_LATENCY_OPEN = -17;
    private static final int OPPING = -18;
    private static final int BLUETOOTH_CLOSE_OR_HALF_CLOSE = -19;

    public static String getStatusCode(int code) {
        String state = "unknown";
        switch (code) {
            case 0:
                state = "status success";
                break;
            case -1:
                state = "scan server not ready";
                break;
            case -2:
                state = "scan device too much";
                break;
            case -3:
                state = "scan not whitelist app";
                break;
            case -4:
                state = "scan device format error";
                break;
            case -5:
                state = "a2dp is playing";
                break;
            case -6:
                state = "hfp is audio on";
                break;
            case -7:
                state = "power mode open";
                break;
            case -8:
                state = "scan count too much";
                break;
            case -9:
                state = "bluetooth device connecting";
                break;
            case -10:
                state = "scan other error";
                break;
            case -11:
                state = "miui version not support";
                break;
            case -12:
                state = "cloud control closed";
                break;
            case -13:
                state = "callback is null";
                break;
            case -14:
                state = "fastconnect switch closed";
                break;
            case -15:
                state = "leaudio is playing";
                break;
            case -16:
                state = "is not china";
                break;
            case -17:
                state = "low latency open";
                break;
            case -18:
                state = "is opping";
                break;
            case -19:
                state = "bluetooth close or half close";
                break;
        }
        return state;
    }
}
