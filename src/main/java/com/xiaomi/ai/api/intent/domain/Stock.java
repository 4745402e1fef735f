/*
 * Models a stock-quote intent entity. Its entity type is subscribed or info, neither carrying
 * data, and six required slots give it context: name, code, security type, datetime, market code
 * and index. Unlike the optional-slot entities, every slot is a plain field: read fetches each key
 * without checking it exists, and write emits every key whatever its value. The three enums turn
 * slot strings into constants by exact name match, and find returns null when nothing matches.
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

public class Stock<T extends EntityType> extends IntentionEntity<T, general> {

    // region implements

    public static class subscribed implements EntityType {

        /**
         * subscribed and info both have no fields, so read ignores the node and write returns an
         * empty object.
         */
        public static subscribed read(JsonNode ignored) {
            return new subscribed();
        }

        public static ObjectNode write(subscribed ignored) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class info implements EntityType {

        public static info read(JsonNode ignored) {
            return new info();
        }

        public static ObjectNode write(info ignored) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    // endregion


    public Stock() {
    }


    @Required
    private T entity_type;

    public Stock(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets all six required slots in one call; the single-argument constructor leaves them null
     * for the setters to fill.
     */
    public Stock(T entity_type, Slot<String> name, Slot<String> code, Slot<SecurityType> type, Slot<Miai.Datetime> datetime, Slot<MarketCode> market_code, Slot<IndexType> index) {
        this.entity_type = entity_type;

        this.name = name;
        this.code = code;
        this.type = type;
        this.datetime = datetime;
        this.market_code = market_code;
        this.index = index;
    }

    /**
     * root.get returns null for an absent key, so each missing slot key passes null to
     * IntentUtils.readSlot instead of being skipped as in the optional-slot entities.
     */
    public static Stock read(JsonNode root, Optional<String> fallback)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type comes first, resolved from the domain name "Stock" and fallback; then
        // each slot is set in field order.
        Stock object = new Stock(IntentUtils.readEntityType(root, "Stock", fallback));
        object.setName(IntentUtils.readSlot(root.get("name"), String.class));
        object.setCode(IntentUtils.readSlot(root.get("code"), String.class));
        object.setType(IntentUtils.readSlot(root.get("type"), SecurityType.class));
        object.setDatetime(IntentUtils.readSlot(root.get("datetime"), Miai.Datetime.class));
        object.setMarketCode(IntentUtils.readSlot(root.get("market_code"), MarketCode.class));
        object.setIndex(IntentUtils.readSlot(root.get("index"), IndexType.class));
        return object;
    }

    public static JsonNode write(Stock object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Casts the entity-type output to ObjectNode as the other entities do; the slot keys are
        // then appended in a fixed order.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
        // There is no presence check, so a slot that was never set is still handed to writeSlot
        // under its key.
        root.put("name", IntentUtils.writeSlot(object.name));
        root.put("code", IntentUtils.writeSlot(object.code));
        root.put("type", IntentUtils.writeSlot(object.type));
        root.put("datetime", IntentUtils.writeSlot(object.datetime));
        root.put("market_code", IntentUtils.writeSlot(object.market_code));
        root.put("index", IntentUtils.writeSlot(object.index));
        return root;
    }


    @Required
    private Slot<String> name;

    @Required
    private Slot<String> code;

    @Required
    private Slot<SecurityType> type;

    @Required
    private Slot<Miai.Datetime> datetime;

    @Required
    private Slot<MarketCode> market_code;

    @Required
    private Slot<IndexType> index;


    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getCode() {
        return code;
    }

    @Required
    public Slot<Miai.Datetime> getDatetime() {
        return datetime;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<IndexType> getIndex() {
        return index;
    }

    @Required
    public Slot<MarketCode> getMarketCode() {
        return market_code;
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    @Required
    public Slot<SecurityType> getType() {
        return type;
    }

    @Required
    public Stock setCode(Slot<String> code) {
        this.code = code;
        return this;
    }

    @Required
    public Stock setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = datetime;
        return this;
    }

    @Required
    public Stock setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public Stock setIndex(Slot<IndexType> index) {
        this.index = index;
        return this;
    }

    @Required
    public Stock setMarketCode(Slot<MarketCode> market_code) {
        this.market_code = market_code;
        return this;
    }

    @Required
    public Stock setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    @Required
    public Stock setType(Slot<SecurityType> type) {
        this.type = type;
        return this;
    }

    // region enums

    public enum SecurityType {

        /**
         * Default constant for Jackson's unknown-enum handling. The stored names are lowercase, so
         * find("stock") returns Stock while find("Stock") returns null.
         */
        @JsonEnumDefaultValue
        Stock(1, "stock"),

        Future(2, "future");


        private int id;

        private String name;


        SecurityType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static SecurityType read(String str) {
            return find(str);
        }

        public static String write(SecurityType value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Case-sensitive linear scan; null or unmatched input yields null.
         */
        public static SecurityType find(String name) {
            for (SecurityType value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return null;
        }
    }

    public enum MarketCode {

        /**
         * Unknown has id 0 and is the Jackson default, with ids running 0 to 9 in declaration
         * order; find("Other") still returns null rather than Unknown.
         */
        @JsonEnumDefaultValue
        Unknown(0, "Unknown"),

        SHExchange(1, "SHExchange"),

        SZExchange(2, "SZExchange"),

        AmericanMarket(3, "AmericanMarket"),

        HKMarket(4, "HKMarket"),

        SHIndex(5, "SHIndex"),

        SZIndex(6, "SZIndex"),

        AmericanIndex(7, "AmericanIndex"),

        HKIndex(8, "HKIndex"),

        ChinaMarket(9, "ChinaMarket");


        private int id;

        private String name;


        MarketCode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static MarketCode read(String str) {
            return find(str);
        }

        public static String write(MarketCode value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Same exact-name scan as the other enums: "HKMarket" gives HKMarket, whose id is 4.
         */
        public static MarketCode find(String name) {
            for (MarketCode value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return null;
        }
    }

    public enum IndexType {

        /**
         * Each stored name equals its constant's identifier, ids run 0 to 10, and the first
         * constant is the Jackson default.
         */
        @JsonEnumDefaultValue
        当前股价(0, "当前股价"),

        开盘价(1, "开盘价"),

        收盘价(2, "收盘价"),

        最高价(3, "最高价"),

        最低价(4, "最低价"),

        成交量(5, "成交量"),

        成交额(6, "成交额"),

        市值(7, "市值"),

        市盈率(8, "市盈率"),

        涨跌额(9, "涨跌额"),

        涨跌幅(10, "涨跌幅");


        private int id;

        private String name;


        IndexType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static IndexType read(String str) {
            return find(str);
        }

        public static String write(IndexType value) {
            return value.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Matches on the stored name, which here equals the identifier, so the input must spell a
         * constant exactly or the result is null.
         */
        public static IndexType find(String name) {
            for (IndexType value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return null;
        }
    }

    // endregion
}
