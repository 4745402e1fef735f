package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * T is the entity type; general is fixed as the second IntentionEntity type argument, as in Timer.
 */
public class TodoFeature<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Sole state of the intention; it is null after the no-arg constructor until setEntityType is
     * called.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null, so write would pass null to writeEntityType unless setEntityType is
     * called first.
     */
    public TodoFeature() {
    }

    public TodoFeature(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Raw type because readEntityType returns an untyped entity; the name string and the optional
     * intention name are both handed to that helper.
     */
    @SuppressWarnings("unchecked")
    public static TodoFeature read(JsonNode node, Optional<String> intentionName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No slot keys are read, so any other fields in node are ignored.
        TodoFeature intention = new TodoFeature(IntentUtils.readEntityType(node, "TodoFeature", intentionName));

        return intention;
    }

    /**
     * Takes the raw type, unlike Timer.write, which takes a wildcard.
     */
    public static JsonNode write(TodoFeature intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns another node kind, even
        // though nothing is added to the node afterwards.
        ObjectNode intentionNode = (ObjectNode)IntentUtils.writeEntityType(intention.entity_type);

        return intentionNode;
    }

    /**
     * Hands the stored entity type to the IntentionEntity base class.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns this for chaining and stores the value as given, so passing null clears the entity
     * type.
     */
    @Required
    public TodoFeature setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }


    /**
     * Marker entity type with no fields; its JSON form is always an empty object.
     */
    public static class alarm implements EntityType {

        /**
         * node is never dereferenced, so any content, or even null, yields the same kind of fresh
         * instance.
         */
        public static alarm read(JsonNode node) {
            return new alarm();
        }

        /**
         * entity is ignored and may be null; a new empty node is made on each call, so a caller
         * that adds fields does not affect other results.
         */
        public static ObjectNode write(alarm entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker that follows the alarm pattern exactly.
     */
    public static class ancientPoem implements EntityType {

        public static ancientPoem read(JsonNode node) {
            return new ancientPoem();
        }

        public static ObjectNode write(ancientPoem entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker; only its class distinguishes it from the others.
     */
    public static class appControl implements EntityType {

        public static appControl read(JsonNode node) {
            return new appControl();
        }

        public static ObjectNode write(appControl entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type whose read and write carry no data.
     */
    public static class attraction implements EntityType {

        public static attraction read(JsonNode node) {
            return new attraction();
        }

        public static ObjectNode write(attraction entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; read never fails, whatever node holds.
     */
    public static class auto implements EntityType {

        public static auto read(JsonNode node) {
            return new auto();
        }

        public static ObjectNode write(auto entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type relying on the implicit public no-arg constructor for read.
     */
    public static class camera implements EntityType {

        public static camera read(JsonNode node) {
            return new camera();
        }

        public static ObjectNode write(camera entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; two instances serialize to equal empty objects.
     */
    public static class classSchedule implements EntityType {

        public static classSchedule read(JsonNode node) {
            return new classSchedule();
        }

        public static ObjectNode write(classSchedule entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker with the shared read and write shape.
     */
    public static class commonControl implements EntityType {

        public static commonControl read(JsonNode node) {
            return new commonControl();
        }

        public static ObjectNode write(commonControl entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; write never inspects the entity passed in.
     */
    public static class composition implements EntityType {

        public static composition read(JsonNode node) {
            return new composition();
        }

        public static ObjectNode write(composition entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; each read allocates a new instance rather than reusing one.
     */
    public static class constellation implements EntityType {

        public static constellation read(JsonNode node) {
            return new constellation();
        }

        public static ObjectNode write(constellation entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker whose JSON form is an empty object.
     */
    public static class dictionary implements EntityType {

        public static dictionary read(JsonNode node) {
            return new dictionary();
        }

        public static ObjectNode write(dictionary entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type with no slots, so neither method throws checked exceptions.
     */
    public static class dujitang implements EntityType {

        public static dujitang read(JsonNode node) {
            return new dujitang();
        }

        public static ObjectNode write(dujitang entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; read ignores node entirely.
     */
    public static class film implements EntityType {

        public static film read(JsonNode node) {
            return new film();
        }

        public static ObjectNode write(film entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type whose write output is independent of its argument.
     */
    public static class findphone implements EntityType {

        public static findphone read(JsonNode node) {
            return new findphone();
        }

        public static ObjectNode write(findphone entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker built through the implicit constructor.
     */
    public static class fitnessHealth implements EntityType {

        public static fitnessHealth read(JsonNode node) {
            return new fitnessHealth();
        }

        public static ObjectNode write(fitnessHealth entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type carrying no state.
     */
    public static class folkcustom implements EntityType {

        public static folkcustom read(JsonNode node) {
            return new folkcustom();
        }

        public static ObjectNode write(folkcustom entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; its read and write match every other nested marker.
     */
    public static class game implements EntityType {

        public static game read(JsonNode node) {
            return new game();
        }

        public static ObjectNode write(game entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker that serializes to an empty object.
     */
    public static class joke implements EntityType {

        public static joke read(JsonNode node) {
            return new joke();
        }

        public static ObjectNode write(joke entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; nothing from node survives read.
     */
    public static class leisurefood implements EntityType {

        public static leisurefood read(JsonNode node) {
            return new leisurefood();
        }

        public static ObjectNode write(leisurefood entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type whose write creates its node through IntentUtils.objectMapper.
     */
    public static class lottery implements EntityType {

        public static lottery read(JsonNode node) {
            return new lottery();
        }

        public static ObjectNode write(lottery entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker; only the class identity matters.
     */
    public static class map implements EntityType {

        public static map read(JsonNode node) {
            return new map();
        }

        public static ObjectNode write(map entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; read returns a new object on each call.
     */
    public static class medical implements EntityType {

        public static medical read(JsonNode node) {
            return new medical();
        }

        public static ObjectNode write(medical entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type with no fields to read or write.
     */
    public static class message implements EntityType {

        public static message read(JsonNode node) {
            return new message();
        }

        public static ObjectNode write(message entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker following the shared pattern.
     */
    public static class miot implements EntityType {

        public static miot read(JsonNode node) {
            return new miot();
        }

        public static ObjectNode write(miot entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; write ignores the entity, null included.
     */
    public static class music implements EntityType {

        public static music read(JsonNode node) {
            return new music();
        }

        public static ObjectNode write(music entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type that serializes to an empty object.
     */
    public static class news implements EntityType {

        public static news read(JsonNode node) {
            return new news();
        }

        public static ObjectNode write(news entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker; read never touches node.
     */
    public static class openClass implements EntityType {

        public static openClass read(JsonNode node) {
            return new openClass();
        }

        public static ObjectNode write(openClass entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type carrying no data.
     */
    public static class payment implements EntityType {

        public static payment read(JsonNode node) {
            return new payment();
        }

        public static ObjectNode write(payment entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type whose instances are indistinguishable except by identity.
     */
    public static class person implements EntityType {

        public static person read(JsonNode node) {
            return new person();
        }

        public static ObjectNode write(person entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker with the shared read and write shape.
     */
    public static class phoneCall implements EntityType {

        public static phoneCall read(JsonNode node) {
            return new phoneCall();
        }

        public static ObjectNode write(phoneCall entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; its empty JSON form comes from IntentUtils.objectMapper.
     */
    public static class picture implements EntityType {

        public static picture read(JsonNode node) {
            return new picture();
        }

        public static ObjectNode write(picture entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type with no slots.
     */
    public static class playControl implements EntityType {

        public static playControl read(JsonNode node) {
            return new playControl();
        }

        public static ObjectNode write(playControl entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker; read ignores its input.
     */
    public static class recipe implements EntityType {

        public static recipe read(JsonNode node) {
            return new recipe();
        }

        public static ObjectNode write(recipe entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type carrying no state.
     */
    public static class regimen implements EntityType {

        public static regimen read(JsonNode node) {
            return new regimen();
        }

        public static ObjectNode write(regimen entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type whose write returns a new empty node.
     */
    public static class restriction implements EntityType {

        public static restriction read(JsonNode node) {
            return new restriction();
        }

        public static ObjectNode write(restriction entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker following the shared pattern.
     */
    public static class shopping implements EntityType {

        public static shopping read(JsonNode node) {
            return new shopping();
        }

        public static ObjectNode write(shopping entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; nothing is read from node.
     */
    public static class songlist implements EntityType {

        public static songlist read(JsonNode node) {
            return new songlist();
        }

        public static ObjectNode write(songlist entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type with no fields.
     */
    public static class sport implements EntityType {

        public static sport read(JsonNode node) {
            return new sport();
        }

        public static ObjectNode write(sport entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker that serializes to an empty object.
     */
    public static class station implements EntityType {

        public static station read(JsonNode node) {
            return new station();
        }

        public static ObjectNode write(station entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; write ignores its argument.
     */
    public static class stock implements EntityType {

        public static stock read(JsonNode node) {
            return new stock();
        }

        public static ObjectNode write(stock entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type carrying no data.
     */
    public static class takeaway implements EntityType {

        public static takeaway read(JsonNode node) {
            return new takeaway();
        }

        public static ObjectNode write(takeaway entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker with the shared shape.
     */
    public static class ticket implements EntityType {

        public static ticket read(JsonNode node) {
            return new ticket();
        }

        public static ObjectNode write(ticket entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type; read returns a new instance regardless of node.
     */
    public static class time implements EntityType {

        public static time read(JsonNode node) {
            return new time();
        }

        public static ObjectNode write(time entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type with no slots.
     */
    public static class todolist implements EntityType {

        public static todolist read(JsonNode node) {
            return new todolist();
        }

        public static ObjectNode write(todolist entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker; its JSON form is empty.
     */
    public static class tongueTwisters implements EntityType {

        public static tongueTwisters read(JsonNode node) {
            return new tongueTwisters();
        }

        public static ObjectNode write(tongueTwisters entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type carrying no state.
     */
    public static class translation implements EntityType {

        public static translation read(JsonNode node) {
            return new translation();
        }

        public static ObjectNode write(translation entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type whose write creates a new empty node on each call.
     */
    public static class video implements EntityType {

        public static video read(JsonNode node) {
            return new video();
        }

        public static ObjectNode write(video entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Field-less marker following the shared pattern.
     */
    public static class voice implements EntityType {

        public static voice read(JsonNode node) {
            return new voice();
        }

        public static ObjectNode write(voice entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }


    /**
     * Marker type with no fields; read and write exchange only empty objects.
     */
    public static class weather implements EntityType {

        public static weather read(JsonNode node) {
            return new weather();
        }

        public static ObjectNode write(weather entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

}
