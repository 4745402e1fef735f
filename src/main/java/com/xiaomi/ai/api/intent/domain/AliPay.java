/*
 * Models an AliPay intent entity that is generic over an entity type T, and converts it to and
 * from a Jackson JSON tree. The outer class holds only entity_type. Its read resolves that field
 * through IntentUtils.readEntityType under the name "AliPay", and its write returns the node
 * IntentUtils.writeEntityType produces for it. The five nested classes implement EntityType, so
 * each can serve as T. Each holds one optional slot, with a static read that copies the key only
 * when jsonNode has it and a static write that emits it only when present.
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

/**
 * T selects which nested action the intent carries, and the second IntentionEntity type argument
 * is fixed to general.
 */
public class AliPay<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Carries an optional amount read as a Double slot; with no amount set, write produces an
     * empty object.
     */
    public static class transfer implements EntityType {
        private Optional<Slot<Double>> amount = Optional.empty();

        public transfer() {
            super();
        }

        /**
         * No key is required, so any object node, even {}, reads to a transfer whose amount is
         * empty.
         */
        public static transfer read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            transfer it = new transfer();
            if (jsonNode.has("amount")) {
                it.setAmount(IntentUtils.readSlot(jsonNode.get("amount"), Double.class));
            }
            return it;
        }

        /**
         * Starts from a fresh node made by the shared IntentUtils.objectMapper and adds amount
         * only when present, so a transfer without one writes as {}.
         */
        public static ObjectNode write(transfer it)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (it.amount.isPresent()) {
                jsonNode.put("amount", IntentUtils.writeSlot(it.amount.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<Double>> getAmount() {
            return amount;
        }

        /**
         * Wraps with Optional.ofNullable and returns this for chaining.
         */
        public transfer setAmount(Slot<Double> amount) {
            this.amount = Optional.ofNullable(amount);
            return this;
        }
    }

    /**
     * Carries an optional String keyword slot; reading {} leaves it empty, and writing then yields
     * {}.
     */
    public static class search implements EntityType {
        private Optional<Slot<String>> keyword = Optional.empty();

        public search() {
            super();
        }

        public static search read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            search it = new search();
            if (jsonNode.has("keyword")) {
                it.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
            }
            return it;
        }

        public static ObjectNode write(search it)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (it.keyword.isPresent()) {
                jsonNode.put("keyword", IntentUtils.writeSlot(it.keyword.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public search setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }
    }

    /**
     * Carries an optional String name slot under the JSON key "name".
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();

        public page() {
            super();
        }

        public static page read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page it = new page();
            if (jsonNode.has("name")) {
                it.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return it;
        }

        public static ObjectNode write(page it)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (it.name.isPresent()) {
                jsonNode.put("name", IntentUtils.writeSlot(it.name.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }

    /**
     * Carries an optional Boolean slot stored under the snake_case key collect_energy while its
     * accessors use CollectEnergy.
     */
    public static class antForest implements EntityType {
        private Optional<Slot<Boolean>> collect_energy = Optional.empty();

        public antForest() {
            super();
        }

        public static antForest read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            antForest it = new antForest();
            if (jsonNode.has("collect_energy")) {
                it.setCollectEnergy(IntentUtils.readSlot(jsonNode.get("collect_energy"), Boolean.class));
            }
            return it;
        }

        public static ObjectNode write(antForest it)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (it.collect_energy.isPresent()) {
                jsonNode.put("collect_energy", IntentUtils.writeSlot(it.collect_energy.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<Boolean>> getCollectEnergy() {
            return collect_energy;
        }

        public antForest setCollectEnergy(Slot<Boolean> collect_energy) {
            this.collect_energy = Optional.ofNullable(collect_energy);
            return this;
        }
    }

    /**
     * Carries an optional Boolean slot under the key feed_chicken; it follows the same presence
     * rules as the other nested classes.
     */
    public static class antFarm implements EntityType {
        private Optional<Slot<Boolean>> feed_chicken = Optional.empty();

        public antFarm() {
            super();
        }

        public static antFarm read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            antFarm it = new antFarm();
            if (jsonNode.has("feed_chicken")) {
                it.setFeedChicken(IntentUtils.readSlot(jsonNode.get("feed_chicken"), Boolean.class));
            }
            return it;
        }

        public static ObjectNode write(antFarm it)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (it.feed_chicken.isPresent()) {
                jsonNode.put("feed_chicken", IntentUtils.writeSlot(it.feed_chicken.get()));
            }
            return jsonNode;
        }

        public Optional<Slot<Boolean>> getFeedChicken() {
            return feed_chicken;
        }

        public antFarm setFeedChicken(Slot<Boolean> feed_chicken) {
            this.feed_chicken = Optional.ofNullable(feed_chicken);
            return this;
        }
    }

    /**
     * The outer class's only state; read fills nothing else, and write serializes nothing else.
     */
    private @Required T entity_type;

    public AliPay() {
        super();
    }

    public AliPay(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns a raw AliPay because T is chosen at runtime from jsonNode and the optional
     * entityType hint; this method reads no further keys of jsonNode.
     */
    public static AliPay read(JsonNode jsonNode, Optional<String> entityType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AliPay it = new AliPay<>(IntentUtils.readEntityType(jsonNode, "AliPay", entityType));
        return it;
    }

    /**
     * Returns the entity-type node unchanged after casting it to ObjectNode; a ClassCastException
     * follows if writeEntityType returns something other than an ObjectNode.
     */
    public static JsonNode write(AliPay it)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(it.entity_type);
        return jsonNode;
    }

    /**
     * Overrides the IntentionEntity hook and returns the same field as getEntityType.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public @Required T getEntityType() {
        return entity_type;
    }

    /**
     * Replaces T and returns this for chaining.
     */
    public @Required AliPay setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
