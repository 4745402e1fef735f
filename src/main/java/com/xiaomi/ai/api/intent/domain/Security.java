/*
 * Models a security-settings intent with a required entity type, which decides the entity it
 * exposes, and an optional page slot that names one of eight settings pages. read first builds the
 * instance around the entity type that IntentUtils.readEntityType derives from the data, the name
 * "Security" and the envelope, then adds the page slot if its key exists. write works the other
 * way, starting from the entity type's own JSON node and adding "page" to it. The nested account
 * and setting classes are slotless entity types that read from anything and write empty objects.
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

public class Security<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<SecurityPage>> page = Optional.empty();

    /**
     * createEntity returns this field directly, so an instance built with the no-argument
     * constructor yields null until setEntityType is called.
     */
    @Required
    private T entity_type;

    public enum SecurityPage {

        /**
         * FaceUnlock is the constant Jackson falls back to for unrecognized values when its
         * read-unknown-as-default feature is enabled; find itself still returns null for unknown
         * names.
         */
        @JsonEnumDefaultValue
        FaceUnlock(1, "faceUnlock"),

        FingerUnlock(2, "fingerUnlock"),

        PasswordUnlock(3, "passwordUnlock"),

        BluetoothUnlock(4, "bluetoothUnlock"),

        PrivacyPassword(5, "privacyPassword"),

        PasswordManage(6, "passwordManage"),

        Sos(7, "sos"),

        SystemSecurity(8, "systemSecurity");

        private int id;
        private String name;

        private SecurityPage(int id, String name) {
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
         * Matches against the wire name, which starts in lowercase, not against the constant name.
         * find("faceUnlock") returns FaceUnlock, while find("FaceUnlock") or find(null) returns
         * null.
         */
        public static SecurityPage find(String name) {
            for (SecurityPage e : SecurityPage.values()) {
                if (e.name.equals(name))
                    return e;
            }
            return null;
        }

        public static SecurityPage read(String name) {
            return find(name);
        }

        public static String write(SecurityPage e) {
            return e.getName();
        }
    }

    public static class account implements EntityType {

        public static account read(JsonNode data) {
            account result = new account();
            return result;
        }

        public static ObjectNode write(account data) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class setting implements EntityType {

        public static setting read(JsonNode data) {
            setting result = new setting();
            return result;
        }

        public static ObjectNode write(setting data) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public Security() {}

    public Security(T entity_type) {
        this.entity_type = entity_type;
    }

    public static Security read(JsonNode data, Optional<String> envelope)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Security result = new Security(
                IntentUtils.readEntityType(data, "Security", envelope));
        if (data.has("page")) {
            result.setPage(IntentUtils.readSlot(data.get("page"), SecurityPage.class));
        }
        return result;
    }

    public static JsonNode write(Security data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to yield an object node; page is then added beside the
        // entity type's own fields in that same node.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
        Slot slot = null;
        if (data.page.isPresent()) {
            slot = (Slot) data.page.get();
            node.put("page", IntentUtils.writeSlot(slot));
        }
        return node;
    }

    @Override
    protected T createEntity() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<SecurityPage>> getPage() {
        return this.page;
    }

    @Required
    public Security setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Passing null empties the slot, and write then leaves out the page key.
     */
    public Security setPage(Slot<SecurityPage> page) {
        this.page = Optional.ofNullable(page);
        return this;
    }
}
