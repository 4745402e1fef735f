/*
 * Models a sport-competition intent that combines a generic entity_type T, a required target
 * string slot and fourteen optional slots covering sport, season, teams, players and similar
 * details. read resolves T through IntentUtils.readEntityType with the "SportCompetition" label,
 * reads target unconditionally and then fills each optional slot only when its key exists in the
 * node. write mirrors this: it starts from the entity type's node, always adds target, and adds
 * each optional slot only when present. The nested live, lineup, prediction, result and schedule
 * classes are field-less EntityType variants whose read ignores the input and whose write yields
 * an empty object.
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

public class SportCompetition<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Both entity_type and target are marked required and stored without an Optional wrapper; the
     * one-argument constructor leaves target null and the no-argument one leaves both null.
     */
    @Required
    private T entity_type;
    @Required
    private Slot<String> target;
    /**
     * Optional slots start empty, so read only has to set the keys it finds and write can test
     * isPresent on any instance.
     */
    private Optional<Slot<Miai.Sport>> sports = Optional.empty();
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.Season>> season = Optional.empty();
    private Optional<Slot<String>> stage = Optional.empty();
    private Optional<Slot<String>> group = Optional.empty();
    private Optional<Slot<String>> playing_team = Optional.empty();
    private Optional<Slot<String>> player = Optional.empty();
    private Optional<Slot<String>> sub_sports = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<String>> medal = Optional.empty();
    private Optional<Slot<String>> gender = Optional.empty();
    private Optional<Slot<String>> length = Optional.empty();
    private Optional<Slot<Boolean>> is_sub_sport = Optional.empty();
    private Optional<Slot<String>> role = Optional.empty();

    public SportCompetition() {
    }

    public SportCompetition(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Constructor for building an instance by hand with both required members set; read instead
     * uses the one-argument form and sets target through setTarget.
     */
    public SportCompetition(T entity_type, Slot<String> target) {
        this.entity_type = entity_type;
        this.target = target;
    }

    /**
     * For a node carrying only target and season, those two are set and the other thirteen
     * optional slots remain empty. Exceptions from IntentUtils's reflective reading propagate
     * unchanged.
     */
    public static SportCompetition<?> read(JsonNode json, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SportCompetition<?> sportCompetition = new SportCompetition<>(IntentUtils.readEntityType(json, "SportCompetition", type));
        // target is read without a has check, so a node lacking it passes JsonNode.get's null to
        // IntentUtils.readSlot instead of being skipped like the optional keys.
        sportCompetition.setTarget(IntentUtils.readSlot(json.get("target"), String.class));
        if (json.has("sports")) {
            sportCompetition.setSports(IntentUtils.readSlot(json.get("sports"), Miai.Sport.class));
        }
        if (json.has("name")) {
            sportCompetition.setName(IntentUtils.readSlot(json.get("name"), String.class));
        }
        if (json.has("season")) {
            sportCompetition.setSeason(IntentUtils.readSlot(json.get("season"), Miai.Season.class));
        }
        if (json.has("stage")) {
            sportCompetition.setStage(IntentUtils.readSlot(json.get("stage"), String.class));
        }
        if (json.has("group")) {
            sportCompetition.setGroup(IntentUtils.readSlot(json.get("group"), String.class));
        }
        if (json.has("playing_team")) {
            sportCompetition.setPlayingTeam(IntentUtils.readSlot(json.get("playing_team"), String.class));
        }
        if (json.has("player")) {
            sportCompetition.setPlayer(IntentUtils.readSlot(json.get("player"), String.class));
        }
        if (json.has("sub_sports")) {
            sportCompetition.setSubSports(IntentUtils.readSlot(json.get("sub_sports"), String.class));
        }
        if (json.has("duration")) {
            sportCompetition.setDuration(IntentUtils.readSlot(json.get("duration"), Miai.Duration.class));
        }
        if (json.has("medal")) {
            sportCompetition.setMedal(IntentUtils.readSlot(json.get("medal"), String.class));
        }
        if (json.has("gender")) {
            sportCompetition.setGender(IntentUtils.readSlot(json.get("gender"), String.class));
        }
        if (json.has("length")) {
            sportCompetition.setLength(IntentUtils.readSlot(json.get("length"), String.class));
        }
        if (json.has("is_sub_sport")) {
            sportCompetition.setIsSubSport(IntentUtils.readSlot(json.get("is_sub_sport"), Boolean.class));
        }
        if (json.has("role")) {
            sportCompetition.setRole(IntentUtils.readSlot(json.get("role"), String.class));
        }
        return sportCompetition;
    }

    /**
     * Output keys use the same spellings read looks for, including the underscore forms
     * playing_team, sub_sports and is_sub_sport, so write's output carries the keys read accepts.
     */
    public static JsonNode write(SportCompetition<?> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Requires writeEntityType to return an ObjectNode for this entity type; any other node
        // type throws ClassCastException on this cast.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // target is written even when null, unlike the optional slots, and ObjectNode.put replaces
        // any target field already present in the entity type's node.
        objectNode.put("target", IntentUtils.writeSlot(entity.target));
        if (entity.sports.isPresent()) {
            objectNode.put("sports", IntentUtils.writeSlot(entity.sports.get()));
        }
        if (entity.name.isPresent()) {
            objectNode.put("name", IntentUtils.writeSlot(entity.name.get()));
        }
        if (entity.season.isPresent()) {
            objectNode.put("season", IntentUtils.writeSlot(entity.season.get()));
        }
        if (entity.stage.isPresent()) {
            objectNode.put("stage", IntentUtils.writeSlot(entity.stage.get()));
        }
        if (entity.group.isPresent()) {
            objectNode.put("group", IntentUtils.writeSlot(entity.group.get()));
        }
        if (entity.playing_team.isPresent()) {
            objectNode.put("playing_team", IntentUtils.writeSlot(entity.playing_team.get()));
        }
        if (entity.player.isPresent()) {
            objectNode.put("player", IntentUtils.writeSlot(entity.player.get()));
        }
        if (entity.sub_sports.isPresent()) {
            objectNode.put("sub_sports", IntentUtils.writeSlot(entity.sub_sports.get()));
        }
        if (entity.duration.isPresent()) {
            objectNode.put("duration", IntentUtils.writeSlot(entity.duration.get()));
        }
        if (entity.medal.isPresent()) {
            objectNode.put("medal", IntentUtils.writeSlot(entity.medal.get()));
        }
        if (entity.gender.isPresent()) {
            objectNode.put("gender", IntentUtils.writeSlot(entity.gender.get()));
        }
        if (entity.length.isPresent()) {
            objectNode.put("length", IntentUtils.writeSlot(entity.length.get()));
        }
        if (entity.is_sub_sport.isPresent()) {
            objectNode.put("is_sub_sport", IntentUtils.writeSlot(entity.is_sub_sport.get()));
        }
        if (entity.role.isPresent()) {
            objectNode.put("role", IntentUtils.writeSlot(entity.role.get()));
        }
        return objectNode;
    }

    /**
     * Returns the stored entity_type directly, with no fallback when it has not been set.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return this.duration;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getGender() {
        return this.gender;
    }

    public Optional<Slot<String>> getGroup() {
        return this.group;
    }

    public Optional<Slot<Boolean>> getIsSubSport() {
        return this.is_sub_sport;
    }

    public Optional<Slot<String>> getLength() {
        return this.length;
    }

    public Optional<Slot<String>> getMedal() {
        return this.medal;
    }

    public Optional<Slot<String>> getName() {
        return this.name;
    }

    public Optional<Slot<String>> getPlayer() {
        return this.player;
    }

    public Optional<Slot<String>> getPlayingTeam() {
        return this.playing_team;
    }

    public Optional<Slot<String>> getRole() {
        return this.role;
    }

    public Optional<Slot<Miai.Season>> getSeason() {
        return this.season;
    }

    public Optional<Slot<Miai.Sport>> getSports() {
        return this.sports;
    }

    public Optional<Slot<String>> getStage() {
        return this.stage;
    }

    public Optional<Slot<String>> getSubSports() {
        return this.sub_sports;
    }

    @Required
    public Slot<String> getTarget() {
        return this.target;
    }

    /**
     * Optional setters wrap the argument with Optional.ofNullable and return this as a raw
     * SportCompetition for chaining.
     */
    public SportCompetition setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    @Required
    public SportCompetition setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public SportCompetition setGender(Slot<String> gender) {
        this.gender = Optional.ofNullable(gender);
        return this;
    }

    public SportCompetition setGroup(Slot<String> group) {
        this.group = Optional.ofNullable(group);
        return this;
    }

    public SportCompetition setIsSubSport(Slot<Boolean> is_sub_sport) {
        this.is_sub_sport = Optional.ofNullable(is_sub_sport);
        return this;
    }

    public SportCompetition setLength(Slot<String> length) {
        this.length = Optional.ofNullable(length);
        return this;
    }

    public SportCompetition setMedal(Slot<String> medal) {
        this.medal = Optional.ofNullable(medal);
        return this;
    }

    public SportCompetition setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public SportCompetition setPlayer(Slot<String> player) {
        this.player = Optional.ofNullable(player);
        return this;
    }

    public SportCompetition setPlayingTeam(Slot<String> playing_team) {
        this.playing_team = Optional.ofNullable(playing_team);
        return this;
    }

    public SportCompetition setRole(Slot<String> role) {
        this.role = Optional.ofNullable(role);
        return this;
    }

    public SportCompetition setSeason(Slot<Miai.Season> season) {
        this.season = Optional.ofNullable(season);
        return this;
    }

    public SportCompetition setSports(Slot<Miai.Sport> sports) {
        this.sports = Optional.ofNullable(sports);
        return this;
    }

    public SportCompetition setStage(Slot<String> stage) {
        this.stage = Optional.ofNullable(stage);
        return this;
    }

    public SportCompetition setSubSports(Slot<String> sub_sports) {
        this.sub_sports = Optional.ofNullable(sub_sports);
        return this;
    }

    /**
     * The required setter stores the slot directly, without the Optional wrapping the optional
     * setters apply.
     */
    @Required
    public SportCompetition setTarget(Slot<String> target) {
        this.target = target;
        return this;
    }

    /**
     * Marker entity type with no fields: read ignores json and write always returns a new empty
     * ObjectNode from IntentUtils.objectMapper. The four marker classes below follow the same
     * shape and differ only by class.
     */
    public static class live implements EntityType {
        public static live read(JsonNode json) {
            return new live();
        }

        public static ObjectNode write(live entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class lineup implements EntityType {
        public static lineup read(JsonNode json) {
            return new lineup();
        }

        public static ObjectNode write(lineup entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class prediction implements EntityType {
        public static prediction read(JsonNode json) {
            return new prediction();
        }

        public static ObjectNode write(prediction entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class result implements EntityType {
        public static result read(JsonNode json) {
            return new result();
        }

        public static ObjectNode write(result entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Like the other field-less variants, an instance carries no data, so reading and then writing
     * it gives an empty object whatever the input held.
     */
    public static class schedule implements EntityType {
        public static schedule read(JsonNode json) {
            return new schedule();
        }

        public static ObjectNode write(schedule entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
