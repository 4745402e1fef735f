/*
 * Maps one intent entity to and from Jackson JSON, where the entity's payload is a single
 * EntityType instance held in entity_type. Static read asks IntentUtils.readEntityType to build
 * that instance from the JSON, given the literal domain name "HelpGuide" and the optional intent
 * name, and wraps the result. Static write hands the stored instance to
 * IntentUtils.writeEntityType. The nested types are the payload shapes, each pairing a static
 * read(JsonNode) with a static write, and only detailedFunction and newFunction carry data, one
 * required string slot each.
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

/**
 * T is the concrete payload type, bounded by EntityType; the second IntentionEntity type argument
 * is always general here.
 */
public class HelpGuide<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts null when the no-argument constructor is used and stays null until setEntityType
     * runs, so write and resolveEntityType see null until then.
     */
    @Required
    private T entity_type;

    public HelpGuide() {
    }

    public HelpGuide(T t) {
        this.entity_type = t;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns the raw HelpGuide type, so T is unchecked at the call site; the reflection
     * exceptions declared by readEntityType propagate unchanged to the caller.
     */
    public static HelpGuide read(JsonNode from, Optional<String> intentName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new HelpGuide(IntentUtils.readEntityType(from, "HelpGuide", intentName));
    }

    public static JsonNode write(HelpGuide from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType yields an object node; any other JsonNode subtype would
        // fail here with ClassCastException.
        ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(from.entity_type);
        return objectNode;
    }

    /**
     * Assigns the same field as the one-argument constructor and returns this, so calls can be
     * chained after new HelpGuide().
     */
    @Required
    public HelpGuide setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    /**
     * Gives IntentionEntity the stored payload directly; it is null whenever entity_type was never
     * set.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * Carries no fields: read ignores its JSON argument and write always returns a new empty
     * object, so a round trip is {} -> instance -> {}. Every nested type below follows this same
     * pattern except detailedFunction and newFunction.
     */
    public static class blackTechnology implements EntityType {
        public static blackTechnology read(JsonNode from) {
            return new blackTechnology();
        }

        public static ObjectNode write(blackTechnology from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds one required string slot stored under the JSON key "name"; the constructor and setName
     * assign the same field.
     */
    public static class detailedFunction implements EntityType {
        @Required
        private Slot<String> name;

        public detailedFunction() {
        }

        public detailedFunction(Slot<String> slot) {
            this.name = slot;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        public static detailedFunction read(JsonNode from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            detailedFunction detailedfunction = new detailedFunction();
            // from.get returns null when the "name" key is absent, and that null goes straight to
            // readSlot because there is no has() check here; a null from throws
            // NullPointerException before that.
            detailedfunction.setName(IntentUtils.readSlot(from.get("name"), String.class));
            return detailedfunction;
        }

        public static ObjectNode write(detailedFunction from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // The slot's JSON is stored under "name"; if name was never set, writeSlot receives
            // null.
            objectNode.put("name", IntentUtils.writeSlot(from.name));
            return objectNode;
        }

        @Required
        public detailedFunction setName(Slot<String> slot) {
            this.name = slot;
            return this;
        }
    }

    public static class deviceControl implements EntityType {
        public static deviceControl read(JsonNode from) {
            return new deviceControl();
        }

        public static ObjectNode write(deviceControl from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class doSomething implements EntityType {
        public static doSomething read(JsonNode from) {
            return new doSomething();
        }

        public static ObjectNode write(doSomething from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class egg implements EntityType {
        public static egg read(JsonNode from) {
            return new egg();
        }

        public static ObjectNode write(egg from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class interesting implements EntityType {
        public static interesting read(JsonNode from) {
            return new interesting();
        }

        public static ObjectNode write(interesting from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class language implements EntityType {
        public static language read(JsonNode from) {
            return new language();
        }

        public static ObjectNode write(language from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class mode implements EntityType {
        public static mode read(JsonNode from) {
            return new mode();
        }

        public static ObjectNode write(mode from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class music implements EntityType {
        public static music read(JsonNode from) {
            return new music();
        }

        public static ObjectNode write(music from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class needHelp implements EntityType {
        public static needHelp read(JsonNode from) {
            return new needHelp();
        }

        public static ObjectNode write(needHelp from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same shape as detailedFunction, but the single required string slot lives under the JSON key
     * "version".
     */
    public static class newFunction implements EntityType {
        @Required
        private Slot<String> version;

        public newFunction() {
        }

        public newFunction(Slot<String> slot) {
            this.version = slot;
        }

        @Required
        public Slot<String> getVersion() {
            return this.version;
        }

        public static newFunction read(JsonNode from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            newFunction newfunction = new newFunction();
            // As in detailedFunction.read, a missing "version" key reaches readSlot as null;
            // String.class is passed as the slot's value type.
            newfunction.setVersion(IntentUtils.readSlot(from.get("version"), String.class));
            return newfunction;
        }

        public static ObjectNode write(newFunction from) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            // Mirrors read: the slot is written back under "version", the same key read looks up.
            objectNode.put("version", IntentUtils.writeSlot(from.version));
            return objectNode;
        }

        @Required
        public newFunction setVersion(Slot<String> slot) {
            this.version = slot;
            return this;
        }
    }

    public static class phoneAnswer implements EntityType {
        public static phoneAnswer read(JsonNode from) {
            return new phoneAnswer();
        }

        public static ObjectNode write(phoneAnswer from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class phoneCall implements EntityType {
        public static phoneCall read(JsonNode from) {
            return new phoneCall();
        }

        public static ObjectNode write(phoneCall from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class playGame implements EntityType {
        public static playGame read(JsonNode from) {
            return new playGame();
        }

        public static ObjectNode write(playGame from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class record_ implements EntityType {
        public static record_ read(JsonNode from) {
            return new record_();
        }

        public static ObjectNode write(record_ from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class videoPhone implements EntityType {
        public static videoPhone read(JsonNode from) {
            return new videoPhone();
        }

        public static ObjectNode write(videoPhone from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class whoAreYou implements EntityType {
        public static whoAreYou read(JsonNode from) {
            return new whoAreYou();
        }

        /**
         * Returns {} with no reference to from, so even a null argument yields an empty object.
         */
        public static ObjectNode write(whoAreYou from) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
