/*
 * Converts a Zodiac intent between Jackson JSON and Java objects. The generic holder pairs an
 * entity sub-type with three required string slots: entity, attribute_name and attribute_info.
 * read resolves the entity type first, then reads the three slots from the same node. write starts
 * from the node produced for the entity type and adds them in that order. The six nested sub-types
 * vary in their fields: age and fortune each hold date_desc and additional_info, ranking and year
 * hold only additional_info, and character and matching hold nothing. Every nested field is
 * @Required and is read and written with no presence check.
 */
package com.xiaomi.ai.api.intent.domain;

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
 * 星座运势（~运势）
 */
public class Zodiac<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 意图子类型实体
     */
    @Required
    private T entity_type;

    /**
     * 实体(entity)
     * 例子：小明的，我的、用户的，我小米的，我女朋友的、他的、小明的、摩羯座、双鱼座、白羊座、
     * <p>
     * 可从哪里收集：通过指令获取
     */
    @Required
    private Slot<String> entity;

    /**
     * 属性名
     * 例子：昨日星座运势，今日星座运势？。
     * <p>
     * 可从哪里收集：用户指令中获取或默认
     */
    @Required
    private Slot<String> attribute_name;

    /**
     * 属性信息
     * 例子：星座运势，2018运势，生肖、星座（如白羊座）运势，能搜到的信息，占星、八字、勺子
     * <p>
     * 可从哪里收集：由用户需求
     */
    @Required
    private Slot<String> attribute_info;

    /**
     * Returns the stored entity_type to the IntentionEntity base class. Setting it through
     * setEntityType changes this result as well.
     */
    @Override
    protected T getEntityTypeValue() {
        return entity_type;
    }

    /**
     * Leaves all four fields null until they are set. write passes each one to writeSlot or
     * writeEntityType as it is.
     */
    public Zodiac() {
    }

    public Zodiac(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Takes the slots in the order entity, attribute_name, attribute_info. All three are
     * Slot<String>, so a swapped argument still compiles and is stored under the wrong field.
     */
    public Zodiac(T entity_type, Slot<String> entity, Slot<String> attribute_name, Slot<String> attribute_info) {
        this.entity_type = entity_type;
        this.entity = entity;
        this.attribute_name = attribute_name;
        this.attribute_info = attribute_info;
    }

    public static Zodiac read(JsonNode jsonNode, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type comes first because the constructor needs it. The three slots are then
        // read from the top-level node. None of them has a has check, so any missing key passes
        // null from Jackson's get to readSlot.
        final Zodiac ret = new Zodiac(IntentUtils.readEntityType(jsonNode, "Zodiac", entityType));
        ret.setEntity(IntentUtils.readSlot(jsonNode.get("entity"), String.class));
        ret.setAttributeName(IntentUtils.readSlot(jsonNode.get("attribute_name"), String.class));
        ret.setAttributeInfo(IntentUtils.readSlot(jsonNode.get("attribute_info"), String.class));

        return ret;
    }

    public static JsonNode write(Zodiac zodiacEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Requires writeEntityType to return an ObjectNode. The three slot keys are added after
        // the entity-type fields, and since ObjectNode keeps insertion order, they appear in the
        // output as entity, attribute_name, attribute_info. A put replaces any entity-type field
        // of the same name.
        ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(zodiacEntity.entity_type);
        ret.put("entity", IntentUtils.writeSlot(zodiacEntity.entity));
        ret.put("attribute_name", IntentUtils.writeSlot(zodiacEntity.attribute_name));
        ret.put("attribute_info", IntentUtils.writeSlot(zodiacEntity.attribute_info));

        return ret;
    }

    /**
     * 属性信息
     * 例子：星座运势，2018运势，生肖、星座（如白羊座）运势，能搜到的信息，占星、八字、勺子
     * <p>
     * 可从哪里收集：由用户需求
     */
    @Required
    public Slot<String> getAttributeInfo() {
        // Returns the stored slot as it is. The field is null if neither read, the four-argument
        // constructor nor setAttributeInfo has set it.
        return attribute_info;
    }

    /**
     * 属性名
     * 例子：昨日星座运势，今日星座运势？。
     * <p>
     * 可从哪里收集：用户指令中获取或默认
     */
    @Required
    public Slot<String> getAttributeName() {
        return attribute_name;
    }

    /**
     * 实体(entity)
     * 例子：小明的，我的、用户的，我小米的，我女朋友的、他的、小明的、摩羯座、双鱼座、白羊座、
     * <p>
     * 可从哪里收集：通过指令获取
     */
    @Required
    public Slot<String> getEntity() {
        return entity;
    }

    /**
     * 意图子类型实体
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * 属性信息
     * 例子：星座运势，2018运势，生肖、星座（如白羊座）运势，能搜到的信息，占星、八字、勺子
     * <p>
     * 可从哪里收集：由用户需求
     */
    @Required
    public Zodiac setAttributeInfo(Slot<String> attribute_info) {
        this.attribute_info = attribute_info;
        // Returns this so the three slot setters in read can be chained, or called one after
        // another on the same instance.
        return this;
    }

    /**
     * 属性名
     * 例子：昨日星座运势，今日星座运势？。
     * <p>
     * 可从哪里收集：用户指令中获取或默认
     */
    @Required
    public Zodiac setAttributeName(Slot<String> attribute_name) {
        this.attribute_name = attribute_name;
        return this;
    }

    /**
     * 实体(entity)
     * 例子：小明的，我的、用户的，我小米的，我女朋友的、他的、小明的、摩羯座、双鱼座、白羊座、
     * <p>
     * 可从哪里收集：通过指令获取
     */
    @Required
    public Zodiac setEntity(Slot<String> entity) {
        this.entity = entity;
        // Plain assignment with no check; null is stored as given.
        return this;
    }

    /**
     * 意图子类型实体
     */
    @Required
    public Zodiac setEntityType(T entity_type) {
        this.entity_type = entity_type;
        // Changes the value that getEntityTypeValue hands to the base class, as well as what write
        // sends to writeEntityType.
        return this;
    }

    /**
     * 命中意图：用户昨天的星座运势（例：查询AA的昨日星座运势）
     */
    public static class age implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * 日期描述
         * 例子：昨天、2017的
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        private Slot<String> date_desc;

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        private Slot<String> additional_info;

        /**
         * Leaves date_desc and additional_info null; read fills both right after using this
         * constructor.
         */
        public age() {
        }

        /**
         * Arguments are taken in the order date_desc, additional_info, the same order in which
         * read and write handle them.
         */
        public age(Slot<String> date_desc, Slot<String> additional_info) {
            this.date_desc = date_desc;
            this.additional_info = additional_info;
        }

        /**
         * Reads both keys without has checks. A node missing either one passes null from get to
         * readSlot for that field.
         */
        public static age read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final age ret = new age();
            ret.setDateDesc(IntentUtils.readSlot(jsonNode.get("date_desc"), String.class));
            ret.setAdditionalInfo(IntentUtils.readSlot(jsonNode.get("additional_info"), String.class));

            return ret;
        }

        public static ObjectNode write(age ageEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // Always emits both keys, date_desc first, so the output shape is fixed whether or not
            // the fields were set.
            ret.put("date_desc", IntentUtils.writeSlot(ageEntity.date_desc));
            ret.put("additional_info", IntentUtils.writeSlot(ageEntity.additional_info));

            return ret;
        }

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        /**
         * 日期描述
         * 例子：昨天、2017的
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public Slot<String> getDateDesc() {
            return date_desc;
        }

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public age setAdditionalInfo(Slot<String> additional_info) {
            this.additional_info = additional_info;
            // Returns this so the fields can be set in a chain after the no-argument constructor.
            return this;
        }

        /**
         * 日期描述
         * 例子：昨天、2017的
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public age setDateDesc(Slot<String> date_desc) {
            this.date_desc = date_desc;
            return this;
        }
    }

    /**
     * 命中意图：用户明天的星座运势（例：AA明天的星座运势）
     */
    public static class fortune implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * 日期描述
         * 例子：昨天、2017的
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        private Slot<String> date_desc;

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        private Slot<String> additional_info;

        /**
         * fortune has the same two fields as age and handles them identically, so a change to one
         * is usually needed in the other.
         */
        public fortune() {
        }

        public fortune(Slot<String> date_desc, Slot<String> additional_info) {
            this.date_desc = date_desc;
            this.additional_info = additional_info;
        }

        /**
         * Reads date_desc then additional_info, with no presence check on either key.
         */
        public static fortune read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final fortune ret = new fortune();
            ret.setDateDesc(IntentUtils.readSlot(jsonNode.get("date_desc"), String.class));
            ret.setAdditionalInfo(IntentUtils.readSlot(jsonNode.get("additional_info"), String.class));

            return ret;
        }

        public static ObjectNode write(fortune fortuneEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // Writes both keys on every call, in the same order as read.
            ret.put("date_desc", IntentUtils.writeSlot(fortuneEntity.date_desc));
            ret.put("additional_info", IntentUtils.writeSlot(fortuneEntity.additional_info));

            return ret;
        }

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        /**
         * 日期描述
         * 例子：昨天、2017的
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public Slot<String> getDateDesc() {
            return date_desc;
        }

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public fortune setAdditionalInfo(Slot<String> additional_info) {
            this.additional_info = additional_info;
            return this;
        }

        /**
         * 日期描述
         * 例子：昨天、2017的
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public fortune setDateDesc(Slot<String> date_desc) {
            this.date_desc = date_desc;
            return this;
        }
    }

    /**
     * 命中意图：白羊座的性格（例：质量老虎的性格怎么样）
     */
    public static class character implements com.xiaomi.ai.api.intent.EntityType {


        /**
         * Ignores jsonNode and returns a fresh instance, since character has no fields.
         */
        public static character read(JsonNode jsonNode) {
            final character ret = new character();
        
            return ret;
        }

        /**
         * Always returns an empty object from the shared objectMapper.
         */
        public static ObjectNode write(character characterEntity) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        
            return ret;
        }

    }

    /**
     * 命中意图：天枰座每年的爱情匹配情况（例：匹配摩羯座）
     */
    public static class matching implements com.xiaomi.ai.api.intent.EntityType {


        /**
         * matching has no fields either, so read discards the node.
         */
        public static matching read(JsonNode jsonNode) {
            final matching ret = new matching();
        
            return ret;
        }

        /**
         * Its JSON form is always an empty object.
         */
        public static ObjectNode write(matching matchingEntity) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        
            return ret;
        }

    }

    /**
     * 命中意图：查询天枰座今年的运势（例：weqwte的个人运势）
     */
    public static class ranking implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        private Slot<String> additional_info;

        public ranking() {
        }

        public ranking(Slot<String> additional_info) {
            this.additional_info = additional_info;
        }

        /**
         * Reads only additional_info, with no has check, so a node missing it passes null from get
         * to readSlot.
         */
        public static ranking read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ranking ret = new ranking();
            ret.setAdditionalInfo(IntentUtils.readSlot(jsonNode.get("additional_info"), String.class));

            return ret;
        }

        public static ObjectNode write(ranking rankingEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // Always writes the single additional_info key.
            ret.put("additional_info", IntentUtils.writeSlot(rankingEntity.additional_info));

            return ret;
        }

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public ranking setAdditionalInfo(Slot<String> additional_info) {
            this.additional_info = additional_info;
            // Returns this so the setter can be chained after the no-argument constructor.
            return this;
        }
    }

    /**
     * 命中意图：用户今年时段的运势（例：指令: 用户近5年事业运势）
     */
    public static class year implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        private Slot<String> additional_info;

        public year() {
        }

        public year(Slot<String> additional_info) {
            this.additional_info = additional_info;
        }

        /**
         * year holds the same single field as ranking and reads it the same way, with no presence
         * check.
         */
        public static year read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final year ret = new year();
            ret.setAdditionalInfo(IntentUtils.readSlot(jsonNode.get("additional_info"), String.class));

            return ret;
        }

        public static ObjectNode write(year yearEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // Emits additional_info on every call, whether or not it was set.
            ret.put("additional_info", IntentUtils.writeSlot(yearEntity.additional_info));

            return ret;
        }

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public Slot<String> getAdditionalInfo() {
            return additional_info;
        }

        /**
         * 附加信息
         * 例子：「提到生气」「出车祸会怎样」「流血多」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public year setAdditionalInfo(Slot<String> additional_info) {
            this.additional_info = additional_info;
            // Returns this for chaining, matching the other setters in this file.
            return this;
        }
    }

}
