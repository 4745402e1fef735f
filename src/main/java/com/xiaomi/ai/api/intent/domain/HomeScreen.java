/*
 * Maps one intent entity to and from Jackson JSON, with read and write delegating to
 * IntentUtils.readEntityType and writeEntityType under the domain name "HomeScreen". Two enums,
 * Page and HomeScreenMode, translate between string names and constants through a linear find and
 * serve as slot value types for the nested tabPage and mode payloads. Those two payloads keep
 * their slot optional: read sets it only when the key is present and write emits it only when it
 * is present, so an absent key round-trips as {}. The remaining nested types carry no data.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class HomeScreen<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public HomeScreen() {
    }

    public HomeScreen(T t) {
        this.entity_type = t;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public static HomeScreen read(JsonNode from, Optional<String> intentName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new HomeScreen(IntentUtils.readEntityType(from, "HomeScreen", intentName));
    }

    public static JsonNode write(HomeScreen from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(from.entity_type);
        return objectNode;
    }

    @Required
    public HomeScreen setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public enum Page {
        @JsonEnumDefaultValue Mall(1, "Mall"),
        Child(2, "Child"),
        Mine(3, "Mine"),
        VIP(4, "VIP"),
        Show(5, "Show"),
        MiSchool(6, "MiSchool"),
        JiguangTV(7, "JiguangTV"),
        Sing(8, "Sing"),
        Knowledge(9, "Knowledge"),
        Sport(10, "Sport"),
        Fitness(11, "Fitness"),
        Documentary(12, "Documentary"),
        Travel(13, "Travel"),
        Car(14, "Car"),
        App(15, "App"),
        Category(16, "Category"),
        Video(17, "Video"),
        Music(18, "Music"),
        Audiobook(19, "Audiobook"),
        SkillCenter(20, "SkillCenter");
        
        private int id;
        private String name;

        /**
         * Scans values() comparing name with equals, case-sensitively: find("Music") returns
         * Music, find("music") returns null. A null argument matches nothing and also returns
         * null.
         */
        public static Page find(String name) {
            for (HomeScreen.Page page : values()) {
                if (page.name.equals(name)) {
                    return page;
                }
            }
            return null;
        }

        private Page(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Unknown or mismatched strings yield null here, not Mall, so callers must handle a null
         * constant.
         */
        public static Page read(String value) {
            return find(value);
        }

        /**
         * Writes the name field, which for Page equals the constant name; a null enumValue throws
         * NullPointerException.
         */
        public static String write(Page enumValue) {
            return enumValue.getName();
        }
    }

    public enum HomeScreenMode {
        @JsonEnumDefaultValue Standard(1, "standard"),
        Drawer(2, "drawer");
        
        private int id;
        private String name;

        public static HomeScreenMode find(String name) {
            for (HomeScreen.HomeScreenMode homeScreenMode : values()) {
                if (homeScreenMode.name.equals(name)) {
                    return homeScreenMode;
                }
            }
            return null;
        }

        private HomeScreenMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static HomeScreenMode read(String value) {
            return find(value);
        }

        /**
         * Returns the lowercase name, e.g. Drawer -> "drawer", so write followed by read gives
         * back the same constant.
         */
        public static String write(HomeScreenMode enumValue) {
            return enumValue.getName();
        }
    }

    public static class iconSize implements EntityType {
        public static iconSize read(JsonNode from) {
            return new iconSize();
        }

        public static ObjectNode write(iconSize from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * This nested mode is distinct from the one in HelpGuide; its single field is also called mode
     * and starts as Optional.empty().
     */
    public static class mode implements EntityType {
        private Optional<Slot<HomeScreenMode>> mode = Optional.empty();

        public Optional<Slot<HomeScreenMode>> getMode() {
            return this.mode;
        }

        public static mode read(JsonNode from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode mode = new mode();
            // The has() check keeps an absent key from reaching readSlot, so {} reads as an
            // instance with an empty mode.
            if (from.has("mode")) {
                mode.setMode(IntentUtils.readSlot(from.get("mode"), HomeScreenMode.class));
            }
            return mode;
        }

        public static ObjectNode write(mode from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Skipping the key when empty makes write the inverse of read: an empty mode writes {}
            // and reads back empty.
            if (from.mode.isPresent()) {
                objectNode.put("mode", IntentUtils.writeSlot(from.mode.get()));
            }
            return objectNode;
        }

        public mode setMode(Slot<HomeScreenMode> slot) {
            this.mode = Optional.ofNullable(slot);
            return this;
        }
    }

    public static class negativeScreen implements EntityType {
        public static negativeScreen read(JsonNode from) {
            return new negativeScreen();
        }

        public static ObjectNode write(negativeScreen from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class searchBar implements EntityType {
        public static searchBar read(JsonNode from) {
            return new searchBar();
        }

        public static ObjectNode write(searchBar from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class setting implements EntityType {
        public static setting read(JsonNode from) {
            return new setting();
        }

        public static ObjectNode write(setting from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same optional-slot pattern as mode, with Page as the value type and "tabPage" as the JSON
     * key; the nested class and its field share the name tabPage.
     */
    public static class tabPage implements EntityType {
        private Optional<Slot<Page>> tabPage = Optional.empty();

        public Optional<Slot<Page>> getTabPage() {
            return this.tabPage;
        }

        public static tabPage read(JsonNode from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tabPage tabpage = new tabPage();
            // Without a "tabPage" key the field stays empty, so {} reads back as an instance with
            // no page.
            if (from.has("tabPage")) {
                tabpage.setTabPage(IntentUtils.readSlot(from.get("tabPage"), Page.class));
            }
            return tabpage;
        }

        public static ObjectNode write(tabPage from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (from.tabPage.isPresent()) {
                objectNode.put("tabPage", IntentUtils.writeSlot(from.tabPage.get()));
            }
            return objectNode;
        }

        public tabPage setTabPage(Slot<Page> slot) {
            this.tabPage = Optional.ofNullable(slot);
            return this;
        }
    }

    public static class tool implements EntityType {
        public static tool read(JsonNode from) {
            return new tool();
        }

        /**
         * Returns a new empty object on every call and ignores from, like iconSize,
         * negativeScreen, searchBar and setting.
         */
        public static ObjectNode write(tool from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
