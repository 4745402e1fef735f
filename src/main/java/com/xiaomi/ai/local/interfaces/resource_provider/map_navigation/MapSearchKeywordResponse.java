/*
 * Plain data carriers for the result of a keyword place search, used as the payload type of a
 * ProviderResponse. MapSearchKeywordData holds the paging and query fields and one MapPoiResult.
 * MapPoiResult holds the place list, filter categories and city suggestions, and each MapSearchPoi
 * may carry child places and entrance coordinates. Nothing here computes or validates anything:
 * values go in through setters, most of which return this so calls can be chained, and come back
 * out through getters.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.map_navigation;

import com.xiaomi.ai.local.interfaces.resource_provider.ProviderResponse;

import java.util.List;

// 关键词搜索高德数据
public class MapSearchKeywordResponse extends ProviderResponse<MapSearchKeywordResponse.MapSearchKeywordData> {
    /**
     * Top-level payload. Every field is a boxed type that starts as null, so an unset field can be
     * told apart from 0 or false. Reading one into a primitive, as in int page = getCurrentPage(),
     * throws NullPointerException while it is still null. No check keeps currentPage within
     * totalPage or keeps poiCount equal to the size of the result list.
     */
    public static class MapSearchKeywordData {
        // 当前POI所在页码
        private Integer currentPage;
        // 搜索词
        private String keywords;
        // POI结果总数
        private Integer poiCount;
        // POI信息列表
        private MapPoiResult poiResult;
        // 是否为周边搜索结果
        private Boolean isSearchAroundResult;
        // 是否显示搜索界面
        private Boolean showSearchPage;
        // 总页数
        private Integer totalPage;

        public Integer getCurrentPage() {
            return currentPage;
        }

        public String getKeywords() {
            return keywords;
        }

        public Integer getPoiCount() {
            return poiCount;
        }

        public MapPoiResult getPoiResult() {
            return poiResult;
        }

        /**
         * The accessor pair is named getSearchAroundResult and setSearchAroundResult, dropping the
         * is prefix that the field name carries.
         */
        public Boolean getSearchAroundResult() {
            return isSearchAroundResult;
        }

        public Boolean getShowSearchPage() {
            return showSearchPage;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        /**
         * Setters return this so a payload can be built in one expression, e.g. new
         * MapSearchKeywordData().setCurrentPage(1).setTotalPage(3).setPoiCount(25).
         */
        public MapSearchKeywordData setCurrentPage(Integer currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public MapSearchKeywordData setKeywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public MapSearchKeywordData setPoiCount(Integer poiCount) {
            this.poiCount = poiCount;
            return this;
        }

        public MapSearchKeywordData setPoiResult(MapPoiResult poiResult) {
            this.poiResult = poiResult;
            return this;
        }

        /**
         * Unlike the other setters of this class, this one returns void, so it cannot sit inside a
         * chain and must be called as a separate statement.
         */
        public void setSearchAroundResult(Boolean searchAroundResult) {
            isSearchAroundResult = searchAroundResult;
        }

        public MapSearchKeywordData setShowSearchPage(Boolean showSearchPage) {
            this.showSearchPage = showSearchPage;
            return this;
        }

        public MapSearchKeywordData setTotalPage(Integer totalPage) {
            this.totalPage = totalPage;
            return this;
        }
    }

    // 列表信息
    public static class MapSearchPoi {
        // 地址
        private String address;
        // 子POI信息
        private List<ChildPoi> childPoiList;
        // 距离我的距离
        private String distance;
        // 如果是沿途搜索的结果，有这个字段，表示POI离目的地的距离
        private Integer distanceToVia;
        private String ename;
        // 入口信息
        private List<POIEntry> entryList;
        // POI在结果列表中的标签，0无标签，1数字标签，选填
        private Integer labelType;
        // 纬度
        private Double latitude;
        // 经度
        private Double longitude;
        // poi名称 全称
        private String name;
        // POI ID str
        private String poiId;
        // 电话号码，多值以逗号隔开
        private String tel;
        // 行业编码
        private String typeCode;

        /**
         * Getters hand back the stored references directly. The lists from getChildPoiList and
         * getEntryList are the same objects that were passed to the setters, so changing them
         * changes this place's data.
         */
        public String getAddress() {
            return address;
        }

        public List<ChildPoi> getChildPoiList() {
            return childPoiList;
        }

        /**
         * distance comes back as the String it was set with, while distanceToVia is an Integer; no
         * conversion between the two forms happens here.
         */
        public String getDistance() {
            return distance;
        }

        public Integer getDistanceToVia() {
            return distanceToVia;
        }

        public String getEname() {
            return ename;
        }

        public List<POIEntry> getEntryList() {
            return entryList;
        }

        public Integer getLabelType() {
            return labelType;
        }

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

        public MapSearchPoi setAddress(String address) {
            this.address = address;
            return this;
        }

        /**
         * The list is kept by reference and not copied. A null list stays null, so callers that
         * iterate over the children must check for it.
         */
        public MapSearchPoi setChildPoiList(List<ChildPoi> childPoiList) {
            this.childPoiList = childPoiList;
            return this;
        }

        public MapSearchPoi setDistance(String distance) {
            this.distance = distance;
            return this;
        }

        /**
         * Returns void, unlike most setters of this class, so it breaks a setter chain;
         * setLabelType behaves the same way.
         */
        public void setDistanceToVia(Integer distanceToVia) {
            this.distanceToVia = distanceToVia;
        }

        public MapSearchPoi setEname(String ename) {
            this.ename = ename;
            return this;
        }

        public MapSearchPoi setEntryList(List<POIEntry> entryList) {
            this.entryList = entryList;
            return this;
        }

        /**
         * labelType is stored unchecked, so values other than 0 and 1 are accepted as given.
         */
        public void setLabelType(Integer labelType) {
            this.labelType = labelType;
        }

        /**
         * Latitude and longitude are independent boxed values. Setting only one leaves the other
         * null, and nothing checks the degree ranges.
         */
        public MapSearchPoi setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public MapSearchPoi setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MapSearchPoi setName(String name) {
            this.name = name;
            return this;
        }

        public MapSearchPoi setPoiId(String poiId) {
            this.poiId = poiId;
            return this;
        }

        public MapSearchPoi setTel(String tel) {
            this.tel = tel;
            return this;
        }

        public MapSearchPoi setTypeCode(String typeCode) {
            this.typeCode = typeCode;
            return this;
        }

        // 子POI
        public static class ChildPoi {
            /**
             * A child place carries the same location, contact and entrance fields as its parent,
             * but it has no child list, label type or distanceToVia, so nesting stops at one
             * level.
             */
            private String address;
            private String distance;
            private List<POIEntry> entryList;
            private Double latitude;
            private Double longitude;
            private String name;
            private String poiId;
            private String tel;
            private String typeCode;

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }

            public List<POIEntry> getEntryList() {
                return entryList;
            }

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

            /**
             * Every setter of ChildPoi returns this, so a child can be built in one chained
             * expression.
             */
            public ChildPoi setAddress(String address) {
                this.address = address;
                return this;
            }

            public ChildPoi setDistance(String distance) {
                this.distance = distance;
                return this;
            }

            public ChildPoi setEntryList(List<POIEntry> entryList) {
                this.entryList = entryList;
                return this;
            }

            public ChildPoi setLatitude(Double latitude) {
                this.latitude = latitude;
                return this;
            }

            public ChildPoi setLongitude(Double longitude) {
                this.longitude = longitude;
                return this;
            }

            public ChildPoi setName(String name) {
                this.name = name;
                return this;
            }

            public ChildPoi setPoiId(String poiId) {
                this.poiId = poiId;
                return this;
            }

            public ChildPoi setTel(String tel) {
                this.tel = tel;
                return this;
            }

            public ChildPoi setTypeCode(String typeCode) {
                this.typeCode = typeCode;
                return this;
            }
        }

        // 入口
        public static class POIEntry {
            /**
             * Entrance coordinates of a place. Both values are boxed and start as null, and both
             * setters return this, so an entry can be built as new
             * POIEntry().setEntryLatitude(a).setEntryLongitude(b).
             */
            private Double entryLatitude;
            private Double entryLongitude;

            public Double getEntryLatitude() {
                return entryLatitude;
            }

            public Double getEntryLongitude() {
                return entryLongitude;
            }

            public POIEntry setEntryLatitude(Double entryLatitude) {
                this.entryLatitude = entryLatitude;
                return this;
            }

            public POIEntry setEntryLongitude(Double entryLongitude) {
                this.entryLongitude = entryLongitude;
                return this;
            }
        }
    }

    /**
     * Result body referenced by MapSearchKeywordData.poiResult. count is set independently of
     * poiList, so it can differ from poiList.size(); use the list size when iterating.
     */
    public static class MapPoiResult {
        // 分类
        private List<Category> categoryList;
        //建议城市列表，如果poiResult反馈的是空城市列表或有多条城市列表
        private List<CitySuggestionList> citySuggestionList;
        // 列表总数
        private Integer count;
        // 查询poi列表
        private List<MapSearchPoi> poiList;

        public List<Category> getCategoryList() {
            return categoryList;
        }

        public List<CitySuggestionList> getCitySuggestionList() {
            return citySuggestionList;
        }

        public Integer getCount() {
            return count;
        }

        public List<MapSearchPoi> getPoiList() {
            return poiList;
        }

        public MapPoiResult setCategoryList(List<Category> categoryList) {
            this.categoryList = categoryList;
            return this;
        }

        public MapPoiResult setCitySuggestionList(List<CitySuggestionList> citySuggestionList) {
            this.citySuggestionList = citySuggestionList;
            return this;
        }

        public MapPoiResult setCount(Integer count) {
            this.count = count;
            return this;
        }

        public MapPoiResult setPoiList(List<MapSearchPoi> poiList) {
            this.poiList = poiList;
            return this;
        }

        /**
         * Unlike the other result types, cityCount is a primitive int, so an unset count reads as
         * 0 rather than null. Both setters return void and cannot be chained.
         */
        public static class CitySuggestionList {
            private int cityCount;
            private String cityName;

            public int getCityCount() {
                return cityCount;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityCount(int cityCount) {
                this.cityCount = cityCount;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }

        /**
         * A filter category together with its selectable items. checkedValue is a plain String,
         * and nothing checks that it equals the value of any CategoryItem in categoryItemList.
         */
        public static class Category {
            private List<CategoryItem> categoryItemList;
            private String checkedValue;
            private String name;
            private String type;

            public List<CategoryItem> getCategoryItemList() {
                return categoryItemList;
            }

            public String getCheckedValue() {
                return checkedValue;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public Category setCategoryItemList(List<CategoryItem> categoryItemList) {
                this.categoryItemList = categoryItemList;
                return this;
            }

            public Category setCheckedValue(String checkedValue) {
                this.checkedValue = checkedValue;
                return this;
            }

            public Category setName(String name) {
                this.name = name;
                return this;
            }

            public Category setType(String type) {
                this.type = type;
                return this;
            }
        }

        /**
         * One selectable option. Its name and value are free Strings kept as given, set through
         * chained setters.
         */
        public static class CategoryItem {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public CategoryItem setName(String name) {
                this.name = name;
                return this;
            }

            public CategoryItem setValue(String value) {
                this.value = value;
                return this;
            }
        }
    }
}
