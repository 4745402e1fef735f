/*
 * Route result types. MapRouteData describes a planned route with start, end and via POIs, a list
 * of RouteInfo and a preference code, and it is the payload of MapRouteResponse via
 * ProviderResponse. MapPOI is also the POI type MapNavigationResourceProvider takes in
 * setDestination and returns from getAddress. All setters store the value as given and return this
 * for chaining, and unset fields read as null.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.map_navigation;

import com.xiaomi.ai.local.interfaces.resource_provider.ProviderResponse;

import java.util.List;

/**
 * Declares nothing itself; the route data, status and error message live in ProviderResponse.
 */
public class MapRouteResponse extends ProviderResponse<MapRouteResponse.MapRouteData> {

    public static class MapRouteData {
        /**
         * Nothing here ties count to the size of routeInfoList or any other list.
         */
        private Integer count;
        /* 终点POI */
        private MapPOI endPoi;
        /* 路线结果 */
        private List<RouteInfo> routeInfoList;
        /* 路线偏好 */
        private Integer routePreference;
        /* 起点POI */
        private MapPOI startPoi;
        /* 途经点数目 */
        private Integer viaCount;
        /* 途经地点列表 */
        private List<MapPOI> viaPoiInfoList;

        public Integer getCount() {
            return count;
        }

        public MapPOI getEndPoi() {
            return endPoi;
        }

        /**
         * Returns the stored list reference itself, or null if never set.
         */
        public List<RouteInfo> getRouteInfoList() {
            return routeInfoList;
        }

        /**
         * Preference code held at route-data level; each RouteInfo carries its own routePreference
         * too, and nothing here keeps the two equal.
         */
        public Integer getRoutePreference() {
            return routePreference;
        }

        public MapPOI getStartPoi() {
            return startPoi;
        }

        public Integer getViaCount() {
            return viaCount;
        }

        public List<MapPOI> getViaPoiInfoList() {
            return viaPoiInfoList;
        }

        public MapRouteData setCount(Integer count) {
            this.count = count;
            return this;
        }

        public MapRouteData setEndPoi(MapPOI endPoi) {
            this.endPoi = endPoi;
            return this;
        }

        public MapRouteData setRouteInfoList(List<RouteInfo> routeInfoList) {
            this.routeInfoList = routeInfoList;
            return this;
        }

        public MapRouteData setRoutePreference(Integer routePreference) {
            this.routePreference = routePreference;
            return this;
        }

        public MapRouteData setStartPoi(MapPOI startPoi) {
            this.startPoi = startPoi;
            return this;
        }

        /**
         * viaCount and viaPoiInfoList are set separately, so changing one does not update the
         * other; e.g. setting a three-element list leaves viaCount at whatever it held before.
         */
        public MapRouteData setViaCount(Integer viaCount) {
            this.viaCount = viaCount;
            return this;
        }

        public MapRouteData setViaPoiInfoList(List<MapPOI> viaPoiInfoList) {
            this.viaPoiInfoList = viaPoiInfoList;
            return this;
        }

        /**
         * POI used for start, end and via points and for the value of getAddress. Field names
         * carry a poi prefix, so copying from MapReGeoPoi maps name to poiName, latitude to
         * poiLatitude and so on.
         */
        public static class MapPOI {
            /* Poi地址 */
            private String poiAddress;
            /* POI的ID */
            private String poiId;
            /* Poi的纬度 */
            private Double poiLatitude;
            /* Poi的经度 */
            private Double poiLongitude;
            /* Poi名称 */
            private String poiName;
            /* Poi的类别 */
            private String poiType;

            public String getPoiAddress() {
                return poiAddress;
            }

            public String getPoiId() {
                return poiId;
            }

            /**
             * Boxed Double, null when absent rather than 0.0.
             */
            public Double getPoiLatitude() {
                return poiLatitude;
            }

            public Double getPoiLongitude() {
                return poiLongitude;
            }

            public String getPoiName() {
                return poiName;
            }

            public String getPoiType() {
                return poiType;
            }

            public MapPOI setPoiAddress(String poiAddress) {
                this.poiAddress = poiAddress;
                return this;
            }

            public MapPOI setPoiId(String poiId) {
                this.poiId = poiId;
                return this;
            }

            public MapPOI setPoiLatitude(Double poiLatitude) {
                this.poiLatitude = poiLatitude;
                return this;
            }

            public MapPOI setPoiLongitude(Double poiLongitude) {
                this.poiLongitude = poiLongitude;
                return this;
            }

            public MapPOI setPoiName(String poiName) {
                this.poiName = poiName;
                return this;
            }

            public MapPOI setPoiType(String poiType) {
                this.poiType = poiType;
                return this;
            }
        }

        /**
         * Metrics of one route: numeric distance and time alongside the distanceAuto and timeAuto
         * strings, plus tolls, traffic lights and viaCityNumbers. All are boxed and null until
         * set.
         */
        public static class RouteInfo {
            private Double distance;
            private String distanceAuto;
            private Integer oddNum;
            private Integer routePreference;
            private Double time;
            private String timeAuto;
            private Integer tolls;
            private Integer trafficLights;
            private Integer viaCityNumbers;

            /**
             * Distance is a Double and distanceAuto a separate String; they are set independently,
             * so one can be present while the other is null.
             */
            public Double getDistance() {
                return distance;
            }

            public String getDistanceAuto() {
                return distanceAuto;
            }

            public Integer getOddNum() {
                return oddNum;
            }

            public Integer getRoutePreference() {
                return routePreference;
            }

            /**
             * Same split as distance: time as a Double and timeAuto as a String, with no
             * conversion between them here.
             */
            public Double getTime() {
                return time;
            }

            public String getTimeAuto() {
                return timeAuto;
            }

            public Integer getTolls() {
                return tolls;
            }

            public Integer getTrafficLights() {
                return trafficLights;
            }

            public Integer getViaCityNumbers() {
                return viaCityNumbers;
            }

            public RouteInfo setDistance(Double distance) {
                this.distance = distance;
                return this;
            }

            public RouteInfo setDistanceAuto(String distanceAuto) {
                this.distanceAuto = distanceAuto;
                return this;
            }

            public RouteInfo setOddNum(Integer oddNum) {
                this.oddNum = oddNum;
                return this;
            }

            public RouteInfo setRoutePreference(Integer routePreference) {
                this.routePreference = routePreference;
                return this;
            }

            public RouteInfo setTime(Double time) {
                this.time = time;
                return this;
            }

            public RouteInfo setTimeAuto(String timeAuto) {
                this.timeAuto = timeAuto;
                return this;
            }

            /**
             * Tolls is an Integer with no range check, so zero, negative or null values are stored
             * unchanged.
             */
            public RouteInfo setTolls(Integer tolls) {
                this.tolls = tolls;
                return this;
            }

            public RouteInfo setTrafficLights(Integer trafficLights) {
                this.trafficLights = trafficLights;
                return this;
            }

            /**
             * Returns this like the other setters, e.g. new
             * RouteInfo().setDistance(d).setTime(t).setViaCityNumbers(n) yields one object with
             * all three set.
             */
            public RouteInfo setViaCityNumbers(Integer viaCityNumbers) {
                this.viaCityNumbers = viaCityNumbers;
                return this;
            }
        }

    }
}
