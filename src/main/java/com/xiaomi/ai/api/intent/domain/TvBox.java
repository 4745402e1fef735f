/*
 * Maps a TV box intent entity to and from Jackson JSON trees in two stages: read resolves the
 * entity type via IntentUtils.readEntityType and then copies each optional slot the node contains,
 * and write starts from the entity-type node and adds only present slots. Three nested entity
 * types can fill T: volume with an optional numeric value, request with a required query string,
 * and mode with an optional name limited to the TvBoxMode constants. TvBoxMode converts between
 * those constants and their string names for the name slot.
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

/**
 * T may be any EntityType, such as the nested volume, request or mode; it is kept in entity_type
 * and reported through currentEntityType.
 */
public class TvBox<T extends EntityType> extends IntentionEntity<T, general> {
    public static class volume implements EntityType {

        /**
         * Reads the optional value key as a Miai.Number slot; a node without it gives a volume
         * whose value is empty.
         */
        public static volume read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            volume entity = new volume();
            if (node.has("value")) {
                JsonNode value = node.get("value");
                entity.setValue(IntentUtils.<Miai.Number>readSlot(value, Miai.Number.class));
            }
            return entity;
        }

        /**
         * Writes {"value": ...} only when a value is held, so write(new volume()) returns {}.
         */
        public static ObjectNode write(volume entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                Slot<Miai.Number> value = entity.value.get();
                node.put("value", IntentUtils.<Miai.Number>writeSlot(value));
            }
            return node;
        }

        private Optional<Slot<Miai.Number>> value;

        public volume() {
            this.value = Optional.empty();
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public volume setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }

    /**
     * Entity type whose single slot, query, is required; its read and write differ from the
     * optional-slot pattern by having no presence check.
     */
    public static class request implements EntityType {

        public static request read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            request entity = new request();
            // query is read without node.has, matching its @Required marking; the input is
            // expected to carry a query key.
            JsonNode query = node.get("query");
            entity.setQuery(IntentUtils.<String>readSlot(query, String.class));
            return entity;
        }

        public static ObjectNode write(request entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Written without a presence check, as query is @Required and held directly rather
            // than in an Optional.
            node.put("query", IntentUtils.<String>writeSlot(entity.query));
            return node;
        }

        @Required
        private Slot<String> query;

        /**
         * Leaves query null until setQuery is called; the other constructor sets it at once.
         */
        public request() {
            this.query = null;
        }

        public request(Slot<String> query) {
            this.query = query;
        }

        @Required
        public Slot<String> getQuery() {
            return query;
        }

        @Required
        public request setQuery(Slot<String> query) {
            this.query = query;
            return this;
        }

    }

    /**
     * Entity type carrying an optional name slot whose values are TvBoxMode constants rather than
     * free strings.
     */
    public static class mode implements EntityType {
        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            if (node.has("name")) {
                JsonNode name = node.get("name");
                // readSlot is given TvBoxMode.class as the slot class, so the name is expected to
                // resolve to one of the enum constants.
                entity.setName(IntentUtils.<TvBoxMode>readSlot(name, TvBoxMode.class));
            }
            return entity;
        }

        /**
         * Mirror of read: the name key is added only when present.
         */
        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                Slot<TvBoxMode> name = entity.name.get();
                node.put("name", IntentUtils.<TvBoxMode>writeSlot(name));
            }
            return node;
        }

        private Optional<Slot<TvBoxMode>> name;

        public mode() {
            this.name = Optional.empty();
        }

        public Optional<Slot<TvBoxMode>> getName() {
            return name;
        }

        public mode setName(Slot<TvBoxMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

    }

    /**
     * String-keyed enum for mode names; each constant keeps an int id and the name that read and
     * write convert by.
     */
    public static enum TvBoxMode {
        /**
         * The only constant: id 1, name "Silent", matching its Java identifier.
         */
        @JsonEnumDefaultValue Silent(1, "Silent");

        private int id;

        private String name;

        TvBoxMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same lookup as find, so an unknown name gives null rather than an exception.
         */
        public static TvBoxMode read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name, for example "Silent" for Silent, so read(write(m)) gives back
         * m.
         */
        public static String write(TvBoxMode mode) {
            return mode.getName();
        }

        /**
         * Linear scan over values comparing the stored name with equals, which is case-sensitive:
         * find("Silent") returns Silent, while find("silent") and find(null) both return null.
         */
        public static TvBoxMode find(String name) {
            for (TvBoxMode mode : TvBoxMode.values()) {
                if (mode.name.equals(name)) {
                    return mode;
                }
            }
            return null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Slot fields start as Optional.empty in both constructors, so read and write can call
     * isPresent on them directly.
     */
    private Optional<Slot<String>> device;
    private Optional<Slot<String>> room;
    private Optional<Slot<Boolean>> is_all_to_operate;
    private Optional<Slot<String>> sub_category;
    private Optional<Slot<String>> service_entity;
    private Optional<Slot<String>> description;
    private Optional<Slot<Miai.Datetime>> timing;

    /**
     * Required entity type; not wrapped in Optional and left null by the no-argument constructor.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null; call setEntityType before passing the object to write.
     */
    public TvBox() {
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
    }

    public TvBox(T entityType) {
        this.entity_type = entityType;
        this.device = Optional.empty();
        this.room = Optional.empty();
        this.is_all_to_operate = Optional.empty();
        this.sub_category = Optional.empty();
        this.service_entity = Optional.empty();
        this.description = Optional.empty();
        this.timing = Optional.empty();
    }

    /**
     * Resolves the entity type from the node with the name "TvBox" and the optional hint, then
     * copies each of the seven slot keys only if the node holds it; for example {"room": ...}
     * alone gives an entity whose other slots are empty. The return type is raw.
     */
    public static TvBox read(JsonNode node, Optional<String> _entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TvBox entity = new TvBox(IntentUtils.<EntityType>readEntityType(node, "TvBox", _entityType));
        if (node.has("device")) {
            JsonNode device = node.get("device");
            entity.setDevice(IntentUtils.<String>readSlot(device, String.class));
        }
        if (node.has("room")) {
            JsonNode room = node.get("room");
            entity.setRoom(IntentUtils.<String>readSlot(room, String.class));
        }
        if (node.has("is_all_to_operate")) {
            JsonNode is_all_to_operate = node.get("is_all_to_operate");
            entity.setIsAllToOperate(IntentUtils.<Boolean>readSlot(is_all_to_operate, Boolean.class));
        }
        if (node.has("sub_category")) {
            JsonNode sub_category = node.get("sub_category");
            entity.setSubCategory(IntentUtils.<String>readSlot(sub_category, String.class));
        }
        if (node.has("service_entity")) {
            JsonNode service_entity = node.get("service_entity");
            entity.setServiceEntity(IntentUtils.<String>readSlot(service_entity, String.class));
        }
        if (node.has("description")) {
            JsonNode description = node.get("description");
            entity.setDescription(IntentUtils.<String>readSlot(description, String.class));
        }
        if (node.has("timing")) {
            JsonNode timing = node.get("timing");
            entity.setTiming(IntentUtils.<Miai.Datetime>readSlot(timing, Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * Starts from the entity-type node and appends present slots from device to timing; absent
     * slots leave no key rather than a null value.
     */
    public static JsonNode write(TvBox<?> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an ObjectNode, or a ClassCastException is
        // thrown before any slot is added.
        ObjectNode node = (ObjectNode) IntentUtils.<EntityType>writeEntityType(entity.entity_type);
        if (entity.device.isPresent()) {
            Slot<String> device = entity.device.get();
            // ObjectNode.put replaces an existing key, so this slot overwrites any device key
            // already in the entity-type node.
            node.put("device", IntentUtils.<String>writeSlot(device));
        }
        if (entity.room.isPresent()) {
            Slot<String> room = entity.room.get();
            node.put("room", IntentUtils.<String>writeSlot(room));
        }
        if (entity.is_all_to_operate.isPresent()) {
            Slot<Boolean> is_all_to_operate = entity.is_all_to_operate.get();
            node.put("is_all_to_operate", IntentUtils.<Boolean>writeSlot(is_all_to_operate));
        }
        if (entity.sub_category.isPresent()) {
            Slot<String> sub_category = entity.sub_category.get();
            node.put("sub_category", IntentUtils.<String>writeSlot(sub_category));
        }
        if (entity.service_entity.isPresent()) {
            Slot<String> service_entity = entity.service_entity.get();
            node.put("service_entity", IntentUtils.<String>writeSlot(service_entity));
        }
        if (entity.description.isPresent()) {
            Slot<String> description = entity.description.get();
            node.put("description", IntentUtils.<String>writeSlot(description));
        }
        if (entity.timing.isPresent()) {
            Slot<Miai.Datetime> timing = entity.timing.get();
            node.put("timing", IntentUtils.<Miai.Datetime>writeSlot(timing));
        }
        return node;
    }

    /**
     * Reports entity_type to IntentionEntity; it can be null if the no-argument constructor was
     * used and no type was set.
     */
    @Override
    protected T currentEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Setters return this so calls chain; read relies on them to fill the entity one slot at a
     * time.
     */
    public TvBox setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * Stores the type directly, with no Optional wrapper, unlike the slot setters.
     */
    @Required
    public TvBox setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public TvBox setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public TvBox setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public TvBox setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public TvBox setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public TvBox setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public TvBox setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

}
