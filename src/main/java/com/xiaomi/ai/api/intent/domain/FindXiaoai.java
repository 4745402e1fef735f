/*
 * Models an intent entity with a required entity type and name slot and optional resource id and
 * brief slots, and converts it to and from JSON. read gets the entity type from IntentUtils under
 * "FindXiaoai", reads name unconditionally, and reads the optional slots only when their keys
 * exist. write starts from the entity type node, always adds name, then adds each optional slot
 * that is present.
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

public class FindXiaoai<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Required fields hold plain values with no empty default; the optional fields start as empty
     * Optionals so write can test isPresent.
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

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public FindXiaoai setEntityType(T value) {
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
    public FindXiaoai setName(Slot<String> value) {
        // Stored directly, so a null argument leaves name null, unlike setResourceId and
        // setPhoneBrief, which wrap their argument with Optional.ofNullable.
        this.name = value;
        return this;
    }

    // 资源id
    public Optional<Slot<String>> getResourceId() {
        return this.resource_id;
    }

    // 资源id
    public FindXiaoai setResourceId(Slot<String> value) {
        this.resource_id = Optional.ofNullable(value);
        return this;
    }

    // message
    public Optional<Slot<String>> getPhoneBrief() {
        return this.phone_brief;
    }

    // message
    public FindXiaoai setPhoneBrief(Slot<String> value) {
        this.phone_brief = Optional.ofNullable(value);
        return this;
    }

    // 获取意图实体
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static FindXiaoai read(JsonNode objectNode, Optional<String> objectName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FindXiaoai value = new FindXiaoai(IntentUtils.readEntityType(objectNode, "FindXiaoai", objectName));
        // There is no has check for the required name: if the key is missing, Jackson's get
        // returns null and that null goes to readSlot.
        value.setName(IntentUtils.readSlot(objectNode.get("name"), String.class));
        if (objectNode.has("resource_id")) {
            value.setResourceId(IntentUtils.readSlot(objectNode.get("resource_id"), String.class));
        }
        if (objectNode.has("phone_brief")) {
            value.setPhoneBrief(IntentUtils.readSlot(objectNode.get("phone_brief"), String.class));
        }
        return value;
    }

    public static JsonNode write(FindXiaoai value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to yield an ObjectNode, into which the slots are put.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        objectNode.put("name", IntentUtils.writeSlot(value.name));
        if (value.resource_id.isPresent()) {
            objectNode.put("resource_id", IntentUtils.writeSlot((Slot) value.resource_id.get()));
        }
        if (value.phone_brief.isPresent()) {
            objectNode.put("phone_brief", IntentUtils.writeSlot((Slot) value.phone_brief.get()));
        }
        return objectNode;
    }

    /**
     * Leaves both required fields null until they are set.
     */
    public FindXiaoai() {}

    public FindXiaoai(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Fills both required fields; the optional slots stay empty.
     */
    public FindXiaoai(T entityType, Slot<String> name) {
        this.entity_type = entityType;
        this.name = name;
    }

}
