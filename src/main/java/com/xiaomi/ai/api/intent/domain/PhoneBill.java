/*
 * Maps a phone-bill intent between Jackson JSON and four optional string slots. read creates an
 * empty instance and sets a slot only when its key is present; write adds one key for each slot
 * that is set. The entity type is neither read from nor written to JSON; createEntityType supplies
 * a new general instance instead.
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

public class PhoneBill<T extends EntityType> extends IntentionEntity<T, general>
{
	private Optional<Slot<String>> multi_person = Optional.empty();
	private Optional<Slot<String>> recharge_code = Optional.empty();
	private Optional<Slot<String>> recharge_name = Optional.empty();
	private Optional<Slot<String>> value = Optional.empty();

	public static PhoneBill read(JsonNode jsonValue, Optional<String> jsonEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		// Uses the no-argument constructor because the entity type comes from createEntityType,
		// not from the node.
		PhoneBill is = new PhoneBill();

		// Keys missing from the node leave their slots empty; a node containing only "value" sets
		// just that slot.
		if (jsonValue.has("value"))
			is.setValue(IntentUtils.readSlot(jsonValue.get("value"), String.class));
		if (jsonValue.has("recharge_name"))
			is.setRechargeName(IntentUtils.readSlot(jsonValue.get("recharge_name"), String.class));
		if (jsonValue.has("recharge_code"))
			is.setRechargeCode(IntentUtils.readSlot(jsonValue.get("recharge_code"), String.class));
		if (jsonValue.has("multi_person"))
			is.setMultiPerson(IntentUtils.readSlot(jsonValue.get("multi_person"), String.class));

		return is;
	}

	public static JsonNode write(PhoneBill is) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		// Starts from a fresh empty object, so an instance with no slots set writes {} and no
		// entity-type keys ever appear.
		ObjectNode value = IntentUtils.objectMapper.createObjectNode();
		if (is.value.isPresent())
			value.put("value", IntentUtils.writeSlot((Slot) is.value.get()));
		if (is.recharge_name.isPresent())
			value.put("recharge_name", IntentUtils.writeSlot((Slot) is.recharge_name.get()));
		if (is.recharge_code.isPresent())
			value.put("recharge_code", IntentUtils.writeSlot((Slot) is.recharge_code.get()));
		if (is.multi_person.isPresent())
			value.put("multi_person", IntentUtils.writeSlot((Slot) is.multi_person.get()));

		return value;
	}


	/**
	 * Always returns a new general, cast to T without a check; because of erasure, a T other than
	 * general fails only later, where the value is used as that T.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected T createEntityType()
	{
		return (T) new general();
	}

	public Optional<Slot<String>> getMultiPerson()
	{
		return this.multi_person;
	}
	public Optional<Slot<String>> getRechargeCode()
	{
		return this.recharge_code;
	}
	public Optional<Slot<String>> getRechargeName()
	{
		return this.recharge_name;
	}
	public Optional<Slot<String>> getValue()
	{
		return this.value;
	}
	/**
	 * Each setter replaces its slot and returns this for chaining, which read relies on.
	 */
	public PhoneBill setMultiPerson(Slot<String> multi_person)
	{
		this.multi_person = Optional.ofNullable(multi_person);
		return this;
	}
	public PhoneBill setRechargeCode(Slot<String> recharge_code)
	{
		this.recharge_code = Optional.ofNullable(recharge_code);
		return this;
	}
	public PhoneBill setRechargeName(Slot<String> recharge_name)
	{
		this.recharge_name = Optional.ofNullable(recharge_name);
		return this;
	}
	public PhoneBill setValue(Slot<String> value)
	{
		this.value = Optional.ofNullable(value);
		return this;
	}
}
