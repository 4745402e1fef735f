/*
 * Maps the integer status codes from the scan service and DiscoveryClient to short readable
 * strings for logging; success is zero and every other listed code is negative.
 */
package com.xiaomi.mms.nearby;

public final class StatusCode {

    /**
     * Returned by DiscoveryClient.getVersionCode when no version can be read; getStatusCode has no
     * case for it, so it maps to "unknown".
     */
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

    /**
     * These codes are private, so callers cannot compare against them by name, yet getStatusCode
     * still translates them when given the raw integer.
     */
    private static final int MIUI_VERSION_NOT_SUPPORT = -11;
    private static final int CLOUD_CONTROL_CLOSED = -12;
    private static final int CALLBACK_NULL = -13;
    private static final int FASTCONNECT_SWITCH_CLOSED = -14;
    private static final int LEAUDIO_PLAYING = -15;
    private static final int IS_NOT_CHINA = -16;
    private static final int LOW_LATENCY_OPEN = -17;
    private static final int OPPING = -18;
    private static final int BLUETOOTH_CLOSE_OR_HALF_CLOSE = -19;

    /**
     * Any value without a case, such as a positive number, VERSION_CODE_FAIL or anything below
     * -19, keeps the initial "unknown". For example, getStatusCode(-8) returns "scan count too
     * much" and getStatusCode(-20) returns "unknown".
     */
    public static String getStatusCode(int code) {
        String state = "unknown";
        switch (code) {
            case STATUS_SUCCESS:
                state = "status success";
                break;
            case SCAN_SERVER_NOT_READY:
                state = "scan server not ready";
                break;
            case SCAN_DEVICE_TOO_MUCH:
                state = "scan device too much";
                break;
            case SCAN_NOT_WHITELIST_APP:
                state = "scan not whitelist app";
                break;
            case SCAN_DEVICE_FORMAT_ERROR:
                state = "scan device format error";
                break;
            case A2DP_IS_PLAYING:
                state = "a2dp is playing";
                break;
            case HFP_IS_AUDIO:
                state = "hfp is audio on";
                break;
            case POWER_MODE_OPEN:
                state = "power mode open";
                break;
            case SCAN_COUNT_TOO_MUCH:
                state = "scan count too much";
                break;
            case BLUETOOTH_DEVICE_CONNECTING:
                state = "bluetooth device connecting";
                break;
            case SCAN_OTHER_ERROR:
                state = "scan other error";
                break;
            case MIUI_VERSION_NOT_SUPPORT:
                state = "miui version not support";
                break;
            case CLOUD_CONTROL_CLOSED:
                state = "cloud control closed";
                break;
            case CALLBACK_NULL:
                state = "callback is null";
                break;
            case FASTCONNECT_SWITCH_CLOSED:
                state = "fastconnect switch closed";
                break;
            case LEAUDIO_PLAYING:
                state = "leaudio is playing";
                break;
            case IS_NOT_CHINA:
                state = "is not china";
                break;
            case LOW_LATENCY_OPEN:
                state = "low latency open";
                break;
            case OPPING:
                state = "is opping";
                break;
            case BLUETOOTH_CLOSE_OR_HALF_CLOSE:
                state = "bluetooth close or half close";
                break;
        }
        // Each case breaks out, so exactly one label is chosen and the returned string is never
        // null.
        return state;
    }
}
