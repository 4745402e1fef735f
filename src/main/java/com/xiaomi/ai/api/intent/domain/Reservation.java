/*
 * Models a general-domain reservation intent with five optional slots: datetime, party size, city,
 * keyword and index. read copies a slot only when its key exists in the tree, and write emits only
 * present slots into a new object, so keys absent on input stay absent on output. No entity type
 * is read or written, and resolveEntityType always yields a new general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Reservation<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts empty and becomes present only through read or its setter; write checks
     * isPresent() for each one separately.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Integer>> num_person = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<String>> keyword = Optional.empty();
    private Optional<Slot<Integer>> index = Optional.empty();

    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }

    public static Reservation read(JsonNode tree, Optional<String> prefix) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The constructor takes no argument because the entity kind is fixed, so read only has to
        // fill the slots.
        Reservation domain = new Reservation();
        // Example: a tree with only "city" and "index" sets just those two slots, and datetime,
        // num_person and keyword stay empty.
        if (tree.has("datetime")) {
            domain.setDatetime(IntentUtils.readSlot(tree.get("datetime"), Miai.Datetime.class));
        }
        if (tree.has("num_person")) {
            domain.setNumPerson(IntentUtils.readSlot(tree.get("num_person"), Integer.class));
        }
        if (tree.has("city")) {
            domain.setCity(IntentUtils.readSlot(tree.get("city"), Miai.City.class));
        }
        if (tree.has("keyword")) {
            domain.setKeyword(IntentUtils.readSlot(tree.get("keyword"), String.class));
        }
        if (tree.has("index")) {
            domain.setIndex(IntentUtils.readSlot(tree.get("index"), Integer.class));
        }
        return domain;
    }

    public static JsonNode write(Reservation domain) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The root is a fresh object with no entity-kind fields, unlike the domains that build on
        // writeEntityType.
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        if (domain.datetime.isPresent()) {
            // The explicit cast restores the slot's generic type, which the raw Reservation
            // parameter erases so that get() returns Object.
            root.put("datetime", IntentUtils.writeSlot((Slot<Miai.Datetime>)domain.datetime.get()));
        }
        if (domain.num_person.isPresent()) {
            root.put("num_person", IntentUtils.writeSlot((Slot<Integer>)domain.num_person.get()));
        }
        if (domain.city.isPresent()) {
            root.put("city", IntentUtils.writeSlot((Slot<Miai.City>)domain.city.get()));
        }
        if (domain.keyword.isPresent()) {
            root.put("keyword", IntentUtils.writeSlot((Slot<String>)domain.keyword.get()));
        }
        if (domain.index.isPresent()) {
            root.put("index", IntentUtils.writeSlot((Slot<Integer>)domain.index.get()));
        }
        return root;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }

    public Optional<Slot<Integer>> getIndex() {
        return this.index;
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public Optional<Slot<Integer>> getNumPerson() {
        return this.num_person;
    }

    public Reservation setCity(Slot<Miai.City> city) {
        // Through ofNullable, setCity(null) leaves the slot empty, which drops "city" from write's
        // output; the other setters work the same way.
        this.city = Optional.ofNullable(city);
        return this;
    }

    public Reservation setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public Reservation setIndex(Slot<Integer> index) {
        this.index = Optional.ofNullable(index);
        return this;
    }

    public Reservation setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public Reservation setNumPerson(Slot<Integer> num_person) {
        this.num_person = Optional.ofNullable(num_person);
        return this;
    }
}
