/*
 * Camera models a camera intent whose JSON form is an entity-type object with up to seven optional
 * slots added to it. write starts from the node built for the entity type and adds each slot that
 * is present under its snake_case key. read rebuilds the entity type for the "Camera" domain, then
 * fills only the slots whose keys appear, so absent keys stay empty and empty slots are never
 * written. The nested enum lists the values a mode slot can hold, and the three nested entity
 * types supply the entity_type that both directions depend on.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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

public class Camera<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Slots are written in a fixed order, from device to timing. The raw (Slot) casts are needed
     * because intent is a raw Camera, so get() on its Optional fields returns Object.
     */
    public static JsonNode write(Camera intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes the entity-type writer returns an object node; any other JsonNode
        // subtype makes it throw ClassCastException.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        if (intent.device.isPresent()) {
            node.put("device", IntentUtils.writeSlot((Slot) intent.device.get()));
        }
        if (intent.room.isPresent()) {
            node.put("room", IntentUtils.writeSlot((Slot) intent.room.get()));
        }
        if (intent.is_all_to_operate.isPresent()) {
            node.put("is_all_to_operate", IntentUtils.writeSlot((Slot) intent.is_all_to_operate.get()));
        }
        if (intent.sub_category.isPresent()) {
            node.put("sub_category", IntentUtils.writeSlot((Slot) intent.sub_category.get()));
        }
        if (intent.service_entity.isPresent()) {
            node.put("service_entity", IntentUtils.writeSlot((Slot) intent.service_entity.get()));
        }
        if (intent.description.isPresent()) {
            node.put("description", IntentUtils.writeSlot((Slot) intent.description.get()));
        }
        if (intent.timing.isPresent()) {
            node.put("timing", IntentUtils.writeSlot((Slot) intent.timing.get()));
        }
        return node;
    }

    /**
     * Each key is checked with has before it is read, so a node with only entity-type data gives a
     * Camera with all seven slots empty. The class given to readSlot must match the setter:
     * Boolean for is_all_to_operate, Miai.Datetime for timing, and String for the rest.
     */
    public static Camera read(JsonNode node, Optional<String> extension) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The whole node goes to readEntityType because write puts the slot keys into the
        // entity-type node itself. Both sit at the same level, not under a separate key.
        Camera intent = new Camera(IntentUtils.readEntityType(node, "Camera", extension));
        if (node.has("device")) {
            intent.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            intent.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            intent.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            intent.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            intent.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            intent.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            intent.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return intent;
    }

    public Camera() {
    }

    public Camera(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Optional slots start as Optional.empty rather than null, so write and the getters can test
     * isPresent without null checks.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    @Required
    private T entity_type;

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Optional.ofNullable means passing null clears the slot to empty, and write then omits its
     * key. Every setter returns this, so calls chain, as in new
     * Camera(type).setDevice(d).setRoom(r).
     */
    public Camera setDescription(Slot<String> slot) {
        this.description = Optional.ofNullable(slot);
        return this;
    }

    public Camera setDevice(Slot<String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public Camera setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Camera setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.ofNullable(slot);
        return this;
    }

    public Camera setRoom(Slot<String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }

    public Camera setServiceEntity(Slot<String> slot) {
        this.service_entity = Optional.ofNullable(slot);
        return this;
    }

    public Camera setSubCategory(Slot<String> slot) {
        this.sub_category = Optional.ofNullable(slot);
        return this;
    }

    public Camera setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public enum CameraMode {
        @JsonEnumDefaultValue
        NightShot(1, "NightShot"), Sleep(2, "Sleep");

        CameraMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan using equals, so matching is case-sensitive. find("Sleep") returns Sleep
         * with id 2, while find("sleep") or find(null) falls through the loop and returns null.
         */
        public static CameraMode find(String name) {
            for (CameraMode self : CameraMode.values()) {
                if (self.name.equals(name)) {
                    return self;
                }
            }
            return null;
        }

        public static CameraMode read(String name) {
            return CameraMode.find(name);
        }

        /**
         * Returns the same string that find accepts, so read(write(x)) gives back x. A null
         * argument throws NullPointerException at getName.
         */
        public static String write(CameraMode e) {
            return e.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        private int id;
        private String name;

    }

    /**
     * Carries no data: write always returns an empty object node, and read ignores its input and
     * returns a new instance.
     */
    public static class __switch implements EntityType {

        public static ObjectNode write(__switch intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static __switch read(JsonNode node) {
            __switch intent = new __switch();
            return intent;
        }

    }

    /**
     * Like __switch, it holds no fields, and its JSON form is always an empty object.
     */
    public static class motionDetection implements EntityType {

        public static ObjectNode write(motionDetection intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static motionDetection read(JsonNode node) {
            motionDetection intent = new motionDetection();
            return intent;
        }

    }

    /**
     * The only entity type here with a field: an optional name slot of Camera.CameraMode. It is
     * written under "name" when present and read back only if that key exists.
     */
    public static class mode implements EntityType {

        public static ObjectNode write(mode intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (intent.name.isPresent()) {
                node.put("name", IntentUtils.writeSlot(intent.name.get()));
            }
            return node;
        }

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode intent = new mode();
            if (node.has("name")) {
                intent.setName(IntentUtils.readSlot(node.get("name"), Camera.CameraMode.class));
            }
            return intent;
        }

        /**
         * setName(null) resets this to empty through Optional.ofNullable, and write then emits an
         * empty object.
         */
        private Optional<Slot<Camera.CameraMode>> name = Optional.empty();

        public Optional<Slot<Camera.CameraMode>> getName() {
            return name;
        }

        public mode setName(Slot<Camera.CameraMode> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }

    }

}
