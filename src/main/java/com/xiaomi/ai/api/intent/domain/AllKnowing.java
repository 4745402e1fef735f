/*
 * Maps an intent entity with four required string slots and two optional ones to and from a JSON
 * object whose keys match the snake_case field names. read takes the required keys unconditionally
 * and the optional ones only when node.has reports them. write always emits the four required keys
 * and emits an optional key only when its Optional is present. Both optional fields start empty,
 * so an instance built by either constructor writes four keys until setTopicDomain or
 * setClaimResult is called.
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

public class AllKnowing<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> topic_name;

    @Required
    private Slot<String> topic_type;

    /**
     * This starts as Optional.empty() rather than null so that write's isPresent check works on
     * instances whose input never had the key.
     */
    private Optional<Slot<String>> topic_domain = Optional.empty();

    @Required
    private Slot<String> topic_to_speak;

    @Required
    private Slot<String> source_domain;

    private Optional<Slot<String>> claim_result = Optional.empty();

    public AllKnowing() {}

    /**
     * Only the four required slots are taken here; topic_domain and claim_result keep their empty
     * defaults.
     */
    public AllKnowing(Slot<String> topic_name, Slot<String> topic_type, Slot<String> topic_to_speak, Slot<String> source_domain) {
        this.topic_name = topic_name;
        this.topic_type = topic_type;
        this.topic_to_speak = topic_to_speak;
        this.source_domain = source_domain;
    }

    /**
     * The required slots are read with no presence check, so a missing key hands null to readSlot.
     * A key explicitly set to JSON null still passes node.has, so it is read rather than left
     * empty.
     */
    public static AllKnowing read(JsonNode node, Optional<String> optional) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        AllKnowing allKnowing = new AllKnowing();
        allKnowing.setTopicName(IntentUtils.<String>readSlot(node.get("topic_name"), String.class));
        allKnowing.setTopicType(IntentUtils.<String>readSlot(node.get("topic_type"), String.class));
        allKnowing.setTopicToSpeak(IntentUtils.<String>readSlot(node.get("topic_to_speak"), String.class));
        allKnowing.setSourceDomain(IntentUtils.<String>readSlot(node.get("source_domain"), String.class));
        // If the key is absent the setter is skipped and the field stays empty. This is why write
        // will later omit it instead of emitting a null.
        if (node.has("topic_domain")) {
            allKnowing.setTopicDomain(IntentUtils.<String>readSlot(node.get("topic_domain"), String.class));
        }
        if (node.has("claim_result")) {
            allKnowing.setClaimResult(IntentUtils.<String>readSlot(node.get("claim_result"), String.class));
        }
        return allKnowing;
    }

    public static JsonNode write(AllKnowing allKnowing) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode object = IntentUtils.objectMapper.createObjectNode();
        object.put("topic_name", IntentUtils.writeSlot(allKnowing.topic_name));
        object.put("topic_type", IntentUtils.writeSlot(allKnowing.topic_type));
        object.put("topic_to_speak", IntentUtils.writeSlot(allKnowing.topic_to_speak));
        object.put("source_domain", IntentUtils.writeSlot(allKnowing.source_domain));
        // An absent optional produces no key at all. Reading that output back therefore leaves the
        // field empty, which keeps the round trip stable.
        if (allKnowing.topic_domain.isPresent()) {
            object.put("topic_domain", IntentUtils.writeSlot((Slot) allKnowing.topic_domain.get()));
        }
        if (allKnowing.claim_result.isPresent()) {
            object.put("claim_result", IntentUtils.writeSlot((Slot) allKnowing.claim_result.get()));
        }
        return object;
    }

    @Override
    protected T createEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getClaimResult() {
        return this.claim_result;
    }

    @Required
    public Slot<String> getSourceDomain() {
        return this.source_domain;
    }

    public Optional<Slot<String>> getTopicDomain() {
        return this.topic_domain;
    }

    @Required
    public Slot<String> getTopicName() {
        return this.topic_name;
    }

    @Required
    public Slot<String> getTopicToSpeak() {
        return this.topic_to_speak;
    }

    @Required
    public Slot<String> getTopicType() {
        return this.topic_type;
    }

    /**
     * Because this uses ofNullable, passing null clears the field back to empty rather than
     * storing null. After that, write drops claim_result.
     */
    public AllKnowing setClaimResult(Slot<String> claimResult) {
        this.claim_result = Optional.ofNullable(claimResult);
        return this;
    }

    @Required
    public AllKnowing setSourceDomain(Slot<String> sourceDomain) {
        this.source_domain = sourceDomain;
        return this;
    }

    /**
     * This behaves like setClaimResult: null resets topic_domain to empty, so it is not written.
     */
    public AllKnowing setTopicDomain(Slot<String> topicDomain) {
        this.topic_domain = Optional.ofNullable(topicDomain);
        return this;
    }

    @Required
    public AllKnowing setTopicName(Slot<String> topicName) {
        this.topic_name = topicName;
        return this;
    }

    @Required
    public AllKnowing setTopicToSpeak(Slot<String> topicToSpeak) {
        this.topic_to_speak = topicToSpeak;
        return this;
    }

    @Required
    public AllKnowing setTopicType(Slot<String> topicType) {
        this.topic_type = topicType;
        return this;
    }
}
