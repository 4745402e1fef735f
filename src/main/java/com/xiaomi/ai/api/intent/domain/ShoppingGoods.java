/*
 * Models a shopping-goods intent entity whose variant is held in entity_type and chosen from the
 * nested EntityType classes, plus a required brand slot and an optional name slot. The static read
 * first has IntentUtils.readEntityType pick the variant for the "ShoppingGoods" key and version,
 * then fills the slots. write starts from the node IntentUtils.writeEntityType builds for that
 * variant and adds the slots onto it. Only review and parameter carry slots of their own; the
 * other nested variants read and write as empty objects. Optional fields start empty so that write
 * can skip them.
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


public class ShoppingGoods<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Variant chosen at read time. resolveEntityType and write both depend on it, so an instance
     * built with the no-argument constructor has a null variant until setEntityType is called.
     */
    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }



    /**
     * Variant with two required string slots, stored under the JSON keys source_name and
     * object_name.
     */
    public static class review implements EntityType {
        @Required
        private Slot<String> source_name;

        @Required
        private Slot<String> object_name;

        public review() {
        }

        public review(Slot<String> source_name, Slot<String> object_name) {
            this.source_name = source_name;
            this.object_name = object_name;
        }

        /**
         * Reads both keys with no presence check. JsonNode.get returns null for a missing key and
         * that null is handed to readSlot as is, so what an absent key yields is decided by
         * readSlot.
         */
        public static review read(JsonNode nodeValue) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            review instance = new review();

            instance.setSourceName(IntentUtils.readSlot(nodeValue.get("source_name"), String.class));

            instance.setObjectName(IntentUtils.readSlot(nodeValue.get("object_name"), String.class));

            return instance;

        }

        /**
         * Emits both keys whether or not the slots were set, reading the private fields directly
         * rather than through the getters.
         */
        public static ObjectNode write(review instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();

            nodeValue.put("source_name", IntentUtils.writeSlot(instance.source_name));

            nodeValue.put("object_name", IntentUtils.writeSlot(instance.object_name));


            return nodeValue;

        }


        @Required
        public Slot<String> getObjectName() {
            return object_name;
        }

        @Required
        public Slot<String> getSourceName() {
            return source_name;
        }

        @Required
        public review setObjectName(Slot<String> object_name) {
            this.object_name = object_name;
            return this;
        }

        @Required
        public review setSourceName(Slot<String> source_name) {
            this.source_name = source_name;
            return this;
        }
    }



    /**
     * Variant with no slots: read ignores the node and returns a new instance, and write returns
     * an empty object node. panicBuying, howBuy, evaluation, price, config and newProd follow the
     * same pattern.
     */
    public static class stock implements EntityType {

        public stock() {
        }


        public static stock read(JsonNode nodeValue) {


            stock instance = new stock();


            return instance;

        }

        public static ObjectNode write(stock instance) {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();
            return nodeValue;

        }

    }



    public static class panicBuying implements EntityType {

        public panicBuying() {
        }


        public static panicBuying read(JsonNode nodeValue) {


            panicBuying instance = new panicBuying();


            return instance;

        }

        public static ObjectNode write(panicBuying instance) {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();
            return nodeValue;

        }

    }



    public static class howBuy implements EntityType {

        public howBuy() {
        }


        public static howBuy read(JsonNode nodeValue) {


            howBuy instance = new howBuy();


            return instance;

        }

        public static ObjectNode write(howBuy instance) {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();
            return nodeValue;

        }

    }



    public static class evaluation implements EntityType {

        public evaluation() {
        }


        public static evaluation read(JsonNode nodeValue) {


            evaluation instance = new evaluation();


            return instance;

        }

        public static ObjectNode write(evaluation instance) {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();
            return nodeValue;

        }

    }



    /**
     * Variant with a single required string slot under the key name. As with review, read passes a
     * missing key through as null and write emits the key unconditionally.
     */
    public static class parameter implements EntityType {
        @Required
        private Slot<String> name;

        public parameter() {
        }

        public parameter(Slot<String> name) {
            this.name = name;
        }

        public static parameter read(JsonNode nodeValue) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            parameter instance = new parameter();

            instance.setName(IntentUtils.readSlot(nodeValue.get("name"), String.class));

            return instance;

        }

        public static ObjectNode write(parameter instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();

            nodeValue.put("name", IntentUtils.writeSlot(instance.name));


            return nodeValue;

        }


        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public parameter setName(Slot<String> name) {
            this.name = name;
            return this;
        }


    }



    public static class price implements EntityType {

        public price() {
        }


        public static price read(JsonNode nodeValue) {


            price instance = new price();


            return instance;

        }

        public static ObjectNode write(price instance) {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();
            return nodeValue;

        }

    }



    public static class config implements EntityType {

        public config() {
        }


        public static config read(JsonNode nodeValue) {


            config instance = new config();


            return instance;

        }

        public static ObjectNode write(config instance) {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();
            return nodeValue;

        }

    }



    public static class newProd implements EntityType {

        public newProd() {
        }


        public static newProd read(JsonNode nodeValue) {


            newProd instance = new newProd();


            return instance;

        }

        public static ObjectNode write(newProd instance) {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();
            return nodeValue;

        }

    }

    /**
     * Resolves the variant first because the constructor takes it, then reads brand without a
     * presence check and name only when its key exists. For example, a node with brand and name
     * keys sets both, while a node with only brand leaves getName() empty.
     */
    public static ShoppingGoods read(JsonNode nodeValue, Optional<String> version) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        EntityType entity = IntentUtils.readEntityType(nodeValue, "ShoppingGoods", version);
        ShoppingGoods instance = new ShoppingGoods(entity);

        instance.setBrand(IntentUtils.readSlot(nodeValue.get("brand"), String.class));

        // has() is true even when the key maps to JSON null, so an explicit null still reaches
        // readSlot.
        if(nodeValue.has("name")){
            instance.setName(IntentUtils.readSlot(nodeValue.get("name"), String.class));
        }

        return instance;

    }

    /**
     * The cast assumes writeEntityType returns an object node; any other node type throws
     * ClassCastException here, before brand is written.
     */
    public static JsonNode write(ShoppingGoods instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode nodeValue = (ObjectNode)IntentUtils.writeEntityType(instance.entity_type);

        // brand is emitted on every write, even if it was never set.
        nodeValue.put("brand", IntentUtils.writeSlot(instance.brand));

        // name is emitted only when set, so a read followed by a write keeps a missing name
        // missing.
        if(instance.name.isPresent()){
            nodeValue.put("name", IntentUtils.writeSlot((Slot) instance.name.get()));
        }

        return nodeValue;

    }

    /**
     * Leaves entity_type and brand unset; read uses the one-argument constructor instead.
     */
    public ShoppingGoods() {
    }

    /**
     * read passes the EntityType returned by readEntityType here, so the variant is in place
     * before any slot is set.
     */
    public ShoppingGoods(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets both required parts at once; name stays empty until setName is called.
     */
    public ShoppingGoods(T entity_type, Slot<String> brand) {
        this.entity_type = entity_type;
        this.brand = brand;
    }

    /**
     * Required slot: read always assigns it and write always emits it.
     */
    @Required
    private Slot<String> brand;


    /**
     * Starts empty, so write omits name unless read or setName supplied one.
     */
    private Optional<Slot<String>> name = Optional.empty();


    @Required
    public Slot<String> getBrand() {
        return brand;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }


    public Optional<Slot<String>> getName() {
        return name;
    }

    @Required
    public ShoppingGoods setBrand(Slot<String> brand) {
        this.brand = brand;
        return this;
    }

    @Required
    public ShoppingGoods setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Stores the slot wrapped by Optional.ofNullable, the same form getName returns and write
     * tests with isPresent; returns this so setters can be chained.
     */
    public ShoppingGoods setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }


}
