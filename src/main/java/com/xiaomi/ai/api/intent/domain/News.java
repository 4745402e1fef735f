/*
 * Models a news entity whose type parameter selects one of the nested entity shapes, with two
 * optional boolean slots, is_hot and is_new, on the outer object. read gets the entity type
 * through IntentUtils under the name "News", then sets each flag only when its key is present.
 * write starts from the entity type's JSON object and appends the flags that are present. Each
 * nested type has its own static read and write, which map either a required name slot, one
 * optional area slot or six optional slots to JSON keys of the same names.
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
 * {@link News} 新闻.
 */
public class News<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Marked required, but the no-argument constructor leaves it null until setEntityType runs;
     * write hands it directly to writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Both flags start empty, so write leaves out is_hot and is_new unless a slot was stored.
     */
    private Optional<Slot<Boolean>> is_hot = Optional.empty();

    private Optional<Slot<Boolean>> is_new = Optional.empty();

    public News() {
    }

    public News(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The two flags are read independently. A node carrying is_hot but not is_new yields an
     * instance whose is_new stays empty, and a node with neither carries only the entity type.
     */
    public static News read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        News news = new News<>(
                IntentUtils.readEntityType(jsonNode, "News", optional)
        );

        if (jsonNode.has("is_hot")) {
            news.setIsHot(
                    IntentUtils.readSlot(jsonNode.get("is_hot"), Boolean.class)
            );
        }
        if (jsonNode.has("is_new")) {
            news.setIsNew(
                    IntentUtils.readSlot(jsonNode.get("is_new"), Boolean.class)
            );
        }

        return news;
    }

    public static JsonNode write(News news) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an object node. The flags are put after the
        // entity type's keys, so a flag replaces any same-named key already written.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(news.entity_type);

        if (news.is_hot.isPresent()) {
            // The raw Slot cast drops the Boolean parameter before the slot reaches writeSlot.
            objectNode.put("is_hot", IntentUtils.writeSlot((Slot) news.is_hot.get()));
        }
        if (news.is_new.isPresent()) {
            objectNode.put("is_new", IntentUtils.writeSlot((Slot) news.is_new.get()));
        }

        return objectNode;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsHot() {
        return this.is_hot;
    }

    public Optional<Slot<Boolean>> getIsNew() {
        return this.is_new;
    }

    /**
     * @param entity_type see {@link #getEntityType()}
     * @return this
     */
    @Required
    public News setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public News setIsHot(Slot<Boolean> is_hot) {
        // Stored through ofNullable, so a null argument is accepted; returning this allows chained
        // calls.
        this.is_hot = Optional.ofNullable(is_hot);
        return this;
    }

    public News setIsNew(Slot<Boolean> is_new) {
        this.is_new = Optional.ofNullable(is_new);
        return this;
    }



    /**
     * {@link newsType} 新闻类型
     */
    public static class newsType implements EntityType {

        /**
         * Holds the required name slot; the no-argument constructor leaves it null until setName
         * or read sets it.
         */
        @Required
        private Slot<String> name;

        public newsType() {
        }

        public newsType(Slot<String> name) {
            this.name = name;
        }

        /**
         * name is read with no has check, unlike the optional slots elsewhere. When the key is
         * absent, jsonNode.get returns null, and that null goes straight to readSlot.
         */
        public static newsType read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            newsType e = new newsType();
            e.setName(
                    IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return e;
        }

        public static ObjectNode write(newsType e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // name is written with no presence check, so the output always has a name key,
            // whatever the field holds.
            objectNode.put("name", IntentUtils.writeSlot(e.name));
            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public newsType setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Holds at most one optional area slot. With no area key it reads to an empty instance and
     * writes back as {}.
     */
    public static class morningPost implements EntityType {

        private Optional<Slot<String>> area = Optional.empty();

        public static morningPost read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            morningPost e = new morningPost();
            if (jsonNode.has("area")) {
                e.setArea(
                        IntentUtils.readSlot(jsonNode.get("area"), String.class));
            }
            return e;
        }

        public static ObjectNode write(morningPost e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Writing area only when present mirrors the has check in read, so a missing area
            // stays missing after a round trip.
            if (e.area.isPresent()) {
                objectNode.put("area", IntentUtils.writeSlot(e.area.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getArea() {
            return this.area;
        }

        public morningPost setArea(Slot<String> area) {
            this.area = Optional.ofNullable(area);
            return this;
        }

    }

    /**
     * Has the same required-name layout as newsType; the JSON shape {"name": ...} is identical, so
     * only the class tells the two apart.
     */
    public static class keyword implements EntityType {

        @Required
        private Slot<String> name;

        public keyword() {
        }

        public keyword(Slot<String> name) {
            this.name = name;
        }

        public static keyword read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            keyword e = new keyword();
            // As in newsType, a missing name key passes null to readSlot rather than being
            // skipped.
            e.setName(
                    IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return e;
        }

        public static ObjectNode write(keyword e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(e.name));
            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public keyword setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * Has the same layout and JSON shape as morningPost; only the class, and so the entity type
     * chosen, differs.
     */
    public static class eveningPost implements EntityType {

        private Optional<Slot<String>> area = Optional.empty();

        public static eveningPost read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            eveningPost e = new eveningPost();
            if (jsonNode.has("area")) {
                e.setArea(
                        IntentUtils.readSlot(jsonNode.get("area"), String.class));
            }
            return e;
        }

        public static ObjectNode write(eveningPost e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (e.area.isPresent()) {
                objectNode.put("area", IntentUtils.writeSlot(e.area.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getArea() {
            return this.area;
        }

        public eveningPost setArea(Slot<String> area) {
            this.area = Optional.ofNullable(area);
            return this;
        }

    }

    /**
     * Has the same required-name shape as keyword, but the slot is typed Miai.Datetime, so
     * readSlot is given that class to build the value.
     */
    public static class datetime implements EntityType {

        @Required
        private Slot<Miai.Datetime> name;

        public datetime() {
        }

        public datetime(Slot<Miai.Datetime> name) {
            this.name = name;
        }

        public static datetime read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            datetime e = new datetime();
            e.setName(
                    IntentUtils.readSlot(jsonNode.get("name"), Miai.Datetime.class));
            return e;
        }

        public static ObjectNode write(datetime e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.put("name", IntentUtils.writeSlot(e.name));
            return objectNode;
        }

        @Required
        public Slot<Miai.Datetime> getName() {
            return this.name;
        }

        @Required
        public datetime setName(Slot<Miai.Datetime> name) {
            this.name = name;
            return this;
        }

    }

    /**
     * All six fields are optional and independent, so any subset of the six keys may appear,
     * including none.
     */
    public static class combination implements EntityType {

        private Optional<Slot<String>> type = Optional.empty();

        private Optional<Slot<String>> area = Optional.empty();

        private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

        private Optional<Slot<String>> keyword = Optional.empty();

        private Optional<Slot<String>> publisher = Optional.empty();

        private Optional<Slot<String>> program = Optional.empty();

        /**
         * Each key is tested with has before readSlot, so absent keys stay empty. For example, a
         * node with only area and keyword sets just those two and leaves the other four empty.
         */
        public static combination read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination e = new combination();
            if (jsonNode.has("type")) {
                e.setType(
                        IntentUtils.readSlot(jsonNode.get("type"), String.class));
            }
            if (jsonNode.has("area")) {
                e.setArea(
                        IntentUtils.readSlot(jsonNode.get("area"), String.class));
            }
            if (jsonNode.has("datetime")) {
                e.setDatetime(
                        IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
            }
            if (jsonNode.has("keyword")) {
                e.setKeyword(
                        IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
            }
            if (jsonNode.has("publisher")) {
                e.setPublisher(
                        IntentUtils.readSlot(jsonNode.get("publisher"), String.class));
            }
            if (jsonNode.has("program")) {
                e.setProgram(
                        IntentUtils.readSlot(jsonNode.get("program"), String.class));
            }
            return e;
        }

        public static ObjectNode write(combination e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Keys are added in a fixed order: type, area, datetime, keyword, publisher, program.
            // ObjectNode keeps insertion order, so the output follows that order whatever order
            // the input had.
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (e.type.isPresent()) {
                objectNode.put("type", IntentUtils.writeSlot(e.type.get()));
            }
            if (e.area.isPresent()) {
                objectNode.put("area", IntentUtils.writeSlot(e.area.get()));
            }
            // datetime is the only Miai.Datetime slot here; the other five hold strings.
            if (e.datetime.isPresent()) {
                objectNode.put("datetime", IntentUtils.writeSlot(e.datetime.get()));
            }
            if (e.keyword.isPresent()) {
                objectNode.put("keyword", IntentUtils.writeSlot(e.keyword.get()));
            }
            if (e.publisher.isPresent()) {
                objectNode.put("publisher", IntentUtils.writeSlot(e.publisher.get()));
            }
            if (e.program.isPresent()) {
                objectNode.put("program", IntentUtils.writeSlot(e.program.get()));
            }
            return objectNode;
        }

        public Optional<Slot<String>> getArea() {
            return this.area;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return this.datetime;
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public Optional<Slot<String>> getProgram() {
            return this.program;
        }

        public Optional<Slot<String>> getPublisher() {
            return this.publisher;
        }

        public Optional<Slot<String>> getType() {
            return this.type;
        }

        /**
         * Every setter stores its slot through ofNullable and returns this, so read can set fields
         * one by one and callers can chain them.
         */
        public combination setArea(Slot<String> area) {
            this.area = Optional.ofNullable(area);
            return this;
        }

        public combination setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.ofNullable(datetime);
            return this;
        }

        public combination setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public combination setProgram(Slot<String> program) {
            this.program = Optional.ofNullable(program);
            return this;
        }

        public combination setPublisher(Slot<String> publisher) {
            this.publisher = Optional.ofNullable(publisher);
            return this;
        }

        public combination setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

    }

    /**
     * Has the same required name slot and {"name": ...} shape as newsType and keyword; the entity
     * type is carried by the class.
     */
    public static class area implements EntityType {

        @Required
        private Slot<String> name;

        public area() {
        }

        public area(Slot<String> name) {
            this.name = name;
        }

        public static area read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            area e = new area();
            // A missing name key leads to jsonNode.get returning null, which is passed on to
            // readSlot as it is.
            e.setName(
                    IntentUtils.readSlot(jsonNode.get("name"), String.class));
            return e;
        }

        public static ObjectNode write(area e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Written with no presence check, as for the other required-name types.
            objectNode.put("name", IntentUtils.writeSlot(e.name));
            return objectNode;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public area setName(Slot<String> name) {
            this.name = name;
            return this;
        }

    }

}
