package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * The "Map" namespace of the API: the payloads and types of its messages.
 */
public class Maps {
    public static class AddMidPoi {
    }

    public static class AmbiguousPlaces {
    }

    public static class BackToNavigation {
    }

    public static class ExecuteDirective {
    }

    public enum MapPageMode {
        @JsonEnumDefaultValue
        UNKNOWN
    }

    public static class MapState {
    }

    public static class ModifyUsualAddress {
    }

    public static class NavigateState {
    }

    public static class PlanRoute {
    }

    public static class QueryTrafficCondition {
    }

    public static class RawPlanRoute {
    }

    public static class RefreshBuslines {
    }

    public static class RefreshBuslinesInfo {
    }

    public static class SearchAlong {
    }

    public static class SearchKeyword {
    }

    public static class SetBroadcastMode {
    }

    public static class SetCommuterTime {
    }

    public static class SetMapMode {
    }

    public static class SetPreference {
    }

    public static class SetRouteOverview {
    }

    public static class ShowTips {
    }

    public static class SwitchRoute {
    }

    public static class TurnOff {
    }

    public static class TurnOn {
    }

    public static class ZoomIn {
    }

    public static class ZoomOut {
    }
}
