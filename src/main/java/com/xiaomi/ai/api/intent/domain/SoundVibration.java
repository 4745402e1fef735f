/*
 * Carries one optional page slot naming a sub-page and maps it to and from a JsonNode. read fills
 * page only when the key exists, and write emits the key only when the slot is present, so an
 * entity with no page writes an empty object. SubPage converts between its constants and their
 * wire names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class SoundVibration<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<SubPage>> page = Optional.empty();

    public SoundVibration() {
        super();
    }

    public static SoundVibration read(JsonNode node, Optional<String> parentDomain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SoundVibration entity = new SoundVibration();
        if (node.has("page")) {
            entity.setPage(IntentUtils.readSlot(node.get("page"), SubPage.class));
        }
        return entity;
    }

    public static JsonNode write(SoundVibration entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.page.isPresent()) {
            node.put("page", IntentUtils.writeSlot((Slot) entity.page.get()));
        }
        return node;
    }


    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<SubPage>> getPage() {
        return this.page;
    }

    public SoundVibration setPage(Slot<SubPage> page) {
        this.page = Optional.ofNullable(page);
        return this;
    }

    public enum SubPage {
        /**
         * Jackson applies this default only when a mapper enables
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; find and read return null for unknown
         * names instead.
         */
        @JsonEnumDefaultValue
        Assistant(1, "assistant"),
        DontDisturb(2, "dontDisturb"),
        CallShow(3, "callShow"),
        More(4, "more"),
        Quality(5, "quality"),
        Dubi(6, "dubi"),
        Earphone(7, "earphone");
        private String name;
        private int id;

        SubPage(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan over values() comparing the stored wire name with equals, so matching is
         * case-sensitive: find("dontDisturb") gives DontDisturb while find("DontDisturb") gives
         * null. A null or unknown argument also returns null.
         */
        public static SubPage find(String n) {
            for (SubPage e : SubPage.values()) {
                if (e.name.equals(n)) {
                    return e;
                }
            }
            return null;
        }

        public static SubPage read(String n) {
            return find(n);
        }

        /**
         * Returns the wire name, not the constant name; o must be non-null, or getName throws
         * NullPointerException.
         */
        public static String write(SubPage o) {
            return o.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
