/*
 * Models the open-platform skill intent as a bean with a required entity type and SkillType slot
 * plus five optional slots, and converts it to and from a Jackson tree. read builds the instance
 * from the entity type first, then fills the type slot and only those optional slots whose keys
 * appear in the JSON. write works the other way: it starts from the node produced for the entity
 * type and adds the type slot and each optional slot that is present. Nested classes with no
 * fields supply the concrete entity types, and the two enums map slot values to and from their
 * names.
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
 * 开放平台Skill
 */
public class OpenSkill<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Optional slots start as empty rather than null, so write can call isPresent on them without
     * a null check even when neither read nor a setter has touched them.
     */
    private Optional<Slot<String>> app_id = Optional.empty();
    private Optional<Slot<String>> developer_id = Optional.empty();
    /**
     * Marked required, but the no-argument constructor leaves it null, so callers using that
     * constructor set it through setEntityType before write or resolveEntityType rely on it.
     */
    @Required
    private T entity_type;
    private Optional<Slot<Boolean>> is_direct_wakeup = Optional.empty();
    private Optional<Slot<RequestType>> request_type = Optional.empty();
    private Optional<Slot<String>> skill_slots = Optional.empty();
    /**
     * Required slot kept without an Optional wrapper: read always assigns it and write always
     * emits it under the key type.
     */
    @Required
    private Slot<SkillType> type;

    /**
     * default constructor for OpenSkill
     */
    public OpenSkill() {
    }

    /**
     * constructor for OpenSkill
     * @param entity_type required entity_type slot for this intent
     */
    public OpenSkill(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * constructor for OpenSkill
     * @param entity_type required entity_type slot for this intent
     * @param type required type slot for this intent
     */
    public OpenSkill(T entity_type, Slot<SkillType> type) {
        this.entity_type = entity_type;
        this.type = type;
    }

    /**
     * The entity type is resolved first, from the root, the intent name and extra, because the
     * constructor needs it. type is then read whether or not its key exists, and each optional key
     * is read only when root.has reports it, so absent keys leave the matching field empty.
     */
    public static OpenSkill read(JsonNode root, Optional<String> extra) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OpenSkill intent = new OpenSkill<>(IntentUtils.readEntityType(root, "OpenSkill", extra));
        // Jackson's root.get returns null for a missing key, and that null is handed to
        // IntentUtils.readSlot unchanged.
        intent.setType(IntentUtils.readSlot(root.get("type"), SkillType.class));
        if (root.has("app_id")) {
            intent.setAppId(IntentUtils.readSlot(root.get("app_id"), String.class));
        }
        if (root.has("developer_id")) {
            intent.setDeveloperId(IntentUtils.readSlot(root.get("developer_id"), String.class));
        }
        if (root.has("request_type")) {
            intent.setRequestType(IntentUtils.readSlot(root.get("request_type"), RequestType.class));
        }
        if (root.has("is_direct_wakeup")) {
            intent.setIsDirectWakeup(IntentUtils.readSlot(root.get("is_direct_wakeup"), Boolean.class));
        }
        if (root.has("skill_slots")) {
            intent.setSkillSlots(IntentUtils.readSlot(root.get("skill_slots"), String.class));
        }

        return intent;
    }

    /**
     * Starts from the node IntentUtils.writeEntityType returns for the entity type and casts it to
     * ObjectNode, so slot keys land beside whatever that node already holds; the cast throws
     * ClassCastException if another node kind comes back.
     */
    public static JsonNode write(OpenSkill intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonObject = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        // Written unconditionally, matching read, which always sets this slot.
        jsonObject.put("type", IntentUtils.writeSlot(intent.type));
        // Because intent is a raw OpenSkill, get() yields Object here, hence the cast to Slot; the
        // key is emitted only when the optional is present.
        if (intent.app_id.isPresent()) {
            jsonObject.put("app_id", IntentUtils.writeSlot((Slot) intent.app_id.get()));
        }

        if (intent.developer_id.isPresent()) {
            jsonObject.put("developer_id", IntentUtils.writeSlot((Slot) intent.developer_id.get()));
        }

        if (intent.request_type.isPresent()) {
            jsonObject.put("request_type", IntentUtils.writeSlot((Slot) intent.request_type.get()));
        }


        if (intent.is_direct_wakeup.isPresent()) {
            jsonObject.put("is_direct_wakeup", IntentUtils.writeSlot((Slot) intent.is_direct_wakeup.get()));
        }

        if (intent.skill_slots.isPresent()) {
            jsonObject.put("skill_slots", IntentUtils.writeSlot((Slot) intent.skill_slots.get()));
        }

        return jsonObject;
    }

    /**
     * Hook for IntentionEntity that hands back the stored entity type, which stays null until a
     * constructor or setEntityType provides it.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getAppId() {
        return app_id;
    }

    public Optional<Slot<String>> getDeveloperId() {
        return developer_id;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsDirectWakeup() {
        return is_direct_wakeup;
    }

    public Optional<Slot<RequestType>> getRequestType() {
        return request_type;
    }

    public Optional<Slot<String>> getSkillSlots() {
        return skill_slots;
    }

    @Required
    public Slot<SkillType> getType() {
        return type;
    }

    /**
     * Setters return this so calls can be chained, and each stores its argument wrapped by
     * Optional.ofNullable, which is the field write checks with isPresent.
     */
    public OpenSkill setAppId(Slot<String> app_id) {
        this.app_id = Optional.ofNullable(app_id);
        return this;
    }

    public OpenSkill setDeveloperId(Slot<String> developer_id) {
        this.developer_id = Optional.ofNullable(developer_id);
        return this;
    }

    /**
     * setter for required slot
     * @param entity_type value of required entity_type slot for this intent
     * @return instance of intent
     */
    @Required
    public OpenSkill setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public OpenSkill setIsDirectWakeup(Slot<Boolean> is_direct_wakeup) {
        this.is_direct_wakeup = Optional.ofNullable(is_direct_wakeup);
        return this;
    }

    public OpenSkill setRequestType(Slot<RequestType> request_type) {
        this.request_type = Optional.ofNullable(request_type);
        return this;
    }

    public OpenSkill setSkillSlots(Slot<String> skill_slots) {
        this.skill_slots = Optional.ofNullable(skill_slots);
        return this;
    }

    /**
     * setter for required slot
     * @param type value of required type slot for this intent
     * @return instance of intent
     */
    @Required
    public OpenSkill setType(Slot<SkillType> type) {
        this.type = type;
        return this;
    }

    /**
     * Like every nested entity type in this class, it carries no data: read ignores the node it is
     * given and returns a fresh instance, and write returns a new empty ObjectNode.
     */
    public static class llm implements EntityType {
        public static llm read(JsonNode root) {
            return new llm();
        }

        public static ObjectNode write(llm entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class xiaoice implements EntityType {
        public static xiaoice read(JsonNode root) {
            return new xiaoice();
        }

        public static ObjectNode write(xiaoice entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class virtualBoyfriend implements EntityType {
        public static virtualBoyfriend read(JsonNode root) {
            return new virtualBoyfriend();
        }

        public static ObjectNode write(virtualBoyfriend entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class plantTrees implements EntityType {
        public static plantTrees read(JsonNode root) {
            return new plantTrees();
        }

        public static ObjectNode write(plantTrees entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miSweetNothings implements EntityType {
        public static miSweetNothings read(JsonNode root) {
            return new miSweetNothings();
        }

        public static ObjectNode write(miSweetNothings entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miRiddle implements EntityType {
        public static miRiddle read(JsonNode root) {
            return new miRiddle();
        }

        public static ObjectNode write(miRiddle entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miPlayInstrument implements EntityType {
        public static miPlayInstrument read(JsonNode root) {
            return new miPlayInstrument();
        }

        public static ObjectNode write(miPlayInstrument entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miEmojiGame implements EntityType {
        public static miEmojiGame read(JsonNode root) {
            return new miEmojiGame();
        }

        public static ObjectNode write(miEmojiGame entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miCompliments implements EntityType {
        public static miCompliments read(JsonNode root) {
            return new miCompliments();
        }

        public static ObjectNode write(miCompliments entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miChitchat implements EntityType {
        public static miChitchat read(JsonNode root) {
            return new miChitchat();
        }

        public static ObjectNode write(miChitchat entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miBrainTeasers implements EntityType {
        public static miBrainTeasers read(JsonNode root) {
            return new miBrainTeasers();
        }

        public static ObjectNode write(miBrainTeasers entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miAprilFools implements EntityType {
        public static miAprilFools read(JsonNode root) {
            return new miAprilFools();
        }

        public static ObjectNode write(miAprilFools entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class miApplePolishers implements EntityType {
        public static miApplePolishers read(JsonNode root) {
            return new miApplePolishers();
        }

        public static ObjectNode write(miApplePolishers entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class meituan implements EntityType {
        public static meituan read(JsonNode root) {
            return new meituan();
        }

        public static ObjectNode write(meituan entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class chineseStringUpPuzzle implements EntityType {
        public static chineseStringUpPuzzle read(JsonNode root) {
            return new chineseStringUpPuzzle();
        }

        public static ObjectNode write(chineseStringUpPuzzle entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Values of the type slot. Each constant carries an id equal to its declaration position
     * (Custom 0 through Bluetooth 8) and a name identical to the constant's own name.
     */
    public enum SkillType {
        @JsonEnumDefaultValue Custom(0, "Custom"),
        FlashBriefing(1, "FlashBriefing"),
        OpenHome(2, "OpenHome"),
        Device(3, "Device"),
        Enterprise(4, "Enterprise"),
        Builtin(5, "Builtin"),
        Game(6, "Game"),
        NoCode(7, "NoCode"),
        Bluetooth(8, "Bluetooth");

        private int id;
        private String name;

        SkillType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan over values() comparing the stored name. For example,
         * find("Game") returns Game with id 6, while find("game") or a null argument matches
         * nothing and returns null.
         */
        public static SkillType find(String name) {
            for (SkillType e : values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }

            return null;
        }

        /**
         * Delegates to find, so an unknown name yields null, not Custom.
         */
        public static SkillType read(String name) {
            return find(name);
        }

        /**
         * Inverse of read for any constant, e.g. write(OpenHome) gives "OpenHome"; a null argument
         * throws NullPointerException.
         */
        public static String write(SkillType e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Values of the optional request_type slot, built the same way as SkillType: ids 0 to 3 follow
     * declaration order and names equal the constant names.
     */
    public enum RequestType {
        /**
         * Skill launch
         */
        @JsonEnumDefaultValue Start(0, "Start"),
        /**
         * intent request
         */
        Intent(1, "Intent"),
        /**
         * 退出 invocation
         */
        End(2, "End"),
        /**
         * event request
         */
        Event(3, "Event");

        private int id;
        private String name;

        RequestType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same case-sensitive scan as SkillType.find: find("End") returns End with id 2, and
         * anything unmatched returns null rather than the Start default.
         */
        public static RequestType find(String name) {
            for (RequestType e : values()) {
                if (e.name.equals(name)) {
                    return e;
                }
            }

            return null;
        }

        public static RequestType read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name; throws NullPointerException when e is null.
         */
        public static String write(RequestType e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
