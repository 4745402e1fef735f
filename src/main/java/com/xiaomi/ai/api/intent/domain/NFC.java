/*
 * Converts the NFC intent, which carries one required card-type slot, to and from JSON. It also
 * defines CardType, whose constants carry a numeric id and a string name. read ignores
 * defaultEntityType, and write emits only card_type, with no entity-type output.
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

public class NFC<T extends EntityType> extends IntentionEntity<T, general> {
    public static enum CardType {
        @JsonEnumDefaultValue
        TrafficCard(1, "TrafficCard"),

        AccessCard(2, "AccessCard"),

        BankCard(3, "BankCard"),

        NfcCard(4, "NfcCard");

        private int id;
        private String name;

        private CardType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Does a linear, case-sensitive scan over values(). find("BankCard") returns BankCard,
         * while find("bankcard") returns null.
         */
        public static CardType find(String name){
            for (CardType r : CardType.values()) {
                if (r.getName().equals(name)) {
                    return r;
                }
            }
            return null;
        }

        public static CardType read(String value){
            return find(value);
        }

        /**
         * Returns the constant's name string. A null argument throws NullPointerException.
         */
        public static String write(CardType e){
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    @Required
    private Slot<CardType> card_type;

    public NFC() {}

    public NFC(
            Slot<CardType> cardType
    ) {
        card_type = cardType;
    }

    public static NFC read(JsonNode node, Optional<String> defaultEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NFC entityType = new NFC();
        // Reads "card_type" unconditionally. A missing key passes null to readSlot.
        entityType.setCardType(IntentUtils.readSlot(node.get("card_type"), CardType.class));
        return entityType;
    }

    public static JsonNode write(NFC entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.put("card_type", IntentUtils.writeSlot(entityType.card_type));
        return node;
    }

    @Override
    protected T createEntityType() {
        // Builds a new general on every call and casts it unchecked to T, because no entity type
        // is stored.
        return (T) new general();
    }

    @Required
    public Slot<CardType> getCardType() {
        return card_type;
    }

    @Required
    public NFC setCardType(Slot<CardType> cardType) {
        card_type = cardType;
        return this;
    }
}
