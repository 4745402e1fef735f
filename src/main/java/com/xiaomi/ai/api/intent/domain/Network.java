/*
 * Models a network entity as an entity type plus two optional slots, a network kind and a delay
 * duration, and converts it to and from Jackson trees. The static read gets the entity type from
 * IntentUtils under the name "Network", then fills each slot only when its key is present. write
 * does the reverse: it starts from the entity type's own JSON object and adds each present slot.
 * The nested marker types and the NetworkType enum supply the values those two paths carry.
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
 * {@link Network} 当前网络.
 */
public class Network<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Marked required, but only the one-argument constructor or setEntityType sets it; the
     * no-argument constructor leaves it null, and write passes it straight to writeEntityType.
     */
    @Required
    private T entity_type;

    private Optional<Slot<NetworkType>> type = Optional.empty();

    private Optional<Slot<Miai.Duration>> delay = Optional.empty();

    public Network() {
    }

    public Network(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The optional argument goes unchanged to readEntityType together with the fixed name
     * "Network".
     */
    public static Network read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Network network = new Network<>(
                IntentUtils.readEntityType(jsonNode, "Network", optional)
        );

        // The has check keeps a missing key at the empty default instead of handing the null from
        // jsonNode.get to readSlot.
        if (jsonNode.has("type")) {
            network.setType(
                    IntentUtils.readSlot(jsonNode.get("type"), NetworkType.class)
            );
        }
        if (jsonNode.has("delay")) {
            network.setDelay(
                    IntentUtils.readSlot(jsonNode.get("delay"), Miai.Duration.class)
            );
        }

        return network;
    }

    public static JsonNode write(Network network) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to produce an object node; every nested type here writes
        // an empty ObjectNode. Slots are put afterwards, so a slot key replaces any key of the
        // same name that the entity type wrote.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(network.entity_type);

        if (network.type.isPresent()) {
            objectNode.put("type", IntentUtils.writeSlot((Slot) network.type.get()));
        }
        if (network.delay.isPresent()) {
            objectNode.put("delay", IntentUtils.writeSlot((Slot) network.delay.get()));
        }

        return objectNode;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.Duration>> getDelay() {
        return this.delay;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<NetworkType>> getType() {
        return this.type;
    }

    public Network setDelay(Slot<Miai.Duration> delay) {
        // ofNullable accepts a null argument rather than rejecting it, and returning this lets
        // calls be chained.
        this.delay = Optional.ofNullable(delay);
        return this;
    }

    /**
     * @param entity_type see {@link #getEntityType()}
     * @return this
     */
    @Required
    public Network setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Network setType(Slot<NetworkType> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }



    /**
     * A marker entity type with no fields: read ignores its node and write emits an empty object,
     * so it round-trips as {}. The five classes below follow the same pattern.
     */
    public static class status implements EntityType {

        public static status read(JsonNode jsonNode) {
            return new status();
        }

        public static ObjectNode write(status entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class settings implements EntityType {

        public static settings read(JsonNode jsonNode) {
            return new settings();
        }

        public static ObjectNode write(settings entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class internetSpeed implements EntityType {

        public static internetSpeed read(JsonNode jsonNode) {
            return new internetSpeed();
        }

        public static ObjectNode write(internetSpeed entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class dualWifiSpeedUp implements EntityType {

        public static dualWifiSpeedUp read(JsonNode jsonNode) {
            return new dualWifiSpeedUp();
        }

        public static ObjectNode write(dualWifiSpeedUp entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class dual4G implements EntityType {

        public static dual4G read(JsonNode jsonNode) {
            return new dual4G();
        }

        public static ObjectNode write(dual4G entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class additionalSetting implements EntityType {

        public static additionalSetting read(JsonNode jsonNode) {
            return new additionalSetting();
        }

        public static ObjectNode write(additionalSetting entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public enum NetworkType {

        /**
         * Jackson falls back to this constant for an unknown value only when the mapper enables
         * unknown-enum default reading. The hand-written read below goes through find and returns
         * null instead.
         */
        @JsonEnumDefaultValue
        Wifi(1, "Wifi"),
        PersonalHotspot(2, "PersonalHotspot"),
        Cellular(3, "Cellular"),
        Network5G(4, "Network5G");

        private int id;

        private String name;

        NetworkType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * A linear scan that compares the stored name exactly and case-sensitively. For example,
         * "Cellular" gives Cellular, while "cellular" or null gives null.
         */
        public static NetworkType find(String name) {
            for (final NetworkType networkType : values()) {
                if (networkType.name.equals(name)) {
                    return networkType;
                }
            }
            return null;
        }

        public static NetworkType read(String name) {
            return find(name);
        }

        /**
         * Emits the name field, which equals the constant's own name for all four values, so write
         * followed by read returns the same constant.
         */
        public static String write(NetworkType NetworkType) {
            return NetworkType.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

}
