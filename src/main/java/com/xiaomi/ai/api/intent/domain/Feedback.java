/*
 * Represents feedback intents that carry no slots of their own: the whole payload is the required
 * entity type, resolved by IntentUtils.readEntityType under the label "Feedback". read and write
 * only delegate to the entity-type helpers, so the JSON form of a Feedback is exactly that of its
 * entity type. The nested classes are the concrete kinds. satisfactionEvaluation is the only one
 * with fields: a required text source and an optional result drawn from
 * SatisfactionEvaluationResult.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * 反馈
 */
public class Feedback<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Left null by the no-argument constructor; read always supplies it.
     */
    @Required
    private T entity_type;

    public Feedback() {
    }

    public Feedback(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * No slot keys are read here; the rest of the node is left to the entity-type reader.
     */
    public static Feedback read(JsonNode domainNode, Optional<String> cdmVersionOpt) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new Feedback(IntentUtils.readEntityType(domainNode, "Feedback", cdmVersionOpt));
    }

    public static JsonNode write(Feedback entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The ObjectNode cast adds no field; it only checks the helper's node type and throws
        // ClassCastException for any other kind.
        return (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    }

    @Override
    protected T entityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Feedback setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * 脏话
     */
    public static class swear implements EntityType {
        public static swear read(JsonNode domainNode) {
            return new swear();
        }

        public static ObjectNode write(swear entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 满意度评价
     */
    public static class satisfactionEvaluation implements EntityType {

        /**
         * result starts empty, while source has no default and stays null until the constructor
         * argument, read or setSource sets it.
         */
        private Optional<Slot<SatisfactionEvaluationResult>> result = Optional.empty();
        @Required
        private Slot<String> source;

        public satisfactionEvaluation() {
        }

        public satisfactionEvaluation(Slot<String> source) {
            this.source = source;
        }

        /**
         * source is read without a has check, so a missing key passes null from get to readSlot;
         * result is read only when its key is present.
         */
        public static satisfactionEvaluation read(JsonNode domainNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            satisfactionEvaluation entityType = new satisfactionEvaluation();
            entityType.setSource(IntentUtils.readSlot(domainNode.get("source"), String.class));
            if (domainNode.has("result")) {
                entityType.setResult(IntentUtils.readSlot(domainNode.get("result"), SatisfactionEvaluationResult.class));
            }
            return entityType;
        }

        /**
         * source is written unconditionally and before result. result is written only when set, so
         * a node read without "result" is written back without that key.
         */
        public static ObjectNode write(satisfactionEvaluation entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("source", IntentUtils.writeSlot(entity.source));
            if (entity.result.isPresent()) {
                node.put("result", IntentUtils.writeSlot(entity.result.get()));
            }
            return node;
        }

        /**
         * 满意度评价结果
         */
        public Optional<Slot<SatisfactionEvaluationResult>> getResult() {
            return result;
        }

        /**
         * 满意度评价来源
         */
        @Required
        public Slot<String> getSource() {
            return source;
        }

        public satisfactionEvaluation setResult(Slot<SatisfactionEvaluationResult> result) {
            this.result = Optional.ofNullable(result);
            return this;
        }

        @Required
        public satisfactionEvaluation setSource(Slot<String> source) {
            // Stores the slot directly with no Optional wrapper, unlike setResult, which maps null
            // to empty.
            this.source = source;
            return this;
        }
    }

    /**
     * 评价
     */
    public static class evaluation implements EntityType {
        /**
         * This kind has no fields: the node is ignored and write returns {}. swear, defect, chat
         * and active follow the same pattern.
         */
        public static evaluation read(JsonNode domainNode) {
            return new evaluation();
        }

        public static ObjectNode write(evaluation entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 缺陷
     */
    public static class defect implements EntityType {
        public static defect read(JsonNode domainNode) {
            return new defect();
        }

        public static ObjectNode write(defect entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 聊天
     */
    public static class chat implements EntityType {
        public static chat read(JsonNode domainNode) {
            return new chat();
        }

        public static ObjectNode write(chat entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * 主动反馈
     */
    public static class active implements EntityType {
        public static active read(JsonNode domainNode) {
            return new active();
        }

        public static ObjectNode write(active entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * The name strings equal the constant names, so find("LIKE") returns LIKE. Ids run from 0 to 2
     * and are not used by find.
     */
    public enum SatisfactionEvaluationResult {
        /**
         * The default marker matters only to Jackson with its unknown-enum-as-default feature
         * enabled; find still returns null for unknown strings such as "like".
         */
        @JsonEnumDefaultValue LIKE(0, "LIKE"),
        DISLIKE(1, "DISLIKE"),
        OTHER(2, "OTHER");

        private int id;

        private String name;

        SatisfactionEvaluationResult(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static SatisfactionEvaluationResult find(String name) {
            for (SatisfactionEvaluationResult iter : SatisfactionEvaluationResult.values()) {
                if (iter.name.equals(name)) {
                    return iter;
                }
            }
            return null;
        }

        public static SatisfactionEvaluationResult read(String name) {
            return find(name);
        }

        /**
         * hintType must be non-null; the result is the same string that find accepts.
         */
        public static String write(SatisfactionEvaluationResult hintType) {
            return hintType.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

}
