/*
 * Models a general-domain intent whose entity kind is a type parameter and which carries a
 * required text slot plus an optional repetition slot. read builds an instance from a JSON tree:
 * it first resolves the entity kind through IntentUtils.readEntityType under the "RepeatMe" name
 * and the given prefix, then fills the slots. write reverses this, starting from the node
 * IntentUtils.writeEntityType produces for the kind and adding slot nodes to it. The nested
 * classes are the entity kinds, each with its own static read and write, and only sayAnswer
 * carries data.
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

public class RepeatMe<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Starts empty, so write skips "repetition" unless read found that key or setRepetition was
     * given a non-null slot.
     */
    private Optional<Slot<Integer>> repetition = Optional.empty();
    @Required
    private Slot<String> text;

    public RepeatMe() {}

    public RepeatMe(T entity_type) {
        this.entity_type = entity_type;
    }

    public RepeatMe(T entity_type, Slot<String> text) {
        this.entity_type = entity_type;
        this.text = text;
    }

    /**
     * Returns the stored field, so an instance made with the no-argument constructor reports null
     * until setEntityType is called.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static RepeatMe read(JsonNode tree, Optional<String> prefix) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity kind is resolved first because the constructor takes it; the slots are set
        // afterwards through the fluent setters.
        RepeatMe domain = new RepeatMe(IntentUtils.<EntityType>readEntityType(tree, "RepeatMe", prefix));
        // Unlike repetition, text has no has() check, so tree.get("text") is passed on even when
        // the key is absent.
        domain.setText(IntentUtils.readSlot(tree.get("text"), String.class));
        if (tree.has("repetition")) {
            domain.setRepetition(IntentUtils.readSlot(tree.get("repetition"), Integer.class));
        }
        return domain;
    }

    public static JsonNode write(RepeatMe domain) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot nodes are added onto the entity kind's own node; the cast throws ClassCastException
        // if writeEntityType returns anything but an ObjectNode.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
        root.put("text", IntentUtils.writeSlot(domain.text));
        if (domain.repetition.isPresent()) {
            // The cast restores the generic type, which is lost because domain is a raw RepeatMe.
            root.put("repetition", IntentUtils.writeSlot((Slot<Integer>)domain.repetition.get()));
        }
        return root;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public RepeatMe setEntityType(T type) {
        this.entity_type = type;
        return this;
    }

    public Optional<Slot<Integer>> getRepetition() {
        return this.repetition;
    }

    public RepeatMe setRepetition(Slot<Integer> repetition) {
        // Because of ofNullable, setRepetition(null) clears the slot, and write then omits
        // "repetition".
        this.repetition = Optional.ofNullable(repetition);
        return this;
    }

    @Required
    public Slot<String> getText() {
        return this.text;
    }

    @Required
    public RepeatMe setText(Slot<String> text) {
        this.text = text;
        return this;
    }

    /**
     * Like name, comfort and dialogueRepeat, this entity kind has no fields: read ignores the tree
     * and write returns an empty object.
     */
    public static class command implements EntityType{
        public static command read(JsonNode tree) {
            command domain = new command();
            return domain;
        }

        public static ObjectNode write(command domain) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    public static class name implements EntityType{
        public static name read(JsonNode tree) {
            name domain = new name();
            return domain;
        }

        public static ObjectNode write(name domain) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    public static class comfort implements EntityType{
        public static comfort read(JsonNode tree) {
            comfort domain = new comfort();
            return domain;
        }

        public static ObjectNode write(comfort domain) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }

    /**
     * The only entity kind here that carries data: a required session_attribute slot holding a
     * JSON object, which read fetches without a presence check.
     */
    public static class sayAnswer implements EntityType{
        @Required
        private Slot<ObjectNode> session_attribute;

        public sayAnswer() {}

        public sayAnswer(Slot<ObjectNode> session_attribute) {
            this.session_attribute = session_attribute;
        }

        public static sayAnswer read(JsonNode tree) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            sayAnswer domain = new sayAnswer();
            domain.setSessionAttribute(IntentUtils.readSlot(tree.get("session_attribute"), ObjectNode.class));
            return domain;
        }

        public static ObjectNode write(sayAnswer domain) throws
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            root.put("session_attribute", IntentUtils.writeSlot(domain.session_attribute));
            return root;
        }

        @Required
        public Slot<ObjectNode> getSessionAttribute() {
            return this.session_attribute;
        }

        @Required
        public sayAnswer setSessionAttribute(Slot<ObjectNode> session_attribute) {
            this.session_attribute = session_attribute;
            return this;
        }
    }

    public static class dialogueRepeat implements EntityType{
        public static dialogueRepeat read(JsonNode tree) {
            dialogueRepeat domain = new dialogueRepeat();
            return domain;
        }

        public static ObjectNode write(dialogueRepeat domain) {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            return root;
        }
    }
}
