/*
 * Models the Hotel intent domain and its JSON form. read obtains the entity type from
 * IntentUtils.readEntityType under the name "Hotel". It then fills name, city, address and
 * star_level from whichever of those keys the node has. write starts from the node produced for
 * the entity type and appends each present slot. specificRoom is an entity type holding a room
 * type and a price range, and RoomType maps lowercase labels to constants.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Hotel<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type for a particular room request; type, min_price and max_price are each optional
     * and are read independently, so a node may carry just one price bound.
     */
    public static class specificRoom implements EntityType {
        private Optional<Slot<RoomType>> type = Optional.empty();
        private Optional<Slot<Integer>> min_price = Optional.empty();
        private Optional<Slot<Integer>> max_price = Optional.empty();

        /**
         * Only keys present in the node are read; an empty node gives a specificRoom with all
         * three slots empty.
         */
        public static specificRoom read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            specificRoom specificRoom = new specificRoom();
            if (jsonNode.has("type")) {
                specificRoom.setType(IntentUtils.readSlot(jsonNode.get("type"), RoomType.class));
            }
            if (jsonNode.has("min_price")) {
                specificRoom.setMinPrice(IntentUtils.readSlot(jsonNode.get("min_price"), Integer.class));
            }
            if (jsonNode.has("max_price")) {
                specificRoom.setMaxPrice(IntentUtils.readSlot(jsonNode.get("max_price"), Integer.class));
            }
            return specificRoom;
        }

        /**
         * Writes keys in the order type, min_price, max_price and skips empty slots; ObjectNode
         * keeps insertion order, so that order holds in the output.
         */
        public static ObjectNode write(specificRoom entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(entity.type.get()));
            }
            if (entity.min_price.isPresent()) {
                node.put("min_price", IntentUtils.writeSlot(entity.min_price.get()));
            }
            if (entity.max_price.isPresent()) {
                node.put("max_price", IntentUtils.writeSlot(entity.max_price.get()));
            }
            return node;
        }

        public Optional<Slot<Integer>> getMaxPrice() {
            return max_price;
        }

        public Optional<Slot<Integer>> getMinPrice() {
            return min_price;
        }

        public Optional<Slot<RoomType>> getType() {
            return type;
        }

        /**
         * Setters return this so several slots can be set in one chained expression.
         */
        public specificRoom setMaxPrice(Slot<Integer> slot) {
            this.max_price = Optional.ofNullable(slot);
            return this;
        }

        public specificRoom setMinPrice(Slot<Integer> slot) {
            this.min_price = Optional.ofNullable(slot);
            return this;
        }

        public specificRoom setType(Slot<RoomType> slot) {
            this.type = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Ids 1 to 4 pair with lowercase labels that differ from the constant names:
     * find("double_room") gives Double_room, while find("Double_room") gives null.
     */
    public enum RoomType {
        /**
         * Marks Standard_room as Jackson's fallback for unknown names when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is on; the find/read path below ignores it
         * and returns null.
         */
        @JsonEnumDefaultValue
        Standard_room(1, "standard_room"),
        Double_room(2, "double_room"),
        King_room(3, "king_room"),
        Single_room(4, "single_room");
        private int id;
        private String name;

        RoomType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Scans the four constants in declaration order with a case-sensitive equals on the label;
         * null input or an unmatched label returns null.
         */
        public static RoomType find(String value) {
            for (RoomType enumObj : values()) {
                if (enumObj.name.equals(value)) {
                    return enumObj;
                }
            }
            return null;
        }

        public static RoomType read(String value) {
            return find(value);
        }

        /**
         * Produces the label, and labels are unique, so write followed by read returns the same
         * constant: King_room becomes "king_room", which reads back as King_room.
         */
        public static String write(RoomType obj) {
            return obj.getName();
        }
    }

    /**
     * Top-level hotel slots, each empty until read or a setter supplies it; star_level is an
     * integer slot with no range imposed here.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<String>> address = Optional.empty();
    private Optional<Slot<Integer>> star_level = Optional.empty();
    /**
     * Supplied by the one-argument constructor or setEntityType; the no-argument constructor
     * leaves it null.
     */
    @Required
    private T entity_type;

    public Hotel() {
    }

    public Hotel(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Hotel read(JsonNode jsonNode, Optional<String> opt_path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved before any slot because the Hotel instance is constructed
        // around it.
        Hotel<?> domain = new Hotel<>(IntentUtils.readEntityType(jsonNode, "Hotel", opt_path));
        if (jsonNode.has("name")) {
            domain.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        }
        if (jsonNode.has("city")) {
            domain.setCity(IntentUtils.readSlot(jsonNode.get("city"), Miai.City.class));
        }
        if (jsonNode.has("address")) {
            domain.setAddress(IntentUtils.readSlot(jsonNode.get("address"), String.class));
        }
        if (jsonNode.has("star_level")) {
            domain.setStarLevel(IntentUtils.readSlot(jsonNode.get("star_level"), Integer.class));
        }
        return domain;
    }

    public static JsonNode write(Hotel domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // writeEntityType must return an ObjectNode for this cast to succeed. The raw Hotel
        // parameter makes each get return Object, which is why every slot below is cast to Slot.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
        if (domain.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot) domain.name.get()));
        }
        if (domain.city.isPresent()) {
            node.put("city", IntentUtils.writeSlot((Slot) domain.city.get()));
        }
        if (domain.address.isPresent()) {
            node.put("address", IntentUtils.writeSlot((Slot) domain.address.get()));
        }
        if (domain.star_level.isPresent()) {
            node.put("star_level", IntentUtils.writeSlot((Slot) domain.star_level.get()));
        }
        return node;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getAddress() {
        return address;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<Integer>> getStarLevel() {
        return star_level;
    }

    public Hotel setAddress(Slot<String> slot) {
        this.address = Optional.ofNullable(slot);
        return this;
    }

    public Hotel setCity(Slot<Miai.City> slot) {
        this.city = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public Hotel setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Hotel setName(Slot<String> slot) {
        this.name = Optional.ofNullable(slot);
        return this;
    }

    public Hotel setStarLevel(Slot<Integer> slot) {
        this.star_level = Optional.ofNullable(slot);
        return this;
    }
}
