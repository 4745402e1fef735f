/*
 * Holds the payload types for station search: an instruction that carries a result page to
 * display, and an event that carries the id of the entry picked from it. ShowSearchPage nests
 * StationCard entries, each grouping station info under a package name, and tags the result with
 * the two enums below. Every field not marked @Required starts as an empty Optional, and each
 * setter returns the same object so calls chain, as in new
 * ShowSearchPage(type).setMatchLevel(StationMatchLevel.ACCURATE).setApps(apps). Fields marked
 * @Required have no default, so the no-argument constructor leaves them null until their setter
 * runs.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Station {

    /**
     * Tells whether a result is a list to choose from or one item. Each constant carries a fixed
     * numeric code, so SINGLE_CLICK.getId() returns 1.
     */
    public enum StationResponseType {
        /**
         * Jackson can map an unrecognized name to this constant when its read-unknown-as-default
         * feature is enabled. The -1 code keeps it apart from the real codes 0 and 1.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SEARCH_LIST(0),
        SINGLE_CLICK(1);

        /**
         * Set only by the constructor; no setter exists, so a constant's code never changes.
         */
        private int id;

        StationResponseType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Tells how closely the result fits the query, with codes -1, 0 and 1 as in
     * StationResponseType.
     */
    public enum StationMatchLevel {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        ACCURATE(0),
        RECOMMEND(1);

        private int id;

        StationMatchLevel(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Groups the station info entries that belong to one package name.
     */
    public static class StationCard {

        /**
         * No default, so it stays null after the no-argument constructor until setCpPackageName or
         * the one-argument constructor sets it.
         */
        @Required
        private String cp_package_name;

        /**
         * Starts empty, so a card built with a package name alone reports no station list.
         */
        private Optional<List<FullScreenTemplate.StationInfo>> station_info_list = Optional.empty();

        public StationCard() {
        }

        public StationCard(String cp_package_name) {
            this.cp_package_name = cp_package_name;
        }

        @Required
        public String getCpPackageName() {
            return cp_package_name;
        }

        public Optional<List<FullScreenTemplate.StationInfo>> getStationInfoList() {
            return station_info_list;
        }

        @Required
        public StationCard setCpPackageName(String cp_package_name) {
            this.cp_package_name = cp_package_name;
            return this;
        }

        /**
         * Wraps the whole list as given; nothing here copies or checks its entries.
         */
        public StationCard setStationInfoList(List<FullScreenTemplate.StationInfo> stationInfoList) {
            this.station_info_list = Optional.ofNullable(stationInfoList);
            return this;
        }
    }

    /**
     * 该指令用于跳转电台搜索结果页面，显示结果。
     */
    @NamespaceName(name = "ShowSearchPage", namespace = "station")
    public static class ShowSearchPage implements InstructionPayload {
        /**
         * The page type is the one field of this instruction with no Optional wrapper, so callers
         * must set it through the constructor or setPageType.
         */
        @Required
        private FullScreenTemplate.StationPageType page_type;

        private Optional<Template.Image> skill_icon = Optional.empty();

        private Optional<FullScreenTemplate.StationResourceType> resource_type = Optional.empty();

        private Optional<StationResponseType> response_type = Optional.empty();

        private Optional<FullScreenTemplate.StationAlbumChapter> chapter = Optional.empty();

        /**
         * Each card here carries its own package name and station list.
         */
        private Optional<List<StationCard>> station_card_list = Optional.empty();

        private Optional<List<Template.AppEntity>> apps = Optional.empty();

        private Optional<StationMatchLevel> match_level = Optional.empty();

        public ShowSearchPage() {
        }

        /**
         * Sets only the page type; every other field stays an empty Optional until its setter
         * runs.
         */
        public ShowSearchPage(FullScreenTemplate.StationPageType pageType) {
            this.page_type = pageType;
        }

        public Optional<List<Template.AppEntity>> getApps() {
            return apps;
        }

        public Optional<FullScreenTemplate.StationAlbumChapter> getChapter() {
            return chapter;
        }

        public Optional<StationMatchLevel> getMatchLevel() {
            return match_level;
        }

        @Required
        public FullScreenTemplate.StationPageType getPageType() {
            return page_type;
        }

        public Optional<FullScreenTemplate.StationResourceType> getResourceType() {
            return resource_type;
        }

        public Optional<StationResponseType> getResponseType() {
            return response_type;
        }

        public Optional<Template.Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<List<StationCard>> getStationCardList() {
            return station_card_list;
        }

        public ShowSearchPage setApps(List<Template.AppEntity> apps) {
            this.apps = Optional.ofNullable(apps);
            return this;
        }

        public ShowSearchPage setChapter(FullScreenTemplate.StationAlbumChapter chapter) {
            this.chapter = Optional.ofNullable(chapter);
            return this;
        }

        public ShowSearchPage setMatchLevel(StationMatchLevel match_level) {
            this.match_level = Optional.ofNullable(match_level);
            return this;
        }

        /**
         * Returns this, like the other setters, so it can open or sit inside a chain.
         */
        @Required
        public ShowSearchPage setPageType(FullScreenTemplate.StationPageType page_type) {
            this.page_type = page_type;
            return this;
        }

        public ShowSearchPage setResourceType(FullScreenTemplate.StationResourceType resource_type) {
            this.resource_type = Optional.ofNullable(resource_type);
            return this;
        }

        public ShowSearchPage setResponseType(StationResponseType response_type) {
            this.response_type = Optional.ofNullable(response_type);
            return this;
        }

        public ShowSearchPage setSkillIcon(Template.Image skill_icon) {
            this.skill_icon = Optional.ofNullable(skill_icon);
            return this;
        }

        public ShowSearchPage setStationCardList(List<StationCard> station_card_list) {
            this.station_card_list = Optional.ofNullable(station_card_list);
            return this;
        }
    }

    /**
     * 当电台搜索结果页面列表，用户点击展示某项内容后通过该事件来上报用户选择的内容ID。
     */
    @NamespaceName(name = "DisplayDetails", namespace = "Station")
    public static class DisplayDetails implements EventPayload {

        /**
         * Stays empty unless setOffset is called.
         */
        private Optional<Integer> offset = Optional.empty();

        /**
         * Holds the id of the picked entry and has no default, so it is null after the no-argument
         * constructor.
         */
        @Required
        private String id;

        private Optional<Integer> version = Optional.empty();

        private Optional<String> ref = Optional.empty();

        private Optional<String> cp = Optional.empty();

        public DisplayDetails() {
        }

        /**
         * Sets the id only; offset, version, ref and cp stay empty.
         */
        public DisplayDetails(String id) {
            this.id = id;
        }

        public Optional<String> getCp() {
            return cp;
        }

        @Required
        public String getId() {
            return id;
        }

        public Optional<Integer> getOffset() {
            return offset;
        }

        public Optional<String> getRef() {
            return ref;
        }

        public Optional<Integer> getVersion() {
            return version;
        }

        public DisplayDetails setCp(String cp) {
            this.cp = Optional.ofNullable(cp);
            return this;
        }

        @Required
        public DisplayDetails setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * The int argument is boxed before wrapping, so the value passed in is never null, and a
         * zero offset is stored as the value 0.
         */
        public DisplayDetails setOffset(int offset) {
            this.offset = Optional.ofNullable(offset);
            return this;
        }

        public DisplayDetails setRef(String ref) {
            this.ref = Optional.ofNullable(ref);
            return this;
        }

        /**
         * Takes a primitive like setOffset, so a version of 0 is stored as 0.
         */
        public DisplayDetails setVersion(int version) {
            this.version = Optional.ofNullable(version);
            return this;
        }
    }

}
