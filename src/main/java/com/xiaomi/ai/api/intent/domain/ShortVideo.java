/*
 * Models a short-video intent entity: a variant chosen by IntentUtils.readEntityType under the
 * "ShortVideo" key, plus four optional slots. The slots are trunk_query, keyword_tag,
 * content_provider typed Miai.ContentProvider, and features typed VideoFeature. read resolves the
 * variant first because the constructor takes it, then reads each slot only when its key is
 * present. write starts from writeEntityType's node for the variant and adds each slot only when
 * set. The one nested variant, content, applies the same presence rule to its own four string
 * slots.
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


public class ShortVideo<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Holds the variant. The no-argument constructor leaves it null, and write passes it straight
     * to writeEntityType.
     */
    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }



    /**
     * Variant whose four string slots are all optional. Each Optional starts empty, so a slot
     * absent from the input stays absent from the output.
     */
    public static class content implements EntityType {
        private Optional<Slot<String>> category = Optional.empty();

        private Optional<Slot<String>> tag = Optional.empty();

        private Optional<Slot<String>> keyword = Optional.empty();

        private Optional<Slot<String>> type = Optional.empty();

        public content() {
        }


        /**
         * Each key is checked with has() before reading, so a missing key leaves the matching
         * Optional empty. A key present with a JSON null value still reaches readSlot, because
         * has() counts it as present.
         */
        public static content read(JsonNode nodeValue) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            content instance = new content();

            if(nodeValue.has("category")){
                instance.setCategory(IntentUtils.readSlot(nodeValue.get("category"), String.class));
            }

            if(nodeValue.has("tag")){
                instance.setTag(IntentUtils.readSlot(nodeValue.get("tag"), String.class));
            }

            if(nodeValue.has("keyword")){
                instance.setKeyword(IntentUtils.readSlot(nodeValue.get("keyword"), String.class));
            }

            if(nodeValue.has("type")){
                instance.setType(IntentUtils.readSlot(nodeValue.get("type"), String.class));
            }

            return instance;

        }

        /**
         * Keys are written in the order category, tag, keyword, type, and only for slots that are
         * present.
         */
        public static ObjectNode write(content instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode nodeValue = IntentUtils.objectMapper.createObjectNode();

            if(instance.category.isPresent()){
                nodeValue.put("category", IntentUtils.writeSlot(instance.category.get()));
            }

            if(instance.tag.isPresent()){
                nodeValue.put("tag", IntentUtils.writeSlot(instance.tag.get()));
            }

            if(instance.keyword.isPresent()){
                nodeValue.put("keyword", IntentUtils.writeSlot(instance.keyword.get()));
            }

            if(instance.type.isPresent()){
                nodeValue.put("type", IntentUtils.writeSlot(instance.type.get()));
            }


            return nodeValue;

        }



        public Optional<Slot<String>> getCategory() {
            return category;
        }


        public Optional<Slot<String>> getKeyword() {
            return keyword;
        }


        public Optional<Slot<String>> getTag() {
            return tag;
        }


        public Optional<Slot<String>> getType() {
            return type;
        }

        public content setCategory(Slot<String> category) {
            this.category = Optional.ofNullable(category);
            return this;
        }

        public content setKeyword(Slot<String> keyword) {
            this.keyword = Optional.ofNullable(keyword);
            return this;
        }

        public content setTag(Slot<String> tag) {
            this.tag = Optional.ofNullable(tag);
            return this;
        }

        public content setType(Slot<String> type) {
            this.type = Optional.ofNullable(type);
            return this;
        }


    }

    /**
     * For example, a node carrying only trunk_query and features leaves keyword_tag and
     * content_provider empty. Writing that instance back emits only those two keys next to
     * whatever writeEntityType produced.
     */
    public static ShortVideo read(JsonNode nodeValue, Optional<String> version) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        EntityType entity = IntentUtils.readEntityType(nodeValue, "ShortVideo", version);
        ShortVideo instance = new ShortVideo(entity);

        if(nodeValue.has("trunk_query")){
            instance.setTrunkQuery(IntentUtils.readSlot(nodeValue.get("trunk_query"), String.class));
        }

        if(nodeValue.has("keyword_tag")){
            instance.setKeywordTag(IntentUtils.readSlot(nodeValue.get("keyword_tag"), String.class));
        }

        if(nodeValue.has("content_provider")){
            // The class passed to readSlot matches the field's declared slot type:
            // Miai.ContentProvider here and VideoFeature for features.
            instance.setContentProvider(IntentUtils.readSlot(nodeValue.get("content_provider"), Miai.ContentProvider.class));
        }

        if(nodeValue.has("features")){
            instance.setFeatures(IntentUtils.readSlot(nodeValue.get("features"), VideoFeature.class));
        }

        return instance;

    }

    /**
     * The cast assumes writeEntityType returns an object node; otherwise ClassCastException is
     * thrown before any slot is written.
     */
    public static JsonNode write(ShortVideo instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode nodeValue = (ObjectNode)IntentUtils.writeEntityType(instance.entity_type);

        if(instance.trunk_query.isPresent()){
            nodeValue.put("trunk_query", IntentUtils.writeSlot((Slot) instance.trunk_query.get()));
        }

        if(instance.keyword_tag.isPresent()){
            nodeValue.put("keyword_tag", IntentUtils.writeSlot((Slot) instance.keyword_tag.get()));
        }

        if(instance.content_provider.isPresent()){
            nodeValue.put("content_provider", IntentUtils.writeSlot((Slot) instance.content_provider.get()));
        }

        if(instance.features.isPresent()){
            nodeValue.put("features", IntentUtils.writeSlot((Slot) instance.features.get()));
        }

        return nodeValue;

    }

    public ShortVideo() {
    }

    public ShortVideo(T entity_type) {
        this.entity_type = entity_type;
    }


    /**
     * The optional slot fields start empty and are filled only through their setters, which read
     * also calls.
     */
    private Optional<Slot<String>> trunk_query = Optional.empty();


    private Optional<Slot<String>> keyword_tag = Optional.empty();


    private Optional<Slot<Miai.ContentProvider>> content_provider = Optional.empty();


    private Optional<Slot<VideoFeature>> features = Optional.empty();


    @Required
    public T getEntityType() {
        return entity_type;
    }


    public Optional<Slot<Miai.ContentProvider>> getContentProvider() {
        return content_provider;
    }


    public Optional<Slot<VideoFeature>> getFeatures() {
        return features;
    }


    public Optional<Slot<String>> getKeywordTag() {
        return keyword_tag;
    }


    public Optional<Slot<String>> getTrunkQuery() {
        return trunk_query;
    }

    /**
     * Setters wrap the slot with Optional.ofNullable and return this, so several can be chained
     * after construction.
     */
    public ShortVideo setContentProvider(Slot<Miai.ContentProvider> content_provider) {
        this.content_provider = Optional.ofNullable(content_provider);
        return this;
    }

    @Required
    public ShortVideo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public ShortVideo setFeatures(Slot<VideoFeature> features) {
        this.features = Optional.ofNullable(features);
        return this;
    }

    public ShortVideo setKeywordTag(Slot<String> keyword_tag) {
        this.keyword_tag = Optional.ofNullable(keyword_tag);
        return this;
    }

    public ShortVideo setTrunkQuery(Slot<String> trunk_query) {
        this.trunk_query = Optional.ofNullable(trunk_query);
        return this;
    }


}
