/*
 * Maps the display brightness domain between Jackson JSON trees and typed objects. read builds the
 * instance around an entity type from IntentUtils.readEntityType, then copies the value and delay
 * slots when their keys are present; write adds them back on top of the node made for the entity
 * type. Of the nested entity types only automatic and param carry a slot, and the rest read
 * nothing and write an empty object. Two enums map numeric ids to string names, one for a
 * brightness page and one for picture parameters, the latter being the value type of param's name
 * slot.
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

/**
 * 显示器亮度领域
 */
public class DisplayBrightness<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The single constant's stored name starts lowercase, "luminousScreen", unlike the constant
     * LuminousScreen, so find("LuminousScreen") returns null and only the lowercase spelling
     * matches.
     */
    public enum DisplayBrightnessPage {
        @JsonEnumDefaultValue LuminousScreen(1, "luminousScreen"),   // 发光屏幕
        ; // 分号结束

        private int id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private String name;

        DisplayBrightnessPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact, case-sensitive scan of the stored names; returns null when nothing matches, which
         * includes a null argument.
         */
        public static DisplayBrightnessPage find(String name) {
            for (DisplayBrightnessPage i : DisplayBrightnessPage.values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }

            return null;
        }

        public static DisplayBrightnessPage read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name; val must not be null because getName is called on it directly.
         */
        public static String write(DisplayBrightnessPage val) {
            return val.getName();
        }
    }

    /**
     * Six parameters with ids 1 to 6, each stored name spelled like its constant, so
     * find("ColorTemp") returns ColorTemp (id 4). Contrast is Jackson's default for an unknown
     * string only when the unknown-enum-default deserialization feature is enabled.
     */
    public enum DisplayParam {
        @JsonEnumDefaultValue Contrast(1, "Contrast"),   // 对比度
        Saturation(2, "Saturation"),   // 饱和度
        Clarity(3, "Clarity"),   // 清晰度
        ColorTemp(4, "ColorTemp"),   // 颜色温度
        Hue(5, "Hue"),   // 色调
        Backlight(6, "Backlight"),   // 背光度
        ; // 分号结束

        private int id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private String name;

        DisplayParam(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Returns null for any string other than the six stored names, so callers must check the
         * result.
         */
        public static DisplayParam find(String name) {
            for (DisplayParam i : DisplayParam.values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }

            return null;
        }

        public static DisplayParam read(String name) {
            return find(name);
        }

        public static String write(DisplayParam val) {
            return val.getName();
        }
    }

    /**
     * 显示器亮度-自动亮度实体
     * 自动亮度
     */
    public static class automatic implements EntityType {

        // 延迟
        @Deprecated
        private Optional<Slot<Miai.Duration>> delay = Optional.empty();

        /**
         * delay is marked deprecated but is still read when present and written when present, so
         * input carrying it keeps it on the way back out.
         */
        public static automatic read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            automatic displayBrightness = new automatic();
            if (node.has("delay")) {
                displayBrightness.setDelay(IntentUtils.readSlot(node.get("delay"), Miai.Duration.class));
            }

            return displayBrightness;
        }

        public static ObjectNode write(automatic displayBrightness) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (displayBrightness.delay.isPresent()) {
                node.put("delay", IntentUtils.writeSlot(displayBrightness.delay.get()));
            }
            return node;
        }

        @Deprecated
        public Optional<Slot<Miai.Duration>> getDelay() {
            return delay;
        }

        @Deprecated
        public automatic setDelay(Slot<Miai.Duration> delay) {
            this.delay = Optional.ofNullable(delay);
            return this;
        }
    }

    /**
     * 显示器亮度-抗闪烁模式实体
     * 抗闪烁
     */
    public static class antiFlickerMode implements EntityType {

        /**
         * No slots: read ignores node and write returns an empty object; darkMode,
         * distanceProtection, eyeProtection, luminousScreen, screenBangs and setting follow the
         * same pattern.
         */
        public static antiFlickerMode read(JsonNode node) {
            antiFlickerMode displayBrightness = new antiFlickerMode();
            return displayBrightness;
        }

        public static ObjectNode write(antiFlickerMode displayBrightness) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 显示器亮度-暗夜模式实体
     * 暗夜模式
     */
    public static class darkMode implements EntityType {

        public static darkMode read(JsonNode node) {
            darkMode displayBrightness = new darkMode();
            return displayBrightness;
        }

        public static ObjectNode write(darkMode displayBrightness) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 显示器亮度-距离保护实体
     * 距离保护
     */
    public static class distanceProtection implements EntityType {

        public static distanceProtection read(JsonNode node) {
            distanceProtection displayBrightness = new distanceProtection();
            return displayBrightness;
        }

        public static ObjectNode write(distanceProtection displayBrightness) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 显示器亮度-护眼模式实体
     * 护眼模式
     */
    public static class eyeProtection implements EntityType {

        public static eyeProtection read(JsonNode node) {
            eyeProtection displayBrightness = new eyeProtection();
            return displayBrightness;
        }

        public static ObjectNode write(eyeProtection displayBrightness) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 显示器亮度-发光屏幕实体
     * 发光屏幕
     */
    public static class luminousScreen implements EntityType {

        public static luminousScreen read(JsonNode node) {
            luminousScreen displayBrightness = new luminousScreen();
            return displayBrightness;
        }

        public static ObjectNode write(luminousScreen displayBrightness) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 显示器亮度-参数实体
     * 对比度/饱和度/清晰度/色温/色调/背光
     */
    public static class param implements EntityType {

        // 名称
        private Optional<Slot<DisplayParam>> name = Optional.empty();

        /**
         * name is set only when its key exists, read as a DisplayParam slot; otherwise it stays
         * empty and write omits it.
         */
        public static param read(JsonNode node) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            param displayBrightness = new param();
            if (node.has("name")) {
                displayBrightness.setName(IntentUtils.readSlot(node.get("name"), DisplayParam.class));
            }

            return displayBrightness;
        }

        public static ObjectNode write(param displayBrightness) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (displayBrightness.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(displayBrightness.name.get()));
            }
            return node;
        }

        public Optional<Slot<DisplayParam>> getName() {
            return name;
        }

        /**
         * Wraps the slot with Optional.ofNullable so the field stays an Optional that write can
         * test with isPresent.
         */
        public param setName(Slot<DisplayParam> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * 显示器亮度-刘海屏实体
     * 刘海屏
     */
    public static class screenBangs implements EntityType {

        public static screenBangs read(JsonNode node) {
            screenBangs displayBrightness = new screenBangs();
            return displayBrightness;
        }

        public static ObjectNode write(screenBangs displayBrightness) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 显示器亮度-设置实体
     * 设置
     */
    public static class setting implements EntityType {

        public static setting read(JsonNode node) {
            setting displayBrightness = new setting();
            return displayBrightness;
        }

        public static ObjectNode write(setting displayBrightness) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Brightness value as a Miai.Number slot; like delay it starts empty and is written only when
     * present.
     */
    private Optional<Slot<Miai.Number>> value = Optional.empty();// 亮度值

    /**
     * Domain-level delay, a separate field from the deprecated delay inside automatic and not
     * itself marked deprecated.
     */
    private Optional<Slot<Miai.Duration>> delay = Optional.empty();// 延迟

    /**
     * Plain field with no default; the no-argument constructor leaves it null until setEntityType
     * is called, and write passes it to writeEntityType without a check.
     */
    @Required
    private T entity_type;

    public DisplayBrightness() {
    }

    public DisplayBrightness(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The entity type comes first because the constructor takes it, using the domain name
     * "DisplayBrightness"; then value is read as Miai.Number and delay as Miai.Duration, each only
     * when its key is present and any other keys ignored.
     */
    public static DisplayBrightness read(JsonNode node, Optional<String> entityTypeName)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        DisplayBrightness displayBrightness = new DisplayBrightness<>(
                IntentUtils.readEntityType(node, "DisplayBrightness", entityTypeName)
        );
        if (node.has("value")) {
            displayBrightness.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
        }
        if (node.has("delay")) {
            displayBrightness.setDelay(IntentUtils.readSlot(node.get("delay"), Miai.Duration.class));
        }

        return displayBrightness;
    }

    /**
     * The parameter is a raw DisplayBrightness, so each field's Optional is raw and get() returns
     * Object; the (Slot) casts let writeSlot accept it, and the ObjectNode cast lets keys be added
     * to the entity type's node.
     */
    public static JsonNode write(DisplayBrightness displayBrightness)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(displayBrightness.entity_type);
        if (displayBrightness.value.isPresent()) {
            node.put("value", IntentUtils.writeSlot((Slot) displayBrightness.value.get()));
        }
        if (displayBrightness.delay.isPresent()) {
            node.put("delay", IntentUtils.writeSlot((Slot) displayBrightness.delay.get()));
        }

        return node;
    }

    /**
     * Hands the stored entity type to the IntentionEntity base class; returns null while none has
     * been set.
     */
    @Override
    protected T getEntityTypeInternal() {
        return entity_type;
    }

    public Optional<Slot<Miai.Duration>> getDelay() {
        return delay;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.Number>> getValue() {
        return value;
    }

    public DisplayBrightness setDelay(Slot<Miai.Duration> delay) {
        this.delay = Optional.ofNullable(delay);
        return this;
    }

    /**
     * Replaces the entity type; like every setter in this class it returns this for chaining.
     */
    @Required
    public DisplayBrightness setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    public DisplayBrightness setValue(Slot<Miai.Number> value) {
        this.value = Optional.ofNullable(value);
        return this;
    }
}
