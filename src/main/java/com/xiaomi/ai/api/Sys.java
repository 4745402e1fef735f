package com.xiaomi.ai.api;

/**
 * The "System" namespace of the API: the payloads and types of its messages.
 */
public class Sys {
    public static class Abort {
    }

    public static class Ack {
    }

    public static class AudioStore {
    }

    public static class AudioStoreStreamFinished {
    }

    public static class AutoLock {
    }

    public static class BluetoothDeviceInfo {
    }

    public static class ChangeVoiceAssistantLogo {
    }

    public static class CheckScreenUnlocked {
    }

    public static class ClientPing {
    }

    public static class DeviceState {
    }

    public static class DisplayState {
    }

    public static class EnvSwitch {
    }

    public static class EventRoute {
    }

    public static class Exception {
    }

    public static class FileStoreFailedNotification {
    }

    public static class Heartbeat {
    }

    public static class LockScreen {
    }

    public static class PhoneLag {
    }

    public static class Ping {
    }

    public static class Pong {
    }

    public static class Power {
    }

    public static class ReportPhoneLag {
    }

    public static class Scene {
    }

    public static class SetMiuiDatabase {
    }

    public static class SetProperty {
    }

    public static class Sleep {
    }

    public static class SwitchMiuiDatabase {
    }

    public static class Theme {
    }

    public static class TruncationNotification {
    }

    public static class UnlockScreen {
    }

    public static class UpgradeRom {
    }
}
