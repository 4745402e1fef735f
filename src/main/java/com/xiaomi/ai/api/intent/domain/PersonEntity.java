/*
 * Converts a person intent between JSON and an entity that has a required entity type, two
 * required slots (name as a Miai.Artist and more as an integer) and five optional slots of
 * Knowledge types or strings. read resolves the entity type through IntentUtils.readEntityType
 * under "PersonEntity", reads name and more without checking for their keys, and reads each
 * optional slot only when its key exists. write starts from the node produced for the entity type
 * and follows the same rules. The five nested types hold no data and serve only as entity type
 * markers.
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

public class PersonEntity<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    @Required
    private Slot<Miai.Artist> name;
    private Optional<Slot<Knowledge.Lexicon>> lexicon = Optional.empty();
    @Required
    private Slot<Integer> more;
    private Optional<Slot<Knowledge.Individual>> individual = Optional.empty();
    private Optional<Slot<Knowledge.InfoBox>> info_box = Optional.empty();
    private Optional<Slot<String>> modifiers = Optional.empty();
    private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();

    public PersonEntity() {
    }

    public PersonEntity(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Sets all three required values at once; the optional slots stay empty until their setters
     * are called.
     */
    public PersonEntity(T entity_type, Slot<Miai.Artist> name, Slot<Integer> more) {
        this.entity_type = entity_type;
        this.name = name;
        this.more = more;
    }

    public static PersonEntity read(JsonNode node, Optional<String> entity_name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PersonEntity entity = new PersonEntity(IntentUtils.readEntityType(node, "PersonEntity", entity_name));
        // Read without a has check because name is required; a node lacking "name" passes null
        // from JsonNode.get into readSlot.
        entity.setName(IntentUtils.<Miai.Artist>readSlot(node.get("name"), Miai.Artist.class));
        if (node.has("lexicon")) {
            entity.setLexicon(IntentUtils.<Knowledge.Lexicon>readSlot(node.get("lexicon"), Knowledge.Lexicon.class));
        }
        // Also read unconditionally. Its place between lexicon and individual only follows the
        // field order; none of these reads depends on another.
        entity.setMore(IntentUtils.<Integer>readSlot(node.get("more"), Integer.class));
        if (node.has("individual")) {
            entity.setIndividual(IntentUtils.<Knowledge.Individual>readSlot(node.get("individual"), Knowledge.Individual.class));
        }
        if (node.has("info_box")) {
            entity.setInfoBox(IntentUtils.<Knowledge.InfoBox>readSlot(node.get("info_box"), Knowledge.InfoBox.class));
        }
        if (node.has("modifiers")) {
            entity.setModifiers(IntentUtils.<String>readSlot(node.get("modifiers"), String.class));
        }
        if (node.has("semantic_info")) {
            entity.setSemanticInfo(IntentUtils.<Knowledge.SemanticInfo>readSlot(node.get("semantic_info"), Knowledge.SemanticInfo.class));
        }
        return entity;
    }

    public static JsonNode write(PersonEntity entity) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode, to which the slot keys are
        // then added.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        // Required slots are written with no presence check, so an entity whose name or more was
        // never set still hands the null field to writeSlot.
        node.put("name", IntentUtils.writeSlot(entity.name));
        // Optional slots are emitted only when present. Because Jackson's ObjectNode keeps
        // insertion order, the keys follow the entity-type fields in the order name, lexicon,
        // more, individual, info_box, modifiers, semantic_info.
        if (entity.lexicon.isPresent()) {
            node.put("lexicon", IntentUtils.writeSlot((Slot) entity.lexicon.get()));
        }
        node.put("more", IntentUtils.writeSlot(entity.more));
        if (entity.individual.isPresent()) {
            node.put("individual", IntentUtils.writeSlot((Slot) entity.individual.get()));
        }
        if (entity.info_box.isPresent()) {
            node.put("info_box", IntentUtils.writeSlot((Slot) entity.info_box.get()));
        }
        if (entity.modifiers.isPresent()) {
            node.put("modifiers", IntentUtils.writeSlot((Slot) entity.modifiers.get()));
        }
        if (entity.semantic_info.isPresent()) {
            node.put("semantic_info", IntentUtils.writeSlot((Slot) entity.semantic_info.get()));
        }
        return node;
    }

    /**
     * Marker type with no fields: read ignores its node and write always returns an empty object.
     * hop1, direct, weibo and governmentOfficials below follow the same pattern.
     */
    public static class specified implements EntityType {
        public specified() {
        }

        public static specified read(JsonNode node) {
            specified entity = new specified();
            return entity;
        }

        public static ObjectNode write(specified entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class hop1 implements EntityType {
        public hop1() {
        }

        public static hop1 read(JsonNode node) {
            hop1 entity = new hop1();
            return entity;
        }

        public static ObjectNode write(hop1 entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class direct implements EntityType {
        public direct() {
        }

        public static direct read(JsonNode node) {
            direct entity = new direct();
            return entity;
        }

        public static ObjectNode write(direct entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class weibo implements EntityType {
        public weibo() {
        }

        public static weibo read(JsonNode node) {
            weibo entity = new weibo();
            return entity;
        }

        public static ObjectNode write(weibo entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class governmentOfficials implements EntityType {
        public governmentOfficials() {
        }

        public static governmentOfficials read(JsonNode node) {
            governmentOfficials entity = new governmentOfficials();
            return entity;
        }

        public static ObjectNode write(governmentOfficials entity) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Optional getters return the wrapper itself, so an unset slot comes back as the empty
     * Optional from field initialisation rather than null.
     */
    public Optional<Slot<Knowledge.Individual>> getIndividual() {
        return individual;
    }

    public Optional<Slot<Knowledge.InfoBox>> getInfoBox() {
        return info_box;
    }

    public Optional<Slot<Knowledge.Lexicon>> getLexicon() {
        return lexicon;
    }

    public Optional<Slot<String>> getModifiers() {
        return modifiers;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<Integer> getMore() {
        return more;
    }

    @Required
    public Slot<Miai.Artist> getName() {
        return name;
    }

    public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
        return semantic_info;
    }

    public PersonEntity setIndividual(Slot<Knowledge.Individual> individual) {
        this.individual = Optional.ofNullable(individual);
        return this;
    }

    public PersonEntity setInfoBox(Slot<Knowledge.InfoBox> info_box) {
        this.info_box = Optional.ofNullable(info_box);
        return this;
    }

    public PersonEntity setLexicon(Slot<Knowledge.Lexicon> lexicon) {
        this.lexicon = Optional.ofNullable(lexicon);
        return this;
    }

    public PersonEntity setModifiers(Slot<String> modifiers) {
        this.modifiers = Optional.ofNullable(modifiers);
        return this;
    }

    @Required
    public PersonEntity setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Stores the slot directly, unlike the optional setters, so passing null leaves the required
     * field null rather than empty.
     */
    @Required
    public PersonEntity setMore(Slot<Integer> more) {
        this.more = more;
        return this;
    }

    @Required
    public PersonEntity setName(Slot<Miai.Artist> name) {
        this.name = name;
        return this;
    }

    public PersonEntity setSemanticInfo(Slot<Knowledge.SemanticInfo> semantic_info) {
        this.semantic_info = Optional.ofNullable(semantic_info);
        return this;
    }

    /**
     * Returns the stored field, so the one- and three-argument constructors fix the type unless
     * setEntityType replaces it; the no-argument constructor leaves it null.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
}
