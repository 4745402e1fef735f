/*
 * Models a juicer intent entity with a required entity type and seven optional slots: device,
 * room, is_all_to_operate, sub_category, service_entity, description and a Datetime-typed timing.
 * read resolves the entity type under the name "Juicer" and fills each slot only when its key
 * exists. write starts from the entity type's node and appends each slot that holds a value. Three
 * nested entity types select the request. mode and cooking each carry an optional JuicerMode slot,
 * under the keys "name" and "mode" respectively, and leftTime carries nothing. JuicerMode maps
 * each constant to an id and a wire string.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;

public class Juicer<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    /**
     * Each optional slot below starts out empty, so a fresh instance writes no slot keys until a
     * setter stores a value.
     */
    private com.xiaomi.common.Optional<Slot<java.lang.String>> device = com.xiaomi.common.Optional.empty();;

    private com.xiaomi.common.Optional<Slot<java.lang.String>> room = com.xiaomi.common.Optional.empty();;

    /**
     * The only Boolean slot here. The other optional slots hold strings, except timing.
     */
    private com.xiaomi.common.Optional<Slot<java.lang.Boolean>> is_all_to_operate = com.xiaomi.common.Optional.empty();;

    private com.xiaomi.common.Optional<Slot<java.lang.String>> sub_category = com.xiaomi.common.Optional.empty();;

    private com.xiaomi.common.Optional<Slot<java.lang.String>> service_entity = com.xiaomi.common.Optional.empty();;

    private com.xiaomi.common.Optional<Slot<java.lang.String>> description = com.xiaomi.common.Optional.empty();;

    /**
     * Timing slot typed as Datetime. read passes that class to readSlot, and write hands the
     * stored slot to writeSlot like the others.
     */
    private com.xiaomi.common.Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> timing = com.xiaomi.common.Optional.empty();;

    /**
     * Required variant; currentEntityType and getEntityType return it, and write serializes it
     * before any slot.
     */
    @Required
    private T entity_type;

    /**
     * Entity type whose only payload is an optional JuicerMode stored under the JSON key "name".
     */
    public static class mode implements EntityType {

        private com.xiaomi.common.Optional<Slot<com.xiaomi.ai.api.intent.domain.Juicer.JuicerMode>> name = com.xiaomi.common.Optional.empty();;

        /**
         * Reads name only when the key exists, using JuicerMode.class as the value type for
         * readSlot.
         */
        public static mode read(com.fasterxml.jackson.databind.JsonNode __json__) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            mode self = new mode();
            if (__json__.has("name")) {
                self.setName(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("name"), com.xiaomi.ai.api.intent.domain.Juicer.JuicerMode.class));
            }
            return self;
        }

        /**
         * Returns an empty object while name is unset, and otherwise an object with the single key
         * "name".
         */
        public static com.fasterxml.jackson.databind.node.ObjectNode write(mode self) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            com.fasterxml.jackson.databind.node.ObjectNode __json__ = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            if (self.name.isPresent()) {
                __json__.put("name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(self.name.get()));
            }
            return __json__;
        }

        public com.xiaomi.common.Optional<Slot<com.xiaomi.ai.api.intent.domain.Juicer.JuicerMode>> getName() {
            return this.name;
        }

        public Juicer.mode setName(Slot<com.xiaomi.ai.api.intent.domain.Juicer.JuicerMode> optional) {
            this.name = com.xiaomi.common.Optional.ofNullable(optional);
            return this;
        }

    }
    /**
     * Entity type with no payload: read ignores its input, and write returns an empty object node.
     */
    public static class leftTime implements EntityType {
        public static leftTime read(com.fasterxml.jackson.databind.JsonNode __json__) {
            return new leftTime();
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(leftTime self) {
            return com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
        }
    }
    /**
     * Same shape as mode, but the JuicerMode slot lives under the key "mode". So JSON written by
     * mode, keyed "name", read through cooking.read leaves the slot empty, and the reverse also
     * holds.
     */
    public static class cooking implements EntityType {

        private com.xiaomi.common.Optional<Slot<com.xiaomi.ai.api.intent.domain.Juicer.JuicerMode>> mode = com.xiaomi.common.Optional.empty();;

        /**
         * For example, {"mode": ...} sets the slot, while {} leaves getMode() empty.
         */
        public static cooking read(com.fasterxml.jackson.databind.JsonNode __json__) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            cooking self = new cooking();
            if (__json__.has("mode")) {
                self.setMode(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("mode"), com.xiaomi.ai.api.intent.domain.Juicer.JuicerMode.class));
            }
            return self;
        }

        public static com.fasterxml.jackson.databind.node.ObjectNode write(cooking self) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            com.fasterxml.jackson.databind.node.ObjectNode __json__ = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
            if (self.mode.isPresent()) {
                __json__.put("mode", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(self.mode.get()));
            }
            return __json__;
        }

        public com.xiaomi.common.Optional<Slot<com.xiaomi.ai.api.intent.domain.Juicer.JuicerMode>> getMode() {
            return this.mode;
        }

        public Juicer.cooking setMode(Slot<com.xiaomi.ai.api.intent.domain.Juicer.JuicerMode> optional) {
            this.mode = com.xiaomi.common.Optional.ofNullable(optional);
            return this;
        }

    }

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Juicer() {}

    public Juicer(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T currentEntityType() {
        return entity_type;
    }

    /**
     * The entity type is resolved before any slot is read and becomes the constructor argument.
     * Each of the seven keys is then checked with has, so a missing key leaves its field empty.
     */
    public static Juicer read(com.fasterxml.jackson.databind.JsonNode __json__, com.xiaomi.common.Optional<String> __superEntityType__) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        Juicer self = new Juicer(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(__json__, "Juicer", __superEntityType__));

        if (__json__.has("device")) {
            self.setDevice(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("device"), java.lang.String.class));
        }

        if (__json__.has("room")) {
            self.setRoom(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("room"), java.lang.String.class));
        }

        // The snake_case JSON key maps to the camelCase setter. Both read and write spell out the
        // key, so a rename must change both places.
        if (__json__.has("is_all_to_operate")) {
            self.setIsAllToOperate(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("is_all_to_operate"), java.lang.Boolean.class));
        }

        if (__json__.has("sub_category")) {
            self.setSubCategory(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("sub_category"), java.lang.String.class));
        }

        if (__json__.has("service_entity")) {
            self.setServiceEntity(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("service_entity"), java.lang.String.class));
        }

        if (__json__.has("description")) {
            self.setDescription(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("description"), java.lang.String.class));
        }

        // timing is read with Datetime.class as its value type rather than String.
        if (__json__.has("timing")) {
            self.setTiming(com.xiaomi.ai.api.intent.IntentUtils.readSlot(__json__.get("timing"), com.xiaomi.ai.api.intent.slots.Miai.Datetime.class));
        }

        return self;
    }

    /**
     * The cast to ObjectNode lets the slot keys go into the node the entity type produced, so the
     * output is one flat object. Keys are added in the order device, room, is_all_to_operate,
     * sub_category, service_entity, description, timing, and each is skipped when its Optional is
     * empty. put replaces a key of the same name written by the entity type.
     */
    public static com.fasterxml.jackson.databind.JsonNode write(Juicer self) throws java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        com.fasterxml.jackson.databind.node.ObjectNode __json__ = (com.fasterxml.jackson.databind.node.ObjectNode)com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(self.entity_type);

        if (self.device.isPresent()) {
            __json__.put("device", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.device.get()));
        }

        if (self.room.isPresent()) {
            __json__.put("room", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.room.get()));
        }

        if (self.is_all_to_operate.isPresent()) {
            __json__.put("is_all_to_operate", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.is_all_to_operate.get()));
        }

        if (self.sub_category.isPresent()) {
            __json__.put("sub_category", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.sub_category.get()));
        }

        if (self.service_entity.isPresent()) {
            __json__.put("service_entity", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.service_entity.get()));
        }

        if (self.description.isPresent()) {
            __json__.put("description", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.description.get()));
        }

        if (self.timing.isPresent()) {
            __json__.put("timing", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((Slot) self.timing.get()));
        }

        return __json__;
    }

    public com.xiaomi.common.Optional<Slot<java.lang.String>> getDescription() {
        return this.description;
    }

    public com.xiaomi.common.Optional<Slot<java.lang.String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public com.xiaomi.common.Optional<Slot<java.lang.Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public com.xiaomi.common.Optional<Slot<java.lang.String>> getRoom() {
        return this.room;
    }

    public com.xiaomi.common.Optional<Slot<java.lang.String>> getServiceEntity() {
        return this.service_entity;
    }

    public com.xiaomi.common.Optional<Slot<java.lang.String>> getSubCategory() {
        return this.sub_category;
    }

    public com.xiaomi.common.Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * The optional setters store the argument through ofNullable and return this. A chain such as
     * setDevice(d).setRoom(r) therefore fills several slots in one expression.
     */
    public Juicer setDescription(Slot<java.lang.String> optional) {
        this.description = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    public Juicer setDevice(Slot<java.lang.String> optional) {
        this.device = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    /**
     * Required setter. Unlike the optional ones, it stores the value directly without wrapping it.
     */
    @Required
    public Juicer setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Juicer setIsAllToOperate(Slot<java.lang.Boolean> optional) {
        this.is_all_to_operate = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    public Juicer setRoom(Slot<java.lang.String> optional) {
        this.room = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    public Juicer setServiceEntity(Slot<java.lang.String> optional) {
        this.service_entity = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    public Juicer setSubCategory(Slot<java.lang.String> optional) {
        this.sub_category = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    public Juicer setTiming(Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime> optional) {
        this.timing = com.xiaomi.common.Optional.ofNullable(optional);
        return this;
    }

    /**
     * Modes carried by the mode and cooking entity types. Each constant pairs an id with its wire
     * string.
     */
    public enum JuicerMode {
        /**
         * Jackson's fallback for unknown names when its default-value feature is enabled. The read
         * method below returns null for unknown names instead.
         */
        @JsonEnumDefaultValue
        RicePaste(1, "RicePaste"),

        SoyMilk(2, "SoyMilk");

        private int id;
        private String name;

        private JuicerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Runs a case-sensitive linear scan: find("SoyMilk") returns SoyMilk, while
         * find("soymilk") returns null.
         */
        public static JuicerMode find(String name) {
            for (JuicerMode e : JuicerMode.values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return null;
        }

        /**
         * Delegates to find, so a null result marks a name that matches no constant.
         */
        public static JuicerMode read(String name) {
            return JuicerMode.find(name);
        }

        /**
         * Inverse of read: SoyMilk writes as "SoyMilk", which find maps back to the same constant.
         */
        public static String write(JuicerMode e) {
            return e.getName();
        }

        /**
         * Returns 1 for RicePaste and 2 for SoyMilk, as set in the constructor calls above.
         */
        public int getId() {
            return this.id;
        }
        public String getName() {
            return this.name;
        }
    }

}
