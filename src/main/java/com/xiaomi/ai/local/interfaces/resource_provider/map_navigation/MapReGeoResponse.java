/*
 * Result types for a reverse-geocode lookup. MapReGeoData carries the place description, province,
 * city and district plus nearby crosses, POIs and roads, and it is the payload of MapReGeoResponse
 * through ProviderResponse. Every class is a plain holder: setters return the same instance for
 * chaining, getters return stored values unchanged, and any field never set reads as null.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.map_navigation;

import com.xiaomi.ai.local.interfaces.resource_provider.ProviderResponse;

import java.util.List;

/**
 * Adds no members of its own; status, error message and the MapReGeoData payload all come from
 * ProviderResponse.
 */
public class MapReGeoResponse extends ProviderResponse<MapReGeoResponse.MapReGeoData> {


    /**
     * Top-level payload; its three lists hold the other nested types of this class.
     */
    public static class MapReGeoData {
        /*
         描述信息
         */
        private String desc;
        /*
         城市信息
         */
        private String city;
        /*
         省份信息
         */
        private String province;
        /*
         区域信息
         */
        private String district;

        /*
         Cross列表
         */
        private List<MapReGeoCross> crossList;
        /*
         POI列表
         */
        private List<MapReGeoPoi> poiList;
        /*
         道路列表
         */
        private List<MapReGeoRoad> roadList;

        public String getCity() {
            return city;
        }

        /**
         * Returns the list reference passed to setCrossList, not a copy, so changes made through
         * either reference show in both; null until set.
         */
        public List<MapReGeoCross> getCrossList() {
            return crossList;
        }

        public String getDesc() {
            return desc;
        }

        public String getDistrict() {
            return district;
        }

        /**
         * Same as the cross list: the stored reference or null, never an empty list created here.
         */
        public List<MapReGeoPoi> getPoiList() {
            return poiList;
        }

        public String getProvince() {
            return province;
        }

        public List<MapReGeoRoad> getRoadList() {
            return roadList;
        }

        public MapReGeoData setCity(String city) {
            this.city = city;
            return this;
        }

        /**
         * Stores the caller's list as given, so an empty list and null stay distinct.
         */
        public MapReGeoData setCrossList(List<MapReGeoCross> crossList) {
            this.crossList = crossList;
            return this;
        }

        public MapReGeoData setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public MapReGeoData setDistrict(String district) {
            this.district = district;
            return this;
        }

        public MapReGeoData setPoiList(List<MapReGeoPoi> poiList) {
            this.poiList = poiList;
            return this;
        }

        public MapReGeoData setProvince(String province) {
            this.province = province;
            return this;
        }

        /**
         * Like every setter here it returns this, e.g. new
         * MapReGeoData().setCity(c).setRoadList(r) is the same object with both fields set.
         */
        public MapReGeoData setRoadList(List<MapReGeoRoad> roadList) {
            this.roadList = roadList;
            return this;
        }
    }

    /**
     * One POI near the looked-up point, with plain field names, unlike MapPOI in MapRouteResponse
     * whose fields carry a poi prefix.
     */
    public static class MapReGeoPoi {
        /*
         Poi地址
         */
        private String address;
        /*
         Poi纬度
         */
        private Double latitude;
        /*
         Poi经度
         */
        private Double longitude;
        /*
         Poi名称
         */
        private String name;
        /*
         PoiId
         */
        private String poiId;
        /*
         Poi电话
         */
        private String tel;

        /**
         * Type code of the POI, kept as a String with no format checked here.
         */
        private String typeCode;

        public String getAddress() {
            return address;
        }

        /**
         * Coordinates are boxed Doubles, so a POI with no position reads as null rather than 0.0,
         * and unboxing it without a check throws.
         */
        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getPoiId() {
            return poiId;
        }

        public String getTel() {
            return tel;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public MapReGeoPoi setAddress(String address) {
            this.address = address;
            return this;
        }

        public MapReGeoPoi setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public MapReGeoPoi setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MapReGeoPoi setName(String name) {
            this.name = name;
            return this;
        }

        public MapReGeoPoi setPoiId(String poiId) {
            this.poiId = poiId;
            return this;
        }

        public MapReGeoPoi setTel(String tel) {
            this.tel = tel;
            return this;
        }

        /**
         * Returns this like the other setters, so a POI can be built in one expression.
         */
        public MapReGeoPoi setTypeCode(String typeCode) {
            this.typeCode = typeCode;
            return this;
        }
    }

    /**
     * One road near the looked-up point; distance, level and width are Integer here, whereas
     * MapReGeoCross keeps level and width as String.
     */
    public static class MapReGeoRoad {
        /*
         方位
         */
        private String direction;
        /*
         距离
         */
        private Integer distance;
        /*
         纬度
         */
        private Double latitude;
        /*
         等级
         */
        private Integer level;
        /*
         经度
         */
        private Double longitude;
        /*
         道路名称
         */
        private String name;
        /*
         道路ID
         */
        private String roadId;
        /*
         宽度
         */
        private Integer width;

        public String getDirection() {
            return direction;
        }

        /**
         * Boxed, so null when absent; no unit is fixed by this class.
         */
        public Integer getDistance() {
            return distance;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Integer getLevel() {
            return level;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getRoadId() {
            return roadId;
        }

        public Integer getWidth() {
            return width;
        }

        public MapReGeoRoad setDirection(String direction) {
            this.direction = direction;
            return this;
        }

        /**
         * Stores the value as given with no range check, so negative or null values pass through.
         */
        public MapReGeoRoad setDistance(Integer distance) {
            this.distance = distance;
            return this;
        }

        public MapReGeoRoad setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public MapReGeoRoad setLevel(Integer level) {
            this.level = level;
            return this;
        }

        public MapReGeoRoad setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MapReGeoRoad setName(String name) {
            this.name = name;
            return this;
        }

        public MapReGeoRoad setRoadId(String roadId) {
            this.roadId = roadId;
            return this;
        }

        /**
         * Width is an Integer here, but the same-named field in MapReGeoCross is a String, so code
         * copying between them must convert.
         */
        public MapReGeoRoad setWidth(Integer width) {
            this.width = width;
            return this;
        }
    }

    /**
     * One crossing near the looked-up point, identified by crossId; its fields mirror MapReGeoRoad
     * apart from the String level and width.
     */
    public static class MapReGeoCross {

        /*
         cross id
         */
        private String crossId;
        /*
         方向
         */
        private String direction;
        /*
         距离
         */
        private Integer distance;
        /*
         纬度
         */
        private Double latitude;
        /*
         level等级
         */
        private String level;
        /*
         经度
         */
        private Double longitude;
        /*
         Cross名称
         */
        private String name;
        /*
         宽度
         */
        private String width;

        public String getCrossId() {
            return crossId;
        }

        public String getDirection() {
            return direction;
        }

        /**
         * Distance is an Integer, the same type as in MapReGeoRoad.
         */
        public Integer getDistance() {
            return distance;
        }

        public Double getLatitude() {
            return latitude;
        }

        /**
         * Level is returned as the stored String, with no parsing to a number.
         */
        public String getLevel() {
            return level;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getWidth() {
            return width;
        }

        public MapReGeoCross setCrossId(String crossId) {
            this.crossId = crossId;
            return this;
        }

        public MapReGeoCross setDirection(String direction) {
            this.direction = direction;
            return this;
        }


        public MapReGeoCross setDistance(Integer distance) {
            this.distance = distance;
            return this;
        }

        public MapReGeoCross setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public MapReGeoCross setLevel(String level) {
            this.level = level;
            return this;
        }

        public MapReGeoCross setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MapReGeoCross setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Stores width as a String with no parsing and returns this for chaining like the other
         * setters.
         */
        public MapReGeoCross setWidth(String width) {
            this.width = width;
            return this;
        }
    }

}
