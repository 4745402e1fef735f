/*
 * Models a video intent as a Video entity whose generic entity_type holds one of the nested
 * shapes, and converts every part to and from Jackson JSON trees. Each nested EntityType class
 * follows one pattern: a static read looks up fixed keys in a JsonNode and fills a fresh instance
 * through its chained setters, and a static write builds an ObjectNode that has a key for each
 * optional slot only when that slot is present. Video.read first gets the entity type from
 * IntentUtils.readEntityType and then reads five top-level slots. Video.write starts from the node
 * IntentUtils.writeEntityType returns and adds those slots onto it. The Order and ScreenResolution
 * enums map their constants to and from the exact strings listed beside them.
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

/**
 * Generic over the entity-type shape T, so a Video<area> carries an area instance while the five
 * top-level optional slots stay the same for every variant. The static read and write methods work
 * on the raw Video type, which is why write needs casts and read returns an unparameterized
 * instance; a typed reference needs an unchecked conversion by the caller.
 */
public class Video<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The five top-level slots start as Optional.empty, so a Video built by either constructor has
     * no top-level keys until a setter fills them; write adds a key only for slots that are
     * present, so an empty slot leaves no key in the JSON, not even a null.
     */
    private Optional<Slot<String>> trunk_query = Optional.empty();
    private Optional<Slot<String>> keyword_tag = Optional.empty();
    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();
    private Optional<Slot<String>> keyword = Optional.empty();
    /**
     * read passes VideoFeature.class to readSlot for this key, so the payload type is chosen by
     * that class argument rather than by the generic field type, which is erased at run time.
     */
    private Optional<Slot<VideoFeature>> features = Optional.empty();
    /**
     * The only non-Optional field of Video: it holds the variant shape chosen for this intent, and
     * write serializes it first, before any top-level slot is added onto its node.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called; write hands entity_type to
     * IntentUtils.writeEntityType without any null test of its own.
     */
    public Video() {
    }

    /**
     * The constructor read uses: the entity type is fixed at construction, and the optional slots
     * are then added through the chained setters.
     */
    public Video(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Entity-type shape whose required slot is a Miai.Location under the key name, with three
     * optional String slots: type, tag and category. Round trip: a node holding only name and tag,
     * read here, comes back from write with exactly the keys name and tag, in that order, because
     * ObjectNode keeps insertion order and write puts name first.
     */
    public static class area implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        /**
         * Held as a bare Slot rather than an Optional: it has no empty default, stays null after
         * the no-arg constructor, and is filled by the one-argument constructor or setName.
         */
        @Required
        private Slot<Miai.Location> name;

        /**
         * Used by read, which then sets each field through setters; the required name is null
         * until that happens.
         */
        public area() {
        }

        public area(Slot<Miai.Location> name) {
            this.name = name;
        }

        /**
         * Builds an area from a JSON object node by looking up fixed keys; keys other than name,
         * type, tag and category are ignored. name is read first and without a presence check, the
         * three optional keys only when json.has reports them. A reflection exception thrown
         * inside IntentUtils.readSlot leaves this method before return, so the caller receives no
         * half-built area.
         */
        public static area read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            area entity = new area();

            // In Jackson, json.get returns null for a missing key, so when name is absent readSlot
            // still runs, with null as its node; its result is stored as is by setName, which does
            // no wrapping.
            entity.setName(IntentUtils.readSlot(json.get("name"), Miai.Location.class));

            // Jackson's has is true for a key present with an explicit JSON null, so {"type":
            // null} passes this guard and readSlot is called with a NullNode; only a missing key
            // leaves type as Optional.empty.
            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            return entity;
        }

        /**
         * Serializes an area into a new ObjectNode created from the shared
         * IntentUtils.objectMapper. name goes in first and unconditionally; each optional slot is
         * converted by IntentUtils.writeSlot and added only when present. The method reads fields
         * directly and does not change the entity.
         */
        public static ObjectNode write(area entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // No presence test here: whatever name holds, including the null left by the no-arg
            // constructor, is passed to writeSlot, and the result is stored under the key name.
            JsonNode value0 = IntentUtils.writeSlot(entity.name);
            node.put("name", value0);

            // The isPresent guard keeps get from ever running on an empty Optional; the key
            // literals written here are the same ones read looks up.
            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        /**
         * Returns the stored reference directly, so it is null for an area made with the no-arg
         * constructor and not yet given a name; unlike the optional getters, it returns no
         * Optional wrapper.
         */
        @Required
        public Slot<Miai.Location> getName() {
            return name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        /**
         * Wraps the argument with Optional.ofNullable instead of storing it, so getCategory hands
         * back an Optional rather than a raw Slot; each setter returns this so calls chain, e.g.
         * new area(loc).setTag(t).setCategory(c).
         */
        public area setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        /**
         * Stores the slot unwrapped, so passing null leaves the required name null; read relies on
         * this setter to fill name from JSON.
         */
        @Required
        public area setName(Slot<Miai.Location> name) {
            this.name = name;
            return this;
        }

        public area setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public area setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Entity-type shape with no required slot: all six fields are optional, so an artist read from
     * an empty JSON object has every field empty, and write turns it back into an empty object.
     * name, actor and director share the Miai.Artist type and differ only in the JSON key they map
     * to.
     */
    public static class artist implements EntityType {
        private Optional<Slot<Miai.Artist>> name = Optional.empty();
        private Optional<Slot<Miai.Artist>> actor = Optional.empty();
        private Optional<Slot<Miai.Artist>> director = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();

        public artist() {
        }

        /**
         * No key is read unconditionally here; each one is guarded by json.has, so a missing key
         * leaves its Optional empty. Fields are filled in the order they are declared, which is
         * also the order write emits them.
         */
        public static artist read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            artist entity = new artist();


            // name, actor and director are all read with Miai.Artist.class, so each block's key
            // literal and setter must stay paired; calling the wrong setter in one block would
            // move the value to a different key on write with no type error.
            if (json.has("name")) {
                Slot<Miai.Artist> value = IntentUtils.readSlot(json.get("name"), Miai.Artist.class);
                entity.setName(value);
            }
            if (json.has("actor")) {
                Slot<Miai.Artist> value = IntentUtils.readSlot(json.get("actor"), Miai.Artist.class);
                entity.setActor(value);
            }
            // Example: for a node holding only director, this is the only test that succeeds among
            // the three Artist keys; name and actor stay empty, and the String keys that follow
            // are skipped too.
            if (json.has("director")) {
                Slot<Miai.Artist> value = IntentUtils.readSlot(json.get("director"), Miai.Artist.class);
                entity.setDirector(value);
            }
            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            return entity;
        }

        /**
         * Emits only present optional fields, in declaration order; an artist with only actor set
         * becomes a node with the single key actor, and one with nothing set becomes an empty
         * object.
         */
        public static ObjectNode write(artist entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (entity.name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.name.get());
                node.put("name", value);
            }

            if (entity.actor.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.actor.get());
                node.put("actor", value);
            }

            if (entity.director.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.director.get());
                node.put("director", value);
            }

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }
            return node;
        }

        public Optional<Slot<Miai.Artist>> getActor() {
            return actor;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.Artist>> getDirector() {
            return director;
        }

        public Optional<Slot<Miai.Artist>> getName() {
            return name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public artist setActor(Slot<Miai.Artist> actor) {
            this.actor = Optional.ofNullable(actor);
            return this;
        }

        public artist setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public artist setDirector(Slot<Miai.Artist> director) {
            this.director = Optional.ofNullable(director);
            return this;
        }

        /**
         * Wraps in Optional.ofNullable like the other setters of this class, since none of
         * artist's fields is required; with only a no-arg constructor, a populated artist is built
         * through these setters.
         */
        public artist setName(Slot<Miai.Artist> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public artist setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public artist setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Same layout as area, except that the required name is a Miai.FictionalCharacter; read and
     * write handle the optional String keys type, tag and category the same way area does.
     */
    public static class character implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        @Required
        private Slot<Miai.FictionalCharacter> name;

        public character() {
        }

        public character(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
        }

        public static character read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            character entity = new character();

            // name is read unconditionally with Miai.FictionalCharacter.class, before the optional
            // keys type, tag and category.
            entity.setName(IntentUtils.readSlot(json.get("name"), Miai.FictionalCharacter.class));

            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            return entity;
        }

        /**
         * Writes name first, whatever it holds, then only the optional slots that are present; for
         * a character with just name and category, the output keys are name then category.
         */
        public static ObjectNode write(character entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            JsonNode value0 = IntentUtils.writeSlot(entity.name);
            node.put("name", value0);

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        @Required
        public Slot<Miai.FictionalCharacter> getName() {
            return name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public character setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        @Required
        public character setName(Slot<Miai.FictionalCharacter> name) {
            this.name = name;
            return this;
        }

        public character setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public character setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * The widest shape: thirty-one optional slots and no required one, so this class itself
     * demands no key. Several keys share a slot type under different names (artist, actor and
     * director are Miai.Artist; name, main_name and sub_name are Miai.MovieName;
     * publish_time_order, popularity and rating_order are Order), so each read block's key, class
     * literal and setter must stay matched.
     */
    public static class combination implements EntityType {
        private Optional<Slot<Miai.Artist>> artist = Optional.empty();
        private Optional<Slot<Miai.Artist>> actor = Optional.empty();
        private Optional<Slot<Miai.Artist>> director = Optional.empty();
        private Optional<Slot<Miai.MovieName>> name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();
        /**
         * v_type is a separate key from type further down; both are String slots, and read fills
         * them through different setters, setVType and setType.
         */
        private Optional<Slot<String>> v_type = Optional.empty();
        private Optional<Slot<String>> keyword = Optional.empty();
        /**
         * The only Boolean slot in this shape; read passes Boolean.class, so the payload is
         * converted as a Boolean, not a String.
         */
        private Optional<Slot<Boolean>> payment = Optional.empty();
        private Optional<Slot<Miai.Language>> language = Optional.empty();
        /**
         * publish_time is a Miai.Datetime here, whereas content.publish_time is an Order slot; the
         * same key name carries a different type depending on the shape.
         */
        private Optional<Slot<Miai.Datetime>> publish_time = Optional.empty();
        /**
         * Typed by the ScreenResolution enum at the end of Video, whose stored strings include
         * plain forms such as 720P and 4K.
         */
        private Optional<Slot<ScreenResolution>> resolution = Optional.empty();
        private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();
        private Optional<Slot<Miai.Rating>> content_rating = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        private Optional<Slot<Miai.Location>> area = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> sub_award = Optional.empty();
        private Optional<Slot<Miai.Datetime>> award_year = Optional.empty();
        /**
         * Ordering slots use this file's Order enum, whose stored strings are desc and asc.
         */
        private Optional<Slot<Order>> publish_time_order = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<Miai.Age>> age = Optional.empty();
        private Optional<Slot<Miai.FictionalCharacter>> character = Optional.empty();
        private Optional<Slot<Order>> popularity = Optional.empty();
        private Optional<Slot<Miai.MovieAward>> award = Optional.empty();
        private Optional<Slot<Order>> rating_order = Optional.empty();
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();
        private Optional<Slot<String>> publisher = Optional.empty();
        private Optional<Slot<String>> box = Optional.empty();

        public combination() {
        }

        /**
         * Tests thirty-one keys in declaration order, each guard naming the exact key that the
         * matching write emits; a key that is in the JSON but not in this list is ignored by this
         * method.
         */
        public static combination read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            combination entity = new combination();


            // Example: a node holding only actor and payment sets just those two fields; the other
            // twenty-nine has tests fail, and those fields stay Optional.empty.
            if (json.has("artist")) {
                Slot<Miai.Artist> value = IntentUtils.readSlot(json.get("artist"), Miai.Artist.class);
                entity.setArtist(value);
            }
            if (json.has("actor")) {
                Slot<Miai.Artist> value = IntentUtils.readSlot(json.get("actor"), Miai.Artist.class);
                entity.setActor(value);
            }
            if (json.has("director")) {
                Slot<Miai.Artist> value = IntentUtils.readSlot(json.get("director"), Miai.Artist.class);
                entity.setDirector(value);
            }
            if (json.has("name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("name"), Miai.MovieName.class);
                entity.setName(value);
            }
            if (json.has("main_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("main_name"), Miai.MovieName.class);
                entity.setMainName(value);
            }
            if (json.has("sub_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("sub_name"), Miai.MovieName.class);
                entity.setSubName(value);
            }
            if (json.has("season")) {
                Slot<Miai.Season> value = IntentUtils.readSlot(json.get("season"), Miai.Season.class);
                entity.setSeason(value);
            }
            if (json.has("episode")) {
                Slot<Miai.Episode> value = IntentUtils.readSlot(json.get("episode"), Miai.Episode.class);
                entity.setEpisode(value);
            }
            if (json.has("v_type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("v_type"), String.class);
                entity.setVType(value);
            }
            if (json.has("keyword")) {
                Slot<String> value = IntentUtils.readSlot(json.get("keyword"), String.class);
                entity.setKeyword(value);
            }
            if (json.has("payment")) {
                Slot<Boolean> value = IntentUtils.readSlot(json.get("payment"), Boolean.class);
                entity.setPayment(value);
            }
            if (json.has("language")) {
                Slot<Miai.Language> value = IntentUtils.readSlot(json.get("language"), Miai.Language.class);
                entity.setLanguage(value);
            }
            if (json.has("publish_time")) {
                Slot<Miai.Datetime> value = IntentUtils.readSlot(json.get("publish_time"), Miai.Datetime.class);
                entity.setPublishTime(value);
            }
            // The ScreenResolution class literal decides how this payload is converted; resolution
            // is the only key of this shape typed by that enum.
            if (json.has("resolution")) {
                Slot<ScreenResolution> value = IntentUtils.readSlot(json.get("resolution"), ScreenResolution.class);
                entity.setResolution(value);
            }
            if (json.has("content_provider")) {
                Slot<Miai.ContentProvider> value = IntentUtils.readSlot(json.get("content_provider"), Miai.ContentProvider.class);
                entity.setContentProvider(value);
            }
            if (json.has("content_rating")) {
                Slot<Miai.Rating> value = IntentUtils.readSlot(json.get("content_rating"), Miai.Rating.class);
                entity.setContentRating(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            if (json.has("area")) {
                Slot<Miai.Location> value = IntentUtils.readSlot(json.get("area"), Miai.Location.class);
                entity.setArea(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("sub_award")) {
                Slot<String> value = IntentUtils.readSlot(json.get("sub_award"), String.class);
                entity.setSubAward(value);
            }
            if (json.has("award_year")) {
                Slot<Miai.Datetime> value = IntentUtils.readSlot(json.get("award_year"), Miai.Datetime.class);
                entity.setAwardYear(value);
            }
            // publish_time_order, popularity and rating_order all pass Order.class, so they take
            // the same kind of payload but land in different fields.
            if (json.has("publish_time_order")) {
                Slot<Order> value = IntentUtils.readSlot(json.get("publish_time_order"), Order.class);
                entity.setPublishTimeOrder(value);
            }
            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("age")) {
                Slot<Miai.Age> value = IntentUtils.readSlot(json.get("age"), Miai.Age.class);
                entity.setAge(value);
            }
            if (json.has("character")) {
                Slot<Miai.FictionalCharacter> value = IntentUtils.readSlot(json.get("character"), Miai.FictionalCharacter.class);
                entity.setCharacter(value);
            }
            if (json.has("popularity")) {
                Slot<Order> value = IntentUtils.readSlot(json.get("popularity"), Order.class);
                entity.setPopularity(value);
            }
            if (json.has("award")) {
                Slot<Miai.MovieAward> value = IntentUtils.readSlot(json.get("award"), Miai.MovieAward.class);
                entity.setAward(value);
            }
            if (json.has("rating_order")) {
                Slot<Order> value = IntentUtils.readSlot(json.get("rating_order"), Order.class);
                entity.setRatingOrder(value);
            }
            if (json.has("duration")) {
                Slot<Miai.Duration> value = IntentUtils.readSlot(json.get("duration"), Miai.Duration.class);
                entity.setDuration(value);
            }
            if (json.has("publisher")) {
                Slot<String> value = IntentUtils.readSlot(json.get("publisher"), String.class);
                entity.setPublisher(value);
            }
            if (json.has("box")) {
                Slot<String> value = IntentUtils.readSlot(json.get("box"), String.class);
                entity.setBox(value);
            }
            return entity;
        }

        /**
         * Mirrors read: the same key literals in the same order, and a key only for each present
         * slot, so a combination with nothing set becomes an empty object and one with two slots
         * becomes a two-key node.
         */
        public static ObjectNode write(combination entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (entity.artist.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.artist.get());
                node.put("artist", value);
            }

            if (entity.actor.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.actor.get());
                node.put("actor", value);
            }

            if (entity.director.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.director.get());
                node.put("director", value);
            }

            if (entity.name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.name.get());
                node.put("name", value);
            }

            if (entity.main_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.main_name.get());
                node.put("main_name", value);
            }

            if (entity.sub_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_name.get());
                node.put("sub_name", value);
            }

            if (entity.season.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.season.get());
                node.put("season", value);
            }

            if (entity.episode.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.episode.get());
                node.put("episode", value);
            }

            if (entity.v_type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.v_type.get());
                node.put("v_type", value);
            }

            if (entity.keyword.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.keyword.get());
                node.put("keyword", value);
            }

            if (entity.payment.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.payment.get());
                node.put("payment", value);
            }

            if (entity.language.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.language.get());
                node.put("language", value);
            }

            if (entity.publish_time.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.publish_time.get());
                node.put("publish_time", value);
            }

            if (entity.resolution.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.resolution.get());
                node.put("resolution", value);
            }

            if (entity.content_provider.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.content_provider.get());
                node.put("content_provider", value);
            }

            if (entity.content_rating.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.content_rating.get());
                node.put("content_rating", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }

            if (entity.area.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.area.get());
                node.put("area", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.sub_award.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_award.get());
                node.put("sub_award", value);
            }

            if (entity.award_year.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.award_year.get());
                node.put("award_year", value);
            }

            // The three Order-typed slots are written under their own keys; a combination with
            // popularity set but publish_time_order empty emits popularity only.
            if (entity.publish_time_order.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.publish_time_order.get());
                node.put("publish_time_order", value);
            }

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.age.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.age.get());
                node.put("age", value);
            }

            if (entity.character.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.character.get());
                node.put("character", value);
            }

            if (entity.popularity.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.popularity.get());
                node.put("popularity", value);
            }

            if (entity.award.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.award.get());
                node.put("award", value);
            }

            if (entity.rating_order.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.rating_order.get());
                node.put("rating_order", value);
            }

            if (entity.duration.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.duration.get());
                node.put("duration", value);
            }

            if (entity.publisher.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.publisher.get());
                node.put("publisher", value);
            }

            if (entity.box.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.box.get());
                node.put("box", value);
            }
            return node;
        }

        /**
         * Getters and setters below are sorted by name rather than in field order, unlike read and
         * write; each getter returns the stored Optional itself.
         */
        public Optional<Slot<Miai.Artist>> getActor() {
            return actor;
        }

        public Optional<Slot<Miai.Age>> getAge() {
            return age;
        }

        public Optional<Slot<Miai.Location>> getArea() {
            return area;
        }

        public Optional<Slot<Miai.Artist>> getArtist() {
            return artist;
        }

        public Optional<Slot<Miai.MovieAward>> getAward() {
            return award;
        }

        public Optional<Slot<Miai.Datetime>> getAwardYear() {
            return award_year;
        }

        public Optional<Slot<String>> getBox() {
            return box;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.FictionalCharacter>> getCharacter() {
            return character;
        }

        public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
            return content_provider;
        }

        public Optional<Slot<Miai.Rating>> getContentRating() {
            return content_rating;
        }

        public Optional<Slot<Miai.Artist>> getDirector() {
            return director;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return episode;
        }

        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }

        public Optional<Slot<Miai.Language>> getLanguage() {
            return language;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        public Optional<Slot<Miai.MovieName>> getName() {
            return name;
        }

        public Optional<Slot<Boolean>> getPayment() {
            return payment;
        }

        public Optional<Slot<Order>> getPopularity() {
            return popularity;
        }

        public Optional<Slot<Miai.Datetime>> getPublishTime() {
            return publish_time;
        }

        public Optional<Slot<Order>> getPublishTimeOrder() {
            return publish_time_order;
        }

        public Optional<Slot<String>> getPublisher() {
            return publisher;
        }

        public Optional<Slot<Order>> getRatingOrder() {
            return rating_order;
        }

        public Optional<Slot<ScreenResolution>> getResolution() {
            return resolution;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return season;
        }

        public Optional<Slot<String>> getSubAward() {
            return sub_award;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<String>> getVType() {
            return v_type;
        }

        /**
         * Like the other setters of combination, this one wraps its argument with
         * Optional.ofNullable and returns this for chaining.
         */
        public combination setActor(Slot<Miai.Artist> actor) {
            this.actor = Optional.ofNullable(actor);
            return this;
        }

        public combination setAge(Slot<Miai.Age> age) {
            this.age = Optional.ofNullable(age);
            return this;
        }

        public combination setArea(Slot<Miai.Location> area) {
            this.area = Optional.ofNullable(area);
            return this;
        }

        public combination setArtist(Slot<Miai.Artist> artist) {
            this.artist = Optional.ofNullable(artist);
            return this;
        }

        public combination setAward(Slot<Miai.MovieAward> award) {
            this.award = Optional.ofNullable(award);
            return this;
        }

        public combination setAwardYear(Slot<Miai.Datetime> award_year) {
            this.award_year = Optional.ofNullable(award_year);
            return this;
        }

        public combination setBox(Slot<String> box) {
            this.box = Optional.ofNullable(box);
            return this;
        }

        public combination setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public combination setCharacter(Slot<Miai.FictionalCharacter> character) {
            this.character = Optional.ofNullable(character);
            return this;
        }

        public combination setContentProvider(Slot<Miai.ContentProvider> content_provider) {
            this.content_provider = Optional.ofNullable(content_provider);
            return this;
        }

        public combination setContentRating(Slot<Miai.Rating> content_rating) {
            this.content_rating = Optional.ofNullable(content_rating);
            return this;
        }

        public combination setDirector(Slot<Miai.Artist> director) {
            this.director = Optional.ofNullable(director);
            return this;
        }

        public combination setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public combination setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        public combination setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public combination setLanguage(Slot<Miai.Language> language) {
            this.language = Optional.ofNullable(language);
            return this;
        }

        public combination setMainName(Slot<Miai.MovieName> main_name) {
            this.main_name = Optional.ofNullable(main_name);
            return this;
        }

        /**
         * setName fills the Miai.MovieName slot under key name; main_name and sub_name have their
         * own setters even though they carry the same type.
         */
        public combination setName(Slot<Miai.MovieName> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public combination setPayment(Slot<Boolean> payment) {
            this.payment = Optional.ofNullable(payment);
            return this;
        }

        public combination setPopularity(Slot<Order> popularity) {
            this.popularity = Optional.ofNullable(popularity);
            return this;
        }

        public combination setPublishTime(Slot<Miai.Datetime> publish_time) {
            this.publish_time = Optional.ofNullable(publish_time);
            return this;
        }

        public combination setPublishTimeOrder(Slot<Order> publish_time_order) {
            this.publish_time_order = Optional.ofNullable(publish_time_order);
            return this;
        }

        public combination setPublisher(Slot<String> publisher) {
            this.publisher = Optional.ofNullable(publisher);
            return this;
        }

        public combination setRatingOrder(Slot<Order> rating_order) {
            this.rating_order = Optional.ofNullable(rating_order);
            return this;
        }

        public combination setResolution(Slot<ScreenResolution> resolution) {
            this.resolution = Optional.ofNullable(resolution);
            return this;
        }

        public combination setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public combination setSubAward(Slot<String> sub_award) {
            this.sub_award = Optional.ofNullable(sub_award);
            return this;
        }

        public combination setSubName(Slot<Miai.MovieName> sub_name) {
            this.sub_name = Optional.ofNullable(sub_name);
            return this;
        }

        public combination setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public combination setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public combination setVType(Slot<String> v_type) {
            this.v_type = Optional.ofNullable(v_type);
            return this;
        }
    }

    /**
     * Shape whose single required slot is the String category; the other four are optional, and
     * three of them are Order slots. publish_time is an Order here, read with Order.class, not a
     * date as in combination.
     */
    public static class content implements EntityType {
        private Optional<Slot<Order>> popularity = Optional.empty();
        private Optional<Slot<Order>> rating_order = Optional.empty();
        private Optional<Slot<Miai.Rating>> rating = Optional.empty();
        private Optional<Slot<Order>> publish_time = Optional.empty();
        /**
         * Bare Slot set by the one-argument constructor or setCategory; null after the no-arg
         * constructor.
         */
        @Required
        private Slot<String> category;

        public content() {
        }

        public content(Slot<String> category) {
            this.category = category;
        }

        public static content read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            content entity = new content();

            // category is read first with no presence check, so it is set from readSlot's result
            // for json.get("category"), which Jackson returns as null when the key is missing.
            entity.setCategory(IntentUtils.readSlot(json.get("category"), String.class));

            if (json.has("popularity")) {
                Slot<Order> value = IntentUtils.readSlot(json.get("popularity"), Order.class);
                entity.setPopularity(value);
            }
            if (json.has("rating_order")) {
                Slot<Order> value = IntentUtils.readSlot(json.get("rating_order"), Order.class);
                entity.setRatingOrder(value);
            }
            if (json.has("rating")) {
                Slot<Miai.Rating> value = IntentUtils.readSlot(json.get("rating"), Miai.Rating.class);
                entity.setRating(value);
            }
            // The key publish_time is read with Order.class in this shape, so the same key name
            // converts to a different type than in combination.
            if (json.has("publish_time")) {
                Slot<Order> value = IntentUtils.readSlot(json.get("publish_time"), Order.class);
                entity.setPublishTime(value);
            }
            return entity;
        }

        /**
         * Writes category first and unconditionally, then popularity, rating_order, rating and
         * publish_time only when present; the key order matches read.
         */
        public static ObjectNode write(content entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            JsonNode value0 = IntentUtils.writeSlot(entity.category);
            node.put("category", value0);

            if (entity.popularity.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.popularity.get());
                node.put("popularity", value);
            }

            if (entity.rating_order.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.rating_order.get());
                node.put("rating_order", value);
            }

            if (entity.rating.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.rating.get());
                node.put("rating", value);
            }

            if (entity.publish_time.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.publish_time.get());
                node.put("publish_time", value);
            }
            return node;
        }

        /**
         * Returns the bare slot, which may be null, not an Optional.
         */
        @Required
        public Slot<String> getCategory() {
            return category;
        }

        public Optional<Slot<Order>> getPopularity() {
            return popularity;
        }

        public Optional<Slot<Order>> getPublishTime() {
            return publish_time;
        }

        public Optional<Slot<Miai.Rating>> getRating() {
            return rating;
        }

        public Optional<Slot<Order>> getRatingOrder() {
            return rating_order;
        }

        /**
         * Stores category as given, without wrapping; this setter and the one-argument constructor
         * are the only ways the required slot is filled.
         */
        @Required
        public content setCategory(Slot<String> category) {
            this.category = category;
            return this;
        }

        public content setPopularity(Slot<Order> popularity) {
            this.popularity = Optional.ofNullable(popularity);
            return this;
        }

        public content setPublishTime(Slot<Order> publish_time) {
            this.publish_time = Optional.ofNullable(publish_time);
            return this;
        }

        public content setRating(Slot<Miai.Rating> rating) {
            this.rating = Optional.ofNullable(rating);
            return this;
        }

        public content setRatingOrder(Slot<Order> rating_order) {
            this.rating_order = Optional.ofNullable(rating_order);
            return this;
        }
    }

    /**
     * Shape whose required slot is a Miai.Age stored under the key value rather than name, plus
     * the optional String keys type, tag and category.
     */
    public static class contentAge implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        @Required
        private Slot<Miai.Age> value;

        public contentAge() {
        }

        public contentAge(Slot<Miai.Age> value) {
            this.value = value;
        }

        public static contentAge read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            contentAge entity = new contentAge();

            // The required key here is value, read without a presence check, so JSON that carries
            // the age under any other key leaves value set from json.get("value"), which is null
            // for a missing key.
            entity.setValue(IntentUtils.readSlot(json.get("value"), Miai.Age.class));

            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            return entity;
        }

        /**
         * Emits value first, unconditionally, then type, tag and category as present; the key
         * literal value matches the one read looks up.
         */
        public static ObjectNode write(contentAge entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            JsonNode value0 = IntentUtils.writeSlot(entity.value);
            node.put("value", value0);

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        @Required
        public Slot<Miai.Age> getValue() {
            return value;
        }

        public contentAge setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public contentAge setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public contentAge setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * Stores whatever slot is passed, null included; getValue then returns that same
         * reference.
         */
        @Required
        public contentAge setValue(Slot<Miai.Age> value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Shape whose required slot is a plain String under name, unlike the Miai.ContentProvider type
     * of Video's top-level content_provider slot. It also carries three Miai.MovieName slots and
     * the common type, tag and category keys.
     */
    public static class contentProvider implements EntityType {
        /**
         * Mapped to the camel-case JSON key videoName, whereas history, language, payment and
         * summary use video_name for the same slot type; read and write here both use videoName.
         */
        private Optional<Slot<Miai.MovieName>> videoName = Optional.empty();
        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        @Required
        private Slot<String> name;

        public contentProvider() {
        }

        public contentProvider(Slot<String> name) {
            this.name = name;
        }

        public static contentProvider read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            contentProvider entity = new contentProvider();

            // name is read with String.class, not a Miai type, and without a presence check.
            entity.setName(IntentUtils.readSlot(json.get("name"), String.class));

            if (json.has("videoName")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("videoName"), Miai.MovieName.class);
                entity.setVideoName(value);
            }
            if (json.has("main_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("main_name"), Miai.MovieName.class);
                entity.setMainName(value);
            }
            if (json.has("sub_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("sub_name"), Miai.MovieName.class);
                entity.setSubName(value);
            }
            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            return entity;
        }

        /**
         * Writes name first and unconditionally, then videoName, main_name, sub_name, type, tag
         * and category as present; the camel-case key videoName is written as read looks it up.
         */
        public static ObjectNode write(contentProvider entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            JsonNode value0 = IntentUtils.writeSlot(entity.name);
            node.put("name", value0);

            if (entity.videoName.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.videoName.get());
                node.put("videoName", value);
            }

            if (entity.main_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.main_name.get());
                node.put("main_name", value);
            }

            if (entity.sub_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_name.get());
                node.put("sub_name", value);
            }

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return videoName;
        }

        public contentProvider setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public contentProvider setMainName(Slot<Miai.MovieName> main_name) {
            this.main_name = Optional.ofNullable(main_name);
            return this;
        }

        @Required
        public contentProvider setName(Slot<String> name) {
            this.name = name;
            return this;
        }

        public contentProvider setSubName(Slot<Miai.MovieName> sub_name) {
            this.sub_name = Optional.ofNullable(sub_name);
            return this;
        }

        public contentProvider setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public contentProvider setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public contentProvider setVideoName(Slot<Miai.MovieName> videoName) {
            this.videoName = Optional.ofNullable(videoName);
            return this;
        }
    }

    /**
     * Shape with seven optional slots and no required one: a Miai.Duration, the common String keys
     * type, tag and category, and three Miai.MovieName keys under snake-case names. An empty JSON
     * object reads to an instance with every Optional empty.
     */
    public static class history implements EntityType {
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        private Optional<Slot<Miai.MovieName>> video_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        public history() {
        }

        /**
         * Keys are tested in declaration order; because of the has guards, a missing key is
         * skipped, while an explicit JSON null still reaches readSlot.
         */
        public static history read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            history entity = new history();


            if (json.has("duration")) {
                Slot<Miai.Duration> value = IntentUtils.readSlot(json.get("duration"), Miai.Duration.class);
                entity.setDuration(value);
            }
            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            if (json.has("video_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("video_name"), Miai.MovieName.class);
                entity.setVideoName(value);
            }
            if (json.has("main_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("main_name"), Miai.MovieName.class);
                entity.setMainName(value);
            }
            if (json.has("sub_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("sub_name"), Miai.MovieName.class);
                entity.setSubName(value);
            }
            return entity;
        }

        /**
         * Emits duration, type, tag, category, video_name, main_name and sub_name in that order,
         * each only when present; with nothing set, the result is an empty ObjectNode.
         */
        public static ObjectNode write(history entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (entity.duration.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.duration.get());
                node.put("duration", value);
            }

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }

            if (entity.video_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.video_name.get());
                node.put("video_name", value);
            }

            if (entity.main_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.main_name.get());
                node.put("main_name", value);
            }

            if (entity.sub_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_name.get());
                node.put("sub_name", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return video_name;
        }

        public history setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public history setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }

        public history setMainName(Slot<Miai.MovieName> main_name) {
            this.main_name = Optional.ofNullable(main_name);
            return this;
        }

        public history setSubName(Slot<Miai.MovieName> sub_name) {
            this.sub_name = Optional.ofNullable(sub_name);
            return this;
        }

        public history setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public history setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public history setVideoName(Slot<Miai.MovieName> video_name) {
            this.video_name = Optional.ofNullable(video_name);
            return this;
        }
    }

    /**
     * Shape whose required name is a Miai.Language, plus the common String keys and three
     * Miai.MovieName keys; apart from the required name and the absence of duration, its keys
     * match history's.
     */
    public static class language implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        private Optional<Slot<Miai.MovieName>> video_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();
        @Required
        private Slot<Miai.Language> name;

        public language() {
        }

        public language(Slot<Miai.Language> name) {
            this.name = name;
        }

        public static language read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            language entity = new language();

            // name is read unconditionally with Miai.Language.class; the six optional keys follow
            // in declaration order.
            entity.setName(IntentUtils.readSlot(json.get("name"), Miai.Language.class));

            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            if (json.has("video_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("video_name"), Miai.MovieName.class);
                entity.setVideoName(value);
            }
            if (json.has("main_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("main_name"), Miai.MovieName.class);
                entity.setMainName(value);
            }
            if (json.has("sub_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("sub_name"), Miai.MovieName.class);
                entity.setSubName(value);
            }
            return entity;
        }

        /**
         * Writes name first, whatever it holds, then the optional slots in the same order read
         * tests them.
         */
        public static ObjectNode write(language entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            JsonNode value0 = IntentUtils.writeSlot(entity.name);
            node.put("name", value0);

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }

            if (entity.video_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.video_name.get());
                node.put("video_name", value);
            }

            if (entity.main_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.main_name.get());
                node.put("main_name", value);
            }

            if (entity.sub_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_name.get());
                node.put("sub_name", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<Miai.Language> getName() {
            return name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return video_name;
        }

        public language setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public language setMainName(Slot<Miai.MovieName> main_name) {
            this.main_name = Optional.ofNullable(main_name);
            return this;
        }

        /**
         * Stores the Language slot unwrapped, so null here leaves the required name null.
         */
        @Required
        public language setName(Slot<Miai.Language> name) {
            this.name = name;
            return this;
        }

        public language setSubName(Slot<Miai.MovieName> sub_name) {
            this.sub_name = Optional.ofNullable(sub_name);
            return this;
        }

        public language setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public language setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public language setVideoName(Slot<Miai.MovieName> video_name) {
            this.video_name = Optional.ofNullable(video_name);
            return this;
        }
    }

    /**
     * Shape whose required name is a Miai.MovieAward, with optional sub_award (String) and
     * award_year (Miai.Datetime) alongside the common type, tag and category. combination carries
     * sub_award and award_year too, but keeps its award under the key award rather than name.
     */
    public static class movieAward implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        private Optional<Slot<String>> sub_award = Optional.empty();
        private Optional<Slot<Miai.Datetime>> award_year = Optional.empty();
        @Required
        private Slot<Miai.MovieAward> name;

        public movieAward() {
        }

        public movieAward(Slot<Miai.MovieAward> name) {
            this.name = name;
        }

        public static movieAward read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            movieAward entity = new movieAward();

            // The award itself is read unconditionally from name with Miai.MovieAward.class.
            entity.setName(IntentUtils.readSlot(json.get("name"), Miai.MovieAward.class));

            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            if (json.has("sub_award")) {
                Slot<String> value = IntentUtils.readSlot(json.get("sub_award"), String.class);
                entity.setSubAward(value);
            }
            // award_year is read with Miai.Datetime.class while sub_award is a plain String, so
            // the two award details convert through different types.
            if (json.has("award_year")) {
                Slot<Miai.Datetime> value = IntentUtils.readSlot(json.get("award_year"), Miai.Datetime.class);
                entity.setAwardYear(value);
            }
            return entity;
        }

        /**
         * Writes name, then type, tag, category, sub_award and award_year, each optional only when
         * present.
         */
        public static ObjectNode write(movieAward entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            JsonNode value0 = IntentUtils.writeSlot(entity.name);
            node.put("name", value0);

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }

            if (entity.sub_award.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_award.get());
                node.put("sub_award", value);
            }

            if (entity.award_year.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.award_year.get());
                node.put("award_year", value);
            }
            return node;
        }

        public Optional<Slot<Miai.Datetime>> getAwardYear() {
            return award_year;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        @Required
        public Slot<Miai.MovieAward> getName() {
            return name;
        }

        public Optional<Slot<String>> getSubAward() {
            return sub_award;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public movieAward setAwardYear(Slot<Miai.Datetime> award_year) {
            this.award_year = Optional.ofNullable(award_year);
            return this;
        }

        public movieAward setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        @Required
        public movieAward setName(Slot<Miai.MovieAward> name) {
            this.name = name;
            return this;
        }

        public movieAward setSubAward(Slot<String> sub_award) {
            this.sub_award = Optional.ofNullable(sub_award);
            return this;
        }

        public movieAward setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public movieAward setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Smallest shape with a required slot: a Miai.MovieName name and two optional Miai.MovieName
     * keys, main_name and sub_name, all read with the same class literal. The class shares its
     * simple name with its own field and setter, which Java allows because types, fields and
     * methods live in separate namespaces.
     */
    public static class name implements EntityType {
        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();
        @Required
        private Slot<Miai.MovieName> name;

        public name() {
        }

        public name(Slot<Miai.MovieName> name) {
            this.name = name;
        }

        public static name read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            name entity = new name();

            // All three keys use Miai.MovieName.class, so only the key literal and setter tell
            // name, main_name and sub_name apart.
            entity.setName(IntentUtils.readSlot(json.get("name"), Miai.MovieName.class));

            if (json.has("main_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("main_name"), Miai.MovieName.class);
                entity.setMainName(value);
            }
            if (json.has("sub_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("sub_name"), Miai.MovieName.class);
                entity.setSubName(value);
            }
            return entity;
        }

        /**
         * A name with only the required slot produces a one-key node; main_name and sub_name
         * follow in that order when present.
         */
        public static ObjectNode write(name entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            JsonNode value0 = IntentUtils.writeSlot(entity.name);
            node.put("name", value0);

            if (entity.main_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.main_name.get());
                node.put("main_name", value);
            }

            if (entity.sub_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_name.get());
                node.put("sub_name", value);
            }
            return node;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public name setMainName(Slot<Miai.MovieName> main_name) {
            this.main_name = Optional.ofNullable(main_name);
            return this;
        }

        @Required
        public name setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public name setSubName(Slot<Miai.MovieName> sub_name) {
            this.sub_name = Optional.ofNullable(sub_name);
            return this;
        }
    }

    /**
     * The only shape in this class with two required slots, name (Miai.MovieName) and category
     * (String); both are bare Slot fields, set by the two-argument constructor or their setters.
     */
    public static class nameCategory implements EntityType {
        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();
        @Required
        private Slot<Miai.MovieName> name;
        @Required
        private Slot<String> category;

        public nameCategory() {
        }

        /**
         * Argument order is name, then category; both are stored without Optional wrapping.
         */
        public nameCategory(Slot<Miai.MovieName> name, Slot<String> category) {
            this.name = name;
            this.category = category;
        }

        /**
         * Reads name first and category last, with the optional main_name and sub_name in between;
         * both required reads run without a presence check.
         */
        public static nameCategory read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            nameCategory entity = new nameCategory();

            entity.setName(IntentUtils.readSlot(json.get("name"), Miai.MovieName.class));

            if (json.has("main_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("main_name"), Miai.MovieName.class);
                entity.setMainName(value);
            }
            if (json.has("sub_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("sub_name"), Miai.MovieName.class);
                entity.setSubName(value);
            }
            // category is read after the optional keys, mirroring write, which also puts category
            // last; a written node's key order is therefore name, main_name, sub_name, category.
            entity.setCategory(IntentUtils.readSlot(json.get("category"), String.class));
            return entity;
        }

        public static ObjectNode write(nameCategory entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            JsonNode value0 = IntentUtils.writeSlot(entity.name);
            node.put("name", value0);

            if (entity.main_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.main_name.get());
                node.put("main_name", value);
            }

            if (entity.sub_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_name.get());
                node.put("sub_name", value);
            }

            // category is written last and unconditionally, so a nameCategory whose category was
            // never set still passes its null field to writeSlot.
            JsonNode value1 = IntentUtils.writeSlot(entity.category);
            node.put("category", value1);
            return node;
        }

        @Required
        public Slot<String> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        /**
         * Stores category unwrapped; together with setName it fills the two required slots after
         * the no-arg constructor.
         */
        @Required
        public nameCategory setCategory(Slot<String> category) {
            this.category = category;
            return this;
        }

        public nameCategory setMainName(Slot<Miai.MovieName> main_name) {
            this.main_name = Optional.ofNullable(main_name);
            return this;
        }

        @Required
        public nameCategory setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public nameCategory setSubName(Slot<Miai.MovieName> sub_name) {
            this.sub_name = Optional.ofNullable(sub_name);
            return this;
        }
    }

    /**
     * Shape whose required name is a Miai.MovieName and whose optional slots are main_name,
     * sub_name, a Miai.Season and a Miai.Episode; the season and episode keys match those in
     * combination.
     */
    public static class nameSpecific implements EntityType {
        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();
        private Optional<Slot<Miai.Season>> season = Optional.empty();
        private Optional<Slot<Miai.Episode>> episode = Optional.empty();
        @Required
        private Slot<Miai.MovieName> name;

        public nameSpecific() {
        }

        public nameSpecific(Slot<Miai.MovieName> name) {
            this.name = name;
        }

        public static nameSpecific read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            nameSpecific entity = new nameSpecific();

            // name is read first with Miai.MovieName.class, and season and episode last, each with
            // its own Miai class literal.
            entity.setName(IntentUtils.readSlot(json.get("name"), Miai.MovieName.class));

            if (json.has("main_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("main_name"), Miai.MovieName.class);
                entity.setMainName(value);
            }
            if (json.has("sub_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("sub_name"), Miai.MovieName.class);
                entity.setSubName(value);
            }
            if (json.has("season")) {
                Slot<Miai.Season> value = IntentUtils.readSlot(json.get("season"), Miai.Season.class);
                entity.setSeason(value);
            }
            if (json.has("episode")) {
                Slot<Miai.Episode> value = IntentUtils.readSlot(json.get("episode"), Miai.Episode.class);
                entity.setEpisode(value);
            }
            return entity;
        }

        /**
         * Example: a nameSpecific with name and episode set writes a node with keys name then
         * episode; season is skipped because its Optional is empty, even though its block comes
         * first.
         */
        public static ObjectNode write(nameSpecific entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            JsonNode value0 = IntentUtils.writeSlot(entity.name);
            node.put("name", value0);

            if (entity.main_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.main_name.get());
                node.put("main_name", value);
            }

            if (entity.sub_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_name.get());
                node.put("sub_name", value);
            }

            if (entity.season.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.season.get());
                node.put("season", value);
            }

            if (entity.episode.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.episode.get());
                node.put("episode", value);
            }
            return node;
        }

        public Optional<Slot<Miai.Episode>> getEpisode() {
            return episode;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return name;
        }

        public Optional<Slot<Miai.Season>> getSeason() {
            return season;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public nameSpecific setEpisode(Slot<Miai.Episode> episode) {
            this.episode = Optional.ofNullable(episode);
            return this;
        }

        public nameSpecific setMainName(Slot<Miai.MovieName> main_name) {
            this.main_name = Optional.ofNullable(main_name);
            return this;
        }

        @Required
        public nameSpecific setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public nameSpecific setSeason(Slot<Miai.Season> season) {
            this.season = Optional.ofNullable(season);
            return this;
        }

        public nameSpecific setSubName(Slot<Miai.MovieName> sub_name) {
            this.sub_name = Optional.ofNullable(sub_name);
            return this;
        }
    }

    /**
     * Shape that pairs the MovieName keys (required name plus optional main_name and sub_name)
     * with the common optional String keys type, tag and category.
     */
    public static class nameTag implements EntityType {
        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        @Required
        private Slot<Miai.MovieName> name;

        public nameTag() {
        }

        public nameTag(Slot<Miai.MovieName> name) {
            this.name = name;
        }

        public static nameTag read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            nameTag entity = new nameTag();

            // name is read unconditionally; the five optional keys follow in declaration order.
            entity.setName(IntentUtils.readSlot(json.get("name"), Miai.MovieName.class));

            if (json.has("main_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("main_name"), Miai.MovieName.class);
                entity.setMainName(value);
            }
            if (json.has("sub_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("sub_name"), Miai.MovieName.class);
                entity.setSubName(value);
            }
            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            return entity;
        }

        /**
         * Writes name first, whatever it holds, then main_name, sub_name, type, tag and category
         * as present.
         */
        public static ObjectNode write(nameTag entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            JsonNode value0 = IntentUtils.writeSlot(entity.name);
            node.put("name", value0);

            if (entity.main_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.main_name.get());
                node.put("main_name", value);
            }

            if (entity.sub_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_name.get());
                node.put("sub_name", value);
            }

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        @Required
        public Slot<Miai.MovieName> getName() {
            return name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public nameTag setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public nameTag setMainName(Slot<Miai.MovieName> main_name) {
            this.main_name = Optional.ofNullable(main_name);
            return this;
        }

        @Required
        public nameTag setName(Slot<Miai.MovieName> name) {
            this.name = name;
            return this;
        }

        public nameTag setSubName(Slot<Miai.MovieName> sub_name) {
            this.sub_name = Optional.ofNullable(sub_name);
            return this;
        }

        public nameTag setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public nameTag setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Shape whose required slot is a Boolean under the key value, plus the common String keys and
     * three Miai.MovieName keys, with video_name in snake case.
     */
    public static class payment implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        private Optional<Slot<Miai.MovieName>> video_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();
        @Required
        private Slot<Boolean> value;

        public payment() {
        }

        public payment(Slot<Boolean> value) {
            this.value = value;
        }

        public static payment read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            payment entity = new payment();

            // value is read with Boolean.class and without a presence check; the optional keys
            // follow in declaration order.
            entity.setValue(IntentUtils.readSlot(json.get("value"), Boolean.class));

            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            if (json.has("video_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("video_name"), Miai.MovieName.class);
                entity.setVideoName(value);
            }
            if (json.has("main_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("main_name"), Miai.MovieName.class);
                entity.setMainName(value);
            }
            if (json.has("sub_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("sub_name"), Miai.MovieName.class);
                entity.setSubName(value);
            }
            return entity;
        }

        public static ObjectNode write(payment entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            // The Boolean value is written first and unconditionally; a payment with only value
            // set yields a one-key node.
            JsonNode value0 = IntentUtils.writeSlot(entity.value);
            node.put("value", value0);

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }

            if (entity.video_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.video_name.get());
                node.put("video_name", value);
            }

            if (entity.main_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.main_name.get());
                node.put("main_name", value);
            }

            if (entity.sub_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_name.get());
                node.put("sub_name", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        @Required
        public Slot<Boolean> getValue() {
            return value;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return video_name;
        }

        public payment setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public payment setMainName(Slot<Miai.MovieName> main_name) {
            this.main_name = Optional.ofNullable(main_name);
            return this;
        }

        public payment setSubName(Slot<Miai.MovieName> sub_name) {
            this.sub_name = Optional.ofNullable(sub_name);
            return this;
        }

        public payment setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public payment setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * Stores the Boolean slot unwrapped, so null leaves the required value null.
         */
        @Required
        public payment setValue(Slot<Boolean> value) {
            this.value = value;
            return this;
        }

        public payment setVideoName(Slot<Miai.MovieName> video_name) {
            this.video_name = Optional.ofNullable(video_name);
            return this;
        }
    }

    /**
     * Shape with no required slot; its value is an optional Miai.Datetime, unlike contentAge and
     * payment, where value is required. It also carries an Order under publish_time_order.
     */
    public static class publishTime implements EntityType {
        private Optional<Slot<Miai.Datetime>> value = Optional.empty();
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        private Optional<Slot<Order>> publish_time_order = Optional.empty();

        public publishTime() {
        }

        /**
         * Every key, value included, sits behind a has guard here, so an empty object reads to an
         * instance with all five Optionals empty.
         */
        public static publishTime read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            publishTime entity = new publishTime();


            if (json.has("value")) {
                Slot<Miai.Datetime> value = IntentUtils.readSlot(json.get("value"), Miai.Datetime.class);
                entity.setValue(value);
            }
            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            if (json.has("publish_time_order")) {
                Slot<Order> value = IntentUtils.readSlot(json.get("publish_time_order"), Order.class);
                entity.setPublishTimeOrder(value);
            }
            return entity;
        }

        /**
         * Writes value, type, tag, category and publish_time_order in that order, each only when
         * present.
         */
        public static ObjectNode write(publishTime entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (entity.value.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.value.get());
                node.put("value", value);
            }

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }

            if (entity.publish_time_order.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.publish_time_order.get());
                node.put("publish_time_order", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Order>> getPublishTimeOrder() {
            return publish_time_order;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<Miai.Datetime>> getValue() {
            return value;
        }

        public publishTime setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public publishTime setPublishTimeOrder(Slot<Order> publish_time_order) {
            this.publish_time_order = Optional.ofNullable(publish_time_order);
            return this;
        }

        public publishTime setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public publishTime setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        /**
         * Wraps the Datetime slot in Optional.ofNullable, unlike the required value setters of
         * contentAge and payment.
         */
        public publishTime setValue(Slot<Miai.Datetime> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Shape with six optional slots and no required one: the common String keys plus the MovieName
     * keys video_name, main_name and sub_name, which are history's keys without duration.
     */
    public static class summary implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        private Optional<Slot<Miai.MovieName>> video_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> main_name = Optional.empty();
        private Optional<Slot<Miai.MovieName>> sub_name = Optional.empty();

        public summary() {
        }

        /**
         * Each key is read only when json.has reports it, in declaration order.
         */
        public static summary read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            summary entity = new summary();


            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            if (json.has("video_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("video_name"), Miai.MovieName.class);
                entity.setVideoName(value);
            }
            if (json.has("main_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("main_name"), Miai.MovieName.class);
                entity.setMainName(value);
            }
            if (json.has("sub_name")) {
                Slot<Miai.MovieName> value = IntentUtils.readSlot(json.get("sub_name"), Miai.MovieName.class);
                entity.setSubName(value);
            }
            return entity;
        }

        /**
         * Emits only present slots, in the order type, tag, category, video_name, main_name,
         * sub_name; with nothing set, the node is empty.
         */
        public static ObjectNode write(summary entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }

            if (entity.video_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.video_name.get());
                node.put("video_name", value);
            }

            if (entity.main_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.main_name.get());
                node.put("main_name", value);
            }

            if (entity.sub_name.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.sub_name.get());
                node.put("sub_name", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Miai.MovieName>> getMainName() {
            return main_name;
        }

        public Optional<Slot<Miai.MovieName>> getSubName() {
            return sub_name;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public Optional<Slot<Miai.MovieName>> getVideoName() {
            return video_name;
        }

        public summary setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public summary setMainName(Slot<Miai.MovieName> main_name) {
            this.main_name = Optional.ofNullable(main_name);
            return this;
        }

        public summary setSubName(Slot<Miai.MovieName> sub_name) {
            this.sub_name = Optional.ofNullable(sub_name);
            return this;
        }

        public summary setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public summary setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }

        public summary setVideoName(Slot<Miai.MovieName> video_name) {
            this.video_name = Optional.ofNullable(video_name);
            return this;
        }
    }

    /**
     * Shape with seven optional slots: the common String keys and four content_ keys. Its field
     * tag has the same name as the class, which Java resolves because field and type names live in
     * separate namespaces.
     */
    public static class tag implements EntityType {
        private Optional<Slot<String>> type = Optional.empty();
        private Optional<Slot<String>> tag = Optional.empty();
        private Optional<Slot<String>> category = Optional.empty();
        /**
         * The content_ keys hold the same kinds of slot as content's popularity, rating_order,
         * rating and publish_time (three Order slots and one Miai.Rating), but under these
         * prefixed JSON key names.
         */
        private Optional<Slot<Order>> content_popularity = Optional.empty();
        private Optional<Slot<Order>> content_rating_order = Optional.empty();
        private Optional<Slot<Miai.Rating>> content_rating = Optional.empty();
        private Optional<Slot<Order>> content_publish_time = Optional.empty();

        public tag() {
        }

        /**
         * Tests type, tag and category first, then the four content_ keys, each behind a has
         * guard.
         */
        public static tag read(JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            tag entity = new tag();


            if (json.has("type")) {
                Slot<String> value = IntentUtils.readSlot(json.get("type"), String.class);
                entity.setType(value);
            }
            if (json.has("tag")) {
                Slot<String> value = IntentUtils.readSlot(json.get("tag"), String.class);
                entity.setTag(value);
            }
            if (json.has("category")) {
                Slot<String> value = IntentUtils.readSlot(json.get("category"), String.class);
                entity.setCategory(value);
            }
            if (json.has("content_popularity")) {
                Slot<Order> value = IntentUtils.readSlot(json.get("content_popularity"), Order.class);
                entity.setContentPopularity(value);
            }
            if (json.has("content_rating_order")) {
                Slot<Order> value = IntentUtils.readSlot(json.get("content_rating_order"), Order.class);
                entity.setContentRatingOrder(value);
            }
            if (json.has("content_rating")) {
                Slot<Miai.Rating> value = IntentUtils.readSlot(json.get("content_rating"), Miai.Rating.class);
                entity.setContentRating(value);
            }
            if (json.has("content_publish_time")) {
                Slot<Order> value = IntentUtils.readSlot(json.get("content_publish_time"), Order.class);
                entity.setContentPublishTime(value);
            }
            return entity;
        }

        /**
         * Writes present slots in the same order read tests them; the content_ keys are emitted
         * with their prefix intact.
         */
        public static ObjectNode write(tag entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (entity.type.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.type.get());
                node.put("type", value);
            }

            if (entity.tag.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.tag.get());
                node.put("tag", value);
            }

            if (entity.category.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.category.get());
                node.put("category", value);
            }

            if (entity.content_popularity.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.content_popularity.get());
                node.put("content_popularity", value);
            }

            if (entity.content_rating_order.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.content_rating_order.get());
                node.put("content_rating_order", value);
            }

            if (entity.content_rating.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.content_rating.get());
                node.put("content_rating", value);
            }

            if (entity.content_publish_time.isPresent()) {
                JsonNode value = IntentUtils.writeSlot(entity.content_publish_time.get());
                node.put("content_publish_time", value);
            }
            return node;
        }

        public Optional<Slot<String>> getCategory() {
            return category;
        }

        public Optional<Slot<Order>> getContentPopularity() {
            return content_popularity;
        }

        public Optional<Slot<Order>> getContentPublishTime() {
            return content_publish_time;
        }

        public Optional<Slot<Miai.Rating>> getContentRating() {
            return content_rating;
        }

        public Optional<Slot<Order>> getContentRatingOrder() {
            return content_rating_order;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public Optional<Slot<String>> getType() {
            return type;
        }

        public tag setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public tag setContentPopularity(Slot<Order> content_popularity) {
            this.content_popularity = Optional.ofNullable(content_popularity);
            return this;
        }

        public tag setContentPublishTime(Slot<Order> content_publish_time) {
            this.content_publish_time = Optional.ofNullable(content_publish_time);
            return this;
        }

        public tag setContentRating(Slot<Miai.Rating> content_rating) {
            this.content_rating = Optional.ofNullable(content_rating);
            return this;
        }

        public tag setContentRatingOrder(Slot<Order> content_rating_order) {
            this.content_rating_order = Optional.ofNullable(content_rating_order);
            return this;
        }

        public tag setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public tag setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }
    }

    /**
     * Builds a raw Video from a JSON node. The entity type comes from IntentUtils.readEntityType,
     * given the node, the literal "Video" and the optional type string; the five top-level keys
     * are then read with the same has guards the nested shapes use. Because entity is raw, the
     * setter calls skip generic checks, and the returned Video is unparameterized.
     */
    public static Video read(JsonNode json, Optional<String> entityTypeString) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is fixed before any top-level slot is read, so the one-argument
        // constructor is used and no setEntityType call follows.
        Video entity = new Video(IntentUtils.readEntityType(json, "Video", entityTypeString));


        // Top-level keys are read from the same json node that was passed to readEntityType; a key
        // absent from json leaves its slot empty, and an explicit JSON null still passes has.
        if (json.has("trunk_query")) {
            Slot<String> value = IntentUtils.readSlot(json.get("trunk_query"), String.class);
            entity.setTrunkQuery(value);
        }
        if (json.has("keyword_tag")) {
            Slot<String> value = IntentUtils.readSlot(json.get("keyword_tag"), String.class);
            entity.setKeywordTag(value);
        }
        if (json.has("content_provider")) {
            Slot<Miai.ContentProvider> value = IntentUtils.readSlot(json.get("content_provider"), Miai.ContentProvider.class);
            entity.setContentProvider(value);
        }
        if (json.has("keyword")) {
            Slot<String> value = IntentUtils.readSlot(json.get("keyword"), String.class);
            entity.setKeyword(value);
        }
        // features is converted with VideoFeature.class, the one top-level slot typed as neither
        // String nor Miai.ContentProvider.
        if (json.has("features")) {
            Slot<VideoFeature> value = IntentUtils.readSlot(json.get("features"), VideoFeature.class);
            entity.setFeatures(value);
        }
        return entity;
    }

    /**
     * Serializes a Video by taking the node IntentUtils.writeEntityType returns for entity_type
     * and adding the top-level slots onto that same node, so the output is one flat object rather
     * than a wrapper around a nested entity. The return type is JsonNode, but the value is that
     * ObjectNode.
     */
    public static JsonNode write(Video value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast to ObjectNode throws ClassCastException if writeEntityType returns any other
        // kind of JsonNode; it is needed because put is defined on ObjectNode, not on JsonNode.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.trunk_query.isPresent()) {
            // The parameter is the raw Video type, so field types are erased and get returns
            // Object; the cast to raw Slot lets writeSlot accept it. put replaces an existing key
            // of the same name, so a keyword or content_provider written here overrides a
            // same-named key already placed by writeEntityType.
            JsonNode value0 = IntentUtils.writeSlot((Slot) value.trunk_query.get());
            node.put("trunk_query", value0);
        }
        if (value.keyword_tag.isPresent()) {
            JsonNode value1 = IntentUtils.writeSlot((Slot) value.keyword_tag.get());
            node.put("keyword_tag", value1);
        }
        if (value.content_provider.isPresent()) {
            JsonNode value2 = IntentUtils.writeSlot((Slot) value.content_provider.get());
            node.put("content_provider", value2);
        }
        if (value.keyword.isPresent()) {
            JsonNode value3 = IntentUtils.writeSlot((Slot) value.keyword.get());
            node.put("keyword", value3);
        }
        if (value.features.isPresent()) {
            JsonNode value4 = IntentUtils.writeSlot((Slot) value.features.get());
            node.put("features", value4);
        }
        // Top-level keys follow the entity-type keys in insertion order, always in the sequence
        // trunk_query, keyword_tag, content_provider, keyword, features.
        return node;
    }

    /**
     * Returns the same field as getEntityType, through the protected hook that IntentionEntity
     * declares.
     */
    @Override
    protected T getEntityTypeValue() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return content_provider;
    }

    /**
     * Returns T directly, so it is null on a Video built with the no-arg constructor until
     * setEntityType runs.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<VideoFeature>> getFeatures() {
        return features;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public Optional<Slot<String>> getKeywordTag() {
        return keyword_tag;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return trunk_query;
    }

    /**
     * Wraps with Optional.ofNullable like the other top-level setters and returns this typed as
     * raw Video, so a chain such as v.setKeyword(k).setFeatures(f) loses the type parameter after
     * the first call.
     */
    public Video setContentProvider(Slot<Miai.ContentProvider> content_provider) {
        this.content_provider = Optional.ofNullable(content_provider);
        return this;
    }

    /**
     * Stores the entity type without wrapping, replacing any earlier one; slots already set on the
     * Video are kept.
     */
    @Required
    public Video setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Video setFeatures(Slot<VideoFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public Video setKeyword(Slot<String> keyword) {
        this.keyword = Optional.ofNullable(keyword);
        return this;
    }

    public Video setKeywordTag(Slot<String> keyword_tag) {
        this.keyword_tag = Optional.ofNullable(keyword_tag);
        return this;
    }

    public Video setTrunkQuery(Slot<String> trunk_query) {
        this.trunk_query = Optional.ofNullable(trunk_query);
        return this;
    }

    /**
     * Two-value ordering enum; each constant carries a numeric id and the lower-case string by
     * which find, read and write identify it.
     */
    public enum Order {
        @JsonEnumDefaultValue
        Desc(1, "desc"),
        Asc(2, "asc");

        /**
         * The field called name is separate from the built-in Enum.name(): getName returns desc or
         * asc, while name() still returns Desc or Asc. The id is fixed per constant, 1 for Desc
         * and 2 for Asc.
         */
        private int id;
        private String name;

        Order(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Delegates to find, so read("asc") yields Asc, and any string not exactly equal to a
         * stored name yields null.
         */
        public static Order read(String value) {
            return Order.find(value);
        }

        /**
         * Returns the stored string, not the constant's Java name, so write(Desc) is "desc"; a
         * null argument throws NullPointerException at getName.
         */
        public static String write(Order value) {
            return value.getName();
        }

        /**
         * Linear scan over values() using case-sensitive equals on the stored name. Example:
         * find("asc") checks Desc ("desc" differs), then Asc, and returns Asc; find("ASC") matches
         * neither. Since the call is value.getName().equals(name), a null argument compares false
         * for both constants rather than throwing.
         */
        public static Order find(String name) {
            for (Order value : values()) {
                if (value.getName().equals(name)) {
                    return value;
                }
            }

            // Reached when nothing matched, including null and differently cased input; callers
            // get null, not the @JsonEnumDefaultValue constant.
            return null;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Resolution enum with eight constants whose ids run from 0 to 7 in declaration order; the
     * stored name is the string that find, read and write use.
     */
    public enum ScreenResolution {
        /**
         * Fluent is the Jackson fallback for unknown names under
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; find itself still returns null for them.
         */
        @JsonEnumDefaultValue
        Fluent(0, "Fluent"),
        Speed(1, "Speed"),
        StandardDefinition(2, "StandardDefinition"),
        HighDefinition(3, "HighDefinition"),
        UltraHighDefinition(4, "UltraHighDefinition"),
        /**
         * A Java identifier cannot begin with a digit, so these constants take a leading
         * underscore while their stored names keep the plain form: _720P is found by "720P", and
         * find("_720P") returns null.
         */
        _720P(5, "720P"),
        _1080P(6, "1080P"),
        _4K(7, "4K");

        private int id;
        /**
         * As in Order, name() gives the identifier, such as _4K, while getName() gives the stored
         * string, such as 4K.
         */
        private String name;

        ScreenResolution(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Delegates to find, so read("4K") returns _4K and an unknown string returns null.
         */
        public static ScreenResolution read(String value) {
            return ScreenResolution.find(value);
        }

        /**
         * write(_1080P) returns "1080P", the stored name rather than the constant identifier; null
         * throws at getName.
         */
        public static String write(ScreenResolution value) {
            return value.getName();
        }

        /**
         * Case-sensitive linear scan over the eight constants in declaration order; find("4k")
         * returns null because equals distinguishes case, and find("Fluent") returns the first
         * constant after one comparison.
         */
        public static ScreenResolution find(String name) {
            for (ScreenResolution value : values()) {
                if (value.getName().equals(name)) {
                    return value;
                }
            }

            // Any input that matched no stored name, null included, ends here with null.
            return null;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
