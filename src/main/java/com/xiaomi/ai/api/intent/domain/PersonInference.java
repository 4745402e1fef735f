/*
 * Maps one intent entity with three required slots, head, table and block, to and from a JSON
 * object. read fills a new instance through the chained setters, calling IntentUtils.readSlot on
 * each key. write turns each slot back with IntentUtils.writeSlot into a new object made by the
 * shared IntentUtils.objectMapper. No entity type is stored: resolveEntityType builds a new
 * general on each call.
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
import java.util.Map;

/**
 * 意图实体，依赖于父类{@link IntentionEntity}
 */
public class PersonInference<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * read passes the raw Map.class to readSlot, so the declared String keys and values are not
     * checked by the compiler at that call.
     */
    @Required
    private Slot<Map<String, String>> table;

    @Required
    private Slot<String> block;

    @Required
    private Slot<String> head;


    public PersonInference() {
    }

    public PersonInference(Slot<String> head, Slot<Map<String, String>> table,
                           Slot<String> block) {
        this.head = head;
        this.table = table;
        this.block = block;
    }

    @Required
    public Slot<String> getBlock() { return block; }

    @Required
    public Slot<String> getHead() { return head; }

    @Required
    public Slot<Map<String, String>> getTable() { return table; }

    @Required
    public PersonInference setBlock(Slot<String> block) {
        this.block = block;
        return this;
    }

    @Required
    public PersonInference setHead(Slot<String> head) {
        this.head = head;
        return this;
    }

    @Required
    public PersonInference setTable(Slot<Map<String, String>> table) {
        this.table = table;
        return this;
    }

    public static PersonInference read(JsonNode node, Optional<String> optional) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PersonInference entity = new PersonInference();

        // All three keys are read with no has() check, so a missing key hands readSlot what
        // Jackson's get returns for an absent field, which is null.
        entity.setHead(IntentUtils.readSlot(node.get("head"), String.class));
        entity.setTable(IntentUtils.readSlot(node.get("table"), Map.class));
        entity.setBlock(IntentUtils.readSlot(node.get("block"), String.class));

        return entity;
    }

    public static JsonNode write(PersonInference entity) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

        // Keys are written in the order head, table, block, and each put replaces any earlier
        // value under the same key.
        objectNode.put("head", IntentUtils.writeSlot(entity.head));
        objectNode.put("table", IntentUtils.writeSlot(entity.table));
        objectNode.put("block", IntentUtils.writeSlot(entity.block));

        return objectNode;
    }

    /**
     * Unchecked cast: a general is returned as T, whatever T the caller chose.
     */
    @Override
    protected T resolveEntityType() { return (T) new general(); }

}
