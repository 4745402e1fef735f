package com.xiaomi.ai.api;

/**
 * The "Application" namespace of the API: the payloads and types of its messages.
 */
public class Application {
    public static class AdsInfo {
    }

    public static class AppDetail {
    }

    public static class AppDetailV1 {
    }

    public static class AutoAppInfo {
    }

    public static class AvatarRequest {
    }

    public static class BaikeEvent {
    }

    public static class CameraState {
    }

    public static class CancelUserDeviceExecution {
    }

    public static class CheckApps {
    }

    public static class CheckAppsFailed {
    }

    public static class CheckAuths {
    }

    public static class CheckLockScreenAuths {
    }

    public static class CountDown {
    }

    public static class CrossDeviceEvent {
    }

    public static class CrossDeviceInfo {
    }

    public static class DisableDriveMode {
    }

    public static class DisplayAvatar {
    }

    public static class DisplayAvatarV2 {
    }

    public static class DisplayAvatarV3 {
    }

    public static class DriveModeState {
    }

    public static class EnableDriveMode {
    }

    public static class ExceptionMessageList {
    }

    public static class ExpectPush {
    }

    public static class GenerateSpeak {
    }

    public static class Operate {
    }

    public static class OperateTvApp {
    }

    public static class OperateWXInDriveMode {
    }

    public static class PersonEvent {
    }

    public static class PersonalState {
    }

    public static class QueryBonusAssistant {
    }

    public static class QuickAppState {
    }

    public static class RelayContent {
    }

    public static class ReportRelayDevices {
    }

    public static class ResourceInfo {
    }

    public static class Schedule {
    }

    public static class ScheduleV2 {
    }

    public static class SetBonusAssistantProperty {
    }

    public static class SetSwitchStatus {
    }

    public static class Share {
    }

    public static class ShowBottomCapture {
    }

    public static class SimulateClickState {
    }

    public static class SimulateClickV0 {
    }

    public static class SpecialCards {
    }

    public static class State {
    }

    public static class StopRelayContent {
    }

    public static class SwitchTimeFormat {
    }

    public static class TaskState {
    }

    public static class Translation {
    }

    public static class Vibrate {
    }

    public static class VoiceWakeupState {
    }

    public static class WholeHousePlay {
    }
}
