/*
 * Models a cockpit information intent whose entity type is a type parameter resolved during read,
 * and whose only intent-level slot is an optional AutoStatus. Two nested entity types describe the
 * subject of the request: telltale holds eight optional slots such as ref, order, color and
 * signal, and buttonLocation holds eight optional slots about a control, a car version and a
 * similarity match. Every type follows one scheme: a static read copies each expected key found in
 * the JSON node through the matching setter, and a static write emits only the slots that are
 * present, so absent keys stay absent on output.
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
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/** CockpitInfo 技能的意图结果 Entity Type */
public class CockpitInfo<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Required entity type; it is null after the no-argument constructor until setEntityType runs,
     * and resolveEntityType returns it unchanged.
     */
    @Required private T entity_type;

    /**
     * Stays empty unless read finds a "status" key or setStatus is called.
     */
    private Optional<Slot<AutoStatus>> status = Optional.empty();

    /** telltale */
    public static class telltale implements EntityType {
        /**
         * Every field starts empty, and each JSON key is the field name itself, so
         * use_client_signal maps to "use_client_signal" while its accessor is getUseClientSignal.
         */
        private Optional<Slot<String>> ref = Optional.empty();

        private Optional<Slot<Miai.Ordinal>> order = Optional.empty();

        private Optional<Slot<String>> position = Optional.empty();

        private Optional<Slot<Boolean>> reverse = Optional.empty();

        private Optional<Slot<Miai.Color>> color = Optional.empty();

        private Optional<Slot<String>> tags = Optional.empty();

        private Optional<Slot<String>> signal = Optional.empty();

        /**
         * Read and write handle this Boolean slot independently of signal, so either can be
         * present without the other.
         */
        private Optional<Slot<Boolean>> use_client_signal = Optional.empty();

        /**
         * Getters return the Optional wrapper rather than the slot, so callers check isPresent
         * before get.
         */
        public Optional<Slot<Miai.Color>> getColor() {
            return this.color;
        }

        public Optional<Slot<Miai.Ordinal>> getOrder() {
            return this.order;
        }

        public Optional<Slot<String>> getPosition() {
            return this.position;
        }

        public Optional<Slot<String>> getRef() {
            return this.ref;
        }

        public Optional<Slot<Boolean>> getReverse() {
            return this.reverse;
        }

        public Optional<Slot<String>> getSignal() {
            return this.signal;
        }

        public Optional<Slot<String>> getTags() {
            return this.tags;
        }

        public Optional<Slot<Boolean>> getUseClientSignal() {
            return this.use_client_signal;
        }

        /**
         * Setters wrap the slot with ofNullable and return this, so calls chain, as in new
         * telltale().setRef(r).setColor(c).
         */
        public telltale setColor(Slot<Miai.Color> color) {
            this.color = Optional.ofNullable(color);
            return this;
        }

        public telltale setOrder(Slot<Miai.Ordinal> order) {
            this.order = Optional.ofNullable(order);
            return this;
        }

        public telltale setPosition(Slot<String> position) {
            this.position = Optional.ofNullable(position);
            return this;
        }

        public telltale setRef(Slot<String> ref) {
            this.ref = Optional.ofNullable(ref);
            return this;
        }

        public telltale setReverse(Slot<Boolean> reverse) {
            this.reverse = Optional.ofNullable(reverse);
            return this;
        }

        public telltale setSignal(Slot<String> signal) {
            this.signal = Optional.ofNullable(signal);
            return this;
        }

        public telltale setTags(Slot<String> tags) {
            this.tags = Optional.ofNullable(tags);
            return this;
        }

        public telltale setUseClientSignal(Slot<Boolean> use_client_signal) {
            this.use_client_signal = Optional.ofNullable(use_client_signal);
            return this;
        }

        /**
         * Keys are checked with has in declaration order, and each one found is decoded by
         * readSlot against that slot's value class; keys not listed here are ignored. For example,
         * a node holding only "ref" and "reverse" yields those two slots set and the other six
         * empty.
         */
        public static telltale read(JsonNode entityNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            telltale entity__ = new telltale();
            if (entityNode.has("ref")) {
                entity__.setRef(IntentUtils.readSlot(entityNode.get("ref"), String.class));
            }
            if (entityNode.has("order")) {
                entity__.setOrder(
                        IntentUtils.readSlot(entityNode.get("order"), Miai.Ordinal.class));
            }
            if (entityNode.has("position")) {
                entity__.setPosition(
                        IntentUtils.readSlot(entityNode.get("position"), String.class));
            }
            if (entityNode.has("reverse")) {
                // reverse is decoded as Boolean, order as Miai.Ordinal and color as Miai.Color;
                // changing a class here changes what readSlot is asked to produce for that key.
                entity__.setReverse(
                        IntentUtils.readSlot(entityNode.get("reverse"), Boolean.class));
            }
            if (entityNode.has("color")) {
                entity__.setColor(
                        IntentUtils.readSlot(entityNode.get("color"), Miai.Color.class));
            }
            if (entityNode.has("tags")) {
                entity__.setTags(IntentUtils.readSlot(entityNode.get("tags"), String.class));
            }
            if (entityNode.has("signal")) {
                entity__.setSignal(IntentUtils.readSlot(entityNode.get("signal"), String.class));
            }
            if (entityNode.has("use_client_signal")) {
                entity__.setUseClientSignal(
                        IntentUtils.readSlot(
                                entityNode.get("use_client_signal"), Boolean.class));
            }
            return entity__;
        }

        /**
         * Builds a fresh node and adds only the present slots, in the same key order read uses, so
         * a telltale with nothing set writes {}.
         */
        public static ObjectNode write(telltale entity__)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity__.ref.isPresent()) {
                node.put("ref", IntentUtils.writeSlot(entity__.ref.get()));
            }
            if (entity__.order.isPresent()) {
                node.put("order", IntentUtils.writeSlot(entity__.order.get()));
            }
            if (entity__.position.isPresent()) {
                node.put("position", IntentUtils.writeSlot(entity__.position.get()));
            }
            if (entity__.reverse.isPresent()) {
                node.put("reverse", IntentUtils.writeSlot(entity__.reverse.get()));
            }
            if (entity__.color.isPresent()) {
                node.put("color", IntentUtils.writeSlot(entity__.color.get()));
            }
            if (entity__.tags.isPresent()) {
                node.put("tags", IntentUtils.writeSlot(entity__.tags.get()));
            }
            if (entity__.signal.isPresent()) {
                node.put("signal", IntentUtils.writeSlot(entity__.signal.get()));
            }
            if (entity__.use_client_signal.isPresent()) {
                node.put(
                        "use_client_signal",
                        IntentUtils.writeSlot(entity__.use_client_signal.get()));
            }
            return node;
        }
    }
    /** buttonLocation */
    public static class buttonLocation implements EntityType {
        /**
         * Of the eight optional slots, similar_score is the only Float and fuzzy the only Boolean;
         * all the others are strings.
         */
        private Optional<Slot<String>> car_version = Optional.empty();

        private Optional<Slot<String>> control = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> mention = Optional.empty();

        private Optional<Slot<String>> similar_query = Optional.empty();

        private Optional<Slot<String>> similar_source = Optional.empty();

        private Optional<Slot<Float>> similar_score = Optional.empty();

        private Optional<Slot<Boolean>> fuzzy = Optional.empty();

        public Optional<Slot<String>> getCarVersion() {
            return this.car_version;
        }

        public Optional<Slot<String>> getControl() {
            return this.control;
        }

        public Optional<Slot<Boolean>> getFuzzy() {
            return this.fuzzy;
        }

        public Optional<Slot<String>> getMention() {
            return this.mention;
        }

        public Optional<Slot<String>> getSimilarQuery() {
            return this.similar_query;
        }

        public Optional<Slot<Float>> getSimilarScore() {
            return this.similar_score;
        }

        public Optional<Slot<String>> getSimilarSource() {
            return this.similar_source;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        public buttonLocation setCarVersion(Slot<String> car_version) {
            this.car_version = Optional.ofNullable(car_version);
            return this;
        }

        public buttonLocation setControl(Slot<String> control) {
            this.control = Optional.ofNullable(control);
            return this;
        }

        public buttonLocation setFuzzy(Slot<Boolean> fuzzy) {
            this.fuzzy = Optional.ofNullable(fuzzy);
            return this;
        }

        public buttonLocation setMention(Slot<String> mention) {
            this.mention = Optional.ofNullable(mention);
            return this;
        }

        public buttonLocation setSimilarQuery(Slot<String> similar_query) {
            this.similar_query = Optional.ofNullable(similar_query);
            return this;
        }

        public buttonLocation setSimilarScore(Slot<Float> similar_score) {
            this.similar_score = Optional.ofNullable(similar_score);
            return this;
        }

        public buttonLocation setSimilarSource(Slot<String> similar_source) {
            this.similar_source = Optional.ofNullable(similar_source);
            return this;
        }

        public buttonLocation setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * Same pattern as telltale.read: each key is looked up by its snake_case name, so
         * "car_version" feeds setCarVersion and "similar_score" is decoded as Float.
         */
        public static buttonLocation read(JsonNode entityNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            buttonLocation entity__ = new buttonLocation();
            if (entityNode.has("car_version")) {
                entity__.setCarVersion(
                        IntentUtils.readSlot(entityNode.get("car_version"), String.class));
            }
            if (entityNode.has("control")) {
                entity__.setControl(
                        IntentUtils.readSlot(entityNode.get("control"), String.class));
            }
            if (entityNode.has("type")) {
                entity__.setType(IntentUtils.readSlot(entityNode.get("type"), String.class));
            }
            if (entityNode.has("mention")) {
                entity__.setMention(
                        IntentUtils.readSlot(entityNode.get("mention"), String.class));
            }
            if (entityNode.has("similar_query")) {
                entity__.setSimilarQuery(
                        IntentUtils.readSlot(entityNode.get("similar_query"), String.class));
            }
            if (entityNode.has("similar_source")) {
                entity__.setSimilarSource(
                        IntentUtils.readSlot(entityNode.get("similar_source"), String.class));
            }
            if (entityNode.has("similar_score")) {
                entity__.setSimilarScore(
                        IntentUtils.readSlot(entityNode.get("similar_score"), Float.class));
            }
            if (entityNode.has("fuzzy")) {
                entity__.setFuzzy(IntentUtils.readSlot(entityNode.get("fuzzy"), Boolean.class));
            }
            return entity__;
        }

        /**
         * Writes present slots only, under the same key names that read looks up, in the same
         * order.
         */
        public static ObjectNode write(buttonLocation entity__)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity__.car_version.isPresent()) {
                node.put("car_version", IntentUtils.writeSlot(entity__.car_version.get()));
            }
            if (entity__.control.isPresent()) {
                node.put("control", IntentUtils.writeSlot(entity__.control.get()));
            }
            if (entity__.type.isPresent()) {
                node.put("type", IntentUtils.writeSlot(entity__.type.get()));
            }
            if (entity__.mention.isPresent()) {
                node.put("mention", IntentUtils.writeSlot(entity__.mention.get()));
            }
            if (entity__.similar_query.isPresent()) {
                node.put("similar_query", IntentUtils.writeSlot(entity__.similar_query.get()));
            }
            if (entity__.similar_source.isPresent()) {
                node.put("similar_source", IntentUtils.writeSlot(entity__.similar_source.get()));
            }
            if (entity__.similar_score.isPresent()) {
                node.put("similar_score", IntentUtils.writeSlot(entity__.similar_score.get()));
            }
            if (entity__.fuzzy.isPresent()) {
                node.put("fuzzy", IntentUtils.writeSlot(entity__.fuzzy.get()));
            }
            return node;
        }
    }

    /** Returns the entity type this intent was built with. */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Leaves entity_type null, so setEntityType must run before resolveEntityType or write can
     * give a usable entity type.
     */
    public CockpitInfo() {}

    public CockpitInfo(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<AutoStatus>> getStatus() {
        return this.status;
    }

    /**
     * Returns the raw CockpitInfo type, so a chain that continues after this call loses the type
     * argument.
     */
    @Required
    public CockpitInfo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public CockpitInfo setStatus(Slot<AutoStatus> status) {
        this.status = Optional.ofNullable(status);
        return this;
    }

    /**
     * entity_type__ and the name "CockpitInfo" go to readEntityType, whose result fills the
     * required field; status is then decoded as AutoStatus, but only when the key exists.
     */
    public static CockpitInfo read(JsonNode valueNode, Optional<String> entity_type__)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CockpitInfo<?> intent__ =
                new CockpitInfo<>(
                        IntentUtils.readEntityType(valueNode, "CockpitInfo", entity_type__));
        if (valueNode.has("status")) {
            intent__.setStatus(
                    IntentUtils.readSlot(valueNode.get("status"), AutoStatus.class));
        }
        return intent__;
    }

    /**
     * Starts from the node writeEntityType produces for entity_type and casts it to ObjectNode, so
     * that node must be a JSON object; status is then added to it, which keeps the entity-type
     * content and the slot in one object.
     */
    public static JsonNode write(CockpitInfo intent__)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode valueNode =
                (ObjectNode) IntentUtils.writeEntityType(intent__.entity_type);
        if (intent__.status.isPresent()) {
            valueNode.put("status", IntentUtils.writeSlot(((Slot) intent__.status.get())));
        }
        return valueNode;
    }
}
