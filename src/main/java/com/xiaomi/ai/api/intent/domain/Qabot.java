/*
 * Converts a Qabot intent entity to and from Jackson JSON trees. read first builds the object
 * around the entity type that IntentUtils.readEntityType returns for the name "Qabot". It then
 * fills the entity, attribute and edls slots, one for each of those keys the node contains. write
 * runs the other way: it starts from the node IntentUtils.writeEntityType produces and adds only
 * the slots that are present. The nested classes are EntityType implementations for T; all of them
 * except telltale have no fields, and telltale serializes its seven optional slots key by key in
 * the same way.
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
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * IntentionEntity's second type argument is fixed to general, and T is the type of the stored
 * entity_type. read constructs a raw Qabot, so T is not checked when an object comes from JSON.
 */
public class Qabot<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Slots start as Optional.empty(), so a fresh object can be tested with isPresent without null
     * checks. read replaces only the slots whose key appears in the input, and write emits only
     * the present ones.
     */
    private Optional<Slot<String>> entity = Optional.empty();
    private Optional<Slot<String>> attribute = Optional.empty();
    /**
     * The slot value is a list of EntityLinkingInfo, but read asks readSlot for java.util.List
     * with no element type.
     */
    private Optional<Slot<List<EntityLinkingInfo>>> edls = Optional.empty();
    /**
     * Set by read and by the one-argument constructor. Under the no-argument constructor it stays
     * null until setEntityType is called, and write hands it to writeEntityType as it is.
     */
    @Required
    private T entity_type;

    public Qabot() {
    }

    public Qabot(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The entity type is resolved before any slot is read, so if readEntityType throws, no slot
     * lookup happens. Keys other than entity, attribute and edls are ignored. The checked
     * reflective exceptions in the throws clause do not come from this method's own code; they can
     * only pass through from the IntentUtils calls.
     */
    public static Qabot read(JsonNode node, Optional<String> err) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // err goes to readEntityType unchanged, together with the literal name "Qabot"; this
        // method does not look at it itself.
        final Qabot ec = new Qabot(IntentUtils.readEntityType(node, "Qabot", err));
        // Jackson's has is true for a key whose value is JSON null, so an explicit null still
        // reaches readSlot. Only a key that is absent leaves the slot empty.
        if (node.has("entity")) ec.setEntity(IntentUtils.readSlot(node.get("entity"), java.lang.String.class));
        if (node.has("attribute")) ec.setAttribute(IntentUtils.readSlot(node.get("attribute"), java.lang.String.class));
        // Example: for {"edls": ...} without entity or attribute, only edls is set and the other
        // two slots stay empty.
        if (node.has("edls")) ec.setEdls(IntentUtils.readSlot(node.get("edls"), java.util.List.class));
        return ec;
    }

    /**
     * Output is the entity type's node plus at most three slot keys, added in the fixed order
     * entity, attribute, edls. For example, with only attribute set, the result is the entity
     * type's keys followed by a single attribute key.
     */
    public static JsonNode write(Qabot<?> value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an object node; any other JsonNode kind raises
        // ClassCastException here, before any slot is written.
        final ObjectNode on = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        // ObjectNode.put replaces a key of the same name that the entity type's node may already
        // contain, so slot values win over entity type fields.
        if (value.entity.isPresent()) on.put("entity", IntentUtils.writeSlot(value.entity.get()));
        if (value.attribute.isPresent()) on.put("attribute", IntentUtils.writeSlot(value.attribute.get()));
        if (value.edls.isPresent()) on.put("edls", IntentUtils.writeSlot(value.edls.get()));
        return on;
    }

    /**
     * Hands IntentionEntity the same value getEntityType returns, which can be null when the
     * no-argument constructor was used and setEntityType was never called.
     */
    @Override
    protected T getEntityTypeValue() {
        return entity_type;
    }

    public Optional<Slot<String>> getAttribute() {
        return attribute;
    }

    public Optional<Slot<List<EntityLinkingInfo>>> getEdls() {
        return edls;
    }

    public Optional<Slot<String>> getEntity() {
        return entity;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Each setter stores the argument wrapped by Optional.ofNullable and returns this raw Qabot,
     * so calls chain, as in new Qabot(t).setEntity(e).setAttribute(a). The raw return type drops T
     * from the rest of the chain.
     */
    public Qabot setAttribute(Slot<String> attribute) {
        this.attribute = Optional.ofNullable(attribute);
        return this;
    }


    public Qabot setEdls(Slot<List<EntityLinkingInfo>> edls) {
        this.edls = Optional.ofNullable(edls);
        return this;
    }


    public Qabot setEntity(Slot<String> entity) {
        this.entity = Optional.ofNullable(entity);
        return this;
    }

    /**
     * The only way to fill entity_type after construction; it replaces any earlier value without
     * checks.
     */
    @Required
    public Qabot setEntityType(T type) {
        entity_type = type;
        return this;
    }

    /**
     * Field-less entity type. read never dereferences node, so even a null node yields a new
     * instance. write never dereferences value and returns a new empty object, so this type adds
     * no keys of its own to the JSON.
     */
    public static class carInstruction implements EntityType {

        public static carInstruction read(JsonNode node) {
            final carInstruction ec = new carInstruction();

            return ec;
        }

        public static ObjectNode write(carInstruction value) {
            // createObjectNode builds a new node on every call, so a caller adding keys to one
            // result does not change what later writes return.
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class car implements EntityType {

        /**
         * Each call creates a separate instance, so two reads of the same JSON give objects that
         * are not == to each other.
         */
        public static car read(JsonNode node) {
            final car ec = new car();

            return ec;
        }

        public static ObjectNode write(car value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class timeTime implements EntityType {

        /**
         * Any keys under this type are lost on a round trip because read keeps nothing from node.
         * For example, {"x":1} reads to a timeTime and writes back as {}.
         */
        public static timeTime read(JsonNode node) {
            final timeTime ec = new timeTime();

            return ec;
        }

        public static ObjectNode write(timeTime value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class ancientPoem implements EntityType {

        public static ancientPoem read(JsonNode node) {
            final ancientPoem ec = new ancientPoem();

            return ec;
        }

        /**
         * write(null) also returns {}, because value is never used.
         */
        public static ObjectNode write(ancientPoem value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class composition implements EntityType {

        public static composition read(JsonNode node) {
            final composition ec = new composition();

            return ec;
        }

        public static ObjectNode write(composition value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class epidemic implements EntityType {

        public static epidemic read(JsonNode node) {
            final epidemic ec = new epidemic();

            return ec;
        }

        public static ObjectNode write(epidemic value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class recipe implements EntityType {

        /**
         * Declares no checked exceptions, unlike telltale.read, because it makes no IntentUtils
         * call that could throw them.
         */
        public static recipe read(JsonNode node) {
            final recipe ec = new recipe();

            return ec;
        }

        public static ObjectNode write(recipe value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class person implements EntityType {

        public static person read(JsonNode node) {
            final person ec = new person();

            return ec;
        }

        public static ObjectNode write(person value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class networds implements EntityType {

        public static networds read(JsonNode node) {
            final networds ec = new networds();

            return ec;
        }

        public static ObjectNode write(networds value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class conception implements EntityType {

        public static conception read(JsonNode node) {
            final conception ec = new conception();

            return ec;
        }

        public static ObjectNode write(conception value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class event implements EntityType {

        public static event read(JsonNode node) {
            final event ec = new event();

            return ec;
        }

        public static ObjectNode write(event value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    /**
     * Same empty shape as the other field-less types: the JSON form is {} whatever the input was.
     */
    public static class music implements EntityType {

        public static music read(JsonNode node) {
            final music ec = new music();

            return ec;
        }

        public static ObjectNode write(music value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class motto implements EntityType {

        public static motto read(JsonNode node) {
            final motto ec = new motto();

            return ec;
        }

        public static ObjectNode write(motto value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class arithMathematicalTerm implements EntityType {

        public static arithMathematicalTerm read(JsonNode node) {
            final arithMathematicalTerm ec = new arithMathematicalTerm();

            return ec;
        }

        public static ObjectNode write(arithMathematicalTerm value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class company implements EntityType {

        public static company read(JsonNode node) {
            final company ec = new company();

            return ec;
        }

        public static ObjectNode write(company value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    /**
     * read takes node only to match the shape of the other read methods; the argument has no
     * effect on the result.
     */
    public static class constellationZodiac implements EntityType {

        public static constellationZodiac read(JsonNode node) {
            final constellationZodiac ec = new constellationZodiac();

            return ec;
        }

        public static ObjectNode write(constellationZodiac value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class phonecallOrganization implements EntityType {

        public static phonecallOrganization read(JsonNode node) {
            final phonecallOrganization ec = new phonecallOrganization();

            return ec;
        }

        public static ObjectNode write(phonecallOrganization value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class readingBook implements EntityType {

        public static readingBook read(JsonNode node) {
            final readingBook ec = new readingBook();

            return ec;
        }

        public static ObjectNode write(readingBook value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class plant implements EntityType {

        public static plant read(JsonNode node) {
            final plant ec = new plant();

            return ec;
        }

        public static ObjectNode write(plant value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class dictionary implements EntityType {

        public static dictionary read(JsonNode node) {
            final dictionary ec = new dictionary();

            return ec;
        }

        public static ObjectNode write(dictionary value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    /**
     * Like the other field-less types, instances hold no state, so any two of them serialize
     * identically.
     */
    public static class chemistryCompound implements EntityType {

        public static chemistryCompound read(JsonNode node) {
            final chemistryCompound ec = new chemistryCompound();

            return ec;
        }

        public static ObjectNode write(chemistryCompound value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class arithMathematicsTheorem implements EntityType {

        public static arithMathematicsTheorem read(JsonNode node) {
            final arithMathematicsTheorem ec = new arithMathematicsTheorem();

            return ec;
        }

        public static ObjectNode write(arithMathematicsTheorem value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class personUltraman implements EntityType {

        public static personUltraman read(JsonNode node) {
            final personUltraman ec = new personUltraman();

            return ec;
        }

        public static ObjectNode write(personUltraman value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class translationEnglish implements EntityType {

        public static translationEnglish read(JsonNode node) {
            final translationEnglish ec = new translationEnglish();

            return ec;
        }

        public static ObjectNode write(translationEnglish value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    /**
     * write builds its object through the shared IntentUtils.objectMapper but puts nothing into
     * it.
     */
    public static class chemistryElement implements EntityType {

        public static chemistryElement read(JsonNode node) {
            final chemistryElement ec = new chemistryElement();

            return ec;
        }

        public static ObjectNode write(chemistryElement value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class xiehouyu implements EntityType {

        public static xiehouyu read(JsonNode node) {
            final xiehouyu ec = new xiehouyu();

            return ec;
        }

        public static ObjectNode write(xiehouyu value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class invention implements EntityType {

        public static invention read(JsonNode node) {
            final invention ec = new invention();

            return ec;
        }

        public static ObjectNode write(invention value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class mobileVideoFilm implements EntityType {

        public static mobileVideoFilm read(JsonNode node) {
            final mobileVideoFilm ec = new mobileVideoFilm();

            return ec;
        }

        public static ObjectNode write(mobileVideoFilm value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class search implements EntityType {

        public static search read(JsonNode node) {
            final search ec = new search();

            return ec;
        }

        public static ObjectNode write(search value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    /**
     * No field to set or read, so this type has no getters or setters.
     */
    public static class sportsFootballTeam implements EntityType {

        public static sportsFootballTeam read(JsonNode node) {
            final sportsFootballTeam ec = new sportsFootballTeam();

            return ec;
        }

        public static ObjectNode write(sportsFootballTeam value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class mobileVideoTvSeries implements EntityType {

        public static mobileVideoTvSeries read(JsonNode node) {
            final mobileVideoTvSeries ec = new mobileVideoTvSeries();

            return ec;
        }

        public static ObjectNode write(mobileVideoTvSeries value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class touristSpotCountry implements EntityType {

        public static touristSpotCountry read(JsonNode node) {
            final touristSpotCountry ec = new touristSpotCountry();

            return ec;
        }

        public static ObjectNode write(touristSpotCountry value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class touristSpotProvince implements EntityType {

        public static touristSpotProvince read(JsonNode node) {
            final touristSpotProvince ec = new touristSpotProvince();

            return ec;
        }

        public static ObjectNode write(touristSpotProvince value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class animal implements EntityType {

        public static animal read(JsonNode node) {
            final animal ec = new animal();

            return ec;
        }

        public static ObjectNode write(animal value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class baikeSchoolUniversity implements EntityType {

        public static baikeSchoolUniversity read(JsonNode node) {
            final baikeSchoolUniversity ec = new baikeSchoolUniversity();

            return ec;
        }

        public static ObjectNode write(baikeSchoolUniversity value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    /**
     * read returns a new instance and write returns {}, independent of the input.
     */
    public static class medicalDepartment implements EntityType {

        public static medicalDepartment read(JsonNode node) {
            final medicalDepartment ec = new medicalDepartment();

            return ec;
        }

        public static ObjectNode write(medicalDepartment value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class medicalFood implements EntityType {

        public static medicalFood read(JsonNode node) {
            final medicalFood ec = new medicalFood();

            return ec;
        }

        public static ObjectNode write(medicalFood value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class shoppingBrand implements EntityType {

        public static shoppingBrand read(JsonNode node) {
            final shoppingBrand ec = new shoppingBrand();

            return ec;
        }

        public static ObjectNode write(shoppingBrand value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class medicalHerbal implements EntityType {

        public static medicalHerbal read(JsonNode node) {
            final medicalHerbal ec = new medicalHerbal();

            return ec;
        }

        public static ObjectNode write(medicalHerbal value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class surnames implements EntityType {

        public static surnames read(JsonNode node) {
            final surnames ec = new surnames();

            return ec;
        }

        public static ObjectNode write(surnames value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class touristSpotScenic implements EntityType {

        public static touristSpotScenic read(JsonNode node) {
            final touristSpotScenic ec = new touristSpotScenic();

            return ec;
        }

        public static ObjectNode write(touristSpotScenic value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class touristSpotPlace implements EntityType {

        public static touristSpotPlace read(JsonNode node) {
            final touristSpotPlace ec = new touristSpotPlace();

            return ec;
        }

        public static ObjectNode write(touristSpotPlace value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    /**
     * Equality between instances is Object identity, since equals is not overridden here.
     */
    public static class touristSpotCounty implements EntityType {

        public static touristSpotCounty read(JsonNode node) {
            final touristSpotCounty ec = new touristSpotCounty();

            return ec;
        }

        public static ObjectNode write(touristSpotCounty value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class touristSpotCity implements EntityType {

        public static touristSpotCity read(JsonNode node) {
            final touristSpotCity ec = new touristSpotCity();

            return ec;
        }

        public static ObjectNode write(touristSpotCity value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class timeFestival implements EntityType {

        public static timeFestival read(JsonNode node) {
            final timeFestival ec = new timeFestival();

            return ec;
        }

        public static ObjectNode write(timeFestival value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    public static class medicalSpecial implements EntityType {

        public static medicalSpecial read(JsonNode node) {
            final medicalSpecial ec = new medicalSpecial();

            return ec;
        }

        public static ObjectNode write(medicalSpecial value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    /**
     * Last of the field-less types, with the same read and write behaviour as carInstruction.
     */
    public static class medicalDisease implements EntityType {

        public static medicalDisease read(JsonNode node) {
            final medicalDisease ec = new medicalDisease();

            return ec;
        }

        public static ObjectNode write(medicalDisease value) {
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            return on;
        }

    }

    /**
     * The only nested entity type that carries data: seven independent optional slots, none of
     * them required.
     */
    public static class telltale implements EntityType {
        /**
         * Every slot starts empty. order and color hold Miai.Ordinal and Miai.Color values, and
         * the other five hold strings.
         */
        private Optional<Slot<String>> ref = Optional.empty();
        private Optional<Slot<String>> position = Optional.empty();
        private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Ordinal>> order = Optional.empty();
        private Optional<Slot<String>> reverse = Optional.empty();
        private Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Color>> color = Optional.empty();
        private Optional<Slot<String>> keywords = Optional.empty();
        private Optional<Slot<String>> status = Optional.empty();

        /**
         * Copies each of the seven keys present in node into the matching setter and leaves absent
         * ones empty; other keys are ignored. Unlike the field-less types, this calls has on node,
         * so node must be non-null.
         */
        public static telltale read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final telltale ec = new telltale();
            if (node.has("ref")) ec.setRef(IntentUtils.readSlot(node.get("ref"), java.lang.String.class));
            if (node.has("position"))
                ec.setPosition(IntentUtils.readSlot(node.get("position"), java.lang.String.class));
            if (node.has("order"))
                ec.setOrder(IntentUtils.readSlot(node.get("order"), com.xiaomi.ai.api.intent.slots.Miai.Ordinal.class));
            if (node.has("reverse"))
                ec.setReverse(IntentUtils.readSlot(node.get("reverse"), java.lang.String.class));
            if (node.has("color"))
                ec.setColor(IntentUtils.readSlot(node.get("color"), com.xiaomi.ai.api.intent.slots.Miai.Color.class));
            if (node.has("keywords"))
                ec.setKeywords(IntentUtils.readSlot(node.get("keywords"), java.lang.String.class));
            if (node.has("status"))
                ec.setStatus(IntentUtils.readSlot(node.get("status"), java.lang.String.class));
            return ec;
        }

        public static ObjectNode write(telltale value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Starts from a new empty object, not an entity type node. It then adds keys in the
            // fixed order ref, position, order, reverse, color, keywords, status, skipping empty
            // slots. For example, with only color and status set, the result has exactly those two
            // keys, color first.
            final ObjectNode on = IntentUtils.objectMapper.createObjectNode();
            if (value.ref.isPresent()) on.put("ref", IntentUtils.writeSlot(value.ref.get()));
            if (value.position.isPresent()) on.put("position", IntentUtils.writeSlot(value.position.get()));
            if (value.order.isPresent()) on.put("order", IntentUtils.writeSlot(value.order.get()));
            if (value.reverse.isPresent()) on.put("reverse", IntentUtils.writeSlot(value.reverse.get()));
            if (value.color.isPresent()) on.put("color", IntentUtils.writeSlot(value.color.get()));
            if (value.keywords.isPresent()) on.put("keywords", IntentUtils.writeSlot(value.keywords.get()));
            if (value.status.isPresent()) on.put("status", IntentUtils.writeSlot(value.status.get()));
            return on;
        }

        /**
         * Getters return the stored wrappers directly, so a slot that read skipped reports empty.
         */
        public Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Color>> getColor() {
            return color;
        }

        public Optional<Slot<String>> getKeywords() {
            return keywords;
        }

        public Optional<Slot<com.xiaomi.ai.api.intent.slots.Miai.Ordinal>> getOrder() {
            return order;
        }

        public Optional<Slot<String>> getPosition() {
            return position;
        }

        public Optional<Slot<String>> getRef() {
            return ref;
        }

        public Optional<Slot<String>> getReverse() {
            return reverse;
        }

        public Optional<Slot<String>> getStatus() {
            return status;
        }

        /**
         * Each setter replaces one slot and returns this telltale so calls chain. For example, new
         * telltale().setRef(r).setStatus(s) fills two slots, and write then emits ref before
         * status.
         */
        public telltale setColor(Slot<com.xiaomi.ai.api.intent.slots.Miai.Color> color) {
            this.color = Optional.ofNullable(color);
            return this;
        }

        public telltale setKeywords(Slot<String> keywords) {
            this.keywords = Optional.ofNullable(keywords);
            return this;
        }


        public telltale setOrder(Slot<com.xiaomi.ai.api.intent.slots.Miai.Ordinal> order) {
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


        public telltale setReverse(Slot<String> reverse) {
            this.reverse = Optional.ofNullable(reverse);
            return this;
        }


        public telltale setStatus(Slot<String> status) {
            this.status = Optional.ofNullable(status);
            return this;
        }

    }
}
