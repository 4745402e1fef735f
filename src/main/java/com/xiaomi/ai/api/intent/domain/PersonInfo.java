/*
 * Carries a person-information intent with two required slots, name (an artist) and more (an
 * integer), and three optional knowledge slots: lexicon, individual and info_box. read builds an
 * instance from a JSON object. It reads the required keys unconditionally and each optional key
 * only when that key is present. write does the reverse and emits an optional key only when its
 * Optional holds a slot, so an instance read from JSON writes back the same set of optional keys
 * it came with. The entity type is a new general on each call.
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

/**
 * 意图,依赖于父类{@link IntentionEntity}
 */
public class PersonInfo<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Optional slots start empty rather than null, so write's isPresent checks work even on an
     * instance whose optional setters were never called.
     */
    private Optional<Slot<Knowledge.Lexicon>> lexicon = Optional.empty();

    private Optional<Slot<Knowledge.Individual>> individual = Optional.empty();

    private Optional<Slot<Knowledge.InfoBox>> info_box = Optional.empty();

    @Required
    private Slot<Miai.Artist> name;

    @Required
    private Slot<Integer> more;


    public PersonInfo() {
    }

    public PersonInfo(Slot<Miai.Artist> name, Slot<Integer> more) {
        this.name = name;
        this.more = more;
    }

    public Optional<Slot<Knowledge.Individual>> getIndividual() { return individual; }

    public Optional<Slot<Knowledge.InfoBox>> getInfoBox() { return info_box; }

    public Optional<Slot<Knowledge.Lexicon>> getLexicon() { return lexicon; }

    @Required
    public Slot<Integer> getMore() { return more; }

    @Required
    public Slot<Miai.Artist> getName() { return name; }

    public PersonInfo setIndividual(Slot<Knowledge.Individual> individual) {
        // Optional.ofNullable means that passing null clears the slot back to empty, and write
        // then leaves the individual key out.
        this.individual = Optional.ofNullable(individual);
        return this;
    }

    public PersonInfo setInfoBox(Slot<Knowledge.InfoBox> info_box) {
        this.info_box = Optional.ofNullable(info_box);
        return this;
    }

    public PersonInfo setLexicon(Slot<Knowledge.Lexicon> lexicon) {
        this.lexicon = Optional.ofNullable(lexicon);
        return this;
    }

    @Required
    public PersonInfo setMore(Slot<Integer> more) {
        this.more = more;
        return this;
    }

    @Required
    public PersonInfo setName(Slot<Miai.Artist> name) {
        this.name = name;
        return this;
    }

    public static PersonInfo read(JsonNode node, Optional<String> optional) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PersonInfo entity = new PersonInfo();

        // Keys are read in the order name, lexicon, more, individual, info_box. Each optional key
        // is guarded by has(), so when it is absent the field stays empty and no missing node is
        // passed to readSlot.
        entity.setName(IntentUtils.readSlot(node.get("name"), Miai.Artist.class));
        if (node.has("lexicon")) {
            entity.setLexicon(IntentUtils.readSlot(node.get("lexicon"), Knowledge.Lexicon.class));
        }

        entity.setMore(IntentUtils.readSlot(node.get("more"), Integer.class));
        if (node.has("individual")) {
            entity.setIndividual(IntentUtils.readSlot(node.get("individual"), Knowledge.Individual.class));
        }

        if (node.has("info_box")) {
            entity.setInfoBox(IntentUtils.readSlot(node.get("info_box"), Knowledge.InfoBox.class));
        }

        return entity;
    }

    public static JsonNode write(PersonInfo entity) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

        objectNode.put("name", IntentUtils.writeSlot(entity.name));
        if (entity.lexicon.isPresent()) {
            // The held value is cast to the raw Slot type before writeSlot, while the required
            // slots are passed without a cast.
            objectNode.put("lexicon", IntentUtils.writeSlot((Slot) entity.lexicon.get()));
        }

        objectNode.put("more", IntentUtils.writeSlot(entity.more));
        if (entity.individual.isPresent()) {
            objectNode.put("individual", IntentUtils.writeSlot((Slot) entity.individual.get()));
        }

        if (entity.info_box.isPresent()) {
            objectNode.put("info_box", IntentUtils.writeSlot((Slot) entity.info_box.get()));
        }

        return objectNode;
    }

    /**
     * Returns a new general on every call, cast unchecked to T.
     */
    @Override
    protected T resolveEntityType() { return (T) new general(); }

}
