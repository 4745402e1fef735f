/*
 * Maps an intent between Jackson JSON and a typed object holding its entity type, one required
 * package_name slot, and three optional string slots: origin, destination and car_type. read gets
 * the entity type from IntentUtils.readEntityType under this class's name and the caller's domain.
 * It always reads package_name and reads each optional slot only when its key exists. write starts
 * from the entity type's JSON object, always adds package_name, and adds each optional slot only
 * when present. The eight nested EntityType classes carry no fields and serialize to empty
 * objects.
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

public class DidiTravel<T extends EntityType> extends IntentionEntity<T,general> {

    /**
     * Required entity type, returned through resolveEntityType and used as the base JSON object by
     * write.
     */
    @Required
    private T entity_type;

    /**
     * Required, unlike the three optional slots: read fetches it without a has() check and write
     * emits it unconditionally.
     */
    @Required
    private Slot<String> package_name;

    private Optional<Slot<String>> origin = Optional.empty();

    private Optional<Slot<String>> destination = Optional.empty();

    private Optional<Slot<String>> car_type = Optional.empty();

    /**
     * package_name is read before the optional keys and with no presence check, so a missing key
     * hands readSlot a Java null. For a node holding only package_name and destination, origin and
     * car_type stay empty.
     */
    public static DidiTravel read(JsonNode node, Optional<String> domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DidiTravel entity = new DidiTravel(IntentUtils.readEntityType(node, "DidiTravel", domain));
        entity.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        if (node.has("origin")) {
            entity.setOrigin(IntentUtils.readSlot(node.get("origin"), String.class));
        }
        if (node.has("destination")) {
            entity.setDestination(IntentUtils.readSlot(node.get("destination"), String.class));
        }
        if (node.has("car_type")) {
            entity.setCarType(IntentUtils.readSlot(node.get("car_type"), String.class));
        }

        return entity;
    }

    public static JsonNode write(DidiTravel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast expects writeEntityType to return an ObjectNode; any other node type throws
        // ClassCastException.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Written with no null check, and placed before any optional slot key.
        node.put("package_name", IntentUtils.writeSlot(entity.package_name));
        if (entity.origin.isPresent()) {
            // On a raw DidiTravel, get() returns Object, hence the (Slot) cast. put replaces any
            // same-named key that came from the entity-type node.
            node.put("origin", IntentUtils.writeSlot((Slot) entity.origin.get()));
        }
        if (entity.destination.isPresent()) {
            node.put("destination", IntentUtils.writeSlot((Slot) entity.destination.get()));
        }
        if (entity.car_type.isPresent()) {
            node.put("car_type", IntentUtils.writeSlot((Slot) entity.car_type.get()));
        }

        return node;
    }

    /**
     * Field-less entity type: read ignores the node and write returns a new empty object. The
     * other seven nested classes below follow the same pattern.
     */
    public static class defaultToCompanyZ implements EntityType {
        public static defaultToCompanyZ read(JsonNode node) {
            defaultToCompanyZ entity = new defaultToCompanyZ();
            return entity;
        }

        public static ObjectNode write(defaultToCompanyZ entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public defaultToCompanyZ() {
        }

    }

    public static class defaultToHomeZ implements EntityType {
        public static defaultToHomeZ read(JsonNode node) {
            defaultToHomeZ entity = new defaultToHomeZ();
            return entity;
        }

        public static ObjectNode write(defaultToHomeZ entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public defaultToHomeZ() {
        }

    }

    public static class helpSbK implements EntityType {
        public static helpSbK read(JsonNode node) {
            helpSbK entity = new helpSbK();
            return entity;
        }

        public static ObjectNode write(helpSbK entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public helpSbK() {
        }

    }

    public static class helpSbZ implements EntityType {
        public static helpSbZ read(JsonNode node) {
            helpSbZ entity = new helpSbZ();
            return entity;
        }

        public static ObjectNode write(helpSbZ entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public helpSbZ() {
        }

    }

    public static class taxiFreeToFreeZ implements EntityType {
        public static taxiFreeToFreeZ read(JsonNode node) {
            taxiFreeToFreeZ entity = new taxiFreeToFreeZ();
            return entity;
        }

        public static ObjectNode write(taxiFreeToFreeZ entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public taxiFreeToFreeZ() {
        }

    }

    public static class taxiToDestZ implements EntityType {
        public static taxiToDestZ read(JsonNode node) {
            taxiToDestZ entity = new taxiToDestZ();
            return entity;
        }

        public static ObjectNode write(taxiToDestZ entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public taxiToDestZ() {
        }

    }

    public static class toCompanyZ implements EntityType {
        public static toCompanyZ read(JsonNode node) {
            toCompanyZ entity = new toCompanyZ();
            return entity;
        }

        public static ObjectNode write(toCompanyZ entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public toCompanyZ() {
        }

    }

    public static class toHomeZ implements EntityType {
        public static toHomeZ read(JsonNode node) {
            toHomeZ entity = new toHomeZ();
            return entity;
        }

        public static ObjectNode write(toHomeZ entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

        public toHomeZ() {
        }

    }

    public DidiTravel() {
    }

    /**
     * Leaves package_name null; read calls this constructor and sets package_name immediately
     * after.
     */
    public DidiTravel(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets both required fields, so neither starts out null.
     */
    public DidiTravel(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public DidiTravel setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public DidiTravel setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    public Optional<Slot<String>> getOrigin() {
        return this.origin;
    }

    /**
     * The optional setters wrap their argument with Optional.ofNullable rather than storing it
     * directly, matching the Optional returned by the getters.
     */
    public DidiTravel setOrigin(Slot<String> origin) {
        this.origin = Optional.ofNullable(origin);
        return this;
    }

    public Optional<Slot<String>> getDestination() {
        return this.destination;
    }

    public DidiTravel setDestination(Slot<String> destination) {
        this.destination = Optional.ofNullable(destination);
        return this;
    }

    public Optional<Slot<String>> getCarType() {
        return this.car_type;
    }

    public DidiTravel setCarType(Slot<String> car_type) {
        this.car_type = Optional.ofNullable(car_type);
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
