/*
 * Represents a poem-skill entity whose only content is its required entity type. read resolves
 * that type through IntentUtils.readEntityType with the label "PoemSkill", and write returns the
 * node IntentUtils.writeEntityType builds for it, unchanged. flyingFlowerOrder is the one
 * EntityType nested here, and unlike the empty marker types it carries seven required slots. These
 * are key and verse strings, three integer slots, a history string and a user action. Its static
 * read pulls all seven keys with no presence checks, and its write always emits all seven in the
 * same order.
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

public class PoemSkill<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The sole state. createEntity returns it, so a PoemSkill made with the no-arg constructor
     * hands null to the base class until setEntityType runs.
     */
    @Required
    private T entity_type;

    public PoemSkill() {
    }

    public PoemSkill(T entityType) {
        this.entity_type = entityType;
    }

    public static PoemSkill read(JsonNode entity, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Besides the entity type, nothing is read from the node at this level.
        EntityType etyType = IntentUtils.readEntityType(entity, "PoemSkill", entityName);
        PoemSkill result = new PoemSkill(etyType);
        return result;
    }

    public static JsonNode write(PoemSkill entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The cast assumes writeEntityType returns an ObjectNode; no keys are added afterwards.
        ObjectNode result = ((ObjectNode)(IntentUtils.writeEntityType(entity.entity_type)));
        return result;
    }

    @Override
    protected T createEntity() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public PoemSkill setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public static class flyingFlowerOrder implements EntityType {

        @Required
        private Slot<String> key;

        @Required
        private Slot<String> verse;

        /**
         * correctNum, promptNum and passNum are read with Integer.class and the rest with
         * String.class. Changing a slot's type means changing both the field and its readSlot
         * call.
         */
        @Required
        private Slot<Integer> correctNum;

        @Required
        private Slot<Integer> promptNum;

        @Required
        private Slot<Integer> passNum;

        @Required
        private Slot<String> historyVerses;

        @Required
        private Slot<String> userAction;

        public flyingFlowerOrder() {
        }

        /**
         * Fills all seven required slots in one call; the no-arg constructor used by read leaves
         * them null until the setters run.
         */
        public flyingFlowerOrder(Slot<String> key, Slot<String> verse, Slot<Integer> correctNum, Slot<Integer> promptNum, Slot<Integer> passNum, Slot<String> historyVerses, Slot<String> userAction) {
            this.key = key;
            this.verse = verse;
            this.correctNum = correctNum;
            this.promptNum = promptNum;
            this.passNum = passNum;
            this.historyVerses = historyVerses;
            this.userAction = userAction;
        }

        /**
         * Each key goes through JsonNode.get without a has check, so an absent key reaches
         * readSlot as null. The setter calls follow the field order.
         */
        public static PoemSkill.flyingFlowerOrder read(JsonNode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            PoemSkill.flyingFlowerOrder result = new PoemSkill.flyingFlowerOrder();
            result.setKey(IntentUtils.readSlot(entity.get("key"), String.class));
            result.setVerse(IntentUtils.readSlot(entity.get("verse"), String.class));
            result.setCorrectNum(IntentUtils.readSlot(entity.get("correctNum"), Integer.class));
            result.setPromptNum(IntentUtils.readSlot(entity.get("promptNum"), Integer.class));
            result.setPassNum(IntentUtils.readSlot(entity.get("passNum"), Integer.class));
            result.setHistoryVerses(IntentUtils.readSlot(entity.get("historyVerses"), String.class));
            result.setUserAction(IntentUtils.readSlot(entity.get("userAction"), String.class));
            return result;
        }

        /**
         * Returns ObjectNode rather than JsonNode, like the other nested entity types. Keys appear
         * in put order, key first and userAction last, and a slot that is still null is passed to
         * writeSlot as it is.
         */
        public static ObjectNode write(PoemSkill.flyingFlowerOrder entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            result.put("key", IntentUtils.writeSlot(entity.key));
            result.put("verse", IntentUtils.writeSlot(entity.verse));
            result.put("correctNum", IntentUtils.writeSlot(entity.correctNum));
            result.put("promptNum", IntentUtils.writeSlot(entity.promptNum));
            result.put("passNum", IntentUtils.writeSlot(entity.passNum));
            result.put("historyVerses", IntentUtils.writeSlot(entity.historyVerses));
            result.put("userAction", IntentUtils.writeSlot(entity.userAction));
            return result;
        }

        @Required
        public Slot<Integer> getCorrectNum() {
            return this.correctNum;
        }

        @Required
        public Slot<String> getHistoryVerses() {
            return this.historyVerses;
        }

        @Required
        public Slot<String> getKey() {
            return this.key;
        }

        @Required
        public Slot<Integer> getPassNum() {
            return this.passNum;
        }

        @Required
        public Slot<Integer> getPromptNum() {
            return this.promptNum;
        }

        @Required
        public Slot<String> getUserAction() {
            return this.userAction;
        }

        @Required
        public Slot<String> getVerse() {
            return this.verse;
        }

        /**
         * Setters return this, so calls chain, e.g. new flyingFlowerOrder().setKey(k).setVerse(v).
         */
        @Required
        public PoemSkill.flyingFlowerOrder setCorrectNum(Slot<Integer>correctNum) {
            this.correctNum = correctNum;
            return this;
        }

        @Required
        public PoemSkill.flyingFlowerOrder setHistoryVerses(Slot<String>historyVerses) {
            this.historyVerses = historyVerses;
            return this;
        }

        @Required
        public PoemSkill.flyingFlowerOrder setKey(Slot<String>key) {
            this.key = key;
            return this;
        }

        @Required
        public PoemSkill.flyingFlowerOrder setPassNum(Slot<Integer>passNum) {
            this.passNum = passNum;
            return this;
        }

        @Required
        public PoemSkill.flyingFlowerOrder setPromptNum(Slot<Integer>promptNum) {
            this.promptNum = promptNum;
            return this;
        }

        @Required
        public PoemSkill.flyingFlowerOrder setUserAction(Slot<String>userAction) {
            this.userAction = userAction;
            return this;
        }

        @Required
        public PoemSkill.flyingFlowerOrder setVerse(Slot<String>verse) {
            this.verse = verse;
            return this;
        }
    }
}
