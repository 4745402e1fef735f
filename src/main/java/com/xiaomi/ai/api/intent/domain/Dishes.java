/*
 * Maps the dishes domain between Jackson JSON trees and typed objects. read builds the instance
 * around an entity type from IntentUtils.readEntityType, then always reads the required name slot
 * and reads tag_type only when that key exists; write reverses this on top of the node made for
 * the entity type. The nested entity types carry no slots, so each one's read ignores its node and
 * its write returns an empty object.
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
 * 菜肴领域
 */
public class Dishes<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 菜肴-技法实体
     * 做法、炒、焖等。特指以抽象的名称描述如何烹饪该菜肴，例如：快手菜。
     */
    public static class cookSkill implements EntityType {

        public static cookSkill read(JsonNode node) {
            cookSkill Dishes = new cookSkill();
            return Dishes;
        }

        public static ObjectNode write(cookSkill Dishes) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 菜肴-菜肴用时实体
     * 时长、大约
     */
    public static class cookTime implements EntityType {

        public static cookTime read(JsonNode node) {
            cookTime Dishes = new cookTime();
            return Dishes;
        }

        public static ObjectNode write(cookTime Dishes) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 菜肴-效果实体
     * 降火、养生、催乳、通便等。特指以抽象的名称描述该菜肴的习惯效果，例如：清热祛湿。
     */
    public static class effect implements EntityType {

        public static effect read(JsonNode node) {
            effect Dishes = new effect();
            return Dishes;
        }

        public static ObjectNode write(effect Dishes) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 菜肴-忌口实体
     * 忌口。例如：孕妇忌口、不吃虾。
     */
    public static class forbidden implements EntityType {

        public static forbidden read(JsonNode node) {
            forbidden Dishes = new forbidden();
            return Dishes;
        }

        public static ObjectNode write(forbidden Dishes) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 菜肴-原料实体
     * 你想吃什么。例如：我想吃西兰花配鸡胸肉。
     */
    public static class ingredient implements EntityType {

        public static ingredient read(JsonNode node) {
            ingredient Dishes = new ingredient();
            return Dishes;
        }

        public static ObjectNode write(ingredient Dishes) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 菜肴-做法实体
     * 做法、怎么做。例如：如何炸鸡腿。
     */
    public static class practice implements EntityType {

        public static practice read(JsonNode node) {
            practice Dishes = new practice();
            return Dishes;
        }

        public static ObjectNode write(practice Dishes) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 菜肴-准备用时实体
     * 时长、大约
     */
    public static class prepareTime implements EntityType {

        public static prepareTime read(JsonNode node) {
            prepareTime Dishes = new prepareTime();
            return Dishes;
        }

        public static ObjectNode write(prepareTime Dishes) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 菜肴-风格实体
     * 风味。特指以抽象的名称或形似国家，地区名来描述该菜肴习惯的风味，例如：潮汕菜。
     */
    public static class style implements EntityType {

        public static style read(JsonNode node) {
            style Dishes = new style();
            return Dishes;
        }

        public static ObjectNode write(style Dishes) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 菜肴-标签实体
     * 标签、tag。例如：川菜。
     */
    public static class tag implements EntityType {

        public static tag read(JsonNode node) {
            tag Dishes = new tag();
            return Dishes;
        }

        public static ObjectNode write(tag Dishes) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * The required slot is held directly rather than in an Optional, so it has no empty state; it
     * is null until set by the two-argument constructor, setName or read.
     */
    @Required
    private Slot<String> name;
    /**
     * Optional slot that starts empty and is written only when present.
     */
    private Optional<Slot<String>> tag_type = Optional.empty();

    @Required
    private T entity_type;

    public Dishes() {
    }

    public Dishes(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets both required members at once; the other two constructors leave name null, and the
     * no-argument one leaves entity_type null as well.
     */
    public Dishes(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    /**
     * name is read with no has() check: when the key is absent, Jackson's node.get returns null
     * and that null is passed straight to readSlot, so how a missing name is handled rests with
     * IntentUtils. tag_type, by contrast, is read only when its key is present.
     */
    public static Dishes read(JsonNode node, Optional<String> entityTypeName)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        Dishes dishes = new Dishes<>(
                IntentUtils.readEntityType(node, "Dishes", entityTypeName)
        );
        dishes.setName(IntentUtils.readSlot(node.get("name"), String.class));
        if (node.has("tag_type")) {
            dishes.setTagType(IntentUtils.readSlot(node.get("tag_type"), String.class));
        }
        return dishes;
    }

    /**
     * name is written with no presence check and needs no (Slot) cast because the field is
     * declared as Slot, whereas the raw tag_type Optional returns Object from get(). tag_type is
     * written only when present.
     */
    public static JsonNode write(Dishes dishes)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(dishes.entity_type);
        node.put("name", IntentUtils.writeSlot(dishes.name));
        if (dishes.tag_type.isPresent()) {
            node.put("tag_type", IntentUtils.writeSlot((Slot) dishes.tag_type.get()));
        }
        return node;
    }

    @Override
    protected T getEntityTypeInternal() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    public Optional<Slot<String>> getTagType() {
        return tag_type;
    }

    @Required
    public Dishes setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    @Required
    public Dishes setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    /**
     * Wraps the slot with Optional.ofNullable so the field stays an Optional that write can test
     * with isPresent.
     */
    public Dishes setTagType(Slot<String> tag_type) {
        this.tag_type = Optional.ofNullable(tag_type);
        return this;
    }
}
