/*
 * Models a shopping-order intent entity: a variant read by IntentUtils.readEntityType under the
 * "ShoppingOrder" key, plus an optional source slot whose value is an OrderSource constant. read
 * resolves the variant before building the instance and reads source only when its key is present.
 * write builds on the variant's node from writeEntityType and adds source only when it is set. The
 * single nested variant, expressTrace, has no slots.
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


public class ShoppingOrder<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }



    /**
     * Variant with no slots: read ignores the node and returns a new instance, and write returns
     * an empty object node.
     */
    public static class expressTrace implements EntityType {

        public expressTrace() {
        }


        public static expressTrace read(JsonNode nodeValue) {


            expressTrace instance = new expressTrace();


            return instance;

        }

        public static ObjectNode write(expressTrace instance) {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();
            return nodeValue;

        }

    }

    /**
     * The entity type is resolved first because it is passed to the constructor; source is then
     * read as a Slot of OrderSource.
     */
    public static ShoppingOrder read(JsonNode nodeValue, Optional<String> version) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        EntityType entity = IntentUtils.readEntityType(nodeValue, "ShoppingOrder", version);
        ShoppingOrder instance = new ShoppingOrder(entity);

        if(nodeValue.has("source")){
            instance.setSource(IntentUtils.readSlot(nodeValue.get("source"), OrderSource.class));
        }

        return instance;

    }

    public static JsonNode write(ShoppingOrder instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an object node; otherwise ClassCastException is
        // thrown.
        ObjectNode nodeValue = (ObjectNode)IntentUtils.writeEntityType(instance.entity_type);

        if(instance.source.isPresent()){
            nodeValue.put("source", IntentUtils.writeSlot((Slot) instance.source.get()));
        }

        return nodeValue;

    }

    public ShoppingOrder() {
    }

    public ShoppingOrder(T entity_type) {
        this.entity_type = entity_type;
    }


    /**
     * Empty by default, so write emits no source key unless read or setSource filled it.
     */
    private Optional<Slot<OrderSource>> source = Optional.empty();


    @Required
    public T getEntityType() {
        return entity_type;
    }


    public Optional<Slot<OrderSource>> getSource() {
        return source;
    }

    @Required
    public ShoppingOrder setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public ShoppingOrder setSource(Slot<OrderSource> source) {
        this.source = Optional.ofNullable(source);
        return this;
    }


    /**
     * Each constant pairs a numeric id with a name string. find, read and write convert by that
     * name string, not by the id.
     */
    public static enum OrderSource {
        @JsonEnumDefaultValue JingDong(1,"JingDong"),
        Taobao(2,"Taobao"),
        Xiaomi(3,"Xiaomi"),
        Cainiao(4,"Cainiao");
        private int id;
        private String name;
        private OrderSource(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan comparing names with case-sensitive equals: find("Taobao") returns Taobao,
         * while find("taobao") or find(null) returns null.
         */
        public static com.xiaomi.ai.api.intent.domain.ShoppingOrder.OrderSource find(String name) {
            for (OrderSource _entity : values()) {
                if (_entity.name.equals(name)) {
                    return _entity;
                }
            }
            return null;
        }
        public static com.xiaomi.ai.api.intent.domain.ShoppingOrder.OrderSource read(String name) {
            return find(name);
        }
        /**
         * A null argument throws NullPointerException at getName.
         */
        public static String write(com.xiaomi.ai.api.intent.domain.ShoppingOrder.OrderSource type) {
            return type.getName();
        }
        public int getId() {
            return this.id;
        }
        public String getName() {
            return this.name;
        }
    }

}
