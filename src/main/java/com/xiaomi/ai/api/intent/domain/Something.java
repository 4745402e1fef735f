/*
 * Maps an intent entity with three optional slots, keyed trunk_query, specific_index and
 * about_slot, to and from a Jackson object node. read sets a slot for each key present, and write
 * emits only the slots that hold a value. resolveEntityType always returns a new general, so no
 * entity-type data passes through JSON.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class Something <T extends EntityType> extends IntentionEntity<T, general> {
	public static Something read(JsonNode entity, Optional<String> traceId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Uses the implicit no-arg constructor; the traceId parameter is not passed on to any call
		// here.
		Something something = new Something();
		
		if (entity.has("trunk_query")) {
			something.setTrunkQuery(IntentUtils.readSlot(entity.get("trunk_query"), String.class));
		}
		// specific_index is the one integer slot, so readSlot is given Integer.class for it.
		if (entity.has("specific_index")) {
			something.setSpecificIndex(IntentUtils.readSlot(entity.get("specific_index"), Integer.class));
		}
		if (entity.has("about_slot")) {
			something.setAboutSlot(IntentUtils.readSlot(entity.get("about_slot"), String.class));
		}
		
		return something;
	}
	
	public static JsonNode write(Something<?> something) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Output keys follow the order of these checks: trunk_query, then specific_index, then
		// about_slot, each only if present.
		ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
		
		if (something.trunk_query.isPresent()) {
			objectNode.put("trunk_query", IntentUtils.writeSlot(something.trunk_query.get()));
		}
		if (something.specific_index.isPresent()) {
			objectNode.put("specific_index", IntentUtils.writeSlot(something.specific_index.get()));
		}
		if (something.about_slot.isPresent()) {
			objectNode.put("about_slot", IntentUtils.writeSlot(something.about_slot.get()));
		}
		
		return objectNode;
	}
	
	/**
	 * Fields start empty so that write can test isPresent directly; setters replace them and
	 * return this for chaining.
	 */
	private Optional<Slot<String>> trunk_query = Optional.empty();
	private Optional<Slot<Integer>> specific_index = Optional.empty();
	private Optional<Slot<String>> about_slot = Optional.empty();
	
	public Optional<Slot<String>> getAboutSlot() {
		return about_slot;
	}
	
	public Optional<Slot<Integer>> getSpecificIndex() {
		return specific_index;
	}
	
	public Optional<Slot<String>> getTrunkQuery() {
		return trunk_query;
	}
	
	public Something setAboutSlot(Slot<String> about_slot) {
		this.about_slot = Optional.ofNullable(about_slot);
		return this;
	}
	
	public Something setSpecificIndex(Slot<Integer> specific_index) {
		this.specific_index = Optional.ofNullable(specific_index);
		return this;
	}
	
	public Something setTrunkQuery(Slot<String> trunk_query) {
		this.trunk_query = Optional.ofNullable(trunk_query);
		return this;
	}
	
	@Override
	protected T resolveEntityType() {
		return (T) new general();
	}
}
