/*
 * Converts a Ximalaya intent between Jackson JSON and Java objects. The generic holder pairs an
 * entity sub-type with a required package_name slot. read resolves the entity type and then reads
 * package_name. write adds package_name to the node produced for the entity type. The two nested
 * sub-types, history and local, have no fields: the chosen type is the whole of their content.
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
 * 喜马拉雅（喜马拉雅FM）
 */
public class Ximalaya<T extends EntityType> extends IntentionEntity<T, general> {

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

    @Override
    protected T getEntityTypeValue() {
        return entity_type;
    }

    public Ximalaya() {
    }

    public Ximalaya(T entity_type) {
        this.entity_type = entity_type;
    }

    public Ximalaya(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * Resolves the entity type under the fixed name "Ximalaya" before it reads package_name. There
     * is no has check, so a missing package_name passes null from get to readSlot.
     */
    public static Ximalaya read(JsonNode jsonNode, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final Ximalaya ret = new Ximalaya(IntentUtils.readEntityType(jsonNode, "Ximalaya", entityType));
        ret.setPackageName(IntentUtils.readSlot(jsonNode.get("package_name"), String.class));

        return ret;
    }

    public static JsonNode write(Ximalaya ximalayaEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Requires the entity-type node to be an ObjectNode, or the cast throws. package_name is
        // then put into that node, replacing any field already under that key.
        ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(ximalayaEntity.entity_type);
        ret.put("package_name", IntentUtils.writeSlot(ximalayaEntity.package_name));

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
    public Ximalaya setEntityType(T entity_type) {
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
    public Ximalaya setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * 喜马拉雅FM「本地」页面
     */
    public static class history implements com.xiaomi.ai.api.intent.EntityType {


        /**
         * Ignores jsonNode entirely and returns a new instance, since this sub-type carries no
         * fields to read.
         */
        public static history read(JsonNode jsonNode) {
            final history ret = new history();
        
            return ret;
        }

        /**
         * Returns a new empty object from the shared IntentUtils.objectMapper, so the output has
         * no keys whatever the instance holds.
         */
        public static ObjectNode write(history historyEntity) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        
            return ret;
        }

    }

    /**
     * 喜马拉雅FM「本地」页面下的本地音频（例：打开喜马拉雅的本地音频）
     */
    public static class local implements com.xiaomi.ai.api.intent.EntityType {


        public static local read(JsonNode jsonNode) {
            final local ret = new local();
        
            return ret;
        }

        /**
         * Like history, local has no fields, and its JSON form is always an empty object.
         */
        public static ObjectNode write(local localEntity) {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        
            return ret;
        }

    }

}
