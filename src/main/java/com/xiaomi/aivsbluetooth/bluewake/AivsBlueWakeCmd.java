/*
 * Integer codes for bluewake commands, numbered 1 to 13, and for notifications, numbered 40 and
 * 41.
 */
package com.xiaomi.aivsbluetooth.bluewake;

public class AivsBlueWakeCmd {

    public static final int CMD_SCAN_START = 1;
    public static final int CMD_GET_BT_ADDR = 2;
    public static final int CMD_SET_DEVICE_UUID = 3;
    public static final int CMD_DELETE_OFFLINE_DEVICE = 4;
    public static final int CMD_SCAN_STOP = 5;
    public static final int CMD_ADV_STOP = 6;
    public static final int CMD_SET_MESH_STATUS = 7;
    public static final int CMD_GET_MESH_STATUS = 8;
    public static final int CMD_SET_SCAN_CONTINUE = 9;
    public static final int CMD_GET_POWER_CONNECT_STATE = 10;
    public static final int CMD_SET_MDS_PING_INTERVAL = 11;
    public static final int CMD_GET_SYS_CRT_CONTENT = 12;
    public static final int CMD_ADV_START = 13;

    /**
     * Notification codes start at 40, away from the command range, so a command code and a
     * notification code never share a value.
     */
    public static final int NOTIFY_POWER_CONNECT_MSG = 40;
    public static final int NOTIFY_HEART_BEAT_MSG = 41;
}
