/*
 * Wraps a medical-knowledge intent whose whole content is one entity type of generic type T,
 * chosen when the JSON is read. read passes the full JSON node, the literal name
 * "MedicalKnowledge" and the raw text to IntentUtils.readEntityType, and write passes the stored
 * entity back to IntentUtils.writeEntityType. The nested questionAnswer type is one such entity
 * type and carries a required name slot. Unlike the flat entities in this package,
 * createEntityType returns the stored entity_type, so it stays null until set by a constructor, by
 * read or by setEntityType.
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

public class MedicalKnowledge<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public MedicalKnowledge() {
    }

    public MedicalKnowledge(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The node itself, not a child of it, goes to readEntityType. The returned entity is stored
     * through the one-argument constructor.
     */
    public static MedicalKnowledge read(JsonNode medical_knowledge, Optional<String> intentRawText) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new MedicalKnowledge((IntentUtils.readEntityType(medical_knowledge, "MedicalKnowledge", intentRawText)));

    }

    public static JsonNode write(MedicalKnowledge entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns any JsonNode that is not
        // an ObjectNode.
        return (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T createEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public MedicalKnowledge setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * An entity type with a single name slot, converted on its own and without the raw text.
     */
    public static class questionAnswer implements EntityType {
        @Required
        private Slot<String> name;

        public questionAnswer() {
        }

        public questionAnswer(Slot<String> name) {
            this.name = name;
        }

        /**
         * name is read without a has() check; write emits it under the same key, so the two
         * methods mirror each other.
         */
        public static questionAnswer read(JsonNode question_answer) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            questionAnswer ret = new questionAnswer();
            ret.setName(IntentUtils.readSlot(question_answer.get("name"), String.class));
            return ret;
        }

        public static ObjectNode write(questionAnswer entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            ret.put("name", IntentUtils.writeSlot(entity.name));
            return ret;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public questionAnswer setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

}
