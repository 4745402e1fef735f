/*
 * Converts a device intent between JSON and objects. read first resolves the entity type through
 * IntentUtils.readEntityType under the name "Device", then reads the required device_type slot and
 * the optional device_name and device_id slots. write starts from the node that writeEntityType
 * produces for that entity and adds the same keys. The nested classes are the entity types this
 * intent can carry, each with its own static read and write, and the two enums translate between
 * their constants and the string names used in JSON.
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

public class Device<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Optional slots start empty, so write leaves out device_name and device_id until they are
     * set.
     */
    private Optional<Slot<String>> device_name = Optional.empty();
    private Optional<Slot<String>> device_id = Optional.empty();

    public static Device read(JsonNode jsonObj, Optional<String> defaultName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Device ret = new Device<>(IntentUtils.readEntityType(jsonObj, "Device", defaultName));
        // device_type is read with no has check, so an input without it passes null (Jackson's get
        // on a missing field) to readSlot.
        ret.setDeviceType(IntentUtils.readSlot(jsonObj.get("device_type"), Device.DeviceType.class));
        if (jsonObj.has("device_name")) {
            ret.setDeviceName(IntentUtils.readSlot(jsonObj.get("device_name"), String.class));
        }
        if (jsonObj.has("device_id")) {
            ret.setDeviceId(IntentUtils.readSlot(jsonObj.get("device_id"), String.class));
        }
        return ret;
    }

    public static JsonNode write(Device obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The slot keys are added to the node returned by writeEntityType, so that call must
        // return an ObjectNode or this cast fails.
        ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
        // Written unconditionally because device_type is the required slot and is not wrapped in
        // Optional.
        ret.put("device_type", IntentUtils.writeSlot(obj.device_type));
        if (obj.device_name.isPresent()) {
            ret.put("device_name", IntentUtils.writeSlot((Slot) obj.device_name.get()));
        }
        if (obj.device_id.isPresent()) {
            ret.put("device_id", IntentUtils.writeSlot((Slot) obj.device_id.get()));
        }
        return ret;
    }

    /**
     * Required entity type, chosen by read through readEntityType; it is set only by the
     * constructors that take it or by setEntityType.
     */
    @Required
    private T entity_type;

    @Required
    private Slot<DeviceType> device_type;

    public Device() {
        super();
    }

    public Device(T entity_type) {
        super();
        this.entity_type = entity_type;
    }

    public Device(T entity_type, Slot<DeviceType> device_type) {
        super();
        this.entity_type = entity_type;
        this.device_type = device_type;
    }

    /**
     * Returns the stored entity type, so it is null for an instance built with the no-argument
     * constructor and not yet given one.
     */
    @Override
    protected T createEntity() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDeviceId() {
        return this.device_id;
    }

    public Optional<Slot<String>> getDeviceName() {
        return this.device_name;
    }

    @Required
    public Slot<DeviceType> getDeviceType() {
        return this.device_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * The optional setters wrap the value with ofNullable and return this for chaining.
     */
    public Device setDeviceId(Slot<String> device_id) {
        this.device_id = Optional.ofNullable(device_id);
        return this;
    }

    public Device setDeviceName(Slot<String> device_name) {
        this.device_name = Optional.ofNullable(device_name);
        return this;
    }

    /**
     * Assigns directly, unlike the optional setters, so passing null leaves device_type null.
     */
    @Required
    public Device setDeviceType(Slot<DeviceType> device_type) {
        this.device_type = device_type;
        return this;
    }

    @Required
    public Device setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Entity type with no fields: read builds a new instance without reading the node, and write
     * returns {}. The setting, bluetooth, mic, flashlight, systemVersion, screen and storage
     * classes below follow the same pattern.
     */
    public static class ringtone implements EntityType {
        public static ringtone read(JsonNode jsonObj) {
            return new ringtone();
        }

        public static ObjectNode write(ringtone obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class setting implements EntityType {
        public static setting read(JsonNode jsonObj) {
            return new setting();
        }

        public static ObjectNode write(setting obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class bluetooth implements EntityType {
        public static bluetooth read(JsonNode jsonObj) {
            return new bluetooth();
        }

        public static ObjectNode write(bluetooth obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class mic implements EntityType {
        public static mic read(JsonNode jsonObj) {
            return new mic();
        }

        public static ObjectNode write(mic obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class flashlight implements EntityType {
        public static flashlight read(JsonNode jsonObj) {
            return new flashlight();
        }

        public static ObjectNode write(flashlight obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class systemVersion implements EntityType {
        public static systemVersion read(JsonNode jsonObj) {
            return new systemVersion();
        }

        public static ObjectNode write(systemVersion obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with a single optional info slot of DeviceInfo values; read sets it only when
     * "info" is present, and write emits it only when set.
     */
    public static class status implements EntityType {
        private Optional<Slot<DeviceInfo>> info = Optional.empty();

        public static status read(JsonNode jsonObj)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            status ret = new status();
            if (jsonObj.has("info")) {
                ret.setInfo(IntentUtils.readSlot(jsonObj.get("info"), DeviceInfo.class));
            }
            return ret;
        }

        public static ObjectNode write(status obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (obj.info.isPresent()) {
                ret.put("info", IntentUtils.writeSlot(obj.info.get()));
            }
            return ret;
        }

        public Optional<Slot<DeviceInfo>> getInfo() {
            return this.info;
        }

        public status setInfo(Slot<DeviceInfo> info) {
            this.info = Optional.ofNullable(info);
            return this;
        }
    }

    public static class screen implements EntityType {
        public static screen read(JsonNode jsonObj) {
            return new screen();
        }

        public static ObjectNode write(screen obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class storage implements EntityType {
        public static storage read(JsonNode jsonObj) {
            return new storage();
        }

        public static ObjectNode write(storage obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Device kinds, each with a numeric id and the string name used in JSON. Each name equals its
     * constant's identifier, so find("SoundBox") gives SoundBox.
     */
    public static enum DeviceType {
        /**
         * This annotation affects only Jackson's own enum deserialization, when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. find and read never fall back
         * to Default and return null instead.
         */
        @JsonEnumDefaultValue
        Default(0, "Default"),
        Phone(1, "Phone"),
        SoundBox(2, "SoundBox"),
        HeadPhone(3, "HeadPhone"),
        TV(4, "TV"),
        Alarm(5, "Alarm"),
        Watch(6, "Watch"),
        Bluetooth(7, "Bluetooth"),
        PersonalComputer(8, "PersonalComputer");

        private int id;
        private String name;

        private DeviceType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan over values() with case-sensitive equals. find("TV") returns TV, while
         * find("tv") or an unknown name returns null, and a null name also returns null because
         * equals(null) is false.
         */
        public static DeviceType find(String name) {
            for (DeviceType item: values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public static DeviceType read(String name) {
            return find(name);
        }

        /**
         * Emits the string name, not the id; a null argument throws NullPointerException.
         */
        public static String write(DeviceType obj) {
            return obj.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Lowercase names set these apart from their constants: find("cpu") returns Cpu but
     * find("Cpu") returns null. Ids start at 1 here, and the Jackson default is Imei.
     */
    public static enum DeviceInfo {
        @JsonEnumDefaultValue
        Imei(1, "imei"),
        Model(2, "model"),
        Cpu(3, "cpu");

        private int id;
        private String name;

        private DeviceInfo(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same lookup as DeviceType.find: it returns the first constant whose name matches
         * exactly, or else null.
         */
        public static DeviceInfo find(String name) {
            for (DeviceInfo item: values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return null;
        }

        public static DeviceInfo read(String name) {
            return find(name);
        }

        public static String write(DeviceInfo obj) {
            return obj.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
