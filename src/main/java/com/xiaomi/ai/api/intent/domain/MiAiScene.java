/*
 * Models a MiAiScene intent entity that combines one required entity type with a required
 * control_domain string slot and an optional scenes_type slot. read first resolves the entity type
 * through IntentUtils.readEntityType with the literal "MiAiScene", then fills the two slots from
 * the same node. write starts from the entity type's object node and adds the slot keys to it, so
 * all three share one flat JSON object. Each nested EntityType class has no fields: its read
 * ignores the node and its write returns an empty object node, so only the chosen class identifies
 * the scene.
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

public class MiAiScene<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * This field is not wrapped in Optional, so write always emits it; the no-argument and
     * one-argument constructors leave it null until setControlDomain is called.
     */
    @Required
    private Slot<String> control_domain;
    /**
     * Starts empty; read sets it only when the key is present, and write emits it only when
     * isPresent().
     */
    private Optional<Slot<String>> scenes_type = Optional.empty();
    @Required
    private T entity_type;

    public MiAiScene() {
    }

    public MiAiScene(T t) {
        this.entity_type = t;
    }

    /**
     * Sets both required fields at once, so an instance built this way needs no further setter
     * before write.
     */
    public MiAiScene(T t, Slot<String> slot) {
        this.entity_type = t;
        this.control_domain = slot;
    }

    public static MiAiScene read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MiAiScene miAiScene = new MiAiScene<>(IntentUtils.readEntityType(jsonNode, "MiAiScene", optional));
        miAiScene.setControlDomain(IntentUtils.readSlot(jsonNode.get("control_domain"), String.class));
        if (jsonNode.has("scenes_type")) {
            miAiScene.setScenesType(IntentUtils.readSlot(jsonNode.get("scenes_type"), String.class));
        }
        return miAiScene;
    }

    public static JsonNode write(MiAiScene miAiScene) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type's node is cast to ObjectNode because keys are added to it; put replaces
        // any key of the same name that the entity type already wrote. For example, an entity type
        // writing {} with control_domain set gives {"control_domain": ...}, with scenes_type added
        // only if present.
        ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(miAiScene.entity_type);
        objectNode.put("control_domain", IntentUtils.writeSlot(miAiScene.control_domain));
        if (miAiScene.scenes_type.isPresent()) {
            objectNode.put("scenes_type", IntentUtils.writeSlot((Slot)miAiScene.scenes_type.get()));
        }
        return objectNode;
    }

    @Override
    protected T getEntityTypeValue() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getControlDomain() {
        return this.control_domain;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getScenesType() {
        return this.scenes_type;
    }

    /**
     * Stores the slot exactly as given, including null, unlike setScenesType, which wraps its
     * argument with Optional.ofNullable.
     */
    @Required
    public MiAiScene setControlDomain(Slot<String> slot) {
        this.control_domain = slot;
        return this;
    }

    @Required
    public MiAiScene setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    public MiAiScene setScenesType(Slot<String> slot) {
        this.scenes_type = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Marker entity type: read accepts any node, extra keys included, and returns a fresh
     * instance, and write returns a new empty object node.
     */
    public static class aiPanel
    implements EntityType {
        public static aiPanel read(JsonNode jsonNode) {
            aiPanel aiPanel = new aiPanel();
            return aiPanel;
        }

        public static ObjectNode write(aiPanel aiPanel) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class backHome
    implements EntityType {
        public static backHome read(JsonNode jsonNode) {
            backHome backHome = new backHome();
            return backHome;
        }

        public static ObjectNode write(backHome backHome) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Like aiPanel, it holds no state, so every instance writes as {} regardless of the input it
     * was read from.
     */
    public static class birthday
    implements EntityType {
        public static birthday read(JsonNode jsonNode) {
            birthday birthday = new birthday();
            return birthday;
        }

        public static ObjectNode write(birthday birthday) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class cold
    implements EntityType {
        public static cold read(JsonNode jsonNode) {
            cold cold = new cold();
            return cold;
        }

        public static ObjectNode write(cold cold) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class explore
    implements EntityType {
        public static explore read(JsonNode jsonNode) {
            explore explore = new explore();
            return explore;
        }

        public static ObjectNode write(explore explore) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * read discards its node argument without inspecting any key in it.
     */
    public static class festival
    implements EntityType {
        public static festival read(JsonNode jsonNode) {
            festival festival = new festival();
            return festival;
        }

        public static ObjectNode write(festival festival) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class getUp
    implements EntityType {
        public static getUp read(JsonNode jsonNode) {
            getUp getUp = new getUp();
            return getUp;
        }

        public static ObjectNode write(getUp getUp) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class goodAfterNoon
    implements EntityType {
        public static goodAfterNoon read(JsonNode jsonNode) {
            goodAfterNoon goodAfterNoon = new goodAfterNoon();
            return goodAfterNoon;
        }

        public static ObjectNode write(goodAfterNoon goodAfterNoon) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class goodEvening
    implements EntityType {
        public static goodEvening read(JsonNode jsonNode) {
            goodEvening goodEvening = new goodEvening();
            return goodEvening;
        }

        public static ObjectNode write(goodEvening goodEvening) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class goodMorning
    implements EntityType {
        public static goodMorning read(JsonNode jsonNode) {
            goodMorning goodMorning = new goodMorning();
            return goodMorning;
        }

        public static ObjectNode write(goodMorning goodMorning) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * write never dereferences its argument, so even a null goodNoon yields {}.
     */
    public static class goodNoon
    implements EntityType {
        public static goodNoon read(JsonNode jsonNode) {
            goodNoon goodNoon = new goodNoon();
            return goodNoon;
        }

        public static ObjectNode write(goodNoon goodNoon) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class goodbye
    implements EntityType {
        public static goodbye read(JsonNode jsonNode) {
            goodbye goodbye = new goodbye();
            return goodbye;
        }

        public static ObjectNode write(goodbye goodbye) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class hot
    implements EntityType {
        public static hot read(JsonNode jsonNode) {
            hot hot = new hot();
            return hot;
        }

        public static ObjectNode write(hot hot) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * read never touches the node, so read(null) also returns a new instance.
     */
    public static class leaveHome
    implements EntityType {
        public static leaveHome read(JsonNode jsonNode) {
            leaveHome leaveHome = new leaveHome();
            return leaveHome;
        }

        public static ObjectNode write(leaveHome leaveHome) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class mute
    implements EntityType {
        public static mute read(JsonNode jsonNode) {
            mute mute = new mute();
            return mute;
        }

        public static ObjectNode write(mute mute) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    public static class muteoff
    implements EntityType {
        public static muteoff read(JsonNode jsonNode) {
            muteoff muteoff = new muteoff();
            return muteoff;
        }

        public static ObjectNode write(muteoff muteoff) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Has no fields of its own; the only slots written alongside it are the enclosing MiAiScene's
     * control_domain and scenes_type.
     */
    public static class needAir
    implements EntityType {
        public static needAir read(JsonNode jsonNode) {
            needAir needAir = new needAir();
            return needAir;
        }

        public static ObjectNode write(needAir needAir) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Uses the same empty read and write pair: read(write(x)) gives a new instance whose JSON form
     * is {}, the same as the original.
     */
    public static class sleep
    implements EntityType {
        public static sleep read(JsonNode jsonNode) {
            sleep sleep = new sleep();
            return sleep;
        }

        public static ObjectNode write(sleep sleep) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }
}
