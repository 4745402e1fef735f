/*
 * Converts IntercomUser entities between Jackson JSON and objects. The entity has five optional
 * slots: device category, device name, a Boolean send-to-all flag, room and home. Unlike the stove
 * and cooker classes, it has no stored entity type. read ignores slot_path and fills a slot only
 * when its key exists, and write begins from an empty object node and adds only present slots,
 * both using the same five key names. newEntityType supplies a fresh general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class IntercomUser<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Every slot starts empty; read and the setters are the only places that fill them.
     */
    private Optional<Slot<String>> device_category = Optional.empty();
    private Optional<Slot<String>> device_name = Optional.empty();
    private Optional<Slot<Boolean>> is_send_all = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<String>> home = Optional.empty();

    public IntercomUser() {
    }

    /**
     * has is true for a key holding explicit JSON null, so {"home": null} still passes a NullNode
     * to readSlot, whereas an absent key leaves the slot empty.
     */
    public static IntercomUser read(JsonNode node,
                                    Optional<String> slot_path)
        throws IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException {
        IntercomUser intention_entity = new IntercomUser<>();
        if (node.has("device_category")) {
            JsonNode device_category_node = node.get("device_category");
            intention_entity.setDeviceCategory(IntentUtils.readSlot(device_category_node,
                    String.class));
        }
        if (node.has("device_name")) {
            JsonNode device_name_node = node.get("device_name");
            intention_entity.setDeviceName(IntentUtils.readSlot(device_name_node, String.class));
        }
        if (node.has("is_send_all")) {
            JsonNode is_send_all_node = node.get("is_send_all");
            // is_send_all is the only slot read as Boolean; the rest are String.
            intention_entity.setIsSendAll(IntentUtils.readSlot(is_send_all_node, Boolean.class));
        }
        if (node.has("room")) {
            JsonNode room_node = node.get("room");
            intention_entity.setRoom(IntentUtils.readSlot(room_node, String.class));
        }
        if (node.has("home")) {
            JsonNode home_node = node.get("home");
            intention_entity.setHome(IntentUtils.readSlot(home_node, String.class));
        }

        return intention_entity;
    }

    /**
     * A null var throws NullPointerException on the first field access; reflective exceptions from
     * IntentUtils propagate.
     */
    public static JsonNode write(IntercomUser var)
        throws IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException {
        // The root is an empty object because there is no entity type to start from. With only
        // room set, for example, the output has the single key "room".
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (var.device_category.isPresent()) {
            // var is raw, so each get() returns Object; the Slot cast is what lets it reach
            // writeSlot, here and for the four slots below.
            JsonNode device_category_node = IntentUtils.writeSlot((Slot) var.device_category.get());
            node.put("device_category", device_category_node);
        }
        if (var.device_name.isPresent()) {
            JsonNode device_name_node = IntentUtils.writeSlot((Slot) var.device_name.get());
            node.put("device_name", device_name_node);
        }
        if (var.is_send_all.isPresent()) {
            JsonNode is_send_all_node = IntentUtils.writeSlot((Slot) var.is_send_all.get());
            node.put("is_send_all", is_send_all_node);
        }
        if (var.room.isPresent()) {
            JsonNode room_node = IntentUtils.writeSlot((Slot) var.room.get());
            node.put("room", room_node);
        }
        if (var.home.isPresent()) {
            JsonNode home_node = IntentUtils.writeSlot((Slot) var.home.get());
            node.put("home", home_node);
        }

        return node;
    }

    /**
     * Returns a new general on every call, cast unchecked to T, so two calls give two distinct
     * objects.
     */
    @Override
    protected T newEntityType() {
        return (T) new general();
    }

    /**
     * Getters return the Optional field itself; test isPresent before get.
     */
    public Optional<Slot<String>> getDeviceCategory() {
        return this.device_category;
    }

    public Optional<Slot<String>> getDeviceName() {
        return this.device_name;
    }

    public Optional<Slot<String>> getHome() {
        return this.home;
    }

    public Optional<Slot<Boolean>> getIsSendAll() {
        return this.is_send_all;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    /**
     * Setters wrap the argument with Optional.ofNullable and return this for chaining.
     */
    public IntercomUser setDeviceCategory(Slot<String> var) {
        this.device_category=Optional.ofNullable(var);
        return this;
    }

    public IntercomUser setDeviceName(Slot<String> var) {
        this.device_name=Optional.ofNullable(var);
        return this;
    }

    public IntercomUser setHome(Slot<String> var) {
        this.home=Optional.ofNullable(var);
        return this;
    }

    public IntercomUser setIsSendAll(Slot<Boolean> var) {
        this.is_send_all=Optional.ofNullable(var);
        return this;
    }

    public IntercomUser setRoom(Slot<String> var) {
        this.room=Optional.ofNullable(var);
        return this;
    }
}
