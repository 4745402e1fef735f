/*
 * Models the phone-call intent as one entity-type marker plus fifteen optional slots, and converts
 * it to and from a Jackson JSON tree. read gets the entity type from the node first, then fills
 * each slot whose key is present. write starts from the JSON of the entity type and adds one key
 * for each filled slot, using the same snake_case keys that read looks for, so the set of slot
 * keys survives a read followed by a write. The nested marker classes carry no data. Each nested
 * enum pairs a constant with an int id and a string name, and its read and write helpers convert
 * by that name.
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
 * T is the entity-type marker, and the second type argument is fixed to general. Slot fields start
 * as Optional.empty() and every setter wraps its argument with Optional.ofNullable, so a slot
 * field is never null. entity_type, by contrast, stays null after the no-argument constructor
 * until setEntityType is called.
 */
public class PhoneCall<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Marker entity type with no fields: read ignores its node and write always yields a new empty
     * ObjectNode, so only the choice of class carries meaning. The six marker classes after it
     * follow the same pattern.
     */
    public static class redial implements EntityType {
        public static redial read(JsonNode jsonNode) {
            return new redial();
        }

        public static ObjectNode write(redial argument) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class video implements EntityType {
        public static video read(JsonNode jsonNode) {
            return new video();
        }

        public static ObjectNode write(video argument) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class voice implements EntityType {
        public static voice read(JsonNode jsonNode) {
            return new voice();
        }

        public static ObjectNode write(voice argument) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class record_ implements EntityType {
        public static record_ read(JsonNode jsonNode) {
            return new record_();
        }

        public static ObjectNode write(record_ argument) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class message implements EntityType {
        public static message read(JsonNode jsonNode) {
            return new message();
        }

        public static ObjectNode write(message argument) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class contacts implements EntityType {
        public static contacts read(JsonNode jsonNode) {
            return new contacts();
        }

        public static ObjectNode write(contacts argument) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class back implements EntityType {
        public static back read(JsonNode jsonNode) {
            return new back();
        }

        public static ObjectNode write(back argument) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public enum CardType {
        @JsonEnumDefaultValue Default(0, "Default"),
        CardOne(1, "CardOne"),
        CardTwo(2, "CardTwo");
        
        private int id;
        private String name;

        CardType(int id, String name) {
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
         * Does a linear, case-sensitive scan over values() against the stored name.
         * find("CardTwo") returns CardTwo (id 2), while find("cardtwo") or any unknown name
         * returns null, not Default. A null argument also returns null, because
         * t.name.equals(null) is false for every constant.
         */
        public static CardType find(String name) {
            CardType[] types = values();

            for (CardType t : types) {
                if (t.name.equals(name)) {
                    return t;
                }
            }

            return null;
        }

        /**
         * Throws NullPointerException when t is null, since getName is called on it; otherwise
         * returns the same string that find accepts, so write then read gives back the constant.
         */
        public static String write(CardType t) {
            return t.getName();
        }

        public static CardType read(String name) {
            return find(name);
        }
    }

    /**
     * Uses the same id/name scheme and lookup rules as CardType: App is 0 and the Jackson default,
     * Watch is 1, and find returns null for any other string, including "app" or "watch".
     */
    public enum DeviceType {
        @JsonEnumDefaultValue App(0, "App"),
        Watch(1, "Watch");
        
        private int id;
        private String name;

        DeviceType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static DeviceType find(String name) {
            DeviceType[] types = values();

            for (DeviceType t : types) {
                if (t.name.equals(name)) {
                    return t;
                }
            }

            return null;
        }

        public static String write(DeviceType t) {
            return t.getName();
        }

        public static DeviceType read(String name) {
            return find(name);
        }
    }

    /**
     * Voice (0) is the Jackson default and Video (1) is the only other constant. find and read
     * match "Voice" or "Video" exactly and return null for anything else.
     */
    public enum PhoneCallType {
        @JsonEnumDefaultValue Voice(0, "Voice"),
        Video(1, "Video");
        
        private int id;
        private String name;

        PhoneCallType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static PhoneCallType find(String name) {
            PhoneCallType[] types = values();

            for (PhoneCallType t : types) {
                if (t.name.equals(name)) {
                    return t;
                }
            }

            return null;
        }

        public static String write(PhoneCallType t) {
            return t.getName();
        }

        public static PhoneCallType read(String name) {
            return find(name);
        }
    }

    /**
     * Ids run 0 to 5 in declaration order, and each name string equals its identifier. For
     * example, find("Number") yields Number with id 4, and write(Number) returns "Number".
     */
    public enum PhoneContactsType {
        @JsonEnumDefaultValue Default(0, "Default"),
        Organization(1, "Organization"),
        Appellation(2, "Appellation"),
        Celebrity(3, "Celebrity"),
        Number(4, "Number"),
        Normal(5, "Normal");
        
        private int id;
        private String name;

        PhoneContactsType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static PhoneContactsType find(String name) {
            PhoneContactsType[] types = values();

            for (PhoneContactsType t : types) {
                if (t.name.equals(name)) {
                    return t;
                }
            }

            return null;
        }

        public static String write(PhoneContactsType t) {
            return t.getName();
        }

        public static PhoneContactsType read(String name) {
            return find(name);
        }
    }

    /**
     * Holds Default (0) plus three record kinds with ids 1 to 3. Lookups follow the same exact,
     * case-sensitive name rule as CardType.
     */
    public enum PhoneRecordType {
        @JsonEnumDefaultValue Default(0, "Default"),
        Callout(1, "Callout"),
        Missed(2, "Missed"),
        Call(3, "Call");
        
        private int id;
        private String name;

        PhoneRecordType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static PhoneRecordType find(String name) {
            PhoneRecordType[] types = values();

            for (PhoneRecordType t : types) {
                if (t.name.equals(name)) {
                    return t;
                }
            }

            return null;
        }

        public static String write(PhoneRecordType t) {
            return t.getName();
        }

        public static PhoneRecordType read(String name) {
            return find(name);
        }
    }

    /**
     * Has a single constant, so find returns HandFree for "HandFree" and null for every other
     * string.
     */
    public enum PlayType {
        @JsonEnumDefaultValue HandFree(0, "HandFree");
        
        private int id;
        private String name;

        PlayType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static PlayType find(String name) {
            PlayType[] types = values();

            for (PlayType t : types) {
                if (t.name.equals(name)) {
                    return t;
                }
            }

            return null;
        }

        public static String write(PlayType t) {
            return t.getName();
        }

        public static PlayType read(String name) {
            return find(name);
        }
    }

    /**
     * Each slot starts empty and is filled only through its setter. A key absent from the JSON in
     * read leaves the slot empty, and write then omits that key.
     */
    private Optional<Slot<CardType>> card_type = Optional.empty();
    private Optional<Slot<PlayType>> play_type = Optional.empty();
    private Optional<Slot<PhoneCallType>> call_type = Optional.empty();
    private Optional<Slot<PhoneContactsType>> phone_contact_type = Optional.empty();
    private Optional<Slot<PhoneRecordType>> phone_record_type = Optional.empty();
    private Optional<Slot<DeviceType>> device_type = Optional.empty();
    private Optional<Slot<String>> text = Optional.empty();
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<String>> tag = Optional.empty();
    private Optional<Slot<String>> relative_name = Optional.empty();
    private Optional<Slot<String>> tail_number = Optional.empty();
    private Optional<Slot<String>> head_number = Optional.empty();
    private Optional<Slot<String>> phone_number = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<String>> company = Optional.empty();
    /**
     * Not wrapped in Optional, so it is null after the no-argument constructor until set. write
     * hands it straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    public PhoneCall() {
    }

    public PhoneCall(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Builds the entity type first, because the constructor takes it, then copies each slot whose
     * key exists in node; absent keys leave their slot empty. For example, a node holding only
     * card_type and phone_number yields a PhoneCall with those two slots set and the other
     * thirteen empty. The class passed to readSlot sets the slot's value type. Any exception from
     * IntentUtils propagates, because none is caught here.
     */
    public static PhoneCall read(JsonNode node, Optional<String> prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The literal "PhoneCall" and the prefix go to IntentUtils.readEntityType, whose result
        // becomes T for this instance.
        PhoneCall argument = new PhoneCall(IntentUtils.readEntityType(node, "PhoneCall", prefix));
        // has is checked before get because Jackson's JsonNode.get returns null for a missing
        // field, and the slot should then stay empty.
        if (node.has("card_type")) {
            argument.setCardType(IntentUtils.readSlot(node.get("card_type"), CardType.class));
        }

        if (node.has("play_type")) {
            argument.setPlayType(IntentUtils.readSlot(node.get("play_type"), PlayType.class));
        }

        if (node.has("call_type")) {
            argument.setCallType(IntentUtils.readSlot(node.get("call_type"), PhoneCallType.class));
        }

        if (node.has("phone_contact_type")) {
            argument.setPhoneContactType(IntentUtils.readSlot(node.get("phone_contact_type"), PhoneContactsType.class));
        }

        if (node.has("phone_record_type")) {
            argument.setPhoneRecordType(IntentUtils.readSlot(node.get("phone_record_type"), PhoneRecordType.class));
        }

        if (node.has("device_type")) {
            argument.setDeviceType(IntentUtils.readSlot(node.get("device_type"), DeviceType.class));
        }

        if (node.has("text")) {
            argument.setText(IntentUtils.readSlot(node.get("text"), String.class));
        }

        if (node.has("name")) {
            argument.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }

        if (node.has("tag")) {
            argument.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
        }

        if (node.has("relative_name")) {
            argument.setRelativeName(IntentUtils.readSlot(node.get("relative_name"), String.class));
        }

        if (node.has("tail_number")) {
            argument.setTailNumber(IntentUtils.readSlot(node.get("tail_number"), String.class));
        }

        if (node.has("head_number")) {
            argument.setHeadNumber(IntentUtils.readSlot(node.get("head_number"), String.class));
        }

        if (node.has("phone_number")) {
            argument.setPhoneNumber(IntentUtils.readSlot(node.get("phone_number"), String.class));
        }

        // city is the only slot whose value class comes from Miai rather than from this file's
        // enums or String.
        if (node.has("city")) {
            argument.setCity(IntentUtils.readSlot(node.get("city"), Miai.City.class));
        }

        if (node.has("company")) {
            argument.setCompany(IntentUtils.readSlot(node.get("company"), String.class));
        }

        return argument;
    }

    /**
     * Starts from the node produced for the entity type and adds a key only for each present slot,
     * so an empty slot writes no key at all, not a JSON null. The cast to ObjectNode throws
     * ClassCastException if writeEntityType returns a node of another kind.
     */
    public static JsonNode write(PhoneCall argument) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode value = (ObjectNode) IntentUtils.writeEntityType(argument.entity_type);
        // argument is a raw PhoneCall, so its field types are erased and get() returns Object. The
        // (Slot) cast lets each value reach writeSlot.
        if (argument.card_type.isPresent()) {
            value.put("card_type", IntentUtils.writeSlot((Slot) argument.card_type.get()));
        }

        if (argument.play_type.isPresent()) {
            value.put("play_type", IntentUtils.writeSlot((Slot) argument.play_type.get()));
        }

        if (argument.call_type.isPresent()) {
            value.put("call_type", IntentUtils.writeSlot((Slot) argument.call_type.get()));
        }

        if (argument.phone_contact_type.isPresent()) {
            value.put("phone_contact_type", IntentUtils.writeSlot((Slot) argument.phone_contact_type.get()));
        }

        if (argument.phone_record_type.isPresent()) {
            value.put("phone_record_type", IntentUtils.writeSlot((Slot) argument.phone_record_type.get()));
        }

        if (argument.device_type.isPresent()) {
            value.put("device_type", IntentUtils.writeSlot((Slot) argument.device_type.get()));
        }

        if (argument.text.isPresent()) {
            value.put("text", IntentUtils.writeSlot((Slot) argument.text.get()));
        }

        if (argument.name.isPresent()) {
            value.put("name", IntentUtils.writeSlot((Slot) argument.name.get()));
        }

        if (argument.tag.isPresent()) {
            value.put("tag", IntentUtils.writeSlot((Slot) argument.tag.get()));
        }

        if (argument.relative_name.isPresent()) {
            value.put("relative_name", IntentUtils.writeSlot((Slot) argument.relative_name.get()));
        }

        if (argument.tail_number.isPresent()) {
            value.put("tail_number", IntentUtils.writeSlot((Slot) argument.tail_number.get()));
        }

        if (argument.head_number.isPresent()) {
            value.put("head_number", IntentUtils.writeSlot((Slot) argument.head_number.get()));
        }

        if (argument.phone_number.isPresent()) {
            value.put("phone_number", IntentUtils.writeSlot((Slot) argument.phone_number.get()));
        }

        if (argument.city.isPresent()) {
            value.put("city", IntentUtils.writeSlot((Slot) argument.city.get()));
        }

        if (argument.company.isPresent()) {
            value.put("company", IntentUtils.writeSlot((Slot) argument.company.get()));
        }

        return value;
    }

    /**
     * Returns the stored marker, so the result is null until an entity type has been set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Getters return the stored Optional itself. It is empty when the slot was never set or was
     * last set to null.
     */
    public Optional<Slot<PhoneCallType>> getCallType() {
        return this.call_type;
    }

    public Optional<Slot<CardType>> getCardType() {
        return this.card_type;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }

    public Optional<Slot<String>> getCompany() {
        return this.company;
    }

    public Optional<Slot<DeviceType>> getDeviceType() {
        return this.device_type;
    }

    /**
     * Can return null after the no-argument constructor, because entity_type has no Optional
     * wrapper.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getHeadNumber() {
        return this.head_number;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<PhoneContactsType>> getPhoneContactType() {
        return this.phone_contact_type;
    }

    public Optional<Slot<String>> getPhoneNumber() {
        return this.phone_number;
    }

    public Optional<Slot<PhoneRecordType>> getPhoneRecordType() {
        return this.phone_record_type;
    }

    public Optional<Slot<PlayType>> getPlayType() {
        return this.play_type;
    }

    public Optional<Slot<String>> getRelativeName() {
        return this.relative_name;
    }

    public Optional<Slot<String>> getTag() {
        return this.tag;
    }

    public Optional<Slot<String>> getTailNumber() {
        return this.tail_number;
    }

    public Optional<Slot<String>> getText() {
        return this.text;
    }

    /**
     * Setters wrap their argument with Optional.ofNullable, so passing null clears the slot. Each
     * returns this, so calls can chain, as in new PhoneCall(t).setName(n).setTag(g).
     */
    public PhoneCall setCallType(Slot<PhoneCallType> call_type) {
        this.call_type = Optional.ofNullable(call_type);
        return this;
    }

    public PhoneCall setCardType(Slot<CardType> card_type) {
        this.card_type = Optional.ofNullable(card_type);
        return this;
    }

    public PhoneCall setCity(Slot<Miai.City> city) {
        this.city = Optional.ofNullable(city);
        return this;
    }

    public PhoneCall setCompany(Slot<String> company) {
        this.company = Optional.ofNullable(company);
        return this;
    }

    public PhoneCall setDeviceType(Slot<DeviceType> device_type) {
        this.device_type = Optional.ofNullable(device_type);
        return this;
    }

    /**
     * Stores the marker directly with no Optional wrapping, so a null argument leaves entity_type
     * null.
     */
    @Required
    public PhoneCall setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public PhoneCall setHeadNumber(Slot<String> head_number) {
        this.head_number = Optional.ofNullable(head_number);
        return this;
    }

    public PhoneCall setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public PhoneCall setPhoneContactType(Slot<PhoneContactsType> phone_contact_type) {
        this.phone_contact_type = Optional.ofNullable(phone_contact_type);
        return this;
    }

    public PhoneCall setPhoneNumber(Slot<String> phone_number) {
        this.phone_number = Optional.ofNullable(phone_number);
        return this;
    }

    public PhoneCall setPhoneRecordType(Slot<PhoneRecordType> phone_record_type) {
        this.phone_record_type = Optional.ofNullable(phone_record_type);
        return this;
    }

    public PhoneCall setPlayType(Slot<PlayType> play_type) {
        this.play_type = Optional.ofNullable(play_type);
        return this;
    }

    public PhoneCall setRelativeName(Slot<String> relative_name) {
        this.relative_name = Optional.ofNullable(relative_name);
        return this;
    }

    public PhoneCall setTag(Slot<String> tag) {
        this.tag = Optional.ofNullable(tag);
        return this;
    }

    public PhoneCall setTailNumber(Slot<String> tail_number) {
        this.tail_number = Optional.ofNullable(tail_number);
        return this;
    }

    /**
     * Like every slot setter, it replaces any earlier value; the last call wins.
     */
    public PhoneCall setText(Slot<String> text) {
        this.text = Optional.ofNullable(text);
        return this;
    }
}
