/*
 * Maps a dictionary skill intent between Jackson JSON and a typed object that holds only its
 * entity type and no extra slots. read obtains the entity type through IntentUtils.readEntityType,
 * passing the name "DictionarySkill" and the caller's domain. write returns the entity type's own
 * JSON with nothing added. The nested idiomSolitaire type carries five required slots, three
 * strings and two integers, each read and written under a key matching its field name.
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
 *
 * @Description 字典目录下意图
 */
public class DictionarySkill<T extends EntityType> extends IntentionEntity<T,general> {

    @Required
    private T entity_type;

    /**
     * Adds nothing beyond the entity type, so the whole node is interpreted by readEntityType.
     */
    public static DictionarySkill read(JsonNode node, Optional<String> domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DictionarySkill entity = new DictionarySkill(IntentUtils.readEntityType(node, "DictionarySkill", domain));

        return entity;
    }

    public static JsonNode write(DictionarySkill entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast expects writeEntityType to return an ObjectNode; any other node throws
        // ClassCastException, even though no keys are added afterwards.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        return node;
    }

    /**
     * All five slots are required. correct_num and pass_num are read as Integer slots; the rest
     * are read as String slots.
     */
    public static class idiomSolitaire implements EntityType {
        @Required
        private Slot<String> idiom;
        @Required
        private Slot<Integer> correct_num;
        @Required
        private Slot<Integer> pass_num;
        @Required
        private Slot<String> history_idioms;
        @Required
        private Slot<String> user_action;

        /**
         * Reads every key with node.get and no has() check, so a missing key passes a Java null to
         * readSlot. The setters run in field declaration order.
         */
        public static idiomSolitaire read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            idiomSolitaire entity = new idiomSolitaire();
            entity.setIdiom(IntentUtils.readSlot(node.get("idiom"), String.class));
            entity.setCorrectNum(IntentUtils.readSlot(node.get("correct_num"), Integer.class));
            entity.setPassNum(IntentUtils.readSlot(node.get("pass_num"), Integer.class));
            entity.setHistoryIdioms(IntentUtils.readSlot(node.get("history_idioms"), String.class));
            entity.setUserAction(IntentUtils.readSlot(node.get("user_action"), String.class));
            return entity;
        }

        /**
         * Puts all five keys unconditionally, in the same order read uses. The output is a new
         * object holding exactly these five keys.
         */
        public static ObjectNode write(idiomSolitaire entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("idiom", IntentUtils.writeSlot(entity.idiom));
            node.put("correct_num", IntentUtils.writeSlot(entity.correct_num));
            node.put("pass_num", IntentUtils.writeSlot(entity.pass_num));
            node.put("history_idioms", IntentUtils.writeSlot(entity.history_idioms));
            node.put("user_action", IntentUtils.writeSlot(entity.user_action));
            return node;
        }

        /**
         * Leaves every slot null until its setter runs.
         */
        public idiomSolitaire() {
        }

        /**
         * Sets all five required slots at once; the argument order matches the field order.
         */
        public idiomSolitaire(Slot<String> idiom, Slot<Integer> correct_num, Slot<Integer> pass_num, Slot<String> history_idioms, Slot<String> user_action) {
            this.idiom = idiom;
            this.correct_num = correct_num;
            this.pass_num = pass_num;
            this.history_idioms = history_idioms;
            this.user_action = user_action;
        }

        @Required
        public Slot<String> getIdiom() {
            return this.idiom;
        }

        @Required
        public idiomSolitaire setIdiom(Slot<String> idiom) {
            this.idiom = idiom;
            return this;
        }

        @Required
        public Slot<Integer> getCorrectNum() {
            return this.correct_num;
        }

        @Required
        public idiomSolitaire setCorrectNum(Slot<Integer> correct_num) {
            this.correct_num = correct_num;
            return this;
        }

        @Required
        public Slot<Integer> getPassNum() {
            return this.pass_num;
        }

        @Required
        public idiomSolitaire setPassNum(Slot<Integer> pass_num) {
            this.pass_num = pass_num;
            return this;
        }

        @Required
        public Slot<String> getHistoryIdioms() {
            return this.history_idioms;
        }

        @Required
        public idiomSolitaire setHistoryIdioms(Slot<String> history_idioms) {
            this.history_idioms = history_idioms;
            return this;
        }

        @Required
        public Slot<String> getUserAction() {
            return this.user_action;
        }

        @Required
        public idiomSolitaire setUserAction(Slot<String> user_action) {
            this.user_action = user_action;
            return this;
        }

    }

    public DictionarySkill() {
    }

    public DictionarySkill(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public DictionarySkill setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Hands the stored entity type to the IntentionEntity base; it returns the same field as
     * getEntityType.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

}
