/*
 * Models one dialog task: a name, a DialogAction, a generic slots payload, an optional ErrorType
 * and a list of focus slot names. The nested select entity moves to and from JSON through read and
 * write, which handle only the ordinal and keyword fields that are present, using IntentUtils slot
 * helpers. slotAs turns a JsonNode payload into a typed entity chosen by the lowercased action and
 * otherwise returns the payload as stored.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class DialogTask<T> {
    /**
     * Ids start at 1 and names equal the constant names.
     */
    public enum ErrorType {
        OUT_OF_DOMAIN(1, "OUT_OF_DOMAIN"),
        IRRELEVANT(2, "IRRELEVANT"),
        EMPTY(3, "EMPTY");

        private int id;
        private String name;

        ErrorType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Ids run from 1 to 10 in declaration order, e.g. DENY is 5, and each name repeats the
     * constant name.
     */
    public enum DialogAction {
        INVOKE(1, "INVOKE"),
        INFORM(2, "INFORM"),
        SELECT(3, "SELECT"),
        AFFIRM(4, "AFFIRM"),
        DENY(5, "DENY"),
        NEGATE(6, "NEGATE"),
        CANCEL(7, "CANCEL"),
        CLOSE(8, "CLOSE"),
        EXIT(9, "EXIT"),
        BACK(10, "BACK");

        private int id;
        private String name;

        DialogAction(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class select implements EntityType {
        private Optional<Slot<Integer>> ordinal = Optional.empty();
        private Optional<Slot<String>> keyword = Optional.empty();

        public select() {
        }

        /**
         * Sets only the fields whose key appears in the JSON object, so a missing key leaves that
         * field empty; e.g. an object with only "keyword" yields an empty ordinal.
         */
        public static select read(JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            select instance = new select();
            if (value.has("ordinal")) {
                instance.setOrdinal(Optional.ofNullable(IntentUtils.readSlot(value.get("ordinal"), Integer.class)));
            }
            if (value.has("keyword")) {
                instance.setKeyword(Optional.ofNullable(IntentUtils.readSlot(value.get("keyword"), String.class)));
            }
            return instance;
        }

        /**
         * Reverse of read: only present fields are written, so an instance with both fields empty
         * gives an empty object {}.
         */
        public static ObjectNode write(select value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
            if (value.getOrdinal().isPresent()) {
                obj.put("ordinal", IntentUtils.writeSlot(value.ordinal.get()));
            }
            if (value.getKeyword().isPresent()) {
                obj.put("keyword", IntentUtils.writeSlot(value.keyword.get()));
            }
            return obj;
        }

        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public Optional<Slot<Integer>> getOrdinal() {
            return ordinal;
        }

        public void setKeyword(Optional<Slot<String>> keyword) {
            this.keyword = keyword;
        }

        public void setOrdinal(Optional<Slot<Integer>> ordinal) {
            this.ordinal = ordinal;
        }
    }

    private String name;
    private DialogAction action;
    /**
     * Unless a constructor or setSlots replaces it, slots starts as a new general instance, cast
     * to T without a check.
     */
    private T slots = (T) new general();
    private Optional<ErrorType> error_type = Optional.empty();
    /**
     * Starts as an empty mutable list; getFocus_slots returns this same list, so callers'
     * additions land in the task.
     */
    private List<String> focus_slots = new ArrayList<>();

    public DialogTask() {
    }

    /**
     * Leaves slots at its default and error_type empty.
     */
    public DialogTask(String name, DialogAction action) {
        this.name = name;
        this.action = action;
    }

    public DialogTask(String name, DialogAction action, T slots) {
        this.name = name;
        this.action = action;
        this.slots = slots;
    }

    /**
     * Sets the error type but keeps the default slots.
     */
    public DialogTask(String name, DialogAction action, Optional<ErrorType> error_type) {
        this.name = name;
        this.action = action;
        this.error_type = error_type;
    }

    public DialogAction getAction() {
        return action;
    }

    public Optional<ErrorType> getError_type() {
        return error_type;
    }

    public List<String> getFocus_slots() {
        return focus_slots;
    }

    public String getName() {
        return name;
    }

    public T getSlots() {
        return slots;
    }

    public void setAction(DialogAction action) {
        this.action = action;
    }

    public void setError_type(Optional<ErrorType> error_type) {
        this.error_type = error_type;
    }

    public void setFocus_slots(List<String> focus_slots) {
        this.focus_slots = focus_slots;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlots(T slots) {
        this.slots = slots;
    }

    /**
     * A JsonNode payload is read through IntentUtils.readEntityType with the tag "DialogTask" and
     * the lowercased action name, e.g. SELECT gives "select", so action must be set in that case.
     * Any other payload is returned as is; the cast to A is unchecked, so a wrong target type
     * fails only where the caller uses the result.
     */
    public <A> A slotAs() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (this.slots instanceof JsonNode) {
            return (A) IntentUtils.readEntityType((JsonNode) this.slots, "DialogTask", Optional.ofNullable(this.action.toString().toLowerCase()));
        }
        // 返回原始数据
        return (A) this.slots;
    }
}
