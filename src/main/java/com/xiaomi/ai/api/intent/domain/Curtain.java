/*
 * Holds a parsed motorised-curtain command: a required entity type of type T plus seven optional
 * slots for device name, room, the operate-all flag, sub-category, service word, description and
 * timing. The static read resolves the entity type through IntentUtils.readEntityType with the
 * literal "Curtain", then sets each slot whose JSON key is present. The static write starts from
 * the node produced for the entity type and adds only the slots that are set. Among the nested
 * entity types, targetPosition carries an optional numeric value slot, while battery and __switch
 * carry nothing and serialize to empty objects.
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

/**
 * 电动窗帘
 */
public class Curtain<T extends EntityType>
	extends IntentionEntity<T, general>
{
	/**
	 * 电动窗帘.设备词
	 */
	@Required
	private T entity_type;
	/**
	 * entity_type has no default; until this setter or the one-argument constructor assigns it,
	 * write and resolveEntityType both receive null.
	 */
	@Required
	public Curtain setEntityType(T entity_type)
	{
		this.entity_type = entity_type;
		return this;
	}
	@Required
	public T getEntityType()
	{
		return this.entity_type;
	}
	
	/**
	 * 设备名.设备词>DEVICE_ASCII_NAME
	 */
	private Optional<Slot<String>> device = Optional.empty();
	/**
	 * Each optional slot setter wraps its argument with Optional.ofNullable and returns this so
	 * calls can be chained.
	 */
	public Curtain setDevice(Slot<String> device)
	{
		this.device = Optional.ofNullable(device);
		return this;
	}
	public Optional<Slot<String>> getDevice()
	{
		return device;
	}
	
	/**
	 * 房间.设备词>房间名
	 */
	private Optional<Slot<String>> room = Optional.empty();
	public Curtain setRoom(Slot<String> room)
	{
		this.room = Optional.ofNullable(room);
		return this;
	}
	public Optional<Slot<String>> getRoom()
	{
		return room;
	}
	
	/**
	 * 全部设备.设备词>全部
	 */
	private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
	/**
	 * This slot holds a Boolean and is decoded with Boolean.class in read, unlike the string slots
	 * around it.
	 */
	public Curtain setIsAllToOperate(Slot<Boolean> is_all_to_operate)
	{
		this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
		return this;
	}
	public Optional<Slot<Boolean>> getIsAllToOperate()
	{
		return is_all_to_operate;
	}
	
	/**
	 * 子类.设备词>子类
	 */
	private Optional<Slot<String>> sub_category = Optional.empty();
	public Curtain setSubCategory(Slot<String> sub_category)
	{
		this.sub_category = Optional.ofNullable(sub_category);
		return this;
	}
	public Optional<Slot<String>> getSubCategory()
	{
		return sub_category;
	}
	
	/**
	 * 设备词.设备词>服务词
	 */
	private Optional<Slot<String>> service_entity = Optional.empty();
	public Curtain setServiceEntity(Slot<String> service_entity)
	{
		this.service_entity = Optional.ofNullable(service_entity);
		return this;
	}
	public Optional<Slot<String>> getServiceEntity()
	{
		return service_entity;
	}
	
	/**
	 * 描述词.设备词>描述词
	 */
	private Optional<Slot<String>> description = Optional.empty();
	public Curtain setDescription(Slot<String> description)
	{
		this.description = Optional.ofNullable(description);
		return this;
	}
	public Optional<Slot<String>> getDescription()
	{
		return description;
	}
	
	/**
	 * 定时操作.设备词>定时
	 */
	private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
	/**
	 * Timing is typed as a Miai.Datetime slot, so read decodes it with that class rather than as a
	 * string.
	 */
	public Curtain setTiming(Slot<Miai.Datetime> timing)
	{
		this.timing = Optional.ofNullable(timing);
		return this;
	}
	public Optional<Slot<Miai.Datetime>> getTiming()
	{
		return timing;
	}
	
	/**
	 * Reads each of the seven slot keys only when __source has it. For example, {"room":…,
	 * "is_all_to_operate":…} sets room and the Boolean flag and leaves the other five slots empty.
	 */
	public static Curtain read(JsonNode __source, Optional<String> __path) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException
	{
		// The entity type must be resolved first because the constructor takes it; __path is used
		// only here.
		Curtain __intentionEntity = new Curtain(IntentUtils.readEntityType(__source, "Curtain", __path)); //entity_type is @Required
		if (__source.has("device"))
		{
			__intentionEntity.setDevice(IntentUtils.readSlot(__source.get("device"), String.class));
		}
		if (__source.has("room"))
		{
			__intentionEntity.setRoom(IntentUtils.readSlot(__source.get("room"), String.class));
		}
		if (__source.has("is_all_to_operate"))
		{
			__intentionEntity.setIsAllToOperate(IntentUtils.readSlot(__source.get("is_all_to_operate"), Boolean.class));
		}
		if (__source.has("sub_category"))
		{
			__intentionEntity.setSubCategory(IntentUtils.readSlot(__source.get("sub_category"), String.class));
		}
		if (__source.has("service_entity"))
		{
			__intentionEntity.setServiceEntity(IntentUtils.readSlot(__source.get("service_entity"), String.class));
		}
		if (__source.has("description"))
		{
			__intentionEntity.setDescription(IntentUtils.readSlot(__source.get("description"), String.class));
		}
		if (__source.has("timing"))
		{
			__intentionEntity.setTiming(IntentUtils.readSlot(__source.get("timing"), Miai.Datetime.class));
		}
		return __intentionEntity;
	}
	
	public static JsonNode write(Curtain __intentionEntity) throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException
	{
		// The slot keys are merged into the entity-type node, which the cast requires to be an
		// ObjectNode; any other node kind would throw ClassCastException.
		ObjectNode __generated = (ObjectNode)IntentUtils.writeEntityType(__intentionEntity.entity_type); //entity_type is @Required
		// Each slot is emitted only when present, so the output contains exactly the keys that
		// read found or that a setter filled.
		if (__intentionEntity.device.isPresent())
		{
			__generated.put("device", IntentUtils.writeSlot((Slot)__intentionEntity.device.get()));
		}
		if (__intentionEntity.room.isPresent())
		{
			__generated.put("room", IntentUtils.writeSlot((Slot)__intentionEntity.room.get()));
		}
		if (__intentionEntity.is_all_to_operate.isPresent())
		{
			__generated.put("is_all_to_operate", IntentUtils.writeSlot((Slot)__intentionEntity.is_all_to_operate.get()));
		}
		if (__intentionEntity.sub_category.isPresent())
		{
			__generated.put("sub_category", IntentUtils.writeSlot((Slot)__intentionEntity.sub_category.get()));
		}
		if (__intentionEntity.service_entity.isPresent())
		{
			__generated.put("service_entity", IntentUtils.writeSlot((Slot)__intentionEntity.service_entity.get()));
		}
		if (__intentionEntity.description.isPresent())
		{
			__generated.put("description", IntentUtils.writeSlot((Slot)__intentionEntity.description.get()));
		}
		if (__intentionEntity.timing.isPresent())
		{
			__generated.put("timing", IntentUtils.writeSlot((Slot)__intentionEntity.timing.get()));
		}
		return __generated;
	}
	
	/**
	 * Returns the stored entity type as is; an instance built by the no-arg constructor yields
	 * null here until setEntityType is called.
	 */
	@Override
	protected T resolveEntityType()
	{
		return entity_type; //@Required字段无默认值,参与设置默认类型自动识别时直接返回
	}
	public Curtain()
	{
	}
	public Curtain(T entity_type)
	{
		this.entity_type = entity_type;
	}
	/**
	 * 窗帘。电池
	 */
	public static class battery
		implements EntityType
	{
		/**
		 * Neither battery nor __switch has fields, so read ignores its input and write always
		 * returns a new empty object node.
		 */
		public static battery read(JsonNode __source)
		{
			battery __intentionEntity = new battery();
			return __intentionEntity;
		}
		
		public static ObjectNode write(battery __intentionEntity)
		{
			ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
			return __generated;
		}
	}
	
	/**
	 * 窗帘。开关
	 */
	public static class __switch
		implements EntityType
	{
		public static __switch read(JsonNode __source)
		{
			__switch __intentionEntity = new __switch();
			return __intentionEntity;
		}
		
		public static ObjectNode write(__switch __intentionEntity)
		{
			ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
			return __generated;
		}
	}
	
	/**
	 * 窗帘。目标位置
	 */
	public static class targetPosition
		implements EntityType
	{
		/**
		 * 数值
		 */
		private Optional<Slot<Miai.Number>> value = Optional.empty();
		/**
		 * The value slot is optional; read sets it only when the JSON object has a "value" key.
		 */
		public targetPosition setValue(Slot<Miai.Number> value)
		{
			this.value = Optional.ofNullable(value);
			return this;
		}
		public Optional<Slot<Miai.Number>> getValue()
		{
			return value;
		}
		
		/**
		 * Builds a targetPosition from a JSON object by decoding "value" as a Miai.Number slot
		 * when the key is present. {} yields an instance whose value is empty.
		 */
		public static targetPosition read(JsonNode __source) throws IllegalAccessException, NoSuchMethodException,
				InvocationTargetException
		{
			targetPosition __intentionEntity = new targetPosition();
			if (__source.has("value"))
			{
				__intentionEntity.setValue(IntentUtils.readSlot(__source.get("value"), Miai.Number.class));
			}
			return __intentionEntity;
		}
		
		public static ObjectNode write(targetPosition __intentionEntity) throws IllegalAccessException,
				NoSuchMethodException, InvocationTargetException
		{
			ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
			// write emits "value" only when the slot is set, so an instance read from {} writes
			// back as {}.
			if (__intentionEntity.value.isPresent())
			{
				__generated.put("value", IntentUtils.writeSlot(__intentionEntity.value.get()));
			}
			return __generated;
		}
	}
	
}
