/*
 * Maps a ConnectionSharing intent between JSON and objects. The static read passes the payload,
 * the domain name "ConnectionSharing" and the optional intention to IntentUtils.readEntityType,
 * then wraps the entity type it returns; write turns that entity type back into a node. Three
 * entity types are defined: setting, which may carry a page slot, and vpn and apn, which carry no
 * data. The wrapped entity type is the only state, shared by write, getEntityType and
 * createEntity, so a wrapper built with the no-argument constructor holds null until setEntityType
 * is called.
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

@SuppressWarnings("unused")
public class ConnectionSharing<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public ConnectionSharing() {}

    public ConnectionSharing(T entity_type) {
        this.entity_type = entity_type;
    }

    public static ConnectionSharing read(JsonNode data, Optional<String> intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new ConnectionSharing(IntentUtils.readEntityType(data, "ConnectionSharing", intention));
    }

    public static JsonNode write(ConnectionSharing conn) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result of writeEntityType is cast to ObjectNode, so it must be an object node or a
        // ClassCastException is thrown.
        return (ObjectNode) IntentUtils.writeEntityType(conn.entity_type);
    }

    @Override
    protected T createEntity() {
        // Hands back the stored instance itself rather than building one; it is null if nothing
        // was set.
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public ConnectionSharing setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    };

    public static class setting implements EntityType {
        /**
         * Empty means no page was given: read leaves it empty when the key is absent,
         * setPage(null) empties it, and write then omits the page key.
         */
        private Optional<Slot<ConnectionSharingPage>> page = Optional.empty();

        public setting() {}

        public static setting read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            setting setting = new setting();

            if (data.has("page")) {
                setting.setPage(IntentUtils.readSlot(data.get("page"), ConnectionSharingPage.class));
            }

            return setting;
        }

        public static ObjectNode write(setting setting) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (setting.page.isPresent()) {
                node.put("page", IntentUtils.writeSlot(setting.page.get()));
            }

            return node;
        }

        public Optional<Slot<ConnectionSharingPage>> getPage() {
            return page;
        }

        public setting setPage(Slot<ConnectionSharingPage> page) {
            this.page = Optional.ofNullable(page);
            return this;
        }
    }

    public static class vpn implements EntityType {
        /**
         * vpn and apn hold no fields, so read ignores the payload and write always returns an
         * empty object.
         */
        public static vpn read(JsonNode data) {
            return new vpn();
        }

        public static ObjectNode write(vpn vpn) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class apn implements EntityType {
        public static apn read(JsonNode data) {
            return new apn();
        }

        public static ObjectNode write(apn apn) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public enum ConnectionSharingPage {
        @JsonEnumDefaultValue
        Hotspot(1, "hotspot"),
        PersonalDNS(2, "personalDNS"),
        MiMutualTrans(3, "miMutualTrans");
        private int id;
        private String name;

        ConnectionSharingPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants in declaration order and compares the stored names case-sensitively:
         * find("personalDNS") returns PersonalDNS, while find("PersonalDNS"), find(null) or any
         * unknown name returns null; it does not fall back to Hotspot.
         */
        public static ConnectionSharingPage find(String name) {
            for (ConnectionSharingPage i : values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }

            return null;
        }

        public static ConnectionSharingPage read(String name) {
            return find(name);
        }

        /**
         * Throws NullPointerException when given null, since getName is called on the argument.
         */
        public static String write(ConnectionSharingPage i) {
            return i.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
