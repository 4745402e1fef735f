/*
 * Models a robot command intent as a JSON-mapped entity. Robot wraps one payload of type T, and
 * the static nested classes are those payloads, each holding optional Slot values typed by the
 * nested enums. Robot.read passes the node and the label "Robot" to IntentUtils.readEntityType and
 * wraps the result, while Robot.write hands the held payload to IntentUtils.writeEntityType. Each
 * payload class has a static read that copies only the keys present in the node into slots, and a
 * static write that emits only the slots that are set, so the two mirror each other key for key.
 * The enums map a fixed wire string to a constant through a linear, case-sensitive scan.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * Generic wrapper whose only state is the payload in entity_type; T is bounded by EntityType so
 * any nested payload class below can be carried. The static read and write use the raw type, so
 * the payload's concrete class is whatever IntentUtils.readEntityType produces.
 */
public class Robot<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * A Robot built this way carries no payload until setEntityType is called; calling write
     * before then hands null to IntentUtils.writeEntityType.
     */
    public Robot() {
    }

    public Robot(T t) {
        this.entity_type = t;
    }

    /**
     * The fixed label "Robot" travels with the node and the optional argument so
     * IntentUtils.readEntityType can select the payload type; the three reflection exceptions it
     * declares propagate unchanged to the caller.
     */
    public static Robot read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new Robot(IntentUtils.readEntityType(jsonNode, "Robot", optional));
    }

    /**
     * The result of IntentUtils.writeEntityType is cast to ObjectNode and returned as a JsonNode,
     * so a node of any other kind from that call makes the cast throw ClassCastException.
     */
    public static JsonNode write(Robot robot) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (ObjectNode) IntentUtils.writeEntityType(robot.entity_type);
    }

    /**
     * Gives IntentionEntity the same payload that getEntityType returns, so both views read one
     * field and cannot drift apart.
     */
    @Override
    protected T getEntityValue() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Replaces any earlier payload without a null check and returns this so calls can chain.
     */
    @Required
    public Robot setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    /**
     * Each constant pairs an id, here matching declaration order (Forward 0, Left 1, Right 2),
     * with the wire name that find matches and write emits; every enum below repeats this shape.
     */
    public enum WhichDirec {

        @JsonEnumDefaultValue
        Forward(0, "forward"),
        Left(1, "left"),
        Right(2, "right");

        private int id;
        private String name;

        WhichDirec(int n, String s) {
            this.id = n;
            this.name = s;
        }

        /**
         * Scans values() in declaration order and compares with String.equals, so matching is
         * case-sensitive: "left" gives Left, while "Left" or an unlisted string gives null. A null
         * argument also gives null, because each name's equals(null) is false.
         */
        public static WhichDirec find(String s) {
            for (WhichDirec value : WhichDirec.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        /**
         * Delegates to find unchanged, so an unmatched or null string yields null rather than the
         * Jackson default constant.
         */
        public static WhichDirec read(String s) {
            return find(s);
        }

        /**
         * Returns the wire name, e.g. Right gives "right"; a null argument throws
         * NullPointerException at the call on t.
         */
        public static String write(WhichDirec t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Walking styles with ids 0 through 4 in declaration order; DownWalking is the Jackson default
     * for unknown strings.
     */
    public enum WalkWays {

        @JsonEnumDefaultValue
        DownWalking(0, "downWalking"),
        OneLegFastWalk(1, "oneLegFastWalk"),
        BodyTwisting(2, "bodyTwisting"),
        Lightly(3, "lightly"),
        Follow(4, "follow");

        private int id;
        private String name;

        WalkWays(int n, String s) {
            this.id = n;
            this.name = s;
        }

        /**
         * Matches the camel-case wire name exactly: "oneLegFastWalk" gives OneLegFastWalk, but
         * "onelegfastwalk" gives null.
         */
        public static WalkWays find(String s) {
            for (WalkWays value : WalkWays.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        public static WalkWays read(String s) {
            return find(s);
        }

        /**
         * A null constant throws NullPointerException here, as in every write of these enums.
         */
        public static String write(WalkWays t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Two constants, Head 0 and Tail 1; the wag payload names its field after this enum, which is
     * why wag's accessors spell the type as Robot.WagPart.
     */
    public enum WagPart {

        @JsonEnumDefaultValue
        Head(0, "head"),
        Tail(1, "tail");

        private int id;
        private String name;

        WagPart(int n, String s) {
            this.id = n;
            this.name = s;
        }

        /**
         * "head" and "tail" are the only strings that resolve; anything else, including "Head",
         * returns null.
         */
        public static WagPart find(String s) {
            for (WagPart value : WagPart.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        public static WagPart read(String s) {
            return find(s);
        }

        public static String write(WagPart t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Standing styles with ids 0 through 3; StayStill is the Jackson default.
     */
    public enum StandWays {

        @JsonEnumDefaultValue
        StayStill(0, "stayStill"),
        RaiseOneLeg(1, "raiseOneLeg"),
        OnFeet(2, "onFeet"),
        Welcome(3, "welcome");

        private int id;
        private String name;

        StandWays(int n, String s) {
            this.id = n;
            this.name = s;
        }

        /**
         * Exact match only: "raiseOneLeg" gives RaiseOneLeg, "raiseoneleg" gives null.
         */
        public static StandWays find(String s) {
            for (StandWays value : StandWays.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        public static StandWays read(String s) {
            return find(s);
        }

        public static String write(StandWays t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Shares the wire name "normal" with JumpWays.Normal; each find scans only its own constants,
     * so the same string becomes a different constant depending on the slot's enum class.
     */
    public enum SitWays {

        @JsonEnumDefaultValue
        BowBehindBody(0, "bowBehindBody"),
        Normal(1, "normal");

        private int id;
        private String name;

        SitWays(int n, String s) {
            this.id = n;
            this.name = s;
        }

        /**
         * "normal" returns Normal with id 1, and "bowBehindBody" returns BowBehindBody with id 0.
         */
        public static SitWays find(String s) {
            for (SitWays value : SitWays.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        public static SitWays read(String s) {
            return find(s);
        }

        public static String write(SitWays t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * A single constant that is also the Jackson default, yet find still returns null for any
     * string other than "backSomersault".
     */
    public enum RollWays {

        @JsonEnumDefaultValue
        BackSomersault(0, "backSomersault");

        private int id;
        private String name;

        RollWays(int n, String s) {
            this.id = n;
            this.name = s;
        }

        /**
         * One-element scan, so the loop either matches on its only pass or falls through to null.
         */
        public static RollWays find(String s) {
            for (RollWays value : RollWays.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        public static RollWays read(String s) {
            return find(s);
        }

        public static String write(RollWays t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * A single constant; find matches only its one wire name and returns null otherwise.
     */
    public enum NickName {

        @JsonEnumDefaultValue
        Doubao(0, "doubao");

        private int id;
        private String name;

        NickName(int n, String s) {
            this.id = n;
            this.name = s;
        }

        /**
         * Same case-sensitive scan as the other enums, over one constant.
         */
        public static NickName find(String s) {
            for (NickName value : NickName.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        public static NickName read(String s) {
            return find(s);
        }

        public static String write(NickName t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Forward uses the same wire name as WhichDirec.Forward and BowWays.Forward, and InPlace the
     * same as GoRoundWays.InPlace; the enum class handed to IntentUtils.readSlot decides which
     * constant a string becomes.
     */
    public enum JumpWays {

        @JsonEnumDefaultValue
        Forward(0, "forward"),
        InPlace(1, "inPlace"),
        Normal(2, "normal");

        private int id;
        private String name;

        JumpWays(int n, String s) {
            this.id = n;
            this.name = s;
        }

        /**
         * "inPlace" returns InPlace with id 1 here, whereas the same string in GoRoundWays.find
         * returns a constant with id 0.
         */
        public static JumpWays find(String s) {
            for (JumpWays value : JumpWays.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        public static JumpWays read(String s) {
            return find(s);
        }

        public static String write(JumpWays t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * A single constant and the Jackson default; find matches only "inPlace".
     */
    public enum GoRoundWays {

        @JsonEnumDefaultValue
        InPlace(0, "inPlace");

        private int id;
        private String name;

        GoRoundWays(int n, String s) {
            this.id = n;
            this.name = s;
        }

        public static GoRoundWays find(String s) {
            for (GoRoundWays value : GoRoundWays.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        public static GoRoundWays read(String s) {
            return find(s);
        }

        public static String write(GoRoundWays t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Unlike the other enums, these wire names begin with a capital letter, so only "Ballet"
     * matches Ballet and "ballet" returns null.
     */
    public enum DanceWays {

        @JsonEnumDefaultValue
        Default(0, "Default"),
        Ballet(1, "Ballet"),
        Skywalk(2, "Skywalk");

        private int id;
        private String name;

        DanceWays(int n, String s) {
            this.id = n;
            this.name = s;
        }

        /**
         * Compares against "Default", "Ballet" and "Skywalk" exactly; a lowercase request falls
         * through to null.
         */
        public static DanceWays find(String s) {
            for (DanceWays value : DanceWays.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        public static DanceWays read(String s) {
            return find(s);
        }

        /**
         * Emits the capitalized name, e.g. Skywalk gives "Skywalk".
         */
        public static String write(DanceWays t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Forward 0 and Newyear 1; the wire name "newyear" is all lowercase, so "newYear" or "Newyear"
     * does not match.
     */
    public enum BowWays {

        @JsonEnumDefaultValue
        Forward(0, "forward"),
        Newyear(1, "newyear");

        private int id;
        private String name;

        BowWays(int n, String s) {
            this.id = n;
            this.name = s;
        }

        public static BowWays find(String s) {
            for (BowWays value : BowWays.values()) {
                if (value.name.equals(s)) return value;
            }
            return null;
        }

        public static BowWays read(String s) {
            return find(s);
        }

        public static String write(BowWays t) {
            return t.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Payload with three independent optional slots; any subset may be present, and a walk with
     * none set reads and writes as an empty object.
     */
    public static class walk implements EntityType {
        /**
         * Starting every slot at Optional.empty() means a key missing from the JSON leaves its
         * getter returning an empty Optional rather than null.
         */
        private Optional<Slot<WalkWays>> ways = Optional.empty();
        private Optional<Slot<WhichDirec>> direction = Optional.empty();
        private Optional<Slot<Integer>> step = Optional.empty();

        /**
         * Reads a key only when object.has reports it, passing the child node and the target class
         * to IntentUtils.readSlot; absent keys are skipped and unlisted keys ignored. Example: a
         * node with "ways" and "step" sets those two slots and leaves direction empty. A null
         * object throws NullPointerException at the first has call.
         */
        public static walk read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            walk v = new walk();
            if (object.has("ways")) {
                v.setWays(IntentUtils.readSlot(object.get("ways"), WalkWays.class));
            }
            if (object.has("direction")) {
                v.setDirection(IntentUtils.readSlot(object.get("direction"), WhichDirec.class));
            }
            if (object.has("step")) {
                v.setStep(IntentUtils.readSlot(object.get("step"), Integer.class));
            }
            return v;
        }

        /**
         * Mirror of read: starts from an empty ObjectNode made by IntentUtils.objectMapper and
         * adds a key only for a present slot, so a walk built by read writes back the same set of
         * keys, inserted in the order ways, direction, step.
         */
        public static ObjectNode write(walk obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.ways.isPresent() == true) {
                o.put("ways", IntentUtils.writeSlot(obj.ways.get()));
            }
            if (obj.direction.isPresent() == true) {
                o.put("direction", IntentUtils.writeSlot(obj.direction.get()));
            }
            if (obj.step.isPresent() == true) {
                o.put("step", IntentUtils.writeSlot(obj.step.get()));
            }
            return o;
        }

        public Optional<Slot<WhichDirec>> getDirection() {
            return this.direction;
        }

        public Optional<Slot<Integer>> getStep() {
            return this.step;
        }

        public Optional<Slot<WalkWays>> getWays() {
            return this.ways;
        }

        /**
         * Wraps the slot with Optional.ofNullable and returns this for chaining; a later call
         * replaces the earlier slot.
         */
        public walk setDirection(Slot<WhichDirec> slot) {
            this.direction = Optional.ofNullable(slot);
            return this;
        }

        public walk setStep(Slot<Integer> slot) {
            this.step = Optional.ofNullable(slot);
            return this;
        }

        public walk setWays(Slot<WalkWays> slot) {
            this.ways = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Field and JSON key are both "WagPart" with a capital W, unlike the lowercase keys of the
     * other payloads, so a node keyed "wagPart" leaves the slot empty.
     */
    public static class wag implements EntityType {
        private Optional<Slot<WagPart>> WagPart = Optional.empty();

        public static wag read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            wag v = new wag();
            // Here WagPart.class names the enum type, not the field, because a class literal
            // always takes a type name.
            if (object.has("WagPart")) {
                v.setWagPart(IntentUtils.readSlot(object.get("WagPart"), WagPart.class));
            }
            return v;
        }

        /**
         * Emits "WagPart" only when the slot is set; an unset wag writes {}.
         */
        public static ObjectNode write(wag obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.WagPart.isPresent() == true) {
                o.put("WagPart", IntentUtils.writeSlot(obj.WagPart.get()));
            }
            return o;
        }

        /**
         * The type is qualified as Robot.WagPart because the field named WagPart is in scope
         * within this class.
         */
        public Optional<Slot<Robot.WagPart>> getWagPart() {
            return this.WagPart;
        }

        public wag setWagPart(Slot<Robot.WagPart> slot) {
            this.WagPart = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Payload with no slots: read ignores the node entirely and write returns a fresh empty
     * object, so any JSON content yields the same result.
     */
    public static class touch implements EntityType {
        public static touch read(JsonNode object) {
            return new touch();
        }

        public static ObjectNode write(Robot.touch obj) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    /**
     * Like touch, carries no slots; read never inspects its argument.
     */
    public static class standUp implements EntityType {
        public static standUp read(JsonNode object) {
            return new standUp();
        }

        public static ObjectNode write(Robot.standUp obj) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    public static class stand implements EntityType {
        private Optional<Slot<StandWays>> ways = Optional.empty();

        /**
         * Copies "ways" into a StandWays slot only when present; otherwise the slot stays empty.
         */
        public static Robot.stand read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Robot.stand v = new Robot.stand();
            if (object.has("ways")) {
                v.setWays(IntentUtils.readSlot(object.get("ways"), StandWays.class));
            }
            return v;
        }

        /**
         * Writes {} when ways is unset and {"ways": ...} otherwise, matching what read accepts.
         */
        public static ObjectNode write(Robot.stand obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.ways.isPresent() == true) {
                o.put("ways", IntentUtils.writeSlot(obj.ways.get()));
            }
            return o;
        }

        public Optional<Slot<StandWays>> getWays() {
            return this.ways;
        }

        public Robot.stand setWays(Slot<StandWays> slot) {
            this.ways = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Same single-slot shape as stand, typed by SitWays.
     */
    public static class sit implements EntityType {
        private Optional<Slot<SitWays>> ways = Optional.empty();

        /**
         * Absent "ways" leaves an empty slot; the value's conversion is left to
         * IntentUtils.readSlot with SitWays as the target.
         */
        public static Robot.sit read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Robot.sit v = new Robot.sit();
            if (object.has("ways")) {
                v.setWays(IntentUtils.readSlot(object.get("ways"), SitWays.class));
            }
            return v;
        }

        public static ObjectNode write(Robot.sit obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.ways.isPresent() == true) {
                o.put("ways", IntentUtils.writeSlot(obj.ways.get()));
            }
            return o;
        }

        public Optional<Slot<SitWays>> getWays() {
            return this.ways;
        }

        public Robot.sit setWays(Slot<SitWays> slot) {
            this.ways = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Holds an Integer repeat count; nothing here checks its range, so zero or negative values
     * pass through as given.
     */
    public static class shakeHand implements EntityType {
        private Optional<Slot<Integer>> times = Optional.empty();

        /**
         * Reads "times" as an Integer slot only if the key is present.
         */
        public static Robot.shakeHand read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Robot.shakeHand v = new Robot.shakeHand();
            if (object.has("times")) {
                v.setTimes(IntentUtils.readSlot(object.get("times"), Integer.class));
            }
            return v;
        }

        public static ObjectNode write(Robot.shakeHand obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.times.isPresent() == true) {
                o.put("times", IntentUtils.writeSlot(obj.times.get()));
            }
            return o;
        }

        public Optional<Slot<Integer>> getTimes() {
            return this.times;
        }

        public Robot.shakeHand setTimes(Slot<Integer> slot) {
            this.times = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Two independent slots; read fills times before ways, and write inserts them in that same
     * order.
     */
    public static class roll implements EntityType {
        private Optional<Slot<Integer>> times = Optional.empty();
        private Optional<Slot<RollWays>> ways = Optional.empty();

        /**
         * Either key may be missing; a node with only "ways" yields an empty times slot.
         */
        public static Robot.roll read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Robot.roll v = new Robot.roll();
            if (object.has("times")) {
                v.setTimes(IntentUtils.readSlot(object.get("times"), Integer.class));
            }
            if (object.has("ways")) {
                v.setWays(IntentUtils.readSlot(object.get("ways"), RollWays.class));
            }
            return v;
        }

        /**
         * An object with both slots set produces a node with "times" first, then "ways".
         */
        public static ObjectNode write(Robot.roll obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.times.isPresent() == true) {
                o.put("times", IntentUtils.writeSlot(obj.times.get()));
            }
            if (obj.ways.isPresent() == true) {
                o.put("ways", IntentUtils.writeSlot(obj.ways.get()));
            }
            return o;
        }

        public Optional<Slot<Integer>> getTimes() {
            return this.times;
        }

        public Optional<Slot<RollWays>> getWays() {
            return this.ways;
        }

        public Robot.roll setTimes(Slot<Integer> slot) {
            this.times = Optional.ofNullable(slot);
            return this;
        }

        public Robot.roll setWays(Slot<RollWays> slot) {
            this.ways = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Carries the robot's name in a slot keyed "name" and typed by NickName.
     */
    public static class robotName implements EntityType {
        private Optional<Slot<NickName>> name = Optional.empty();

        /**
         * The target class is Robot.NickName, so conversion of the stored value follows that enum.
         */
        public static Robot.robotName read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Robot.robotName v = new Robot.robotName();
            if (object.has("name")) {
                v.setName(IntentUtils.readSlot(object.get("name"), Robot.NickName.class));
            }
            return v;
        }

        public static ObjectNode write(Robot.robotName obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent() == true) {
                o.put("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return o;
        }

        public Optional<Slot<Robot.NickName>> getName() {
            return this.name;
        }

        public Robot.robotName setName(Slot<Robot.NickName> slot) {
            this.name = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * No slots; read ignores the node and write returns an empty object.
     */
    public static class nod implements EntityType {
        public static nod read(JsonNode object) {
            return new nod();
        }

        public static ObjectNode write(Robot.nod obj) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    /**
     * No slots; read ignores the node and write returns an empty object.
     */
    public static class lyingDown implements EntityType {
        public static lyingDown read(JsonNode object) {
            return new lyingDown();
        }

        public static ObjectNode write(Robot.lyingDown obj) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    /**
     * Single "ways" slot typed by JumpWays, read and written the same way as stand.
     */
    public static class jump implements EntityType {
        private Optional<Slot<JumpWays>> ways = Optional.empty();

        /**
         * The slot is filled only when "ways" exists in the node.
         */
        public static Robot.jump read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Robot.jump v = new Robot.jump();
            if (object.has("ways")) {
                v.setWays(IntentUtils.readSlot(object.get("ways"), JumpWays.class));
            }
            return v;
        }

        public static ObjectNode write(Robot.jump obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.ways.isPresent() == true) {
                o.put("ways", IntentUtils.writeSlot(obj.ways.get()));
            }
            return o;
        }

        public Optional<Slot<JumpWays>> getWays() {
            return this.ways;
        }

        public Robot.jump setWays(Slot<JumpWays> slot) {
            this.ways = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * No slots; read ignores the node and write returns an empty object.
     */
    public static class highFive implements EntityType {
        public static highFive read(JsonNode object) {
            return new highFive();
        }

        public static ObjectNode write(Robot.highFive obj) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    /**
     * No slots; read ignores the node and write returns an empty object.
     */
    public static class goSleep implements EntityType {
        public static goSleep read(JsonNode object) {
            return new goSleep();
        }

        public static ObjectNode write(Robot.goSleep obj) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    /**
     * Count plus style, both optional, with the same structure and ordering as roll.
     */
    public static class goRound implements EntityType {
        private Optional<Slot<Integer>> times = Optional.empty();
        private Optional<Slot<GoRoundWays>> ways = Optional.empty();

        /**
         * Reads "times" as Integer and "ways" as GoRoundWays, skipping either when absent.
         */
        public static Robot.goRound read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Robot.goRound v = new Robot.goRound();
            if (object.has("times")) {
                v.setTimes(IntentUtils.readSlot(object.get("times"), Integer.class));
            }
            if (object.has("ways")) {
                v.setWays(IntentUtils.readSlot(object.get("ways"), GoRoundWays.class));
            }
            return v;
        }

        /**
         * Emits only the set slots, "times" before "ways".
         */
        public static ObjectNode write(Robot.goRound obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.times.isPresent() == true) {
                o.put("times", IntentUtils.writeSlot(obj.times.get()));
            }
            if (obj.ways.isPresent() == true) {
                o.put("ways", IntentUtils.writeSlot(obj.ways.get()));
            }
            return o;
        }

        public Optional<Slot<Integer>> getTimes() {
            return this.times;
        }

        public Optional<Slot<GoRoundWays>> getWays() {
            return this.ways;
        }

        public Robot.goRound setTimes(Slot<Integer> slot) {
            this.times = Optional.ofNullable(slot);
            return this;
        }

        public Robot.goRound setWays(Slot<GoRoundWays> slot) {
            this.ways = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * No slots; read ignores the node and write returns an empty object.
     */
    public static class goDie implements EntityType {
        public static goDie read(JsonNode object) {
            return new goDie();
        }

        public static ObjectNode write(Robot.goDie obj) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    /**
     * Single "ways" slot typed by DanceWays, whose wire names are capitalized.
     */
    public static class dance implements EntityType {
        private Optional<Slot<DanceWays>> ways = Optional.empty();

        /**
         * An absent "ways" leaves the slot empty and read returns a payload with no style.
         */
        public static Robot.dance read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Robot.dance v = new Robot.dance();
            if (object.has("ways")) {
                v.setWays(IntentUtils.readSlot(object.get("ways"), DanceWays.class));
            }
            return v;
        }

        public static ObjectNode write(Robot.dance obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.ways.isPresent() == true) {
                o.put("ways", IntentUtils.writeSlot(obj.ways.get()));
            }
            return o;
        }

        public Optional<Slot<DanceWays>> getWays() {
            return this.ways;
        }

        public Robot.dance setWays(Slot<DanceWays> slot) {
            this.ways = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * No slots; read ignores the node and write returns an empty object.
     */
    public static class come implements EntityType {
        public static come read(JsonNode object) {
            return new come();
        }

        public static ObjectNode write(Robot.come obj) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    /**
     * No slots; read ignores the node and write returns an empty object.
     */
    public static class changeHand implements EntityType {
        public static changeHand read(JsonNode object) {
            return new changeHand();
        }

        public static ObjectNode write(Robot.changeHand obj) {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            return o;
        }
    }

    /**
     * Single "ways" slot typed by BowWays.
     */
    public static class bow implements EntityType {
        private Optional<Slot<BowWays>> ways = Optional.empty();

        /**
         * Reads "ways" only when present, with BowWays as the target class.
         */
        public static Robot.bow read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Robot.bow v = new Robot.bow();
            if (object.has("ways")) {
                v.setWays(IntentUtils.readSlot(object.get("ways"), BowWays.class));
            }
            return v;
        }

        public static ObjectNode write(Robot.bow obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.ways.isPresent() == true) {
                o.put("ways", IntentUtils.writeSlot(obj.ways.get()));
            }
            return o;
        }

        public Optional<Slot<BowWays>> getWays() {
            return this.ways;
        }

        public Robot.bow setWays(Slot<BowWays> slot) {
            this.ways = Optional.ofNullable(slot);
            return this;
        }
    }

    /**
     * Holds only an Integer step count, the same key and slot type as walk's step but with no
     * direction or style.
     */
    public static class back implements EntityType {
        private Optional<Slot<Integer>> step = Optional.empty();

        /**
         * A node without "step" yields a back payload whose getStep returns an empty Optional.
         */
        public static Robot.back read(JsonNode object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Robot.back v = new Robot.back();
            if (object.has("step")) {
                v.setStep(IntentUtils.readSlot(object.get("step"), Integer.class));
            }
            return v;
        }

        /**
         * Writes {"step": ...} when set and {} otherwise, so read and write round-trip the same
         * key.
         */
        public static ObjectNode write(Robot.back obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode o = IntentUtils.objectMapper.createObjectNode();
            if (obj.step.isPresent() == true) {
                o.put("step", IntentUtils.writeSlot(obj.step.get()));
            }
            return o;
        }

        public Optional<Slot<Integer>> getStep() {
            return this.step;
        }

        public Robot.back setStep(Slot<Integer> slot) {
            this.step = Optional.ofNullable(slot);
            return this;
        }
    }
}
