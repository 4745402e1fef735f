/*
 * Converts a Youku intent between Jackson JSON and Java objects. The generic holder pairs an
 * entity sub-type with a required package_name slot. read resolves the entity type, then fills
 * package_name; write adds package_name to the node produced for that type. Of the six nested
 * sub-types, danmu, screenProjection and fullScreen carry nothing. channel always reads and writes
 * its name, while videoName and page treat name as optional and skip it when it is absent. Each
 * sub-type's static read and write are its only conversion path.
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
 * 优酷（优酷视频）
 */
public class Youku<T extends EntityType> extends IntentionEntity<T, general> {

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
     * Supplies the IntentionEntity base class with the same entity_type field that the getter and
     * setter use.
     */
    @Override
    protected T getEntityTypeValue() {
        return entity_type;
    }

    public Youku() {
    }

    public Youku(T entity_type) {
        this.entity_type = entity_type;
    }

    public Youku(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * The fixed name "Youku" goes to readEntityType together with the optional entityType, and the
     * result becomes the constructor argument. package_name is read afterwards from the same node
     * with no has check, so a missing key reaches readSlot as null.
     */
    public static Youku read(JsonNode jsonNode, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final Youku ret = new Youku(IntentUtils.readEntityType(jsonNode, "Youku", entityType));
        ret.setPackageName(IntentUtils.readSlot(jsonNode.get("package_name"), String.class));

        return ret;
    }

    public static JsonNode write(Youku youkuEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast to ObjectNode fails with ClassCastException if writeEntityType returns another
        // node kind. Because put replaces by key, package_name always holds this entity's slot in
        // the output.
        ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(youkuEntity.entity_type);
        ret.put("package_name", IntentUtils.writeSlot(youkuEntity.package_name));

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
    public Youku setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * 包名
     * 例子：帮我打开网易云，网易云就是package_name。
     * <p>
     * 可从哪里收集：指令中获取
     */
    @Required
    public Youku setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        // Returning this allows chaining, for example new Youku(type).setPackageName(slot).
        return this;
    }

    /**
     * 优酷「弹幕」
     */
    public static class danmu implements com.xiaomi.ai.api.intent.EntityType {


        /**
         * Discards jsonNode and returns a fresh instance, since danmu has no fields.
         */
        public static danmu read(JsonNode jsonNode) {
            final danmu ret = new danmu();
        
            return ret;
        }

        /**
         * Always produces an empty object node.
         */
        public static ObjectNode write(danmu danmuEntity) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        
            return ret;
        }

    }

    /**
     * 优酷「投屏」
     */
    public static class screenProjection implements com.xiaomi.ai.api.intent.EntityType {


        /**
         * Like danmu, screenProjection reads nothing from the node.
         */
        public static screenProjection read(JsonNode jsonNode) {
            final screenProjection ret = new screenProjection();
        
            return ret;
        }

        public static ObjectNode write(screenProjection screenProjectionEntity) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        
            return ret;
        }

    }

    /**
     * 优酷「全屏」
     */
    public static class fullScreen implements com.xiaomi.ai.api.intent.EntityType {


        /**
         * fullScreen follows the same pattern: there is no field to read, and write always gives
         * an empty object.
         */
        public static fullScreen read(JsonNode jsonNode) {
            final fullScreen ret = new fullScreen();
        
            return ret;
        }

        public static ObjectNode write(fullScreen fullScreenEntity) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        
            return ret;
        }

    }

    /**
     * 优酷「VIP频道」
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
            // Writes the name key on every call, including when name was never set.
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

    /**
     * 「优酷」页面下的视频名称（例：多「优酷」打开「美人为鱼」）
     */
    public static class videoName implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * 名称
         * 例子：多优酷打开「美人为鱼」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        private Optional<Slot<String>> name = Optional.empty();


        public static videoName read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final videoName ret = new videoName();
            // Sets name only when the key is present, so a node without it keeps name as
            // Optional.empty().
            if (jsonNode.has("name")) {
                ret.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }

            return ret;
        }

        public static ObjectNode write(videoName videoNameEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // Skipping the key when name is empty means reading the output again restores an empty
            // name, so the absence round-trips.
            if (videoNameEntity.name.isPresent()) {
                ret.put("name", IntentUtils.writeSlot(videoNameEntity.name.get()));
            }

            return ret;
        }

        /**
         * 名称
         * 例子：多优酷打开「美人为鱼」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * 名称
         * 例子：多优酷打开「美人为鱼」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        public videoName setName(Slot<String> name) {
            // Wraps the slot in Optional, which is the value write checks with isPresent before
            // emitting name.
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * 「优酷」页面（例：多「优酷」打开「会员」页面）
     */
    public static class page implements com.xiaomi.ai.api.intent.EntityType {

        /**
         * 名称
         * 例子：「会员」「我的宝贝」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        private Optional<Slot<String>> name = Optional.empty();


        public static page read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final page ret = new page();
            // Same guard as videoName: a missing name key leaves the field empty.
            if (jsonNode.has("name")) {
                ret.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }

            return ret;
        }

        public static ObjectNode write(page pageEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            // name is emitted only when present, so an empty page serialises to {}.
            if (pageEntity.name.isPresent()) {
                ret.put("name", IntentUtils.writeSlot(pageEntity.name.get()));
            }

            return ret;
        }

        /**
         * 名称
         * 例子：「会员」「我的宝贝」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * 名称
         * 例子：「会员」「我的宝贝」
         * <p>
         * 可从哪里收集：通过指令获取
         */
        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

}
