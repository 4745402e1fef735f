/*
 * Holds the slots of a light-control intent and converts it to and from Jackson JSON trees. read
 * resolves the entity type first through IntentUtils.readEntityType under the domain name "Light",
 * then copies each listed key it finds through IntentUtils.readSlot. write starts from the node
 * that IntentUtils.writeEntityType builds for that entity type and adds only the fields that are
 * present. The nested colorTemperature, mode, brightness and color classes apply the same
 * read/write pattern to a single key each. LightMode converts between wire names and constants for
 * the mode slot.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/** 灯 */
public class Light<T extends EntityType> extends IntentionEntity<T, general> {
    public enum LightMode {
        /** 白天模式 */
        @JsonEnumDefaultValue Day(1, "Day"),
        /** 夜晚模式 */
        Night(2, "Night"),
        /** 彩色模式 */
        Color(3, "Color"),
        /** 暖色模式 */
        Warmth(4, "Warmth"),
        /** 看电视模式 */
        Tv(5, "Tv"),
        /** 阅读模式 */
        Reading(6, "Reading"),
        /** 电脑模式 */
        Computer(7, "Computer"),
        /** 会客模式 */
        Hospitality(8, "Hospitality"),
        /** 游乐模式 */
        Entertainment(9, "Entertainment"),
        /** 间接灯光模式 */
        Lighting(10, "Lighting"),
        /** 小夜灯模式 */
        NightLight(11, "NightLight"),
        /** 流水模式 */
        Flow(12, "Flow"),
        WaterGrass(13, "WaterGrass");

        /**
         * Lookups compare this string with equals, so matching is exact and case-sensitive.
         */
        private String name;
        private int id;

        LightMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Delegates to find, so an unknown name gives null rather than the Day default, and
         * callers have to handle null.
         */
        public static LightMode read(String name) {
            return find(name);
        }

        /**
         * Calls getName on its argument, so a null m throws NullPointerException.
         */
        public static String write(LightMode m) {
            return m.getName();
        }

        /**
         * Scans values() linearly and calls equals on the stored name, so a null argument returns
         * null instead of throwing. For example, find("Tv") returns Tv with id 5, while find("tv")
         * returns null.
         */
        public static LightMode find(String name) {
            for (LightMode m : values()) {
                if (m.name.equals(name)) {
                    return m;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Wraps one optional numeric slot stored under the JSON key "value"; its static read and write
     * are inverses for that single key.
     */
    public static class colorTemperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        /**
         * The value is set only when the key exists, so an input without "value" leaves the field
         * Optional.empty. Reflection exceptions from IntentUtils.readSlot propagate to the caller.
         */
        public static colorTemperature read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            colorTemperature colorTemperature = new colorTemperature();
            if (jsonNode.has("value")) {
                colorTemperature.setValue(
                        IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return colorTemperature;
        }

        public static ObjectNode write(colorTemperature colorTemperature)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Builds a fresh node from the shared IntentUtils.objectMapper, so an instance with no
            // value writes as {}.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (colorTemperature.value.isPresent()) {
                objectNode.put("value", IntentUtils.writeSlot(colorTemperature.value.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        /**
         * Wrapping with ofNullable means that passing null resets the field to empty instead of
         * storing null. The method returns this so that calls can be chained.
         */
        public colorTemperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Same shape as colorTemperature, but under the key "name", with the slot payload read as
     * LightMode.class.
     */
    public static class mode implements EntityType {
        private Optional<Slot<LightMode>> name = Optional.empty();

        public static mode read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode mode = new mode();
            if (jsonNode.has("name")) {
                mode.setName(IntentUtils.readSlot(jsonNode.get("name"), LightMode.class));
            }
            return mode;
        }

        public static ObjectNode write(mode mode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (mode.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(mode.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<LightMode>> getName() {
            return name;
        }

        public mode setName(Slot<LightMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Same structure and key ("value") as colorTemperature, with a Miai.Number payload.
     */
    public static class brightness implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static brightness read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness brightness = new brightness();
            if (jsonNode.has("value")) {
                brightness.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return brightness;
        }

        public static ObjectNode write(brightness brightness)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (brightness.value.isPresent()) {
                objectNode.put("value", IntentUtils.writeSlot(brightness.value.get()));
            }
            return objectNode;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public brightness setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Single optional String slot under the key "name", read with String.class.
     */
    public static class color implements EntityType {
        /** 色彩名称 */
        private Optional<Slot<String>> name = Optional.empty();

        public static color read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            color color = new color();
            if (jsonNode.has("name")) {
                color.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return color;
        }

        public static ObjectNode write(color color)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (color.name.isPresent()) {
                objectNode.put("name", IntentUtils.writeSlot(color.name.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public color setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /** 灯具 */
    private Optional<Slot<String>> device = Optional.empty();
    /** 房间名称 */
    private Optional<Slot<String>> room = Optional.empty();
    /** 所有灯归为一类操作 */
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    /**
     * sub_category and service_entity are plain String slots, read and written under these same
     * snake_case keys.
     */
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    /** 操作说明 */
    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Unlike the other outer fields, which hold String or Boolean slots, timing holds a
     * Miai.Datetime slot.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Not wrapped in Optional, so it stays null until the second constructor or setEntityType
     * assigns it; until then, resolveEntityType and getEntityType return null.
     */
    @Required private T entity_type;

    public Light() {}

    public Light(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Keys are checked with has() in a fixed order, and any keys not listed here are ignored. A
     * key that is absent leaves its field empty, so it is also absent from the output of write.
     */
    public static Light read(JsonNode jsonNode, Optional<String> branchName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot and passed through the constructor. It
        // depends only on the node, the literal "Light" and the optional branch name.
        Light light = new Light(IntentUtils.readEntityType(jsonNode, "Light", branchName));
        if (jsonNode.has("device")) {
            light.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            light.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        // The JSON key is is_all_to_operate, while the setter is named setIsAllToOperate; the
        // payload is read as a Boolean slot.
        if (jsonNode.has("is_all_to_operate")) {
            light.setIsAllToOperate(
                    IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            light.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            light.setServiceEntity(
                    IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            light.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            light.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return light;
    }

    /**
     * Writes only the slots that are present, so empty fields are omitted rather than written as
     * JSON null.
     */
    public static JsonNode write(Light light)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode. The slot keys are added to
        // that same node, so they sit beside the entity-type keys, and put would replace any
        // entity-type key with the same name.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(light.entity_type);
        if (light.device.isPresent()) {
            // light is a raw Light, so its Optional fields erase and get() returns Object; the
            // (Slot) cast is what makes writeSlot accept the value.
            objectNode.put("device", IntentUtils.writeSlot((Slot) light.device.get()));
        }
        if (light.room.isPresent()) {
            objectNode.put("room", IntentUtils.writeSlot((Slot) light.room.get()));
        }
        if (light.is_all_to_operate.isPresent()) {
            objectNode.put("is_all_to_operate", IntentUtils.writeSlot((Slot) light.is_all_to_operate.get()));
        }
        if (light.sub_category.isPresent()) {
            objectNode.put("sub_category", IntentUtils.writeSlot((Slot) light.sub_category.get()));
        }
        if (light.service_entity.isPresent()) {
            objectNode.put("service_entity", IntentUtils.writeSlot((Slot) light.service_entity.get()));
        }
        if (light.description.isPresent()) {
            objectNode.put("description", IntentUtils.writeSlot((Slot) light.description.get()));
        }
        if (light.timing.isPresent()) {
            objectNode.put("timing", IntentUtils.writeSlot((Slot) light.timing.get()));
        }
        return objectNode;
    }

    /**
     * Returns the stored entity_type, whereas LivingPayment and LookAndTalk build a new general on
     * every call.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Like every optional setter here, it wraps the argument with ofNullable, so null clears the
     * field. It returns the raw Light type for chaining.
     */
    public Light setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Light setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Stores the argument directly without an Optional, so null is accepted and later reaches
     * writeEntityType unchanged.
     */
    @Required
    public Light setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Light setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Light setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Light setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Light setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Light setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }
}
