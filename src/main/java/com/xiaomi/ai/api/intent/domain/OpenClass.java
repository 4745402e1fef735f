/*
 * Models an open-course intent: one required entity type plus seven optional slots, such as
 * payment type, textbook version, date, volume, episode and keywords. read rebuilds an instance
 * from JSON, and write turns it back into JSON. Both use the same key names, so a value that is
 * written can be read back into the same field. The entity type is always handled first. Its JSON
 * comes from IntentUtils.readEntityType or writeEntityType, and the optional slots are then added
 * around it. The nested entity classes hold the per-type fields, each with its own read and write.
 * PaymentType and ReferResource are the value types that some slots carry.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 打开课程
 */
public class OpenClass<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 付费类型
     */
    private Optional<Slot<PaymentType>> payment_type = Optional.empty();
    /**
     * 课本版本
     */
    private Optional<Slot<String>> version = Optional.empty();
    /**
     * 发布日期
     */
    private Optional<Slot<Miai.Date>> date = Optional.empty();
    /**
     * 期别
     */
    private Optional<Slot<String>> volume = Optional.empty();
    /**
     * 集别
     */
    private Optional<Slot<Miai.Episode>> episode = Optional.empty();
    /**
     * 查询关键词
     */
    private Optional<Slot<String>> keyword = Optional.empty();
    /**
     * 关键词标签
     */
    private Optional<Slot<String>> keyword_tag = Optional.empty();
    /**
     * 实体类型
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called. read uses the one-argument
     * constructor instead, so instances it builds start with an entity type.
     */
    public OpenClass() {
    }

    public OpenClass(T entity_type) {
        this.entity_type = entity_type;
    }

    
    /**
     * Builds the instance around the entity type first, then copies each optional slot whose key
     * exists in data. The path argument is passed on only to readEntityType.
     */
    public static OpenClass read(JsonNode data, Optional<String> path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OpenClass intent = new OpenClass(IntentUtils.readEntityType(data, "OpenClass", path));
        // A key that is absent leaves its field at Optional.empty(), and write then skips that
        // key. For example, JSON with only "keyword" comes back from write with the entity fields
        // plus "keyword" alone.
        if (data.has("payment_type")) {
            intent.setPaymentType(IntentUtils.readSlot(data.get("payment_type"), PaymentType.class));
        }
        if (data.has("version")) {
            intent.setVersion(IntentUtils.readSlot(data.get("version"), String.class));
        }
        if (data.has("date")) {
            intent.setDate(IntentUtils.readSlot(data.get("date"), Miai.Date.class));
        }
        if (data.has("volume")) {
            intent.setVolume(IntentUtils.readSlot(data.get("volume"), String.class));
        }
        if (data.has("episode")) {
            intent.setEpisode(IntentUtils.readSlot(data.get("episode"), Miai.Episode.class));
        }
        if (data.has("keyword")) {
            intent.setKeyword(IntentUtils.readSlot(data.get("keyword"), String.class));
        }
        if (data.has("keyword_tag")) {
            intent.setKeywordTag(IntentUtils.readSlot(data.get("keyword_tag"), String.class));
        }
        return intent;
    }

    
    /**
     * Mirrors read. It starts from the entity type's JSON and adds only the slots whose Optional
     * is present, using the same key names that read checks.
     */
    public static JsonNode write(OpenClass output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an ObjectNode. Any other JsonNode kind throws
        // ClassCastException here, before any slot is added.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(output.entity_type);
        if (output.payment_type.isPresent()) {
            node.put("payment_type", IntentUtils.writeSlot((Slot) output.payment_type.get()));
        }
        if (output.version.isPresent()) {
            node.put("version", IntentUtils.writeSlot((Slot) output.version.get()));
        }
        if (output.date.isPresent()) {
            node.put("date", IntentUtils.writeSlot((Slot) output.date.get()));
        }
        if (output.volume.isPresent()) {
            node.put("volume", IntentUtils.writeSlot((Slot) output.volume.get()));
        }
        if (output.episode.isPresent()) {
            node.put("episode", IntentUtils.writeSlot((Slot) output.episode.get()));
        }
        if (output.keyword.isPresent()) {
            node.put("keyword", IntentUtils.writeSlot((Slot) output.keyword.get()));
        }
        if (output.keyword_tag.isPresent()) {
            node.put("keyword_tag", IntentUtils.writeSlot((Slot) output.keyword_tag.get()));
        }
        // The optional slot keys share one object with the entity type's fields. A slot key that
        // matches an entity field name would replace that field, because put overwrites existing
        // keys.
        return node;
    }

    @Override
    protected T resolveEntityType() {
        // Returns the stored entity type, which is the same value getEntityType gives. It is null
        // on an instance made with the no-argument constructor until setEntityType is called.
        return this.entity_type;
    }

    /**
     * 获取属性 发布日期
     */
    public Optional<Slot<Miai.Date>> getDate() {
        return date;
    }

    /**
     * 获取属性 实体类型
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * 获取属性 集别
     */
    public Optional<Slot<Miai.Episode>> getEpisode() {
        return episode;
    }

    /**
     * 获取属性 查询关键词
     */
    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    /**
     * 获取属性 关键词标签
     */
    public Optional<Slot<String>> getKeywordTag() {
        return keyword_tag;
    }

    /**
     * 获取属性 付费类型
     */
    public Optional<Slot<PaymentType>> getPaymentType() {
        return payment_type;
    }

    /**
     * 获取属性 课本版本
     */
    public Optional<Slot<String>> getVersion() {
        return version;
    }

    /**
     * 获取属性 期别
     */
    public Optional<Slot<String>> getVolume() {
        return volume;
    }

    /**
     * 设置属性 发布日期
     */
    public OpenClass setDate(Slot<Miai.Date> date) {
        // Stores the slot through ofNullable and returns this, so calls can be chained. write
        // emits "date" only when the stored Optional is present.
        this.date = Optional.ofNullable(date);
        return this;
    }

    /**
     * 设置属性 实体类型
     */
    @Required
    public OpenClass setEntityType(T entityType) {
        // Unlike the optional setters, this assigns the value as is, with no wrapping. Both write
        // and resolveEntityType read this field.
        this.entity_type = entityType;
        return this;
    }

    /**
     * 设置属性 集别
     */
    public OpenClass setEpisode(Slot<Miai.Episode> episode) {
        this.episode = Optional.ofNullable(episode);
        return this;
    }

    /**
     * 设置属性 查询关键词
     */
    public OpenClass setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    /**
     * 设置属性 关键词标签
     */
    public OpenClass setKeywordTag(Slot<String> keyword_tag) {
        this.keyword_tag = Optional.ofNullable(keyword_tag);
        return this;
    }

    /**
     * 设置属性 付费类型
     */
    public OpenClass setPaymentType(Slot<PaymentType> payment_type) {
        this.payment_type = Optional.ofNullable(payment_type);
        return this;
    }

    /**
     * 设置属性 课本版本
     */
    public OpenClass setVersion(Slot<String> version) {
        this.version = Optional.ofNullable(version);
        return this;
    }

    /**
     * 设置属性 期别
     */
    public OpenClass setVolume(Slot<String> volume) {
        this.volume = Optional.ofNullable(volume);
        return this;
    }

    /**
     * 书名
     */
    public static class textName implements EntityType {
        /**
         * 名字
         */
        @Required
        private Slot<String> name;

        /**
         * Used by read, which then fills name through the setter.
         */
        public textName() {
        }

        public textName(Slot<String> name) {
            this.name = name;
        }

        
        /**
         * Reads "name" with no has check. JsonNode.get returns null when the key is missing, and
         * that null is passed straight to readSlot.
         */
        public static textName read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            textName entity = new textName();
            entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            return entity;
        }

        
        /**
         * Always puts the "name" key, matching the single key that read expects.
         */
        public static ObjectNode write(textName output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(output.name));
            return node;
        }

        /**
         * 获取属性 名字
         */
        @Required
        public Slot<String> getName() {
            return name;
        }

        /**
         * 设置属性 名字
         */
        @Required
        public textName setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * 标签
     */
    public static class tag implements EntityType {
        /**
         * 名字
         */
        @Required
        private Slot<String> name;

        public tag() {
        }

        public tag(Slot<String> name) {
            this.name = name;
        }

        
        /**
         * Same shape as textName: one required "name" slot, read without a has check and always
         * written.
         */
        public static tag read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag entity = new tag();
            entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            return entity;
        }

        
        /**
         * Writes only "name", so the output has the same shape read takes in.
         */
        public static ObjectNode write(tag output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(output.name));
            return node;
        }

        /**
         * 获取属性 名字
         */
        @Required
        public Slot<String> getName() {
            return name;
        }

        /**
         * 设置属性 名字
         */
        @Required
        public tag setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * 科目
     */
    public static class subject implements EntityType {
        /**
         * 名字
         */
        @Required
        private Slot<String> name;

        public subject() {
        }

        public subject(Slot<String> name) {
            this.name = name;
        }

        
        /**
         * Same as textName: reads the "name" key unconditionally into a String slot.
         */
        public static subject read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            subject entity = new subject();
            entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            return entity;
        }

        
        public static ObjectNode write(subject output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(output.name));
            return node;
        }

        /**
         * 获取属性 名字
         */
        @Required
        public Slot<String> getName() {
            return name;
        }

        /**
         * 设置属性 名字
         */
        @Required
        public subject setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * 资源名
     */
    public static class name implements EntityType {
        /**
         * 名字
         */
        @Required
        private Slot<String> name;
        /**
         * 引用资源
         */
        @Required
        private Slot<ReferResource> refer_resource;

        public name() {
        }

        public name(Slot<String> name, Slot<ReferResource> refer_resource) {
            this.name = name;
            this.refer_resource = refer_resource;
        }

        
        /**
         * Reads both required keys unconditionally. "refer_resource" is read as a ReferResource
         * slot, not as a plain string.
         */
        public static name read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            name entity = new name();
            entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            entity.setReferResource(IntentUtils.readSlot(data.get("refer_resource"), ReferResource.class));
            return entity;
        }

        
        /**
         * Always writes both keys, in the same order that read takes them.
         */
        public static ObjectNode write(name output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(output.name));
            node.put("refer_resource", IntentUtils.writeSlot(output.refer_resource));
            return node;
        }

        /**
         * 获取属性 名字
         */
        @Required
        public Slot<String> getName() {
            return name;
        }

        /**
         * 获取属性 引用资源
         */
        @Required
        public Slot<ReferResource> getReferResource() {
            return refer_resource;
        }

        /**
         * 设置属性 名字
         */
        @Required
        public name setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        /**
         * 设置属性 引用资源
         */
        @Required
        public name setReferResource(Slot<ReferResource> refer_resource) {
            this.refer_resource = refer_resource;
            return this;
        }

    }

    /**
     * 年级
     */
    public static class grade implements EntityType {
        /**
         * 名字
         */
        @Required
        private Slot<String> name;

        public grade() {
        }

        public grade(Slot<String> name) {
            this.name = name;
        }

        
        /**
         * Same one-key pattern as textName: "name" is read unconditionally.
         */
        public static grade read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            grade entity = new grade();
            entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            return entity;
        }

        
        public static ObjectNode write(grade output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(output.name));
            return node;
        }

        /**
         * 获取属性 名字
         */
        @Required
        public Slot<String> getName() {
            return name;
        }

        /**
         * 设置属性 名字
         */
        @Required
        public grade setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * 考试
     */
    public static class exam implements EntityType {
        /**
         * 名字
         */
        @Required
        private Slot<String> name;

        public exam() {
        }

        public exam(Slot<String> name) {
            this.name = name;
        }

        
        /**
         * Same one-key pattern: "name" is read without a has check.
         */
        public static exam read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            exam entity = new exam();
            entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            return entity;
        }

        
        public static ObjectNode write(exam output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("name", IntentUtils.writeSlot(output.name));
            return node;
        }

        /**
         * 获取属性 名字
         */
        @Required
        public Slot<String> getName() {
            return name;
        }

        /**
         * 设置属性 名字
         */
        @Required
        public exam setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * 组合条件，各项均可选
     */
    public static class combination implements EntityType {
        /**
         * 科目
         */
        private Optional<Slot<String>> subject = Optional.empty();
        /**
         * 年级
         */
        private Optional<Slot<String>> grade = Optional.empty();
        /**
         * 考试
         */
        private Optional<Slot<String>> exam = Optional.empty();
        /**
         * 标签
         */
        private Optional<Slot<String>> tag = Optional.empty();
        /**
         * 名字
         */
        private Optional<Slot<String>> name = Optional.empty();
        /**
         * 书名
         */
        private Optional<Slot<String>> textName = Optional.empty();
        /**
         * 引用资源
         */
        private Optional<Slot<ReferResource>> refer_resource = Optional.empty();

        
        /**
         * Every field is optional. Only the keys present in data are set, so an empty JSON object
         * gives a combination whose seven fields all stay empty.
         */
        public static combination read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination entity = new combination();
            if (data.has("subject")) {
                entity.setSubject(IntentUtils.readSlot(data.get("subject"), String.class));
            }
            if (data.has("grade")) {
                entity.setGrade(IntentUtils.readSlot(data.get("grade"), String.class));
            }
            if (data.has("exam")) {
                entity.setExam(IntentUtils.readSlot(data.get("exam"), String.class));
            }
            if (data.has("tag")) {
                entity.setTag(IntentUtils.readSlot(data.get("tag"), String.class));
            }
            if (data.has("name")) {
                entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            }
            // The JSON key is camelCase "textName", unlike the snake_case "refer_resource". Both
            // read and write must use this exact spelling.
            if (data.has("textName")) {
                entity.setTextName(IntentUtils.readSlot(data.get("textName"), String.class));
            }
            if (data.has("refer_resource")) {
                entity.setReferResource(IntentUtils.readSlot(data.get("refer_resource"), ReferResource.class));
            }
            return entity;
        }

        
        /**
         * Emits only the fields that are present. For example, a combination with just subject and
         * grade set writes an object with exactly those two keys.
         */
        public static ObjectNode write(combination output) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (output.subject.isPresent()) {
                node.put("subject", IntentUtils.writeSlot(output.subject.get()));
            }
            if (output.grade.isPresent()) {
                node.put("grade", IntentUtils.writeSlot(output.grade.get()));
            }
            if (output.exam.isPresent()) {
                node.put("exam", IntentUtils.writeSlot(output.exam.get()));
            }
            if (output.tag.isPresent()) {
                node.put("tag", IntentUtils.writeSlot(output.tag.get()));
            }
            if (output.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(output.name.get()));
            }
            if (output.textName.isPresent()) {
                node.put("textName", IntentUtils.writeSlot(output.textName.get()));
            }
            if (output.refer_resource.isPresent()) {
                node.put("refer_resource", IntentUtils.writeSlot(output.refer_resource.get()));
            }
            return node;
        }

        /**
         * 获取属性 考试
         */
        public Optional<Slot<String>> getExam() {
            return exam;
        }

        /**
         * 获取属性 年级
         */
        public Optional<Slot<String>> getGrade() {
            return grade;
        }

        /**
         * 获取属性 名字
         */
        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * 获取属性 引用资源
         */
        public Optional<Slot<ReferResource>> getReferResource() {
            return refer_resource;
        }

        /**
         * 获取属性 科目
         */
        public Optional<Slot<String>> getSubject() {
            return subject;
        }

        /**
         * 获取属性 标签
         */
        public Optional<Slot<String>> getTag() {
            return tag;
        }

        /**
         * 获取属性 书名
         */
        public Optional<Slot<String>> getTextName() {
            return textName;
        }

        /**
         * 设置属性 考试
         */
        public combination setExam(Slot<String> exam) {
            this.exam = Optional.ofNullable(exam);
            return this;
        }

        /**
         * 设置属性 年级
         */
        public combination setGrade(Slot<String> grade) {
            this.grade = Optional.ofNullable(grade);
            return this;
        }

        /**
         * 设置属性 名字
         */
        public combination setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        /**
         * 设置属性 引用资源
         */
        public combination setReferResource(Slot<ReferResource> refer_resource) {
            // Wraps the slot with ofNullable and returns this. write then emits "refer_resource"
            // only if the stored Optional is present.
            this.refer_resource = Optional.ofNullable(refer_resource);
            return this;
        }

        /**
         * 设置属性 科目
         */
        public combination setSubject(Slot<String> subject) {
            this.subject = Optional.ofNullable(subject);
            return this;
        }

        /**
         * 设置属性 标签
         */
        public combination setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        /**
         * 设置属性 书名
         */
        public combination setTextName(Slot<String> textName) {
            this.textName = Optional.ofNullable(textName);
            return this;
        }

    }

    /**
     * 引用资源
     */
    public static class ReferResource implements DomainType {
        /**
         * 一级名
         */
        private Optional<String> mainName = Optional.empty();
        /**
         * 二级名
         */
        private Optional<String> subName = Optional.empty();

        /**
         * 获取属性 一级名
         */
        public Optional<String> getMainName() {
            return mainName;
        }

        /**
         * 获取属性 二级名
         */
        public Optional<String> getSubName() {
            return subName;
        }

        /**
         * 设置属性 一级名
         */
        public ReferResource setMainName(String mainName) {
            // Holds plain strings, not slots. The setters wrap each value with ofNullable and
            // return this for chaining.
            this.mainName = Optional.ofNullable(mainName);
            return this;
        }

        /**
         * 设置属性 二级名
         */
        public ReferResource setSubName(String subName) {
            this.subName = Optional.ofNullable(subName);
            return this;
        }

    }

    /**
     * Payment choices with a numeric id and a string name. find, read and write match and emit
     * only the name.
     */
    public enum PaymentType {

        /**
         * 免费
         */
        @JsonEnumDefaultValue
        Free(1, "Free"),
        /**
         * 付费
         */
        Pay(2, "Pay");

        private int id;
        private String name;

        private PaymentType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants in declaration order and compares names with case-sensitive equals.
         * For example, find("Pay") returns Pay, while find("pay") or find(null) goes through both
         * constants and returns null.
         */
        public static PaymentType find(String name) {
            for(PaymentType obj : values()) {
                if (obj.name.equals(name)) {
                    return obj;
                }
            }
            return null;
        }

        /**
         * Goes straight to find, so an unknown name gives null rather than Free.
         */
        public static PaymentType read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name string. For example, write(Pay) gives "Pay", and read("Pay")
         * then gives Pay back.
         */
        public static String write(PaymentType obj) {
            return obj.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }
}
