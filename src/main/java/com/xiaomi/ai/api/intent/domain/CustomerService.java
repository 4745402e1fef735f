/*
 * Models one customer-service intent as an entity type of parameter T plus one optional free-text
 * slot under the JSON key "entity", with static read and write that convert it to and from Jackson
 * trees. read gets the entity type from IntentUtils.readEntityType, keyed by the simple class
 * name. It then fills the slot only if the key exists. write starts from the node
 * IntentUtils.writeEntityType builds for that type and adds the slot only when present, so both
 * use the same key and round-trip. The nested classes implement EntityType and have no fields.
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
 * Intention描述的实体类。
 */
public class CustomerService<T extends EntityType> extends IntentionEntity<T, general>
 {


	/**
	 * Marked required yet left null by the no-argument constructor; createEntityType and write
	 * both read it directly, so set it through the other constructor or setEntityType before
	 * either runs.
	 */
	@Required
	private T entity_type;

	


	public CustomerService () {
	}

	public CustomerService (T entity_type) {		
		this.entity_type = entity_type;
	}

	public static CustomerService read(JsonNode data, Optional<String> id)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		// The entity type is resolved first, keyed by the simple name "CustomerService" and the
		// optional id, because the constructor needs it; slots are layered on afterwards.
		CustomerService<?> entity = new CustomerService<>(IntentUtils.readEntityType(data, CustomerService.class.getSimpleName(), id));
		

		// The slot is optional: when the key is absent, entity stays empty and write later emits
		// no "entity" field.
		if (data.has("entity")) {
			JsonNode json = data.get("entity");
			entity.setEntity(IntentUtils.readSlot(json, String.class));
		}

		return entity;
	}

	public static JsonNode write(CustomerService value)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		// The output object starts from the entity type's own node, so any fields that type writes
		// sit beside "entity" at the same level.
		ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
		

		// Emitting only present slots mirrors the has() check in read, so a value read without
		// "entity" writes back without it.
		if(value.entity.isPresent()) {
			node.put("entity", IntentUtils.writeSlot((Slot<String>) value.entity.get()));
		}

		return node;
	}

	/**
	 * Returns the stored type rather than building a new one, so its result is whatever the
	 * constructor or setEntityType last set.
	 */
	@Override
	protected T createEntityType() {
		return entity_type;
	}
	

	/**
	 * Starts empty, so getEntity returns an empty Optional, not null, for an instance that was
	 * never given a slot.
	 */
	private Optional<Slot<String>> entity = Optional.empty();

	
	/**
	 * "用户提问的问题描述" //  slot only. from 'entity'.
	 */
	public Optional<Slot<String>> getEntity() {
		return entity;
	}
	

	
	@Required
	public T getEntityType() { return this.entity_type; }
	

	/**
	 * "用户提问的问题描述" //  slot only. from 'entity'.
	 */
	public CustomerService setEntity(Slot<String> entity) {
		// A null argument goes through ofNullable, and write then skips the slot.
		this.entity = Optional.ofNullable(entity);
		return this;
	}

	@Required
	public CustomerService setEntityType(T entity_type) {
		this.entity_type = entity_type;
		return this;
	}

	
		/**
		 * Marker type with no fields: read ignores its input and returns a new instance, and write
		 * gives an empty object, so only which class is chosen carries meaning. Each nested type
		 * below follows the same pattern.
		 */
		public static class virtualItems implements EntityType {



		public virtualItems () {


		}
		public static virtualItems read(JsonNode data)
		{
			return new virtualItems();
		}

		public static ObjectNode write(virtualItems value)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
		public static class instruction implements EntityType {



		public instruction () {


		}
		public static instruction read(JsonNode data)
		{
			return new instruction();
		}

		public static ObjectNode write(instruction value)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
		public static class miui implements EntityType {



		public miui () {


		}
		public static miui read(JsonNode data)
		{
			return new miui();
		}

		public static ObjectNode write(miui value)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
		public static class faultSolution implements EntityType {



		public faultSolution () {


		}
		public static faultSolution read(JsonNode data)
		{
			return new faultSolution();
		}

		public static ObjectNode write(faultSolution value)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
		public static class policy implements EntityType {



		public policy () {


		}
		public static policy read(JsonNode data)
		{
			return new policy();
		}

		public static ObjectNode write(policy value)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
		public static class wuhanUniversity implements EntityType {



		public wuhanUniversity () {


		}
		public static wuhanUniversity read(JsonNode data)
		{
			return new wuhanUniversity();
		}

		public static ObjectNode write(wuhanUniversity value)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
		public static class upKeep implements EntityType {



		public upKeep () {


		}
		public static upKeep read(JsonNode data)
		{
			return new upKeep();
		}

		public static ObjectNode write(upKeep value)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
		public static class specificDevice implements EntityType {



		public specificDevice () {


		}
		public static specificDevice read(JsonNode data)
		{
			return new specificDevice();
		}

		public static ObjectNode write(specificDevice value)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
		public static class comparison implements EntityType {



		public comparison () {


		}
		public static comparison read(JsonNode data)
		{
			return new comparison();
		}

		public static ObjectNode write(comparison value)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
		/**
		 * Last of the field-less markers; like the others, its JSON form is {}.
		 */
		public static class chehejiaUsage implements EntityType {



		public chehejiaUsage () {


		}
		public static chehejiaUsage read(JsonNode data)
		{
			return new chehejiaUsage();
		}

		public static ObjectNode write(chehejiaUsage value)
		{
			return IntentUtils.objectMapper.createObjectNode();
		}
	}
}
