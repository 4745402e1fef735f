/*
 * Models the HousingEstate intent domain and its JSON form. The twelve nested entity types carry
 * no data: each read ignores its node and each write returns an empty object, so the choice of
 * class is all they convey. After IntentUtils.readEntityType resolves the entity type under the
 * name "HousingEstate", read fills name, city, district and area from whichever of those keys the
 * node has. write appends the present slots to the node produced for that entity type.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class HousingEstate<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Field-less entity type; anything nested under it in the input is discarded by read.
     */
    public static class address implements EntityType {
        /**
         * Returns a new instance whatever the input, including an empty or unrelated node.
         */
        public static address read(JsonNode jsonNode) {
            return new address();
        }

        /**
         * Creates a fresh empty ObjectNode on each call, so a caller adding keys to one result
         * does not affect another.
         */
        public static ObjectNode write(address entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same data-free pattern as address; its JSON form is always an empty object.
     */
    public static class community implements EntityType {
        public static community read(JsonNode jsonNode) {
            return new community();
        }

        public static ObjectNode write(community entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class communityProperty implements EntityType {
        public static communityProperty read(JsonNode jsonNode) {
            return new communityProperty();
        }

        public static ObjectNode write(communityProperty entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class communitySupporting implements EntityType {
        public static communitySupporting read(JsonNode jsonNode) {
            return new communitySupporting();
        }

        public static ObjectNode write(communitySupporting entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class communityType implements EntityType {
        public static communityType read(JsonNode jsonNode) {
            return new communityType();
        }

        public static ObjectNode write(communityType entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Despite the name, no date value is held; read keeps nothing from the node.
     */
    public static class dateBuilt implements EntityType {
        public static dateBuilt read(JsonNode jsonNode) {
            return new dateBuilt();
        }

        public static ObjectNode write(dateBuilt entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class developer implements EntityType {
        public static developer read(JsonNode jsonNode) {
            return new developer();
        }

        public static ObjectNode write(developer entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class info implements EntityType {
        public static info read(JsonNode jsonNode) {
            return new info();
        }

        public static ObjectNode write(info entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class intro implements EntityType {
        public static intro read(JsonNode jsonNode) {
            return new intro();
        }

        public static ObjectNode write(intro entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class numberBuildings implements EntityType {
        public static numberBuildings read(JsonNode jsonNode) {
            return new numberBuildings();
        }

        public static ObjectNode write(numberBuildings entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Carries no amount: the price entity type is identified by its class only, and write yields
     * an empty object.
     */
    public static class price implements EntityType {
        public static price read(JsonNode jsonNode) {
            return new price();
        }

        public static ObjectNode write(price entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Data-free like the others, so a round trip through write and read loses nothing because
     * nothing is stored.
     */
    public static class questionAnswer implements EntityType {
        public static questionAnswer read(JsonNode jsonNode) {
            return new questionAnswer();
        }

        public static ObjectNode write(questionAnswer entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Domain-level slots, each empty until read or a setter fills it; city and district are
     * separate typed slots, read and written independently.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<Miai.District>> district = Optional.empty();
    private Optional<Slot<String>> area = Optional.empty();
    /**
     * Supplied by the one-argument constructor or setEntityType; the no-argument constructor
     * leaves it null.
     */
    @Required
    private T entity_type;

    public HousingEstate() {
    }

    public HousingEstate(T entity_type) {
        this.entity_type = entity_type;
    }

    public static HousingEstate read(JsonNode jsonNode, Optional<String> opt_path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first because the instance is constructed around it; the
        // four slot keys are then checked in a fixed order, and a missing key leaves that slot
        // empty.
        HousingEstate<?> domain = new HousingEstate<>(IntentUtils.readEntityType(jsonNode, "HousingEstate", opt_path));
        if (jsonNode.has("name")) {
            domain.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        }
        if (jsonNode.has("city")) {
            domain.setCity(IntentUtils.readSlot(jsonNode.get("city"), Miai.City.class));
        }
        if (jsonNode.has("district")) {
            domain.setDistrict(IntentUtils.readSlot(jsonNode.get("district"), Miai.District.class));
        }
        if (jsonNode.has("area")) {
            domain.setArea(IntentUtils.readSlot(jsonNode.get("area"), String.class));
        }
        return domain;
    }

    public static JsonNode write(HousingEstate domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; slot keys are then added to
        // it, and put replaces any existing value under the same key.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
        // The raw HousingEstate parameter makes get return Object, so each slot is cast to Slot
        // before writeSlot.
        if (domain.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot) domain.name.get()));
        }
        if (domain.city.isPresent()) {
            node.put("city", IntentUtils.writeSlot((Slot) domain.city.get()));
        }
        if (domain.district.isPresent()) {
            node.put("district", IntentUtils.writeSlot((Slot) domain.district.get()));
        }
        if (domain.area.isPresent()) {
            node.put("area", IntentUtils.writeSlot((Slot) domain.area.get()));
        }
        return node;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getArea() {
        return area;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    public Optional<Slot<Miai.District>> getDistrict() {
        return district;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public HousingEstate setArea(Slot<String> slot) {
        this.area = Optional.ofNullable(slot);
        return this;
    }

    public HousingEstate setCity(Slot<Miai.City> slot) {
        this.city = Optional.ofNullable(slot);
        return this;
    }

    public HousingEstate setDistrict(Slot<Miai.District> slot) {
        this.district = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public HousingEstate setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Like every setter here it returns this, so slots can be chained after construction.
     */
    public HousingEstate setName(Slot<String> slot) {
        this.name = Optional.ofNullable(slot);
        return this;
    }
}
