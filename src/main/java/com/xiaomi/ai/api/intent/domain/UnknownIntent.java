/*
 * Models an intent whose only content is an entity type, plus a set of entity types that carry no
 * data. read passes the JSON node, the literal tag "UnknownIntent" and the optional id to
 * IntentUtils.readEntityType and wraps the result. write hands the stored type back to
 * IntentUtils.writeEntityType, so the JSON shape is decided there, not here. Each nested class
 * pairs a static read that ignores its node with a static write that returns an empty object, so
 * none of them adds fields of its own to the JSON.
 */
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

public class UnknownIntent<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The one piece of state. It stays null after the no-argument constructor until setEntityType
     * is called. Both write and resolveEntityType pass it on as is, with no null check.
     */
    @Required
    private T entity_type;

    /**
     * Allows building in two steps, e.g. new UnknownIntent().setEntityType(new
     * UnknownIntent.weather()), which ends in the same state as the one-argument constructor.
     */
    public UnknownIntent() { }

    /**
     * Stores the given reference directly, without a copy. Null is accepted.
     */
    public UnknownIntent(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The tag and the id are forwarded unchanged with the node, and nothing in the node is
     * inspected here. The checked exceptions are passed on to the caller rather than handled. The
     * result is a raw UnknownIntent.
     */
    public static UnknownIntent read(JsonNode node, Optional<String> id) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new UnknownIntent(IntentUtils.readEntityType(node, "UnknownIntent", id));
    }

    public static JsonNode write(UnknownIntent unknownIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        // writeEntityType's result is cast to ObjectNode although this method declares JsonNode,
        // so a result that is not an object fails here with a ClassCastException.
        return (com.fasterxml.jackson.databind.node.ObjectNode) IntentUtils.writeEntityType(unknownIntent.entity_type);
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Returns this so calls can be chained. The return type is raw, so the chain loses T.
     */
    @Required
    public UnknownIntent setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Each nested type below follows one pattern: no fields, a static read and a static write.
     * None overrides equals, so two instances from separate read calls are never equal by equals,
     * even though they hold the same (empty) data.
     */
    public static class weather implements EntityType {
        /**
         * The node is ignored, so any JSON, even an empty or unrelated object, yields a new
         * instance.
         */
        public static weather read(JsonNode node) {
            return new weather();
        }

        /**
         * Returns a new empty ObjectNode on every call, so a caller may add fields to it without
         * affecting other results. The argument is not used, so even null gives {}.
         */
        public static ObjectNode write(weather entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * Same empty shape as weather. If write here were changed to emit fields, read would still
     * ignore them, so they would be dropped on the way back in.
     */
    public static class voice implements EntityType {
        public static voice read(JsonNode node) {
            return new voice();
        }

        public static ObjectNode write(voice entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * Since the node is never dereferenced, read(null) also returns a new instance.
     */
    public static class transportTicket implements EntityType {
        public static transportTicket read(JsonNode node) {
            return new transportTicket();
        }

        public static ObjectNode write(transportTicket entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class translation implements EntityType {
        public static translation read(JsonNode node) {
            return new translation();
        }

        public static ObjectNode write(translation entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class time implements EntityType {
        public static time read(JsonNode node) {
            return new time();
        }

        public static ObjectNode write(time entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * To give a type like this a payload, use the pattern of Vacuum.sweep: read each key under a
     * has check, write it only when its Optional is present, and keep the key strings identical in
     * both methods.
     */
    public static class systemControl implements EntityType {
        public static systemControl read(JsonNode node) {
            return new systemControl();
        }

        public static ObjectNode write(systemControl entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class stock implements EntityType {
        public static stock read(JsonNode node) {
            return new stock();
        }

        public static ObjectNode write(stock entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class sport implements EntityType {
        public static sport read(JsonNode node) {
            return new sport();
        }

        public static ObjectNode write(sport entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class songlist implements EntityType {
        public static songlist read(JsonNode node) {
            return new songlist();
        }

        public static ObjectNode write(songlist entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class shopping implements EntityType {
        public static shopping read(JsonNode node) {
            return new shopping();
        }

        public static ObjectNode write(shopping entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * These classes are public static, so they can be created without an UnknownIntent instance,
     * e.g. new UnknownIntent.restriction().
     */
    public static class restriction implements EntityType {
        public static restriction read(JsonNode node) {
            return new restriction();
        }

        public static ObjectNode write(restriction entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class repeatme implements EntityType {
        public static repeatme read(JsonNode node) {
            return new repeatme();
        }

        public static ObjectNode write(repeatme entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class recipe implements EntityType {
        public static recipe read(JsonNode node) {
            return new recipe();
        }

        public static ObjectNode write(recipe entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class playControl implements EntityType {
        public static playControl read(JsonNode node) {
            return new playControl();
        }

        public static ObjectNode write(playControl entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class picture implements EntityType {
        public static picture read(JsonNode node) {
            return new picture();
        }

        public static ObjectNode write(picture entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class phoneCall implements EntityType {
        public static phoneCall read(JsonNode node) {
            return new phoneCall();
        }

        public static ObjectNode write(phoneCall entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * Each write takes its own class as its parameter, so passing a sibling EntityType to
     * person.write does not compile.
     */
    public static class person implements EntityType {
        public static person read(JsonNode node) {
            return new person();
        }

        public static ObjectNode write(person entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class news implements EntityType {
        public static news read(JsonNode node) {
            return new news();
        }

        public static ObjectNode write(news entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class miot implements EntityType {
        public static miot read(JsonNode node) {
            return new miot();
        }

        public static ObjectNode write(miot entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class michat implements EntityType {
        public static michat read(JsonNode node) {
            return new michat();
        }

        public static ObjectNode write(michat entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class medical implements EntityType {
        public static medical read(JsonNode node) {
            return new medical();
        }

        public static ObjectNode write(medical entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class map implements EntityType {
        public static map read(JsonNode node) {
            return new map();
        }

        public static ObjectNode write(map entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class lottery implements EntityType {
        public static lottery read(JsonNode node) {
            return new lottery();
        }

        public static ObjectNode write(lottery entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class leisurefood implements EntityType {
        public static leisurefood read(JsonNode node) {
            return new leisurefood();
        }

        public static ObjectNode write(leisurefood entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * Unlike UnknownIntent.read, this read declares no checked exceptions, because constructing
     * the instance cannot throw one.
     */
    public static class joke implements EntityType {
        public static joke read(JsonNode node) {
            return new joke();
        }

        public static ObjectNode write(joke entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class folkcustom implements EntityType {
        public static folkcustom read(JsonNode node) {
            return new folkcustom();
        }

        public static ObjectNode write(folkcustom entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class findphone implements EntityType {
        public static findphone read(JsonNode node) {
            return new findphone();
        }

        public static ObjectNode write(findphone entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class dictionary implements EntityType {
        public static dictionary read(JsonNode node) {
            return new dictionary();
        }

        public static ObjectNode write(dictionary entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class constellation implements EntityType {
        public static constellation read(JsonNode node) {
            return new constellation();
        }

        public static ObjectNode write(constellation entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class composition implements EntityType {
        public static composition read(JsonNode node) {
            return new composition();
        }

        public static ObjectNode write(composition entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * Instances hold no fields, so one instance can be handed to several intents without one
     * changing what another sees.
     */
    public static class commonControl implements EntityType {
        public static commonControl read(JsonNode node) {
            return new commonControl();
        }

        public static ObjectNode write(commonControl entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class camera implements EntityType {
        public static camera read(JsonNode node) {
            return new camera();
        }

        public static ObjectNode write(camera entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class attraction implements EntityType {
        public static attraction read(JsonNode node) {
            return new attraction();
        }

        public static ObjectNode write(attraction entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class arith implements EntityType {
        public static arith read(JsonNode node) {
            return new arith();
        }

        public static ObjectNode write(arith entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class appControl implements EntityType {
        public static appControl read(JsonNode node) {
            return new appControl();
        }

        public static ObjectNode write(appControl entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    public static class ancientPoem implements EntityType {
        public static ancientPoem read(JsonNode node) {
            return new ancientPoem();
        }

        public static ObjectNode write(ancientPoem entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


    /**
     * Last of the payload-free types. A new sibling written in the same form, with a static
     * read(JsonNode) and a write of its own class, stays consistent with the rest of this file.
     */
    public static class alarm implements EntityType {
        public static alarm read(JsonNode node) {
            return new alarm();
        }

        public static ObjectNode write(alarm entity_type) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }


}
