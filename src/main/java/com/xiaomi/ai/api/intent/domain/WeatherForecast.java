/*
 * Represents a weather-forecast intent as an entity type T, chosen per request, plus ten optional
 * slots covering time, place and whether the user is in a car, and converts it to and from JSON.
 * The static read first gets the entity type from IntentUtils.readEntityType, passing the intent
 * name and the expected intent, then copies each slot key found in the node into a typed Slot
 * through the matching setter. The static write does the reverse: it starts from the JSON that
 * IntentUtils.writeEntityType yields for the entity type and adds only the slots that are present,
 * under the same keys. The nested enums map each value to a numeric id and a wire name used for
 * lookups, and the nested EntityType classes are the entity types, each with its own read and
 * write over a small payload.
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
 * Every slot field starts as Optional.empty, so a slot that read never sets, or that a setter
 * clears with null, stays absent and write leaves its key out.
 */
public class WeatherForecast<T extends EntityType> extends IntentionEntity<T, general> {

    // 日期时间
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    // 日期
    private Optional<Slot<Miai.Date>> date = Optional.empty();
    // 时长
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    // 国家
    private Optional<Slot<Miai.Country>> country = Optional.empty();
    // 省
    private Optional<Slot<Miai.Province>> province = Optional.empty();
    // 市
    private Optional<Slot<Miai.City>> city = Optional.empty();
    // 区
    private Optional<Slot<Miai.District>> district = Optional.empty();
    // 地点
    private Optional<Slot<String>> poi = Optional.empty();
    // 乡镇
    private Optional<Slot<Miai.Town>> town = Optional.empty();
    // 是否在车上
    private Optional<Slot<IsInCar>> is_in_car = Optional.empty();
    /**
     * entity_type has no default: read always fills it from readEntityType, but an instance made
     * with the no-argument constructor holds null until setEntityType is called, and write passes
     * whatever is stored to writeEntityType.
     */
    @Required
    private T entity_type;

    /**
     * Returns the stored entity_type rather than building one, so it yields whatever was last
     * supplied by the constructor, read or setEntityType, null included.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Leaves entity_type null and every slot empty; setEntityType has to be called before the
     * instance has an entity type.
     */
    public WeatherForecast() {}

    public WeatherForecast(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Builds an instance from one JSON object node. The entity type is read first because the
     * constructor needs it, and readEntityType receives the node itself, the fixed intent name and
     * expectedIntent. The reflective checked exceptions come from the IntentUtils calls and are
     * passed on to the caller unchanged. The result is a raw WeatherForecast.
     */
    public static WeatherForecast read(
        JsonNode jsonNode,
        Optional<String> expectedIntent
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        WeatherForecast weatherForecast = new WeatherForecast<>(IntentUtils
            .readEntityType(jsonNode, "WeatherForecast", expectedIntent));

        // Every slot follows the same rule: a missing key leaves the slot empty, while a present
        // key is parsed into a Slot of the listed class. Jackson's has also returns true for a key
        // whose value is JSON null, so such a key still goes to readSlot as a null node.
        if (jsonNode.has("datetime")) {
            weatherForecast.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
        }

        if (jsonNode.has("date")) {
            weatherForecast.setDate(IntentUtils.readSlot(jsonNode.get("date"), Miai.Date.class));
        }

        if (jsonNode.has("duration")) {
            weatherForecast.setDuration(IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class));
        }

        if (jsonNode.has("country")) {
            weatherForecast.setCountry(IntentUtils.readSlot(jsonNode.get("country"), Miai.Country.class));
        }

        if (jsonNode.has("province")) {
            weatherForecast.setProvince(IntentUtils.readSlot(jsonNode.get("province"), Miai.Province.class));
        }

        if (jsonNode.has("city")) {
            weatherForecast.setCity(IntentUtils.readSlot(jsonNode.get("city"), Miai.City.class));
        }

        if (jsonNode.has("district")) {
            weatherForecast.setDistrict(IntentUtils.readSlot(jsonNode.get("district"), Miai.District.class));
        }

        if (jsonNode.has("poi")) {
            // poi is the only slot read as a plain String rather than as a Miai type.
            weatherForecast.setPoi(IntentUtils.readSlot(jsonNode.get("poi"), String.class));
        }

        if (jsonNode.has("town")) {
            weatherForecast.setTown(IntentUtils.readSlot(jsonNode.get("town"), Miai.Town.class));
        }

        if (jsonNode.has("is_in_car")) {
            // is_in_car is parsed into the nested IsInCar enum, whose wire names are Out, In and
            // the lowercase default.
            weatherForecast.setIsInCar(IntentUtils.readSlot(jsonNode.get("is_in_car"), IsInCar.class));
        }

        return weatherForecast;
    }

    /**
     * Writes the instance back to JSON. The result of writeEntityType is cast to ObjectNode, so
     * that call has to yield a JSON object here. The slots are then appended in the same fixed
     * order in which read checks them. ObjectNode.put with a JsonNode value replaces any field of
     * the same name, so a slot would overwrite an entity-type field that used one of these keys.
     */
    public static JsonNode write(WeatherForecast weatherForecast) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonNode = (ObjectNode)IntentUtils.writeEntityType(weatherForecast.entity_type);
        // Each slot block is guarded by isPresent, so an empty slot adds no key at all rather than
        // a JSON null.
        if (weatherForecast.datetime.isPresent()) {
            jsonNode.put("datetime", IntentUtils.writeSlot((Slot) weatherForecast.datetime.get()));
        }

        if (weatherForecast.date.isPresent()) {
            jsonNode.put("date", IntentUtils.writeSlot((Slot) weatherForecast.date.get()));
        }

        if (weatherForecast.duration.isPresent()) {
            jsonNode.put("duration", IntentUtils.writeSlot((Slot) weatherForecast.duration.get()));
        }

        if (weatherForecast.country.isPresent()) {
            jsonNode.put("country", IntentUtils.writeSlot((Slot) weatherForecast.country.get()));
        }

        if (weatherForecast.province.isPresent()) {
            jsonNode.put("province", IntentUtils.writeSlot((Slot) weatherForecast.province.get()));
        }

        if (weatherForecast.city.isPresent()) {
            jsonNode.put("city", IntentUtils.writeSlot((Slot) weatherForecast.city.get()));
        }

        if (weatherForecast.district.isPresent()) {
            jsonNode.put("district", IntentUtils.writeSlot((Slot) weatherForecast.district.get()));
        }

        if (weatherForecast.poi.isPresent()) {
            jsonNode.put("poi", IntentUtils.writeSlot((Slot) weatherForecast.poi.get()));
        }

        if (weatherForecast.town.isPresent()) {
            jsonNode.put("town", IntentUtils.writeSlot((Slot) weatherForecast.town.get()));
        }

        if (weatherForecast.is_in_car.isPresent()) {
            jsonNode.put("is_in_car", IntentUtils.writeSlot((Slot) weatherForecast.is_in_car.get()));
        }

        return jsonNode;
    }
    
    /**
     * The getters return the stored Optional itself, which is empty when the slot was absent from
     * the JSON or was cleared, so callers test isPresent before calling get.
     */
    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    public Optional<Slot<Miai.Country>> getCountry() {
        return country;
    }

    public Optional<Slot<Miai.Date>> getDate() {
        return date;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Optional<Slot<Miai.District>> getDistrict() {
        return district;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    /**
     * Can be null on an instance built with the no-argument constructor and never given an entity
     * type.
     */
    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<IsInCar>> getIsInCar() {
        return is_in_car;
    }

    public Optional<Slot<String>> getPoi() {
        return poi;
    }

    public Optional<Slot<Miai.Province>> getProvince() {
        return province;
    }

    public Optional<Slot<Miai.Town>> getTown() {
        return town;
    }

    /**
     * Each slot setter wraps its argument with Optional.ofNullable, so passing null clears the
     * slot to empty, and each returns this so calls can be chained.
     */
    public WeatherForecast setCity(Slot<Miai.City> city) {
        this.city = Optional.ofNullable(city);
        return this;
    }

    public WeatherForecast setCountry(Slot<Miai.Country> country) {
        this.country = Optional.ofNullable(country);
        return this;
    }

    public WeatherForecast setDate(Slot<Miai.Date> date) {
        this.date = Optional.ofNullable(date);
        return this;
    }

    public WeatherForecast setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public WeatherForecast setDistrict(Slot<Miai.District> district) {
        this.district = Optional.ofNullable(district);
        return this;
    }

    public WeatherForecast setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    /**
     * Stores the argument as it is, with no null check, and returns this for chaining; after the
     * no-argument constructor this is how the entity type gets set.
     */
    @Required
    public WeatherForecast setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public WeatherForecast setIsInCar(Slot<IsInCar> is_in_car) {
        this.is_in_car = Optional.ofNullable(is_in_car);
        return this;
    }

    public WeatherForecast setPoi(Slot<String> poi) {
        this.poi = Optional.ofNullable(poi);
        return this;
    }

    public WeatherForecast setProvince(Slot<Miai.Province> province) {
        this.province = Optional.ofNullable(province);
        return this;
    }

    public WeatherForecast setTown(Slot<Miai.Town> town) {
        this.town = Optional.ofNullable(town);
        return this;
    }

    /**
     * Temperature kinds carried by the temperature entity type. Default carries
     * JsonEnumDefaultValue, which Jackson applies to an unrecognised name only when the mapper
     * enables READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; find does not use it.
     */
    public enum TemperatureType {
        @JsonEnumDefaultValue Default(0, "Default"), Maximum(1, "Maximum"), Minimum(2, "Minimum"), Apparent(3, "Apparent");

        /**
         * id and name are fixed per constant: the ids here run from 0 to 3 in declaration order,
         * and each name equals its constant name.
         */
        private int id;
        private String name;

        private TemperatureType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans values() and compares the wire name with equals, so the match is exact and
         * case-sensitive: find("Maximum") returns Maximum, while find("maximum") and find(null)
         * both return null, because equals never matches null.
         */
        public static TemperatureType find(String name) {
            for (TemperatureType temperatureType : TemperatureType.values()) {
                if (temperatureType.name.equals(name)) {
                    return temperatureType;
                }
            }

            return null;
        }

        /**
         * Plain alias for find, with the same null result for an unknown name.
         */
        public static TemperatureType read(String name) {
            return find(name);
        }

        /**
         * Returns the wire name, so write(Minimum) gives "Minimum"; the argument must not be null,
         * because getName is called on it.
         */
        public static String write(TemperatureType temperatureType) {
            return temperatureType.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Which sun event the sunTime entity type asks for. Sunrise is the Jackson default value, and
     * find matches the wire names Sunrise and Sunset exactly.
     */
    public enum SunTimeType {
        @JsonEnumDefaultValue Sunrise(0, "Sunrise"), Sunset(1, "Sunset");

        private int id;
        private String name;

        private SunTimeType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same linear, case-sensitive lookup as TemperatureType.find; an unknown or null name
         * gives null.
         */
        public static SunTimeType find(String name) {
            for (SunTimeType sunTimeType : SunTimeType.values()) {
                if (sunTimeType.name.equals(name)) {
                    return sunTimeType;
                }
            }

            return null;
        }

        public static SunTimeType read(String name) {
            return find(name);
        }

        /**
         * Returns the wire name; a null argument throws NullPointerException.
         */
        public static String write(SunTimeType sunTimeType) {
            return sunTimeType.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Weather kinds shared by the meteorology, meteorologyTime and meteorologyEndTime entity
     * types, with Typhoon as the Jackson default. Lookups go by wire name, not by constant name.
     * Hail's wire name is lowercase, so find("hail") returns Hail while find("Hail") returns null;
     * every other constant's wire name equals its constant name.
     */
    public enum MeteorologyType {
        @JsonEnumDefaultValue Typhoon(0, "Typhoon"), RainStorm(1, "RainStorm"), SnowStorm(2, "SnowStorm"), ColdWave(3, "ColdWave"), Lightning(4, "Lightning"), Drought(5, "Drought"), Frost(6, "Frost"), Gale(7, "Gale"), SandStorm(8, "SandStorm"), ColdSpell(9, "ColdSpell"), HeatWave(10, "HeatWave"), Hail(11, "hail"), HeavyFog(12, "HeavyFog"), RoadIcing(13, "RoadIcing"), Haze(14, "Haze"), Rain(15, "Rain"), Snow(16, "Snow"), Fog(17, "Fog"), Overcast(18, "Overcast"), ClearSky(19, "ClearSky"), Cloudy(20, "Cloudy"), Precipitation(21, "Precipitation");

        private int id;
        private String name;

        private MeteorologyType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Returns the first constant whose wire name equals the argument, scanning all 22 values
         * in declaration order, or null when none matches.
         */
        public static MeteorologyType find(String name) {
            for (MeteorologyType meteorologyType : MeteorologyType.values()) {
                if (meteorologyType.name.equals(name)) {
                    return meteorologyType;
                }
            }

            return null;
        }

        public static MeteorologyType read(String name) {
            return find(name);
        }

        /**
         * Inverse of find for every constant, including Hail, which is written as "hail".
         */
        public static String write(MeteorologyType meteorologyType) {
            return meteorologyType.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Value type of the is_in_car slot. Out, not Default, carries JsonEnumDefaultValue. Default's
     * wire name is "default" in lowercase, so find("default") returns Default while
     * find("Default") returns null.
     */
    public enum IsInCar {
        @JsonEnumDefaultValue Out(0, "Out"), In(1, "In"), Default(2, "default");

        private int id;
        private String name;

        private IsInCar(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Exact-match scan over the three wire names; any other string, and null, yields null.
         */
        public static IsInCar find(String name) {
            for (IsInCar isInCar : IsInCar.values()) {
                if (isInCar.name.equals(name)) {
                    return isInCar;
                }
            }

            return null;
        }

        public static IsInCar read(String name) {
            return find(name);
        }

        /**
         * write(Default) returns "default", which is the string find accepts, so write followed by
         * find gives back the same constant.
         */
        public static String write(IsInCar isInCar) {
            return isInCar.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Clothing suggestions used by the optional clothes slot of the clothesIndex entity type.
     * Skirt is the Jackson default, and all twenty wire names equal their constant names.
     */
    public enum Clothes {
        @JsonEnumDefaultValue Skirt(0, "Skirt"), Jeans(1, "Jeans"), LongSleeve(2, "LongSleeve"), Scarf(3, "Scarf"), Cap(4, "Cap"), CottonCoat(5, "CottonCoat"), SportPants(6, "SportPants"), WoollenSweater(7, "WoollenSweater"), Shirt(8, "Shirt"), ThermalPants(9, "ThermalPants"), Leggings(10, "Leggings"), Sweater(11, "Sweater"), Coat(12, "Coat"), WoolenCoat(13, "WoolenCoat"), ThermalTop(14, "ThermalTop"), Glove(15, "Glove"), Fleece(16, "Fleece"), DownCoat(17, "DownCoat"), CottonClothes(18, "CottonClothes"), ShortSleeve(19, "ShortSleeve");

        private int id;
        private String name;

        private Clothes(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive scan by wire name; returns null for an unknown or null name.
         */
        public static Clothes find(String name) {
            for (Clothes clothes : Clothes.values()) {
                if (clothes.name.equals(name)) {
                    return clothes;
                }
            }

            return null;
        }

        public static Clothes read(String name) {
            return find(name);
        }

        /**
         * Returns the wire name; the argument must be non-null.
         */
        public static String write(Clothes clothes) {
            return clothes.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     *  <p>
     *      ultraviolet index
     *  </p>
     */
    public static class ultraviolet implements EntityType {

        /**
         * This entity type carries no fields: read ignores the node entirely and write always
         * returns a new empty object, so any content sent under it is dropped.
         */
        public static ultraviolet read(JsonNode jsonNode) {
            return new ultraviolet();
        }

        public static ObjectNode write(ultraviolet ultraviolet) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     *  <p>
     *      sport index
     *  </p>
     */
    public static class sportIndex implements EntityType {

        /**
         * Same empty-payload pattern as ultraviolet: nothing is read, and an empty object is
         * written.
         */
        public static sportIndex read(JsonNode jsonNode) {
            return new sportIndex();
        }

        public static ObjectNode write(sportIndex sportIndex) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     *  <p>
     *      sunrise sunset time
     *  </p>
     */
    public static class sunTime implements EntityType {
        /**
         * Sunrise/Sunset
         */
        @Required
        private Slot<SunTimeType> type;

        public sunTime() {}

        public sunTime(Slot<SunTimeType> type) {
            this.type = type;
        }

        /**
         * The required type is read without a has check, unlike the optional slots. If the key is
         * missing, Jackson's get returns null, and that null is what readSlot receives.
         */
        public static sunTime read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            sunTime sunTime = new sunTime();
            sunTime.setType(IntentUtils.readSlot(jsonNode.get("type"), SunTimeType.class));
            return sunTime;
        }

        /**
         * Writes the type key unconditionally, so a sunTime built with the no-argument constructor
         * and never given a type still passes its null type to writeSlot.
         */
        public static ObjectNode write(sunTime sunTime) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("type", IntentUtils.writeSlot(sunTime.type));
            return jsonNode;
        }

        @Required
        public Slot<SunTimeType> getType() {
            return type;
        }

        @Required
        public sunTime setType(Slot<SunTimeType> type) {
            this.type = type;
            return this;
        }
    }

    /**
     *  <p>
     *      humidity
     *  </p>
     */
    public static class humidity implements EntityType {

        /**
         * No payload: read returns a fresh instance whatever the node holds, and write returns an
         * empty object.
         */
        public static humidity read(JsonNode jsonNode) {
            return new humidity();
        }

        public static ObjectNode write(humidity humidity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     *  <p>
     *      air quality
     *  </p>
     */
    public static class airQuality implements EntityType {

        public static airQuality read(JsonNode jsonNode) {
            return new airQuality();
        }

        public static ObjectNode write(airQuality airQuality) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     *  <p>
     *      car wash index
     *  </p>
     */
    public static class carWashIndex implements EntityType {

        public static carWashIndex read(JsonNode jsonNode) {
            return new carWashIndex();
        }

        public static ObjectNode write(carWashIndex carWashIndex) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     *  <p>
     *      allergy
     *  </p>
     */
    public static class allergy implements EntityType {

        public static allergy read(JsonNode jsonNode) {
            return new allergy();
        }

        public static ObjectNode write(allergy allergy) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     *  <p>
     *      wind speed
     *  </p>
     */
    public static class windSpeed implements EntityType {

        /**
         * Like the other field-less entity types, it round-trips to an empty object.
         */
        public static windSpeed read(JsonNode jsonNode) {
            return new windSpeed();
        }

        public static ObjectNode write(windSpeed windSpeed) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     *  <p>
     *      meteorology time
     *  </p>
     */
    public static class meteorologyTime implements EntityType {
        /**
         * weather type
         */
        @Required
        private Slot<MeteorologyType> type;

        public meteorologyTime() {}

        public meteorologyTime(Slot<MeteorologyType> type) {
            this.type = type;
        }

        /**
         * Reads the required type as a MeteorologyType slot without checking that the key exists,
         * so that enum's wire names apply here, including the lowercase hail.
         */
        public static meteorologyTime read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            meteorologyTime meteorologyTime = new meteorologyTime();
            meteorologyTime.setType(IntentUtils.readSlot(jsonNode.get("type"), MeteorologyType.class));
            return meteorologyTime;
        }

        public static ObjectNode write(meteorologyTime meteorologyTime) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("type", IntentUtils.writeSlot(meteorologyTime.type));
            return jsonNode;
        }

        @Required
        public Slot<MeteorologyType> getType() {
            return type;
        }

        @Required
        public meteorologyTime setType(Slot<MeteorologyType> type) {
            this.type = type;
            return this;
        }
    }

    /**
     *  <p>
     *      earthquake report
     *  </p>
     */
    public static class earthquake implements EntityType {
        /**
         * is it happening at this moment
         */
        private Optional<Slot<Boolean>> is_rightnow = Optional.empty();

        /**
         * is_rightnow is optional: a missing key leaves it empty and write then omits it, so an
         * earthquake read from a node without the flag writes back as an empty object.
         */
        public static earthquake read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            earthquake earthquake = new earthquake();
            if (jsonNode.has("is_rightnow")) {
                earthquake.setIsRightnow(IntentUtils.readSlot(jsonNode.get("is_rightnow"), Boolean.class));
            }
            return earthquake;
        }

        public static ObjectNode write(earthquake earthquake) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (earthquake.is_rightnow.isPresent()) {
                jsonNode.put("is_rightnow", IntentUtils.writeSlot(earthquake.is_rightnow.get()));
            }

            return jsonNode;
        }

        public Optional<Slot<Boolean>> getIsRightnow() {
            return is_rightnow;
        }

        /**
         * ofNullable lets a null argument clear the flag back to empty.
         */
        public earthquake setIsRightnow(Slot<Boolean> is_rightnow) {
            this.is_rightnow = Optional.ofNullable(is_rightnow);
            return this;
        }
    }

    /**
     *  <p>
     *      clothes index
     *  </p>
     */
    public static class clothesIndex implements EntityType {
        /**
         * suggested clothing
         */
        private Optional<Slot<Clothes>> clothes = Optional.empty();

        /**
         * clothes stays empty unless the key is present in the node; write emits it only when
         * present.
         */
        public static clothesIndex read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            clothesIndex clothesIndex = new clothesIndex();
            if (jsonNode.has("clothes")) {
                clothesIndex.setClothes(IntentUtils.readSlot(jsonNode.get("clothes"), Clothes.class));
            }
            return clothesIndex;
        }

        public static ObjectNode write(clothesIndex clothesIndex) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            if (clothesIndex.clothes.isPresent()) {
                jsonNode.put("clothes", IntentUtils.writeSlot(clothesIndex.clothes.get()));
            }

            return jsonNode;
        }

        public Optional<Slot<Clothes>> getClothes() {
            return clothes;
        }

        public clothesIndex setClothes(Slot<Clothes> clothes) {
            this.clothes = Optional.ofNullable(clothes);
            return this;
        }
    }

    /**
     *  <p>
     *      temperature
     *  </p>
     */
    public static class temperature implements EntityType {
        /**
         * temperature type
         */
        @Required
        private Slot<TemperatureType> type;

        public temperature() {}

        public temperature(Slot<TemperatureType> type) {
            this.type = type;
        }

        /**
         * The required type is read straight from the type key into a TemperatureType slot, with
         * no presence check.
         */
        public static temperature read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature temperature = new temperature();
            temperature.setType(IntentUtils.readSlot(jsonNode.get("type"), TemperatureType.class));
            return temperature;
        }

        public static ObjectNode write(temperature temperature) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("type", IntentUtils.writeSlot(temperature.type));
            return jsonNode;
        }

        @Required
        public Slot<TemperatureType> getType() {
            return type;
        }

        @Required
        public temperature setType(Slot<TemperatureType> type) {
            this.type = type;
            return this;
        }
    }

    /**
     *  <p>
     *      weather
     *  </p>
     */
    public static class meteorology implements EntityType {
        /**
         * weather type
         */
        @Required
        private Slot<MeteorologyType> type;

        public meteorology() {}

        public meteorology(Slot<MeteorologyType> type) {
            this.type = type;
        }

        /**
         * meteorology, meteorologyTime and meteorologyEndTime share this exact shape: one required
         * MeteorologyType slot under type, read without a presence check and always written.
         */
        public static meteorology read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            meteorology meteorology = new meteorology();
            meteorology.setType(IntentUtils.readSlot(jsonNode.get("type"), MeteorologyType.class));
            return meteorology;
        }

        public static ObjectNode write(meteorology meteorology) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("type", IntentUtils.writeSlot(meteorology.type));
            return jsonNode;
        }

        @Required
        public Slot<MeteorologyType> getType() {
            return type;
        }

        @Required
        public meteorology setType(Slot<MeteorologyType> type) {
            this.type = type;
            return this;
        }
    }

    /**
     *  <p>
     *      meteorology end time
     *  </p>
     */
    public static class meteorologyEndTime implements EntityType {
        /**
         * weather type
         */
        @Required
        private Slot<MeteorologyType> type;

        public meteorologyEndTime() {}

        public meteorologyEndTime(Slot<MeteorologyType> type) {
            this.type = type;
        }

        public static meteorologyEndTime read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            meteorologyEndTime meteorologyEndTime = new meteorologyEndTime();
            meteorologyEndTime.setType(IntentUtils.readSlot(jsonNode.get("type"), MeteorologyType.class));
            return meteorologyEndTime;
        }

        public static ObjectNode write(meteorologyEndTime meteorologyEndTime) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            jsonNode.put("type", IntentUtils.writeSlot(meteorologyEndTime.type));
            return jsonNode;
        }

        @Required
        public Slot<MeteorologyType> getType() {
            return type;
        }

        @Required
        public meteorologyEndTime setType(Slot<MeteorologyType> type) {
            this.type = type;
            return this;
        }
    }

}
