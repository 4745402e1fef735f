/*
 * Models a find-device intent entity: a required entity type and name slot, plus optional resource
 * id, brief and device type slots, converted to and from JSON. read builds the instance from the
 * entity type that IntentUtils extracts under "FindPhone", always reads name, and reads the
 * optional slots only when their keys exist. write mirrors this on the node built from the entity
 * type. DeviceType names the target device, and setting is a field-less entity type.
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

/**
 * 查找手机（Pad或Phone）
 */
public class FindPhone<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Carries no data: read ignores its node and write returns a new empty ObjectNode, so only the
     * class matters.
     */
    public static class setting implements EntityType {

        public static setting read(JsonNode objectNode) {
            setting value = new setting();
            return value;
        }

        public static ObjectNode write(setting value) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }

        public setting() {}
    }

    /**
     * Names are matched exactly, so an unmatched or null name gives null from find and read rather
     * than Phone. The JsonEnumDefaultValue mark on Phone only affects Jackson's own enum mapping,
     * not read.
     */
    public enum DeviceType {

        @JsonEnumDefaultValue Phone(1, "Phone"),

        Pad(2, "Pad");

        private int id;

        private String name;

        private DeviceType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static DeviceType find(String name) {
            for (DeviceType item : values()) {
                if (item.getName().equals(name))
                    return item;
            }
            return null;
        }

        public static DeviceType read(String value) {
            return find(value);
        }

        /**
         * value must be non-null, because getName is called on it.
         */
        public static String write(DeviceType value) {
            return value.getName();
        }

    }

    /**
     * Required fields are plain references with no empty default; name is also stored as given,
     * without Optional wrapping.
     */
    @Required
    private T entity_type;

    // 名称
    @Required
    private Slot<String> name;

    // 资源id
    private Optional<Slot<String>> resource_id = Optional.empty();

    // message
    private Optional<Slot<String>> phone_brief = Optional.empty();

    // 设备类型
    private Optional<Slot<DeviceType>> device_type = Optional.empty();

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public FindPhone setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    // 名称
    @Required
    public Slot<String> getName() {
        return this.name;
    }

    // 名称
    @Required
    public FindPhone setName(Slot<String> value) {
        // Assigned directly, unlike the optional setters, so a null argument leaves name null.
        this.name = value;
        return this;
    }

    // 资源id
    public Optional<Slot<String>> getResourceId() {
        return this.resource_id;
    }

    // 资源id
    public FindPhone setResourceId(Slot<String> value) {
        // Optional.ofNullable lets a null argument through; write emits resource_id only when this
        // reports isPresent.
        this.resource_id = Optional.ofNullable(value);
        return this;
    }

    // message
    public Optional<Slot<String>> getPhoneBrief() {
        return this.phone_brief;
    }

    // message
    public FindPhone setPhoneBrief(Slot<String> value) {
        this.phone_brief = Optional.ofNullable(value);
        return this;
    }

    // 设备类型
    public Optional<Slot<DeviceType>> getDeviceType() {
        return this.device_type;
    }

    // 设备类型
    public FindPhone setDeviceType(Slot<DeviceType> value) {
        this.device_type = Optional.ofNullable(value);
        return this;
    }

    // 获取意图实体
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static FindPhone read(JsonNode objectNode, Optional<String> objectName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FindPhone value = new FindPhone(IntentUtils.readEntityType(objectNode, "FindPhone", objectName));
        // name is read without a has check because it is required. If the key is absent, Jackson's
        // get returns null and that null is passed to readSlot.
        value.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));
        if (objectNode.has("resource_id")) {
            value.setResourceId(IntentUtils.readSlot(objectNode.get("resource_id"), String.class));
        }
        if (objectNode.has("phone_brief")) {
            value.setPhoneBrief(IntentUtils.readSlot(objectNode.get("phone_brief"), String.class));
        }
        if (objectNode.has("device_type")) {
            // DeviceType.class types this slot to the enum rather than to a String.
            value.setDeviceType(IntentUtils.readSlot(objectNode.get("device_type"), DeviceType.class));
        }
        return value;
    }

    public static JsonNode write(FindPhone value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Requires writeEntityType to return an ObjectNode, since the slots are added to it as
        // fields.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // name is always written; the optional slots follow only when present, under the same keys
        // read uses.
        objectNode.put("name", IntentUtils.writeSlot(value.name));
        if (value.resource_id.isPresent()) {
            objectNode.put("resource_id", IntentUtils.writeSlot((Slot) value.resource_id.get()));
        }
        if (value.phone_brief.isPresent()) {
            objectNode.put("phone_brief", IntentUtils.writeSlot((Slot) value.phone_brief.get()));
        }
        if (value.device_type.isPresent()) {
            objectNode.put("device_type", IntentUtils.writeSlot((Slot) value.device_type.get()));
        }
        return objectNode;
    }

    /**
     * Leaves entity_type and name null until their setters run.
     */
    public FindPhone() {}

    public FindPhone(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Sets both required fields at once; the optional slots keep their empty defaults.
     */
    public FindPhone(T entityType, Slot<String> name) {
        this.entity_type = entityType;
        this.name = name;
    }

}
