/*
 * CameraScan pairs an entity type with one required package_name slot. write adds that slot to the
 * entity-type node every time, and read fetches it without first checking for the key. The seven
 * nested entity types carry no fields, so only the chosen type and the package name differ between
 * instances.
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

public class CameraScan<T extends EntityType> extends IntentionEntity<T, general> {

    public static JsonNode write(CameraScan intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        // There is no isPresent test because package_name is a plain Slot. A null left by the
        // no-arg or one-argument constructor reaches writeSlot as null.
        node.put("package_name", IntentUtils.writeSlot(intent.package_name));
        return node;
    }

    public static CameraScan read(JsonNode node, Optional<String> extension) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CameraScan intent = new CameraScan(IntentUtils.readEntityType(node, "CameraScan", extension));
        // JsonNode.get returns null when "package_name" is missing, and that null is passed
        // straight to readSlot instead of being skipped.
        intent.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return intent;
    }

    /**
     * The three constructors take nothing, only the entity type, or both required values. Only the
     * last leaves no required field null.
     */
    public CameraScan() {
    }

    public CameraScan(T entityType) {
        this.entity_type = entityType;
    }

    public CameraScan(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    @Required
    private T entity_type;

    @Required
    private Slot<String> package_name;

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public CameraScan setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Unlike the optional-slot setters, this stores the argument as is, so passing null leaves the
     * required field null rather than empty.
     */
    @Required
    public CameraScan setPackageName(Slot<String> packageName) {
        this.package_name = packageName;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Each of these entity types has a write that always returns a new empty object node and a
     * read that ignores its input and returns a fresh instance.
     */
    public static class ocr implements EntityType {

        public static ObjectNode write(ocr intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static ocr read(JsonNode node) {
            ocr intent = new ocr();
            return intent;
        }

    }

    public static class purchase implements EntityType {

        public static ObjectNode write(purchase intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static purchase read(JsonNode node) {
            purchase intent = new purchase();
            return intent;
        }

    }

    public static class translate implements EntityType {

        public static ObjectNode write(translate intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static translate read(JsonNode node) {
            translate intent = new translate();
            return intent;
        }

    }

    public static class car implements EntityType {

        public static ObjectNode write(car intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static car read(JsonNode node) {
            car intent = new car();
            return intent;
        }

    }

    public static class card implements EntityType {

        public static ObjectNode write(card intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static card read(JsonNode node) {
            card intent = new card();
            return intent;
        }

    }

    public static class whatIs implements EntityType {

        public static ObjectNode write(whatIs intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static whatIs read(JsonNode node) {
            whatIs intent = new whatIs();
            return intent;
        }

    }

    public static class question implements EntityType {

        public static ObjectNode write(question intent) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public static question read(JsonNode node) {
            question intent = new question();
            return intent;
        }

    }

}
