/*
 * Groups integer constants for BLE events and BLE states.
 */
package com.xiaomi.aivsbluetooth.bluewake;

public class MdSpeechBle {

    /**
     * Each value is a distinct single bit from 1 to 0x100, so several events fit together in one
     * int mask.
     */
    public class BleEvent {
        public static final int MDSPEECH_DEVICE_NOT_SUPPORT = 1;
        public static final int MDSPEECH_EVENT_BLE_MESH_ON = 4;
        public static final int MDSPEECH_EVENT_BLE_MESH_OFF = 2;
        public static final int MDSPEECH_EVENT_BLE_PLAY_OFF = 0x08;
        public static final int MDSPEECH_EVENT_BLE_PLAY_ON = 0x10;
        public static final int MDSPEECH_EVENT_BLE_ADV_OFF = 0x20;
        public static final int MDSPEECH_EVENT_BLE_ADV_ON = 0x40;
        public static final int MDSPEECH_EVENT_BLE_TV_OFF = 0x80;
        public static final int MDSPEECH_EVENT_BLE_TV_ON = 0x100;

    }


    /**
     * Numbered 1 to 6 in off/on pairs: odd values mean off and even values mean on.
     */
    public class BleState {
        public static final int MDSPEECH_BLUETOOTH_BROADCAST_OFF = 1;
        public static final int MDSPEECH_BLUETOOTH_BROADCAST_ON = 2;
        public static final int MDSPEECH_BLUETOOTH_SCAN_OFF = 3;
        public static final int MDSPEECH_BLUETOOTH_SCAN_ON = 4;
        public static final int MDSPEECH_BLUETOOTH_OFF = 5;
        public static final int MDSPEECH_BLUETOOTH_ON = 6;


    }
}
