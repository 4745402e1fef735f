/*
 * Models a Taobao intent entity with a required entity type T and a required string slot,
 * package_name, and converts it to and from Jackson JSON. read resolves the entity type through
 * IntentUtils.readEntityType under the label "Taobao", then always reads "package_name". write
 * starts from the node that writeEntityType returns and always adds "package_name". The nested
 * search type holds a required keyword slot and page holds an optional name slot, and each has its
 * own read and write.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Taobao<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    @Required
    private Slot<String> package_name;

    public Taobao () {
    }

    public Taobao (T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Sets both required fields at construction; read does the same in two steps, using the
     * one-argument constructor followed by setPackageName.
     */
    public Taobao (T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    public static Taobao read (JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Taobao entity_taobao = new Taobao(IntentUtils.readEntityType(node, "Taobao", entityType));
        // Read without a has check because the slot is required, so a missing key passes null from
        // node.get to readSlot.
        entity_taobao.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return entity_taobao;
    }

    public static JsonNode write (Taobao entity_taobao) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jn = (ObjectNode) IntentUtils.writeEntityType(entity_taobao.entity_type);
        // Written unconditionally; putting it on the entity type's node overwrites any
        // "package_name" key that writeEntityType already produced.
        jn.put("package_name", IntentUtils.writeSlot(entity_taobao.package_name));
        return jn;
    }

    @Override
    protected T getDefaultEntity() {
        // Returns the stored entity type, which stays null for a no-arg instance until
        // setEntityType is called.
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    @Required
    public Taobao setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Required
    public Taobao setPackageName(Slot<String> packageName) {
        this.package_name = packageName;
        return this;
    }

    public static class search
        implements EntityType {
        @Required
        private Slot<String> keyword;

        public search() {
        }

        public search(Slot<String> keyword) {
            this.keyword = keyword;
        }

        public static Taobao.search read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Taobao.search entity_search = new Taobao.search();
            // keyword is required and read unconditionally, the same way as package_name above.
            entity_search.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            return entity_search;
        }

        public static ObjectNode write(Taobao.search entity_search) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            json.put("keyword", IntentUtils.writeSlot(entity_search.keyword));
            return json;
        }

        @Required
        public Slot<String> getKeyword() {
            return this.keyword;
        }

        @Required
        public Taobao.search setKeyword(Slot<String> keyword) {
            this.keyword = keyword;
            return this;
        }
    }

    public static class page
        implements EntityType {
        /**
         * Starts empty, so a page read from a node without "name" writes back as {}.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public static Taobao.page read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Taobao.page entity_page = new Taobao.page();
            if (node.has("name")) {
                entity_page.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return entity_page;
        }

        public static ObjectNode write(Taobao.page entity_page) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (entity_page.name.isPresent()) {
                // Only a present name is emitted, keeping write symmetric with the has check in
                // read.
                json.put("name", IntentUtils.writeSlot(entity_page.name.get()));
            }
            return json;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public Taobao.page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }
}
