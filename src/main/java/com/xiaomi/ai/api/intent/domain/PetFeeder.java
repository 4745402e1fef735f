/*
 * Maps a pet-feeder intent between Jackson JSON and an object that holds up to seven optional
 * slots plus a required entity type of generic type T. read resolves the entity type first, then
 * fills each slot only when its key is present in the node. write does the reverse: it starts from
 * the entity type's own JSON object and adds a key for each slot that is set. The nested __switch
 * and petFoodOut classes are entity types, each with its own static read/write pair.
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

public class PetFeeder<T extends EntityType> extends IntentionEntity<T, general>
{
	/**
	 * Every slot starts empty, so a key missing from the JSON and a slot never set end up in the
	 * same state; read never calls a setter for a missing key.
	 */
	private Optional<Slot<String>> description = Optional.empty();
	private Optional<Slot<String>> device = Optional.empty();
	private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
	private Optional<Slot<String>> room = Optional.empty();
	private Optional<Slot<String>> service_entity = Optional.empty();
	private Optional<Slot<String>> sub_category = Optional.empty();
	private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

	/**
	 * Required but left null by the no-argument constructor; write passes it straight to
	 * IntentUtils.writeEntityType, so it should be set before writing.
	 */
	@Required
	private T entity_type;

	public PetFeeder()
	{
	}

	public PetFeeder(T entity_type)
	{
		this.entity_type = entity_type;
	}

	public static PetFeeder read(JsonNode jsonValue, Optional<String> jsonEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		// The entity type is resolved first, from the node, the fixed name "PetFeeder" and the
		// optional type name, and given to the constructor, so the required field is filled before
		// any slot is read.
		PetFeeder is = new PetFeeder(IntentUtils.readEntityType(jsonValue, "PetFeeder", jsonEntityType));
		// Each slot is read only if its key exists; a node with just "device" and "room" sets
		// those two slots and leaves the other five empty.
		if (jsonValue.has("device"))
			is.setDevice(IntentUtils.readSlot(jsonValue.get("device"), String.class));
		if (jsonValue.has("room"))
			is.setRoom(IntentUtils.readSlot(jsonValue.get("room"), String.class));
		if (jsonValue.has("is_all_to_operate"))
			is.setIsAllToOperate(IntentUtils.readSlot(jsonValue.get("is_all_to_operate"), Boolean.class));
		if (jsonValue.has("sub_category"))
			is.setSubCategory(IntentUtils.readSlot(jsonValue.get("sub_category"), String.class));
		if (jsonValue.has("service_entity"))
			is.setServiceEntity(IntentUtils.readSlot(jsonValue.get("service_entity"), String.class));
		if (jsonValue.has("description"))
			is.setDescription(IntentUtils.readSlot(jsonValue.get("description"), String.class));
		if (jsonValue.has("timing"))
			is.setTiming(IntentUtils.readSlot(jsonValue.get("timing"), Miai.Datetime.class));

		return is;
	}

	public static JsonNode write(PetFeeder is) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		// Slots are added to the object built for the entity type rather than to a fresh one, so
		// entity-type keys and slot keys share one JSON object; the cast assumes writeEntityType
		// returns an ObjectNode.
		ObjectNode value = (ObjectNode) IntentUtils.writeEntityType(is.entity_type);
		// The raw Slot cast lets slots of different value types go through the same writeSlot
		// call; an empty slot adds no key at all.
		if (is.device.isPresent())
			value.put("device", IntentUtils.writeSlot((Slot) is.device.get()));
		if (is.room.isPresent())
			value.put("room", IntentUtils.writeSlot((Slot) is.room.get()));
		if (is.is_all_to_operate.isPresent())
			value.put("is_all_to_operate", IntentUtils.writeSlot((Slot) is.is_all_to_operate.get()));
		if (is.sub_category.isPresent())
			value.put("sub_category", IntentUtils.writeSlot((Slot) is.sub_category.get()));
		if (is.service_entity.isPresent())
			value.put("service_entity", IntentUtils.writeSlot((Slot) is.service_entity.get()));
		if (is.description.isPresent())
			value.put("description", IntentUtils.writeSlot((Slot) is.description.get()));
		if (is.timing.isPresent())
			value.put("timing", IntentUtils.writeSlot((Slot) is.timing.get()));

		return value;
	}


	/**
	 * Returns the stored entity type, so the base class receives whatever was passed to the
	 * constructor or to setEntityType.
	 */
	@Override
	protected T createEntityType()
	{
		return entity_type;
	}

	public Optional<Slot<String>> getDescription()
	{
		return this.description;
	}

	public Optional<Slot<String>> getDevice()
	{
		return this.device;
	}
	@Required
	public T getEntityType()
	{
		return this.entity_type;
	}
	public Optional<Slot<Boolean>> getIsAllToOperate()
	{
		return this.is_all_to_operate;
	}
	public Optional<Slot<String>> getRoom()
	{
		return this.room;
	}
	public Optional<Slot<String>> getServiceEntity()
	{
		return this.service_entity;
	}
	public Optional<Slot<String>> getSubCategory()
	{
		return this.sub_category;
	}
	public Optional<Slot<Miai.Datetime>> getTiming()
	{
		return this.timing;
	}
	/**
	 * Setters return this so calls can chain, as read does; each call replaces the previous slot
	 * rather than merging into it.
	 */
	public PetFeeder setDescription(Slot<String> description)
	{
		this.description = Optional.ofNullable(description);
		return this;
	}
	public PetFeeder setDevice(Slot<String> device)
	{
		this.device = Optional.ofNullable(device);
		return this;
	}
	@Required
	public PetFeeder setEntityType(T entity_type)
	{
		this.entity_type = entity_type;
		return this;
	}
	public PetFeeder setIsAllToOperate(Slot<Boolean> is_all_to_operate)
	{
		this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
		return this;
	}
	public PetFeeder setRoom(Slot<String> room)
	{
		this.room = Optional.ofNullable(room);
		return this;
	}
	public PetFeeder setServiceEntity(Slot<String> service_entity)
	{
		this.service_entity = Optional.ofNullable(service_entity);
		return this;
	}
	public PetFeeder setSubCategory(Slot<String> sub_category)
	{
		this.sub_category = Optional.ofNullable(sub_category);
		return this;
	}
	public PetFeeder setTiming(Slot<Miai.Datetime> timing)
	{
		this.timing = Optional.ofNullable(timing);
		return this;
	}

	/**
	 * An entity type with no payload: write always returns an empty object and read ignores its
	 * input, so it round-trips as {}.
	 */
	public static class __switch implements EntityType
	{
		public static ObjectNode write(PetFeeder.__switch target)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
		public static PetFeeder.__switch read(JsonNode jsonValue)
		{
			return new PetFeeder.__switch();
		}
	}
	/**
	 * An entity type that carries one required numeric slot under the key "value".
	 */
	public static class petFoodOut implements EntityType
	{
		@Required
		private Slot<Miai.Number> value;

		public petFoodOut()
		{
		}

		public petFoodOut(Slot<Miai.Number> value)
		{
			this.value = value;
		}

		public static PetFeeder.petFoodOut read(JsonNode jsonValue) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
		{
			PetFeeder.petFoodOut is = new PetFeeder.petFoodOut();
			// Unlike the outer class's optional slots, "value" is read without a presence check,
			// in line with the field being required.
			is.setValue(IntentUtils.readSlot(jsonValue.get("value"), Miai.Number.class));

			return is;
		}

		public static ObjectNode write(PetFeeder.petFoodOut is) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
		{
			ObjectNode value = IntentUtils.objectMapper.createObjectNode();
			// The output always contains a "value" key, filled from whatever is.value holds.
			value.put("value", IntentUtils.writeSlot(is.value));

			return value;
		}


		@Required
		public Slot<Miai.Number> getValue()
		{
			return this.value;
		}
		@Required
		public petFoodOut setValue(Slot<Miai.Number> value)
		{
			this.value = value;
			return this;
		}
	}
}
