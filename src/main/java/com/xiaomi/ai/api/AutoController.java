package com.xiaomi.ai.api;

/**
 * The "AutoController" namespace of the API: the payloads and types of its messages.
 */
public class AutoController {
    public static class AdjustACTemperature {
    }

    public static class AdjustACWindSpeed {
    }

    public static class AdjustBrightness {
    }

    public static class AdjustHeight {
    }

    public static class AdjustSeat {
    }

    public static class AdjustSeatTemperature {
    }

    public static class AdjustSeatWindSpeed {
    }

    public static class AdjustSunroofStepless {
    }

    public static class AdjustSunshade {
    }

    public static class AdjustWindow {
    }

    public static class AdjustWiperSpeed {
    }

    public static class AutoWikiEvent {
    }

    public static class ButtonLocationEvent {
    }

    public static class CheckAutoCondition {
    }

    public static class CheckDeviceStatus {
    }

    public static class ControlAmbientLight {
    }

    public static class Downdip {
    }

    public static class ExecuteCameraDirective {
    }

    public static class ExecuteDRDirective {
    }

    public static class ExecuteLocationShare {
    }

    public static class Fold {
    }

    public static class HomeDeviceState {
    }

    public static class QueryAirCleaner {
    }

    public static class QueryEndurance {
    }

    public static class QueryVehicleCondition {
    }

    public static class RotateScreen {
    }

    public static class SetACMode {
    }

    public static class SetACTemperature {
    }

    public static class SetACWindSpeed {
    }

    public static class SetAirCleanerMode {
    }

    public static class SetAutoProperty {
    }

    public static class SetBrightness {
    }

    public static class SetColor {
    }

    public static class SetDrivingMode {
    }

    public static class SetEnergyRecoveryLevel {
    }

    public static class SetHeight {
    }

    public static class SetScreenMode {
    }

    public static class SetSeat {
    }

    public static class SetSeatMode {
    }

    public static class SetSeatTemperature {
    }

    public static class SetSeatWindSpeed {
    }

    public static class SetSteeringMode {
    }

    public static class SetSunroofStepless {
    }

    public static class SetSunshade {
    }

    public static class SetValue {
    }

    public static class SetValueCombined {
    }

    public static class SetWindow {
    }

    public static class SetWiperMode {
    }

    public static class SetWiperSpeed {
    }

    public static class ShowLocalCards {
    }

    public static class Stop {
    }

    public static class SwitchACMode {
    }

    public static class TelltaleList {
    }

    public static class TurnOff {
    }

    public static class TurnOffACMode {
    }

    public static class TurnOn {
    }

    public static class TurnUp {
    }

    public static class VehicleState {
    }
}
