package com.xiaomi.ai.api;

/**
 * The "DeviceBinding" namespace of the API: the payloads and types of its messages.
 */
public class DeviceBinding {
    public static class PairBluetooth {
    }

    public static class PairDevices {
    }

    public static class PairDevicesResult {
    }

    public static class ScanDeviceState {
    }

    public static class ScanDevices {
    }

    public static class ScanDevicesResult {
    }
}
