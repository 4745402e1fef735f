/*
 * CastInfo carries two required slots, a Miai.MovieName title and a String cast, which are always
 * written and always read. It also has three optional slots, videos, character and semantic_info,
 * which are handled only when present. Unlike entity-typed intents, it starts from a fresh empty
 * object and stores no entity type, so read ignores extension.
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

public class CastInfo<T extends EntityType> extends IntentionEntity<T, general> {

    public static JsonNode write(CastInfo intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // title and cast are written even when null, since they are plain Slot fields with no
        // presence test. Output order is title, cast, then the optional slots.
        node.put("title", IntentUtils.writeSlot(intent.title));
        node.put("cast", IntentUtils.writeSlot(intent.cast));
        if (intent.videos.isPresent()) {
            node.put("videos", IntentUtils.writeSlot((Slot) intent.videos.get()));
        }
        if (intent.character.isPresent()) {
            node.put("character", IntentUtils.writeSlot((Slot) intent.character.get()));
        }
        if (intent.semantic_info.isPresent()) {
            node.put("semantic_info", IntentUtils.writeSlot((Slot) intent.semantic_info.get()));
        }
        return node;
    }

    public static CastInfo read(JsonNode node, Optional<String> extension) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CastInfo intent = new CastInfo();
        // node.get returns null for a missing "title" or "cast", and that null goes straight to
        // readSlot. The element classes here must match the setters' parameter types.
        intent.setTitle(IntentUtils.readSlot(node.get("title"), Miai.MovieName.class));
        intent.setCast(IntentUtils.readSlot(node.get("cast"), String.class));
        if (node.has("videos")) {
            intent.setVideos(IntentUtils.readSlot(node.get("videos"), Knowledge.Individual.class));
        }
        if (node.has("character")) {
            intent.setCharacter(IntentUtils.readSlot(node.get("character"), Miai.Artist.class));
        }
        if (node.has("semantic_info")) {
            intent.setSemanticInfo(IntentUtils.readSlot(node.get("semantic_info"), Knowledge.SemanticInfo.class));
        }
        return intent;
    }

    /**
     * The no-arg constructor, which read uses, leaves both required slots null until setTitle and
     * setCast are called. The two-argument constructor sets both at once.
     */
    public CastInfo() {
    }

    public CastInfo(Slot<Miai.MovieName> title, Slot<String> cast) {
        this.title = title;
        this.cast = cast;
    }

    private Optional<Slot<Knowledge.Individual>> videos = Optional.empty();

    private Optional<Slot<Miai.Artist>> character = Optional.empty();

    private Optional<Slot<Knowledge.SemanticInfo>> semantic_info = Optional.empty();

    @Required
    private Slot<Miai.MovieName> title;

    @Required
    private Slot<String> cast;

    @Required
    public Slot<String> getCast() {
        return cast;
    }

    public Optional<Slot<Miai.Artist>> getCharacter() {
        return character;
    }

    public Optional<Slot<Knowledge.SemanticInfo>> getSemanticInfo() {
        return semantic_info;
    }

    @Required
    public Slot<Miai.MovieName> getTitle() {
        return title;
    }

    public Optional<Slot<Knowledge.Individual>> getVideos() {
        return videos;
    }

    /**
     * Required setters store the argument as given, so null stays null. The optional setters wrap
     * it with Optional.ofNullable and treat null as empty.
     */
    @Required
    public CastInfo setCast(Slot<String> cast) {
        this.cast = cast;
        return this;
    }

    public CastInfo setCharacter(Slot<Miai.Artist> slot) {
        this.character = Optional.ofNullable(slot);
        return this;
    }

    public CastInfo setSemanticInfo(Slot<Knowledge.SemanticInfo> slot) {
        this.semantic_info = Optional.ofNullable(slot);
        return this;
    }

    @Required
    public CastInfo setTitle(Slot<Miai.MovieName> title) {
        this.title = title;
        return this;
    }

    public CastInfo setVideos(Slot<Knowledge.Individual> slot) {
        this.videos = Optional.ofNullable(slot);
        return this;
    }

    /**
     * With no entity_type field, each call returns a new general instance cast unchecked to T.
     */
    @Override
    protected T resolveEntityType() {
        return (T)(new general());
    }

}
