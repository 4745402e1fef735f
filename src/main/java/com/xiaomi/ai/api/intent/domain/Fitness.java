/*
 * Models a fitness intent whose entity type resolveEntityType always builds as a new general
 * instance. mode is mandatory, while reminder_type, goal and unit are optional slots. read fills
 * an instance from a JsonNode and write builds a fresh ObjectNode from one, using the keys mode,
 * reminder_type, goal and unit in both directions. The three nested enums pair each constant with
 * an int id and a string name; their find, read and write methods convert between constants and
 * those names. FitnessTarget reuses FitnessMode and UnitType.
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
 * T is never stored; resolveEntityType creates a general and casts it to T.
 */
public class Fitness<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
    /**
     * 锻炼类型
     */
    @Required
    private Slot<FitnessMode> mode;
    /**
     * 提醒类型
     */
    private Optional<Slot<ReminderType>> reminder_type = Optional.empty();
    /**
     * 锻炼目标
     */
    private Optional<Slot<Double>> goal = Optional.empty();
    /**
     * 单位
     */
    private Optional<Slot<UnitType>> unit = Optional.empty();
    /**
     * Leaves mode null, and write passes mode to writeSlot unconditionally, so set it before
     * writing.
     */
    public Fitness() {

    }

    /**
     * Sets only the required mode; the optional slots stay empty.
     */
    public Fitness(Slot<FitnessMode> mode) {
        this.mode = mode;
    }

    /**
     * Unlike FishTank.read, there is no entity-type lookup, and last_method is unused. mode is
     * read without a has check; when the key is missing, Jackson's get returns null and that null
     * is what readSlot receives.
     */
    public static Fitness read(JsonNode raw_data, Optional<String> last_method) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Built through the no-arg constructor as Fitness<general>, matching the type that
        // resolveEntityType produces.
        Fitness<com.xiaomi.ai.api.intent.general> result = new Fitness<>();
        result.setMode(IntentUtils.readSlot(raw_data.get("mode"), FitnessMode.class));
        if (raw_data.has("reminder_type")) {
            result.setReminderType(IntentUtils.readSlot(raw_data.get("reminder_type"), ReminderType.class));
        }
        if (raw_data.has("goal")) {
            result.setGoal(IntentUtils.readSlot(raw_data.get("goal"), Double.class));
        }
        if (raw_data.has("unit")) {
            result.setUnit(IntentUtils.readSlot(raw_data.get("unit"), UnitType.class));
        }
        return result;
    }

    /**
     * Starts from an empty object rather than writeEntityType output, because the entity type is
     * fixed. mode is always written; the optional slots are written only when present, cast back
     * to Slot because the parameter is a raw Fitness.
     */
    public static JsonNode write(Fitness raw_data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        result.put("mode", IntentUtils.writeSlot(raw_data.mode));
        if (raw_data.reminder_type.isPresent()) {
            result.put("reminder_type", IntentUtils.writeSlot((Slot) raw_data.reminder_type.get()));
        }
        if (raw_data.goal.isPresent()) {
            result.put("goal", IntentUtils.writeSlot((Slot) raw_data.goal.get()));
        }
        if (raw_data.unit.isPresent()) {
            result.put("unit", IntentUtils.writeSlot((Slot) raw_data.unit.get()));
        }
        return result;
    }

    @Override
    protected T resolveEntityType() {
        // Creates a new general on every call rather than returning a cached one.
        return (T) new general();
    }

    public Optional<Slot<Double>> getGoal(){
        return goal;
    }

    /**
     * mode is the only required value, so it is kept as a bare Slot rather than an Optional.
     */
    @Required
    public Slot<FitnessMode> getMode(){
        return mode;
    }

    public Optional<Slot<ReminderType>> getReminderType(){
        return reminder_type;
    }

    public Optional<Slot<UnitType>> getUnit(){
        return unit;
    }

    public Fitness setGoal(Slot<Double> goal){
        this.goal=Optional.ofNullable(goal);
        return this;
    }

    /**
     * Stores the slot directly, with no Optional wrapping, because write reads mode without a
     * presence check.
     */
    @Required
    public Fitness setMode(Slot<FitnessMode> mode){
        this.mode=mode;
        return this;
    }

    public Fitness setReminderType(Slot<ReminderType> reminder_type){
        this.reminder_type=Optional.ofNullable(reminder_type);
        return this;
    }

    public Fitness setUnit(Slot<UnitType> unit){
        this.unit=Optional.ofNullable(unit);
        return this;
    }

    /**
     * Ids run from 0 to 10 in declaration order, and each name equals its constant's identifier.
     * Names are therefore unique, and read(write(x)) returns x.
     */
    public enum UnitType {
        /**
         * Jackson falls back to METER for unrecognised text only when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on; find below does not consult
         * this annotation.
         */
        @JsonEnumDefaultValue
        METER(0, "METER"),
        KILOMETER(1, "KILOMETER"),
        HOUR(2, "HOUR"),
        MINUTE(3, "MINUTE"),
        SECOND(4, "SECOND"),
        KILOJOULE(5, "KILOJOULE"),
        KILOCALORIES(6, "KILOCALORIES"),
        FREQUENCY(7, "FREQUENCY"),
        PERCENT(8, "PERCENT"),
        CALORIES(9, "CALORIES"),
        QUATER(10, "QUATER");

        private int id;

        private String name;

        UnitType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear scan over values() with case-sensitive equals. It returns null for an unknown
         * name, a different case or a null argument. Example: find("MINUTE") matches the fourth
         * constant, while find("minute") returns null.
         */
        public static UnitType find(String name) {
            UnitType[] allUnitType = UnitType.values();
            for (UnitType val : allUnitType) {
                if (val.name.equals(name)) 
                    return val;
                
            }
            return null;
        }

        /**
         * Delegates to find, so an unmatched string yields null rather than the Jackson default.
         */
        public static UnitType read(String value) {
            return find(value);
        }

        /**
         * Returns the name that read accepts. raw_data must be non-null because getName is called
         * on it.
         */
        public static String write(UnitType raw_data) {
            return raw_data.getName();
        }

        /**
         * id is carried, but find, read and write look up constants by name only.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Ids here start at 1, whereas UnitType and FitnessMode start at 0.
     */
    public enum ReminderType {
        @JsonEnumDefaultValue
        CounterDown(1, "CounterDown"),
        Speed(2, "Speed");

        private int id;

        private String name;

        ReminderType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same name-based linear scan as UnitType.find, returning null when neither CounterDown
         * nor Speed matches exactly.
         */
        public static ReminderType find(String name) {
            ReminderType[] allReminderType = ReminderType.values();
            for (ReminderType val : allReminderType) {
                if (val.name.equals(name)) 
                    return val;
                
            }
            return null;
        }

        public static ReminderType read(String value) {
            return find(value);
        }

        /**
         * Inverse of read; for example, Speed is written as "Speed".
         */
        public static String write(ReminderType raw_data) {
            return raw_data.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Has 77 constants with ids 0 to 76 in declaration order. The Jackson default is
     * RUNNING_INDOOR even though Unknown exists, and find returns null, not Unknown, for unmatched
     * names.
     */
    public enum FitnessMode {
        /**
         * 跑步机
         */
        @JsonEnumDefaultValue
        RUNNING_INDOOR(0, "RUNNING_INDOOR"),
        /**
         * 室外跑步
         */
        RUNNING_OUTDOOR(1, "RUNNING_OUTDOOR"),
        /**
         * 室外快走
         */
        WAKING_OUTDOOR(2, "WAKING_OUTDOOR"),
        /**
         * 室内游泳
         */
        SWIMMING_INDOOR(3, "SWIMMING_INDOOR"),
        /**
         * 开放水域游泳
         */
        SWIMMING_OUTDOOR(4, "SWIMMING_OUTDOOR"),
        /**
         * 骑行机
         */
        BIKING_INDOOR(5, "BIKING_INDOOR"),
        /**
         * 骑行
         */
        BIKING_OUTDOOR(6, "BIKING_OUTDOOR"),
        /**
         * 越野跑
         */
        CROSS_COUNTRY(7, "CROSS_COUNTRY"),
        /**
         * 日常活动
         */
        ACTIVITY(8, "ACTIVITY"),
        /**
         * 椭圆机
         */
        ELLIPTICAL_TRAINER(9, "ELLIPTICAL_TRAINER"),
        /**
         * 滑雪
         */
        SKIING(10, "SKIING"),
        /**
         * 网球
         */
        TENNIS(11, "TENNIS"),
        /**
         * 足球
         */
        FOOTBALL(12, "FOOTBALL"),
        /**
         * 绳类
         */
        JUMPING(13, "JUMPING"),
        /**
         * 攀岩
         */
        CLIMBING(14, "CLIMBING"),
        /**
         * 呼吸操
         */
        BREATH_EXERCISE(15, "BREATH_EXERCISE"),
        /**
         * 尊巴舞
         */
        ZUMBA(16, "ZUMBA"),
        /**
         * 自由拳击
         */
        FREE_BOXING(17, "FREE_BOXING"),
        /**
         * 泥地滑雪
         */
        DIRT_SKI(18, "DIRT_SKI"),
        /**
         * 羽毛球
         */
        BADMINTON(19, "BADMINTON"),
        /**
         * 瑜伽
         */
        YOGA(20, "YOGA"),
        /**
         * 小轮车
         */
        BICYCLE_MOTOCROSS(21, "BICYCLE_MOTOCROSS"),
        /**
         * 舞蹈
         */
        DANCE(22, "DANCE"),
        /**
         * 功夫
         */
        KONGFU(23, "KONGFU"),
        /**
         * 体操
         */
        GYMNASTICS(24, "GYMNASTICS"),
        /**
         * 泰拳
         */
        THAI_BOXING(25, "THAI_BOXING"),
        /**
         * 太极拳
         */
        TAI_CHI(26, "TAI_CHI"),
        /**
         * 跆拳道
         */
        TEAKWONDO(27, "TEAKWONDO"),
        /**
         * 有氧踏板
         */
        STEP_TRAINING(28, "STEP_TRAINING"),
        /**
         * 踏步
         */
        STEPPER(29, "STEPPER"),
        /**
         * 双板滑雪
         */
        SKIING_DOUBLE(30, "SKIING_DOUBLE"),
        /**
         * 摔跤
         */
        WRESTLING(31, "WRESTLING"),
        /**
         * 手球
         */
        HANDBALL(32, "HANDBALL"),
        /**
         * 室内体能
         */
        INDOOR_FITNESS(33, "INDOOR_FITNESS"),
        /**
         * 室内滑冰
         */
        INDOOR_SKATING(34, "INDOOR_SKATING"),
        /**
         * 射箭
         */
        ARCHERY(35, "ARCHERY"),
        /**
         * 登山运动
         */
        MOUNTAIN_RIDE(36, "MOUNTAIN_RIDE"),
        SOFT_TRAINING(37, "SOFT_TRAINING"),
        /**
         * 柔道
         */
        JUDO(38, "JUDO"),
        /**
         * 拳击
         */
        BOXING(39, "BOXING"),
        /**
         * 皮拉提斯
         */
        PILATES(40, "PILATES"),
        /**
         * 乒乓球
         */
        TABLE_TENNIS(41, "TABLE_TENNIS"),
        /**
         * 跑步机
         */
        TREADMILL(42, "TREADMILL"),
        /**
         * 攀岩
         */
        CLIMBING_ROCK(43, "CLIMBING_ROCK"),
        /**
         * 排球
         */
        VOLLEYBAL(44, "VOLLEYBAL"),
        /**
         * 爬梯
         */
        CLIMBE(45, "CLIMBE"),
        /**
         * 门球
         */
        GATEBALL(46, "GATEBALL"),
        /**
         * 骑马
         */
        HORSEMANSHIP(47, "HORSEMANSHIP"),
        /**
         * 轮滑
         */
        ROLLER_SKATING(48, "ROLLER_SKATING"),
        /**
         * 力量训练
         */
        WEIGHT_TRAINING(49, "WEIGHT_TRAINING"),
        /**
         * 垒板球
         */
        SOFTBALL(50, "SOFTBALL"),
        /**
         * 篮球
         */
        BASKETBALL(51, "BASKETBALL"),
        /**
         * 伸展运动
         */
        STRETCHING(52, "STRETCHING"),
        /**
         * 空手道
         */
        KARATE(53, "KARATE"),
        /**
         * 嘻哈
         */
        HIPHOP(54, "HIPHOP"),
        /**
         * 交谊舞
         */
        SOCIAL_DANCING(55, "SOCIAL_DANCING"),
        /**
         * 冲浪
         */
        SURFING(56, "SURFING"),
        /**
         * 击剑
         */
        FENCING(57, "FENCING"),
        /**
         * 混合有氧
         */
        MIXED_AEROBIC(58, "MIXED_AEROBIC"),
        /**
         * 划船机
         */
        ROWING_MACHINE(59, "ROWING_MACHINE"),
        /**
         * 户外滑冰
         */
        OUTDOOR_SKATING(60, "OUTDOOR_SKATING"),
        /**
         * 核心力量
         */
        CORE_TRAINING(61, "CORE_TRAINING"),
        /**
         * 广场舞
         */
        SQUARE_DANCING(62, "SQUARE_DANCING"),
        /**
         * 登山滑雪
         */
        MOUNTAIN_SKI(63, "MOUNTAIN_SKI"),
        /**
         * 高强度间歇运动
         */
        HIIT(64, "HIIT"),
        /**
         * 帆船
         */
        YACHTING(65, "YACHTING"),
        /**
         * 肚皮舞
         */
        BELLY_DANCE(66, "BELLY_DANCE"),
        /**
         * 垂钓
         */
        FISHING(67, "FISHING"),
        /**
         * 单板滑雪
         */
        SNOWBOARD_SKI(68, "SNOWBOARD_SKI"),
        /**
         * 狩猎
         */
        HUNT(69, "HUNT"),
        /**
         * 冰壶
         */
        CURLING(70, "CURLING"),
        /**
         * 壁球
         */
        SQUASH_RACKETS(71, "SQUASH_RACKETS"),
        /**
         * 保龄球
         */
        BOWLING(72, "BOWLING"),
        /**
         * 棒球
         */
        BASEBALL(73, "BASEBALL"),
        /**
         * 板球
         */
        CRICKET(74, "CRICKET"),
        /**
         * 芭蕾
         */
        BALLET(75, "BALLET"),
        /**
         * An ordinary constant, returned by find only for the exact string Unknown.
         */
        Unknown(76, "Unknown");

        private int id;

        private String name;

        FitnessMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Example: find("HIIT") stops at the constant with id 64, while an unmatched name walks
         * all 77 entries and returns null.
         */
        public static FitnessMode find(String name) {
            FitnessMode[] allFitnessMode = FitnessMode.values();
            for (FitnessMode val : allFitnessMode) {
                if (val.name.equals(name)) 
                    return val;
                
            }
            return null;
        }

        public static FitnessMode read(String value) {
            return find(value);
        }

        /**
         * Returns the exact string that find matches on; raw_data must be non-null.
         */
        public static String write(FitnessMode raw_data) {
            return raw_data.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
