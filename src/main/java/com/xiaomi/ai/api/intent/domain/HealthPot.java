/*
 * Models one HealthPot intent entity: a required entity type and seven optional slots. The static
 * read and write pair moves them between object and JSON node and handles the slot keys in the
 * same order. read resolves the entity type before filling any slot whose key is present; write
 * builds on the entity type's own object node and appends each present slot. The HealthPotMode
 * enum supplies the value type for the mode slot of the nested cooking type and the name slot of
 * the nested mode type, while leftTime carries no data.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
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

public class HealthPot<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> device = Optional.empty();
    /**
     * Required, yet left null by the no-arg constructor; read, the one-argument constructor or
     * setEntityType must provide it before write passes it to writeEntityType.
     */
    @Required
    private T entity_type;
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public HealthPot() {
    }

    public HealthPot(T entity_type) {
        this.entity_type = entity_type;
    }

    public static HealthPot read(JsonNode node, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The literal "HealthPot" and the caller's entityName are handed to readEntityType, and
        // its result is fixed as the entity type before slot keys are read.
        HealthPot<EntityType> instance = new HealthPot<EntityType>(IntentUtils.readEntityType(node, "HealthPot", entityName));
        // Each key is optional and read independently, so a node containing only timing yields an
        // instance with just that slot filled; a key mapped to JSON null still passes Jackson's
        // has.
        if (node.has("device")) {
            instance.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            instance.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            instance.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            instance.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            instance.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return instance;
    }

    public static JsonNode write(HealthPot src) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode, else ClassCastException; slot
        // keys put later overwrite any entity-type key of the same name.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(src.entity_type);
        if (src.device.isPresent()) {
            // src is a raw HealthPot, so get() returns Object after erasure and is cast to Slot
            // for writeSlot.
            node.put("device", IntentUtils.writeSlot((Slot) src.device.get()));
        }
        if (src.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) src.room.get()));
        }
        if (src.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) src.is_all_to_operate.get()));
        }
        if (src.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) src.sub_category.get()));
        }
        if (src.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) src.service_entity.get()));
        }
        if (src.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) src.description.get()));
        }
        if (src.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) src.timing.get()));
        }
        return node;
    }

    @Override
    protected T getEntityTypeValue() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    public HealthPot setDescription(Slot<String> value) {
        // Each optional setter wraps its argument with Optional.ofNullable and returns this, so
        // slots can be set in one chain.
        this.description = Optional.ofNullable(value);
        return this;
    }

    public HealthPot setDevice(Slot<String> value) {
        this.device = Optional.ofNullable(value);
        return this;
    }

    @Required
    public HealthPot setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public HealthPot setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.ofNullable(value);
        return this;
    }

    public HealthPot setRoom(Slot<String> value) {
        this.room = Optional.ofNullable(value);
        return this;
    }

    public HealthPot setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.ofNullable(value);
        return this;
    }

    public HealthPot setSubCategory(Slot<String> value) {
        this.sub_category = Optional.ofNullable(value);
        return this;
    }

    public HealthPot setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.ofNullable(value);
        return this;
    }

    /**
     * Names the cooking modes a slot can hold; there is one constant, KeepWarm, with id 1 and the
     * name string KeepWarm.
     */
    public enum HealthPotMode {
        @JsonProperty
        KeepWarm(1, "KeepWarm");
        
        private int id;
        private String name;

        private HealthPotMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans values() in order and compares the stored name with equals, so matching is exact
         * and case-sensitive: find("KeepWarm") returns KeepWarm, while find("keepwarm") or
         * find(null) returns null, since the stored name is never null.
         */
        public static HealthPotMode find(String name) {
            for (HealthPotMode e : values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return null;
        }

        /**
         * Delegates to find, so an unrecognised string gives null rather than an exception.
         */
        public static HealthPotMode read(String s) {
            return find(s);
        }

        /**
         * Emits the same name text find matches, so read(write(KeepWarm)) returns KeepWarm; a null
         * src throws NullPointerException.
         */
        public static String write(HealthPotMode src) {
            return src.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Entity type with one optional mode slot whose value type is HealthPotMode; a node without a
     * mode key reads as an instance that writes back as an empty object.
     */
    public static class cooking implements EntityType {
        private Optional<Slot<HealthPotMode>> mode = Optional.empty();

        public static cooking read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            cooking instance = new cooking();
            if (node.has("mode")) {
                instance.setMode(IntentUtils.readSlot(node.get("mode"), HealthPotMode.class));
            }
            return instance;
        }

        public static ObjectNode write(cooking src) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts from a new empty node from the shared objectMapper, not from an entity-type
            // node, and needs no Slot cast because cooking is not generic.
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (src.mode.isPresent()) {
                node.put("mode", IntentUtils.writeSlot(src.mode.get()));
            }
            return node;
        }

        public Optional<Slot<HealthPotMode>> getMode() {
            return this.mode;
        }

        public cooking setMode(Slot<HealthPotMode> value) {
            this.mode = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Carries no data: write always returns a fresh empty object node and read ignores its
     * argument.
     */
    public static class leftTime implements EntityType {
        public static ObjectNode write(leftTime src) {
            return IntentUtils.objectMapper.createObjectNode();
        }

        public static leftTime read(JsonNode node) {
            return new leftTime();
        }
    }

    /**
     * A separate entity type from cooking's mode field: it holds a HealthPotMode too, but under
     * the JSON key name rather than mode.
     */
    public static class mode implements EntityType {
        private Optional<Slot<HealthPotMode>> name = Optional.empty();

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode instance = new mode();
            if (node.has("name")) {
                instance.setName(IntentUtils.readSlot(node.get("name"), HealthPotMode.class));
            }
            return instance;
        }

        public static ObjectNode write(mode src) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (src.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(src.name.get()));
            }
            return node;
        }

        public Optional<Slot<HealthPotMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<HealthPotMode> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }
}
