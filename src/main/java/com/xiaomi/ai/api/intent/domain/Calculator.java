/*
 * Models a calculator intent entity that pairs an entity type T, chosen from the nested kind
 * classes, with a required answer slot holding a string, and converts it to and from Jackson JSON.
 * The static read builds the entity type from the node under the name Calculator, then fills the
 * answer from the node's answer field. The static write does the reverse: it starts from the
 * entity type's JSON object and adds the answer to it. Each nested kind has its own static read
 * and write; all but unSupported carry no data and map to an empty JSON object, while unSupported
 * keeps a name slot. Instances are mutable, and their setters return the same object so calls can
 * be chained.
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
 * The type parameter fixes which kind of calculation the entity describes, and the parent class
 * receives it through currentEntityType; general is the fixed second type argument given to
 * IntentionEntity.
 */
public class Calculator<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Marked required along with entity_type, but neither field is checked in this class, so an
     * instance built with the no-arg or one-arg constructor holds null in any unset field until a
     * setter runs.
     */
    @Required
    private Slot<String> answer;
    @Required
    private T entity_type;

    /**
     * Both fields start null, so setEntityType and setAnswer need to run before write reads them.
     */
    public Calculator() {
    }

    public Calculator(T entityType) {
        this.entity_type = entityType;
    }

    public Calculator(T entityType, Slot<String> answer) {
        this.entity_type = entityType;
        this.answer = answer;
    }

    /**
     * Reads the entity type first because the constructor needs it, then sets the answer; asrText
     * goes only to readEntityType. If the input has no answer field, node.get returns null and
     * that null is what readSlot receives. The result is a raw Calculator, so its type argument is
     * not checked at compile time. The reflection exceptions are declared because the IntentUtils
     * calls can throw them.
     */
    public static Calculator read(JsonNode node, Optional<String> asrText) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Calculator result = new Calculator(IntentUtils.readEntityType(node, "Calculator", asrText));
        result.setAnswer(IntentUtils.readSlot(node.get("answer"), String.class));
        return result;
    }

    /**
     * The entity type's JSON object is the base and the answer is added on top, so an answer key
     * already present in that object is replaced. The cast throws ClassCastException if
     * writeEntityType returns a node that is not an object.
     */
    public static JsonNode write(Calculator entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode om = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        om.put("answer", IntentUtils.writeSlot(entity.answer));
        return om;
    }

    @Required
    public Slot<String> getAnswer() {
        return answer;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns this for chaining; read ignores the return value and relies only on the assignment.
     */
    @Required
    public Calculator setAnswer(Slot<String> answer) {
        this.answer = answer;
        return this;
    }

    /**
     * Replaces the type that both write and currentEntityType read, so a later write serializes
     * the new kind.
     */
    @Required
    public Calculator setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Hands the parent class the very object stored in entity_type, or null when no type has been
     * set.
     */
    @Override
    protected T currentEntityType() {
        return this.entity_type;
    }

    /**
     * A data-free kind: read ignores its node and write ignores its argument, so every instance
     * serializes to the same empty object and only the class itself marks the kind.
     */
    public static class workPower implements EntityType {
        /**
         * Since the node is never touched, a null or malformed node still yields a new instance.
         */
        public static Calculator.workPower read(JsonNode node) {
            return new Calculator.workPower();
        }

        /**
         * Each call creates a new empty object, so a caller can add fields to it without affecting
         * any other write.
         */
        public static ObjectNode write(Calculator.workPower entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class weight implements EntityType {
        public static Calculator.weight read(JsonNode node) {
            return new Calculator.weight();
        }

        public static ObjectNode write(Calculator.weight entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class volume implements EntityType {
        public static Calculator.volume read(JsonNode node) {
            return new Calculator.volume();
        }

        public static ObjectNode write(Calculator.volume entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class unknown implements EntityType {
        public static Calculator.unknown read(JsonNode node) {
            return new Calculator.unknown();
        }

        public static ObjectNode write(Calculator.unknown entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The only kind here that carries data: a name slot, read from and written to the name field.
     */
    public static class unSupported implements EntityType {
        @Required
        private Slot<String> name;

        public unSupported() {
        }

        public unSupported(Slot<String> name) {
            this.name = name;
        }

        /**
         * Builds with the no-arg constructor and then sets the name, the same order
         * Calculator.read uses; if the name field is missing, readSlot receives null.
         */
        public static Calculator.unSupported read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Calculator.unSupported result = new Calculator.unSupported();
            result.setName(IntentUtils.readSlot(node.get("name"), String.class));
            return result;
        }

        /**
         * Writes an object whose only field is name; for a name slot N the result is an object
         * holding name set to writeSlot(N). A null name is passed to writeSlot as is.
         */
        public static ObjectNode write(Calculator.unSupported entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode om = IntentUtils.objectMapper.createObjectNode();
            om.put("name", IntentUtils.writeSlot(entityType.name));
            return om;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        /**
         * Returns this so the name can be set within a chained expression.
         */
        @Required
        public Calculator.unSupported setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    public static class trigonometricFunction implements EntityType {
        public static Calculator.trigonometricFunction read(JsonNode node) {
            return new Calculator.trigonometricFunction();
        }

        public static ObjectNode write(Calculator.trigonometricFunction entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class tip implements EntityType {
        public static Calculator.tip read(JsonNode node) {
            return new Calculator.tip();
        }

        public static ObjectNode write(Calculator.tip entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class time implements EntityType {
        public static Calculator.time read(JsonNode node) {
            return new Calculator.time();
        }

        public static ObjectNode write(Calculator.time entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class temperature implements EntityType {
        public static Calculator.temperature read(JsonNode node) {
            return new Calculator.temperature();
        }

        public static ObjectNode write(Calculator.temperature entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class tax implements EntityType {
        public static Calculator.tax read(JsonNode node) {
            return new Calculator.tax();
        }

        public static ObjectNode write(Calculator.tax entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class squareRoot implements EntityType {
        public static Calculator.squareRoot read(JsonNode node) {
            return new Calculator.squareRoot();
        }

        public static ObjectNode write(Calculator.squareRoot entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class speed implements EntityType {
        public static Calculator.speed read(JsonNode node) {
            return new Calculator.speed();
        }

        public static ObjectNode write(Calculator.speed entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class simple implements EntityType {
        public static Calculator.simple read(JsonNode node) {
            return new Calculator.simple();
        }

        public static ObjectNode write(Calculator.simple entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class sale implements EntityType {
        public static Calculator.sale read(JsonNode node) {
            return new Calculator.sale();
        }

        public static ObjectNode write(Calculator.sale entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class rounding implements EntityType {
        public static Calculator.rounding read(JsonNode node) {
            return new Calculator.rounding();
        }

        public static ObjectNode write(Calculator.rounding entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Like the other data-free kinds, it has no fields, so the fresh instance read creates behaves
     * exactly like any other instance of this class.
     */
    public static class remainder implements EntityType {
        public static Calculator.remainder read(JsonNode node) {
            return new Calculator.remainder();
        }

        public static ObjectNode write(Calculator.remainder entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class relation implements EntityType {
        public static Calculator.relation read(JsonNode node) {
            return new Calculator.relation();
        }

        public static ObjectNode write(Calculator.relation entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class pressure implements EntityType {
        public static Calculator.pressure read(JsonNode node) {
            return new Calculator.pressure();
        }

        public static ObjectNode write(Calculator.pressure entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class power implements EntityType {
        public static Calculator.power read(JsonNode node) {
            return new Calculator.power();
        }

        public static ObjectNode write(Calculator.power entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class mass implements EntityType {
        public static Calculator.mass read(JsonNode node) {
            return new Calculator.mass();
        }

        public static ObjectNode write(Calculator.mass entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class logarithm implements EntityType {
        public static Calculator.logarithm read(JsonNode node) {
            return new Calculator.logarithm();
        }

        public static ObjectNode write(Calculator.logarithm entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class length implements EntityType {
        public static Calculator.length read(JsonNode node) {
            return new Calculator.length();
        }

        public static ObjectNode write(Calculator.length entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class housingLoan implements EntityType {
        public static Calculator.housingLoan read(JsonNode node) {
            return new Calculator.housingLoan();
        }

        public static ObjectNode write(Calculator.housingLoan entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class guide implements EntityType {
        public static Calculator.guide read(JsonNode node) {
            return new Calculator.guide();
        }

        public static ObjectNode write(Calculator.guide entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class factorial implements EntityType {
        public static Calculator.factorial read(JsonNode node) {
            return new Calculator.factorial();
        }

        public static ObjectNode write(Calculator.factorial entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class exchangeRate implements EntityType {
        public static Calculator.exchangeRate read(JsonNode node) {
            return new Calculator.exchangeRate();
        }

        public static ObjectNode write(Calculator.exchangeRate entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class energy implements EntityType {
        public static Calculator.energy read(JsonNode node) {
            return new Calculator.energy();
        }

        public static ObjectNode write(Calculator.energy entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class currency implements EntityType {
        public static Calculator.currency read(JsonNode node) {
            return new Calculator.currency();
        }

        public static ObjectNode write(Calculator.currency entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class capital implements EntityType {
        public static Calculator.capital read(JsonNode node) {
            return new Calculator.capital();
        }

        public static ObjectNode write(Calculator.capital entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class arithmeticSeries implements EntityType {
        public static Calculator.arithmeticSeries read(JsonNode node) {
            return new Calculator.arithmeticSeries();
        }

        public static ObjectNode write(Calculator.arithmeticSeries entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * As with every kind above except unSupported, a round trip through write and read turns an
     * empty object back into a new instance of this class.
     */
    public static class area implements EntityType {
        public static Calculator.area read(JsonNode node) {
            return new Calculator.area();
        }

        public static ObjectNode write(Calculator.area entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
