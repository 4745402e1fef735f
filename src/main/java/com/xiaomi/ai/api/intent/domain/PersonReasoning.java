/*
 * Carries a reasoning intent about a person with three required slots, head, table and block, an
 * optional semantic_info slot, and a required entity_type of type T. read first resolves the
 * entity type with IntentUtils.readEntityType under the name PersonReasoning, passing the caller's
 * optional string through, and then fills the slots. write starts from the JSON made by
 * IntentUtils.writeEntityType and adds the slot keys onto that same object. The nested
 * reverseLookup, multiHop and existenceAndWhetherOrNot types have no fields, so they read from and
 * write to empty objects.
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
 * 意图,依赖于父类{@link IntentionEntity}
 */
public class PersonReasoning<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();

    @Required
    private Slot<Map<String, String>> table;

    @Required
    private Slot<String> block;

    @Required
    private Slot<String> head;

    /**
     * The entity type is held here and returned by resolveEntityType. The no-arg constructor
     * leaves it null until setEntityType is called.
     */
    @Required
    private T entity_type;


    public PersonReasoning() {
    }

    public PersonReasoning(T entity_type) {
        this.entity_type = entity_type;
    }

    public PersonReasoning(T entity_type,Slot<String> head, Slot<Map<String, String>> table,
                           Slot<String> block) {
        this.entity_type = entity_type;
        this.head = head;
        this.table = table;
        this.block = block;
    }

    @Required
    public Slot<String> getBlock() { return block; }

    @Required
    public T getEntityType() { return entity_type; }

    @Required
    public Slot<String> getHead() { return head; }

    public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() { return semantic_info; }

    @Required
    public Slot<Map<String, String>> getTable() { return table; }

    @Required
    public PersonReasoning setBlock(Slot<String> block) {
        this.block = block;
        return this;
    }

    @Required
    public PersonReasoning setEntityType(T entity) {
        this.entity_type = entity;
        return this;
    }

    @Required
    public PersonReasoning setHead(Slot<String> head) {
        this.head = head;
        return this;
    }

    public PersonReasoning setSemanticInfo(Slot<Knowledge.SemanticInfo> semantic_info) {
        this.semantic_info = Optional.ofNullable(semantic_info);
        return this;
    }

    @Required
    public PersonReasoning setTable(Slot<Map<String, String>> table) {
        this.table = table;
        return this;
    }

    public static PersonReasoning read(JsonNode node, Optional<String> optional) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first because it is the constructor argument, and the
        // optional string is passed on to readEntityType unchanged.
        PersonReasoning entity = new PersonReasoning(IntentUtils.readEntityType(node, "PersonReasoning", optional));


        entity.setHead(IntentUtils.readSlot(node.get("head"), String.class));
        entity.setTable(IntentUtils.readSlot(node.get("table"), Map.class));
        entity.setBlock(IntentUtils.readSlot(node.get("block"), String.class));
        // semantic_info is the only key guarded by has(); head, table and block are read whether
        // or not they appear.
        if (node.has("semantic_info")) {
            entity.setSemanticInfo(IntentUtils.readSlot(node.get("semantic_info"), Knowledge.SemanticInfo.class));
        }

        return entity;
    }

    public static JsonNode write(PersonReasoning entity) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type's JSON, cast to ObjectNode, is the base object. The slot keys are then
        // put into it, so a slot key replaces any field of the same name that the entity type
        // wrote.
        ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);

        objectNode.put("head", IntentUtils.writeSlot(entity.head));
        objectNode.put("table", IntentUtils.writeSlot(entity.table));
        objectNode.put("block", IntentUtils.writeSlot(entity.block));
        if (entity.semantic_info.isPresent()) {
            objectNode.put("semantic_info", IntentUtils.writeSlot((Slot) entity.semantic_info.get()));
        }

        return objectNode;
    }

    /**
     * Returns the stored entity_type, which is null on an instance built with the no-arg
     * constructor and never given one.
     */
    @Override
    protected T resolveEntityType() { return entity_type; }


    /**
     * Marker entity type with no state. read ignores the node and returns a new instance, and
     * write returns an empty object, so any input fields are dropped on a round trip.
     */
    public static class reverseLookup implements EntityType {

        public static reverseLookup read(JsonNode node) {
            reverseLookup entity = new reverseLookup();



            return entity;
        }

        public static ObjectNode write(reverseLookup entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();



            return node;
        }

    }


    /**
     * Same field-less marker shape as reverseLookup: the node passed to read is never looked at.
     */
    public static class multiHop implements EntityType {

        public static multiHop read(JsonNode node) {
            multiHop entity = new multiHop();



            return entity;
        }

        public static ObjectNode write(multiHop entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();



            return node;
        }

    }


    /**
     * Field-less marker like reverseLookup and multiHop. read and write do not touch any node
     * content.
     */
    public static class existenceAndWhetherOrNot implements EntityType {

        public static existenceAndWhetherOrNot read(JsonNode node) {
            existenceAndWhetherOrNot entity = new existenceAndWhetherOrNot();



            return entity;
        }

        public static ObjectNode write(existenceAndWhetherOrNot entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();



            return node;
        }

    }

}
