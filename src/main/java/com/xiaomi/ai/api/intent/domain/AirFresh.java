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
 * 新风机技能
 */
public class AirFresh<T extends EntityType> extends IntentionEntity<T, general> {
    // 设备名称
    private Optional<Slot<String>> device = Optional.empty();
    // 设备所在房间
    private Optional<Slot<String>> room = Optional.empty();
    // 是否针对所有设备
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    // 设备小类
    private Optional<Slot<String>> sub_category = Optional.empty();
    // 服务实体
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    // 时间
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    // 属性功能和指令功能
    @Required
    private T entity_type;

    /**
     * Instantiates a new Air fresh.
     */
    public AirFresh() {
    }

    /**
     * Instantiates a new Air fresh.
     *
     * @param entity_type  属性功能和指令功能
     */
    public AirFresh(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Read air fresh.
     *
     * @param data the data
     * @param entitySuffix the entity suffix
     * @return the air fresh
     * @throws IllegalAccessException the illegal access exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InvocationTargetException the invocation target exception
     */
    public static AirFresh read(JsonNode data, Optional<String> entitySuffix)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        AirFresh result = new AirFresh<>(IntentUtils.readEntityType(data, "AirFresh", entitySuffix));
        if (data.has("device")) {
            result.setDevice(IntentUtils.readSlot(data.get("device"), String.class));
        }
        if (data.has("room")) {
            result.setRoom(IntentUtils.readSlot(data.get("room"), String.class));
        }
        if (data.has("is_all_to_operate")) {
            result.setIsAllToOperate(IntentUtils.readSlot(data.get("is_all_to_operate"), Boolean.class));
        }
        if (data.has("sub_category")) {
            result.setSubCategory(IntentUtils.readSlot(data.get("sub_category"), String.class));
        }
        if (data.has("service_entity")) {
            result.setServiceEntity(IntentUtils.readSlot(data.get("service_entity"), String.class));
        }
        if (data.has("description")) {
            result.setDescription(IntentUtils.readSlot(data.get("description"), String.class));
        }
        if (data.has("timing")) {
            result.setTiming(IntentUtils.readSlot(data.get("timing"), Miai.Datetime.class));
        }
        return result;
    }

    /**
     * Write json node.
     *
     * @param data the data
     * @return the json node
     * @throws IllegalAccessException the illegal access exception
     * @throws NoSuchMethodException the no such method exception
     * @throws InvocationTargetException the invocation target exception
     */
    public static JsonNode write(AirFresh data)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
        if (data.device.isPresent()) {
            result.put("device", IntentUtils.writeSlot((Slot<String>) data.device.get()));
        }
        if (data.room.isPresent()) {
            result.put("room", IntentUtils.writeSlot((Slot<String>) data.room.get()));
        }
        if (data.is_all_to_operate.isPresent()) {
            result.put("is_all_to_operate", IntentUtils.writeSlot((Slot<Boolean>) data.is_all_to_operate.get()));
        }
        if (data.sub_category.isPresent()) {
            result.put("sub_category", IntentUtils.writeSlot((Slot<String>) data.sub_category.get()));
        }
        if (data.service_entity.isPresent()) {
            result.put("service_entity", IntentUtils.writeSlot((Slot<String>) data.service_entity.get()));
        }
        if (data.description.isPresent()) {
            result.put("description", IntentUtils.writeSlot((Slot<String>) data.description.get()));
        }
        if (data.timing.isPresent()) {
            result.put("timing", IntentUtils.writeSlot((Slot<Miai.Datetime>) data.timing.get()));
        }
        return result;
    }

    /**
     * Resolve entity type t.
     *
     * @return the t
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Gets description.
     *
     * @return the description
     */
    public Optional<Slot<String>> getDescription() {
        return description;
    }

    /**
     * Gets device.
     *
     * @return the device
     */
    public Optional<Slot<String>> getDevice() {
        return device;
    }

    /**
     * Gets entity type.
     *
     * @return the entity type
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Gets is all to operate.
     *
     * @return the is all to operate
     */
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    /**
     * Gets room.
     *
     * @return the room
     */
    public Optional<Slot<String>> getRoom() {
        return room;
    }

    /**
     * Gets service entity.
     *
     * @return the service entity
     */
    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    /**
     * Gets sub category.
     *
     * @return the sub category
     */
    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    /**
     * Gets timing.
     *
     * @return the timing
     */
    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Sets description.
     *
     * @param description the description
     * @return this instance
     */
    public AirFresh setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    /**
     * Sets device.
     *
     * @param device the device
     * @return this instance
     */
    public AirFresh setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Sets entity type.
     *
     * @param entity_type the entity type
     * @return this instance
     */
    @Required
    public AirFresh setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Sets is all to operate.
     *
     * @param is_all_to_operate the is all to operate
     * @return this instance
     */
    public AirFresh setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    /**
     * Sets room.
     *
     * @param room the room
     * @return this instance
     */
    public AirFresh setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    /**
     * Sets service entity.
     *
     * @param service_entity the service entity
     * @return this instance
     */
    public AirFresh setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    /**
     * Sets sub category.
     *
     * @param sub_category the sub category
     * @return this instance
     */
    public AirFresh setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    /**
     * Sets timing.
     *
     * @param timing the timing
     * @return this instance
     */
    public AirFresh setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    public enum AirFreshFanLevel {

        @JsonEnumDefaultValue Auto( 0 , "Auto（value=0）"),
        Low( 1 , "Low"),
        Medium( 2 , "Medium"),
        High( 3 , "High"),
        Quiet( 4 , "Quiet"),
        Turbo( 5 , "Turbo");

        private int id;
        private String name;

        AirFreshFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static AirFreshFanLevel find(String value) {
            for (AirFreshFanLevel t : values()) {
                if (t.name.equals(value)) {
                    return t;
                }
            }
            return null;
        }

        /**
         * @param value the value
         * @return the air fresh fan level
         */
        public static AirFreshFanLevel read(final String value) {
            return find(value);
        }

        /**
         * @param value the AirFreshFanLevel
         * @return the string
         */
        public static String write(AirFreshFanLevel value) {
            return value.getName();
        }

        /**
         * Get the id.
         * @return the id
         */
        public int getId() {
            return id;
        }
        /**
         * Get the name.
         * @return the name
         */
        public String getName() {
            return name;
        }
    }


    public enum AirFreshMode {

        @JsonEnumDefaultValue Auto( 1 , "Auto"),
        Sleep( 2 , "Sleep"),
        Favorite( 3 , "Favorite"),
        None( 4 , "None");

        private int id;
        private String name;

        AirFreshMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static AirFreshMode find(String value) {
            for (AirFreshMode t : values()) {
                if (t.name.equals(value)) {
                    return t;
                }
            }
            return null;
        }

        /**
         * @param value the value
         * @return the air fresh mode
         */
        public static AirFreshMode read(final String value) {
            return find(value);
        }

        /**
         * @param value the AirFreshMode
         * @return the string
         */
        public static String write(AirFreshMode value) {
            return value.getName();
        }

        /**
         * Get the id.
         * @return the id
         */
        public int getId() {
            return id;
        }
        /**
         * Get the name.
         * @return the name
         */
        public String getName() {
            return name;
        }
    }

    /**
     * The type Switch.<br>
     *     打开, 关闭
     */
    public static class __switch implements EntityType {


        /**
         * Read switch.
         *
         * @param data the data
         * @return the switch
         */
        public static __switch read(JsonNode data) {
            __switch result = new __switch();
            return result;
        }

        /**
         * Write Switch entity to JsonNode.
         *
         * @param data the data
         * @return the json node
         */
        public static ObjectNode write(__switch data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * The type Fan level.<br>
     *
     */
    public static class fanLevel implements EntityType {


        // 数字
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        // 文字
        private Optional<Slot<AirFreshFanLevel>> name = Optional.empty();

        /**
         * Instantiates a new Fan level.
         */
        public fanLevel() {
        }

        /**
         * Read fan level.
         *
         * @param data the data
         * @return the fan level
         * @throws IllegalAccessException the illegal access exception
         * @throws NoSuchMethodException the no such method exception
         * @throws InvocationTargetException the invocation target exception
         */
        public static fanLevel read(JsonNode data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
            fanLevel result = new fanLevel();
            if (data.has("number")) {
                result.setNumber(IntentUtils.readSlot(data.get("number"), Miai.Number.class));
            }
            if (data.has("name")) {
                result.setName(IntentUtils.readSlot(data.get("name"), AirFreshFanLevel.class));
            }

            return result;
        }

        /**
         * Write FanLevel entity to JsonNode.
         *
         * @param data the data
         * @return the json node
         * @throws IllegalAccessException the illegal access exception
         * @throws NoSuchMethodException the no such method exception
         * @throws InvocationTargetException the invocation target exception
         */
        public static ObjectNode write(fanLevel data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (data.number.isPresent()) {
                result.put("number", IntentUtils.writeSlot(data.number.get()));
            }
            if (data.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(data.name.get()));
            }
            return result;
        }


        /**
         * Gets name.
         *
         * @return the name
         */
        public Optional<Slot<AirFreshFanLevel>> getName() {
            return name;
        }

        /**
         * Gets number.
         *
         * @return the number
         */
        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        /**
         * Sets name.
         *
         * @param name the name
         * @return this instance
         */
        public fanLevel setName(Slot<AirFreshFanLevel> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        /**
         * Sets number.
         *
         * @param number the number
         * @return this instance
         */
        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.ofNullable(number);
            return this;
        }
    }

    /**
     * The type Alarm.<br>
     *
     */
    public static class alarm implements EntityType {
        /**
         * Read Alarm entity from JsonNode.
         *
         * @param data the data
         * @return the alarm
         */
        public static alarm read(JsonNode data) {
            alarm result = new alarm();
            return result;
        }

        /**
         * Write Alarm entity to JsonNode.
         *
         * @param data the data
         * @return the json node
         */
        public static ObjectNode write(alarm data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * The type Child lock.<br>
     *
     */
    public static class childLock implements EntityType {
        /**
         * Read ChildLock entity from JsonNode.
         *
         * @param data the data
         * @return the child lock
         */
        public static childLock read(JsonNode data) {
            childLock result = new childLock();
            return result;
        }

        /**
         * Write ChildLock entity to JsonNode.
         *
         * @param data the data
         * @return the json node
         */
        public static ObjectNode write(childLock data) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * The type Mode.<br>
     *
     */
    public static class mode implements EntityType {


        // 工作模式
        private Optional<Slot<AirFreshMode>> name = Optional.empty();

        /**
         * Instantiates a new Mode.
         */
        public mode() {
        }

        /**
         * Read mode.
         *
         * @param data the data
         * @return the mode
         * @throws IllegalAccessException the illegal access exception
         * @throws NoSuchMethodException the no such method exception
         * @throws InvocationTargetException the invocation target exception
         */
        public static mode read(JsonNode data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
            mode result = new mode();
            if (data.has("name")) {
                result.setName(IntentUtils.readSlot(data.get("name"), AirFreshMode.class));
            }

            return result;
        }

        /**
         * Write Mode entity to JsonNode.
         *
         * @param data the data
         * @return the json node
         * @throws IllegalAccessException the illegal access exception
         * @throws NoSuchMethodException the no such method exception
         * @throws InvocationTargetException the invocation target exception
         */
        public static ObjectNode write(mode data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (data.name.isPresent()) {
                result.put("name", IntentUtils.writeSlot(data.name.get()));
            }
            return result;
        }


        /**
         * Gets name.
         *
         * @return the name
         */
        public Optional<Slot<AirFreshMode>> getName() {
            return name;
        }

        /**
         * Sets name.
         *
         * @param name the name
         * @return this instance
         */
        public mode setName(Slot<AirFreshMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }


}
