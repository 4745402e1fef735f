/*
 * Converts a XiaomiVideo intent between Jackson JSON and Java objects. The generic holder pairs an
 * entity sub-type with a required package_name slot, and three nested sub-types (videoName, page,
 * channel) each carry a name slot. read first resolves the entity type and passes it to the
 * constructor, then fills package_name. write goes the other way: it takes the node built for the
 * entity type and adds package_name to it. The nested types differ in how they treat name:
 * videoName and page keep it optional and skip it when it is absent, while channel always reads
 * and writes it.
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
 * 小米视频（小米视频：小米视频、米视、小米）
 */
public class XiaomiVideo<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 意图子类型实体
     */
    @Required
    private T entity_type;

    /**
     * 包名
     * 例子：帮我打开网易云，网易云就是package_name。
     * <p>
     * 可从哪里收集：指令中获取
     */
    @Required
    private Slot<String> package_name;

    /**
     * Gives the IntentionEntity base class the stored entity_type. This is the same field that
     * getEntityType returns, so setEntityType changes what both of them see.
     */
    @Override
    protected T getEntityTypeValue() {
        return entity_type;
    }

    /**
     * Leaves entity_type and package_name null until they are set. write uses both fields as they
     * are, with no check.
     */
    public XiaomiVideo() {
    }

    public XiaomiVideo(T entity_type) {
        this.entity_type = entity_type;
    }

    public XiaomiVideo(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * Resolves the entity type first, using the node, the fixed name "XiaomiVideo" and the
     * optional entityType, and passes it to the constructor. package_name is then read from the
     * same top-level node. There is no has check here, so a node without package_name passes the
     * null from Jackson's get straight to readSlot.
     */
    public static XiaomiVideo read(JsonNode jsonNode, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final XiaomiVideo ret = new XiaomiVideo(IntentUtils.readEntityType(jsonNode, "XiaomiVideo", entityType));
        ret.setPackageName(IntentUtils.readSlot(jsonNode.get("package_name"), String.class));

        return ret;
    }

    public static JsonNode write(XiaomiVideo xiaomiVideoEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode throws
        // ClassCastException. package_name is added to that same node, so it sits beside whatever
        // the entity type wrote. Because put replaces a field of the same name, an entity-type
        // field called package_name would be overwritten.
        ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(xiaomiVideoEntity.entity_type);
        ret.put("package_name", IntentUtils.writeSlot(xiaomiVideoEntity.package_name));

        return ret;
    }

    /**
     * 意图子类型实体
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * 包名
     * 例子：帮我打开网易云，网易云就是package_name。
     * <p>
     * 可从哪里收集：指令中获取
     */
    @Required
    public Slot<String> getPackageName() {
        return package_name;
    }

    /**
     * 意图子类型实体
     */
    @Required
    public XiaomiVideo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        // Returns this so calls can chain; read uses setPackageName the same way on a raw-typed
        // instance.
        return this;
    }

    /**
     * 包名
     * 例子：帮我打开网易云，网易云就是package_name。
     * <p>
     * 可从哪里收集：指令中获取
     */
    @Required
    public XiaomiVideo setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * 「小米视频」页面下的视频名称（例：多「小米视频」打开「美人为鱼」）
     */
    public static class videoName implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * 名称
         * 例子：xxx
         * <p>
         * 可从哪里收集：通过指令获取
         */
        private Optional<Slot<String>> name = Optional.empty();


        /**
         * Copies name only when the key exists. A node without it leaves name as Optional.empty(),
         * so getName reports it as absent rather than holding a slot read from null.
         */
        public static videoName read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final videoName ret = new videoName();
            if (jsonNode.has("name")) {
                ret.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }

            return ret;
        }

        public static ObjectNode write(videoName videoNameEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // An absent name produces no name key. Reading that output back goes through the has
            // check and gives an empty name again, so absence survives a write and read round
            // trip.
            if (videoNameEntity.name.isPresent()) {
                ret.put("name", IntentUtils.writeSlot(videoNameEntity.name.get()));
            }

            return ret;
        }

        /**
         * 名称
         * 例子：xxx
         * <p>
         * 可从哪里收集：通过指令获取
         */
        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * 名称
         * 例子：xxx
         * <p>
         * 可从哪里收集：通过指令获取
         */
        public videoName setName(Slot<String> name) {
            // Stores the slot wrapped in Optional. That wrapper is what write's isPresent check
            // tests when it decides whether to emit a name key.
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * 「小米视频」页面（例：打开「小米视频」的「热映大片」页面）
     */
    public static class page implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * 名称
         * 例子：名称
         * <p>
         * 可从哪里收集：通过指令获取
         */
        private Optional<Slot<String>> name = Optional.empty();


        public static page read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final page ret = new page();
            if (jsonNode.has("name")) {
                ret.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }

            return ret;
        }

        public static ObjectNode write(page pageEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (pageEntity.name.isPresent()) {
                ret.put("name", IntentUtils.writeSlot(pageEntity.name.get()));
            }

            return ret;
        }

        /**
         * 名称
         * 例子：名称
         * <p>
         * 可从哪里收集：通过指令获取
         */
        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * 名称
         * 例子：名称
         * <p>
         * 可从哪里收集：通过指令获取
         */
        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * 小米视频「VIP频道」
     */
    public static class channel implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * 名称
         * 例子： xxx
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        private Slot<String> name;

        public channel() {
        }

        public channel(Slot<String> name) {
            this.name = name;
        }

        public static channel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final channel ret = new channel();
            ret.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));

            return ret;
        }

        public static ObjectNode write(channel channelEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // Always writes a name key, even on an instance built with the no-argument constructor
            // whose name was never set.
            ret.put("name", IntentUtils.writeSlot(channelEntity.name));

            return ret;
        }

        /**
         * 名称
         * 例子： xxx
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public Slot<String> getName() {
            return name;
        }

        /**
         * 名称
         * 例子： xxx
         * <p>
         * 可从哪里收集：通过指令获取
         */
        @Required
        public channel setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

}
