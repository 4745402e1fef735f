/*
 * Holds a parsed course query: a required entity type of type T plus eleven optional slots for
 * name, teacher, room, class number, week, weekday, part of day, date-time, previous class, next
 * class and course type. The static read builds an instance from a JSON node. It first resolves
 * the entity type through IntentUtils.readEntityType, then copies each slot key that is present.
 * The static write reverses this: it starts from the node that IntentUtils.writeEntityType
 * produces and adds only the slots that are set. Setters return this so calls can be chained, and
 * the nested DayTimeTag enum types the part-of-day slot.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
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
 * 课程
 */
public class Course<T extends EntityType>
	extends IntentionEntity<T, general>
{
	/**
	 * 课程.场景词
	 */
	@Required
	private T entity_type;
	/**
	 * Until this setter or the one-argument constructor stores a value, entity_type stays null,
	 * and both write and resolveEntityType pass that null on.
	 */
	@Required
	public Course setEntityType(T entity_type)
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
	 * 资源名.课程>课程名
	 */
	private Optional<Slot<String>> name = Optional.empty();
	/**
	 * Every optional slot follows this pattern: the field starts as Optional.empty(), the setter
	 * wraps its argument with Optional.ofNullable, and the getter returns the Optional itself
	 * rather than the slot.
	 */
	public Course setName(Slot<String> name)
	{
		this.name = Optional.ofNullable(name);
		return this;
	}
	public Optional<Slot<String>> getName()
	{
		return name;
	}
	
	/**
	 * 老师.课程>老师名
	 */
	private Optional<Slot<String>> teacher = Optional.empty();
	public Course setTeacher(Slot<String> teacher)
	{
		this.teacher = Optional.ofNullable(teacher);
		return this;
	}
	public Optional<Slot<String>> getTeacher()
	{
		return teacher;
	}
	
	/**
	 * 教室.课程>教室名
	 */
	private Optional<Slot<String>> room = Optional.empty();
	public Course setRoom(Slot<String> room)
	{
		this.room = Optional.ofNullable(room);
		return this;
	}
	public Optional<Slot<String>> getRoom()
	{
		return room;
	}
	
	/**
	 * 课节数.课程>课节数
	 */
	private Optional<Slot<Integer>> class_num = Optional.empty();
	public Course setClassNum(Slot<Integer> class_num)
	{
		this.class_num = Optional.ofNullable(class_num);
		return this;
	}
	public Optional<Slot<Integer>> getClassNum()
	{
		return class_num;
	}
	
	/**
	 * 周次.课程>周次
	 */
	private Optional<Slot<Integer>> week = Optional.empty();
	public Course setWeek(Slot<Integer> week)
	{
		this.week = Optional.ofNullable(week);
		return this;
	}
	public Optional<Slot<Integer>> getWeek()
	{
		return week;
	}
	
	/**
	 * 星期.课程>星期
	 */
	private Optional<Slot<Integer>> weekday = Optional.empty();
	public Course setWeekday(Slot<Integer> weekday)
	{
		this.weekday = Optional.ofNullable(weekday);
		return this;
	}
	public Optional<Slot<Integer>> getWeekday()
	{
		return weekday;
	}
	
	/**
	 * 某个上下午的时间点课程.课程>上下午
	 */
	private Optional<Slot<DayTimeTag>> day_time = Optional.empty();
	public Course setDayTime(Slot<DayTimeTag> day_time)
	{
		this.day_time = Optional.ofNullable(day_time);
		return this;
	}
	public Optional<Slot<DayTimeTag>> getDayTime()
	{
		return day_time;
	}
	
	/**
	 * 具体时间.课程>时间
	 */
	private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
	public Course setDatetime(Slot<Miai.Datetime> datetime)
	{
		this.datetime = Optional.ofNullable(datetime);
		return this;
	}
	public Optional<Slot<Miai.Datetime>> getDatetime()
	{
		return datetime;
	}
	
	/**
	 * 上一堂课.课程>上一堂课
	 */
	private Optional<Slot<String>> previous_class = Optional.empty();
	public Course setPreviousClass(Slot<String> previous_class)
	{
		this.previous_class = Optional.ofNullable(previous_class);
		return this;
	}
	public Optional<Slot<String>> getPreviousClass()
	{
		return previous_class;
	}
	
	/**
	 * 下一堂课.课程>下一堂课
	 */
	private Optional<Slot<String>> next_class = Optional.empty();
	public Course setNextClass(Slot<String> next_class)
	{
		this.next_class = Optional.ofNullable(next_class);
		return this;
	}
	public Optional<Slot<String>> getNextClass()
	{
		return next_class;
	}
	
	/**
	 * 课程类型.课程>课程类型
	 */
	private Optional<Slot<String>> course_type = Optional.empty();
	public Course setCourseType(Slot<String> course_type)
	{
		this.course_type = Optional.ofNullable(course_type);
		return this;
	}
	public Optional<Slot<String>> getCourseType()
	{
		return course_type;
	}
	
	/**
	 * Builds a Course from one JSON object. Only keys present in __source are read, so absent
	 * slots keep their empty default. For example, {"teacher":…, "week":…} yields an instance
	 * whose teacher and week are set and whose other nine slots are empty. __path is used only for
	 * resolving the entity type.
	 */
	public static Course read(JsonNode __source, Optional<String> __path) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException
	{
		// The entity type is read before any slot because the constructor needs it; readEntityType
		// receives the literal "Course" together with the path.
		Course __intentionEntity = new Course(IntentUtils.readEntityType(__source, "Course", __path)); //entity_type is @Required
		// The has() check keeps a missing key from reaching readSlot and leaves the field empty
		// instead.
		if (__source.has("name"))
		{
			__intentionEntity.setName(IntentUtils.readSlot(__source.get("name"), String.class));
		}
		if (__source.has("teacher"))
		{
			__intentionEntity.setTeacher(IntentUtils.readSlot(__source.get("teacher"), String.class));
		}
		if (__source.has("room"))
		{
			__intentionEntity.setRoom(IntentUtils.readSlot(__source.get("room"), String.class));
		}
		if (__source.has("class_num"))
		{
			__intentionEntity.setClassNum(IntentUtils.readSlot(__source.get("class_num"), Integer.class));
		}
		if (__source.has("week"))
		{
			__intentionEntity.setWeek(IntentUtils.readSlot(__source.get("week"), Integer.class));
		}
		if (__source.has("weekday"))
		{
			__intentionEntity.setWeekday(IntentUtils.readSlot(__source.get("weekday"), Integer.class));
		}
		if (__source.has("day_time"))
		{
			// day_time is decoded as the nested DayTimeTag enum rather than as a string.
			__intentionEntity.setDayTime(IntentUtils.readSlot(__source.get("day_time"), DayTimeTag.class));
		}
		if (__source.has("datetime"))
		{
			__intentionEntity.setDatetime(IntentUtils.readSlot(__source.get("datetime"), Miai.Datetime.class));
		}
		if (__source.has("previous_class"))
		{
			__intentionEntity.setPreviousClass(IntentUtils.readSlot(__source.get("previous_class"), String.class));
		}
		if (__source.has("next_class"))
		{
			__intentionEntity.setNextClass(IntentUtils.readSlot(__source.get("next_class"), String.class));
		}
		if (__source.has("course_type"))
		{
			__intentionEntity.setCourseType(IntentUtils.readSlot(__source.get("course_type"), String.class));
		}
		return __intentionEntity;
	}
	
	/**
	 * Produces the JSON form of an instance. For the example read above, the output holds whatever
	 * writeEntityType emits plus only the "teacher" and "week" keys, so read followed by write
	 * keeps the same set of slot keys.
	 */
	public static JsonNode write(Course __intentionEntity) throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException
	{
		// The slot keys are added onto the node returned for the entity type, so the cast requires
		// writeEntityType to return an object node; any other node kind would throw
		// ClassCastException here.
		ObjectNode __generated = (ObjectNode)IntentUtils.writeEntityType(__intentionEntity.entity_type); //entity_type is @Required
		if (__intentionEntity.name.isPresent())
		{
			__generated.put("name", IntentUtils.writeSlot((Slot)__intentionEntity.name.get()));
		}
		if (__intentionEntity.teacher.isPresent())
		{
			__generated.put("teacher", IntentUtils.writeSlot((Slot)__intentionEntity.teacher.get()));
		}
		if (__intentionEntity.room.isPresent())
		{
			__generated.put("room", IntentUtils.writeSlot((Slot)__intentionEntity.room.get()));
		}
		if (__intentionEntity.class_num.isPresent())
		{
			__generated.put("class_num", IntentUtils.writeSlot((Slot)__intentionEntity.class_num.get()));
		}
		if (__intentionEntity.week.isPresent())
		{
			__generated.put("week", IntentUtils.writeSlot((Slot)__intentionEntity.week.get()));
		}
		if (__intentionEntity.weekday.isPresent())
		{
			__generated.put("weekday", IntentUtils.writeSlot((Slot)__intentionEntity.weekday.get()));
		}
		if (__intentionEntity.day_time.isPresent())
		{
			__generated.put("day_time", IntentUtils.writeSlot((Slot)__intentionEntity.day_time.get()));
		}
		if (__intentionEntity.datetime.isPresent())
		{
			__generated.put("datetime", IntentUtils.writeSlot((Slot)__intentionEntity.datetime.get()));
		}
		if (__intentionEntity.previous_class.isPresent())
		{
			__generated.put("previous_class", IntentUtils.writeSlot((Slot)__intentionEntity.previous_class.get()));
		}
		if (__intentionEntity.next_class.isPresent())
		{
			__generated.put("next_class", IntentUtils.writeSlot((Slot)__intentionEntity.next_class.get()));
		}
		if (__intentionEntity.course_type.isPresent())
		{
			__generated.put("course_type", IntentUtils.writeSlot((Slot)__intentionEntity.course_type.get()));
		}
		return __generated;
	}
	
	/**
	 * Returns whatever the constructor or setEntityType stored, with no fallback value.
	 */
	@Override
	protected T resolveEntityType()
	{
		return entity_type; //@Required字段无默认值,参与设置默认类型自动识别时直接返回
	}
	/**
	 * Leaves entity_type null; set it before calling write or resolveEntityType.
	 */
	public Course()
	{
	}
	public Course(T entity_type)
	{
		this.entity_type = entity_type;
	}
	/**
	 * Part-of-day values for the day_time slot. Each constant carries a numeric id from 1 to 4 and
	 * a name string that matches the constant's own spelling.
	 */
	public enum DayTimeTag
	{
		/**
		 * Jackson maps unrecognised input to this constant only when its
		 * read-unknown-enum-values-using-default-value feature is enabled. The find method below
		 * does not use this default and returns null instead.
		 */
		@JsonEnumDefaultValue Morning(1, "Morning"),
		Noon(2, "Noon"),
		AfterNoon(3, "AfterNoon"),
		Night(4, "Night");
		
		/**
		 * Delegates to find, so an unknown string yields null here as well.
		 */
		public static DayTimeTag read(String value)
		{
			return find(value);
		}
		
		/**
		 * Calls value.getName(), so passing null throws NullPointerException.
		 */
		public static String write(DayTimeTag value)
		{
			return value.getName();
		}
		
		/**
		 * Scans the constants in declaration order for an exact, case-sensitive name match. For
		 * example, "Noon" returns Noon, while "noon" or null return null, because
		 * String.equals(null) is false.
		 */
		public static DayTimeTag find(String name)
		{
			for(DayTimeTag tag : DayTimeTag.values())
			{
				if(tag.name.equals(name))
				{
					return tag;
				}
			}
			return null;
		}
		
		/**
		 * Returns the fixed id given in the constructor, for example 3 for AfterNoon.
		 */
		public int getId()
		{
			return id;
		}
		
		public String getName()
		{
			return name;
		}
		
		private int id;
		private String name;
		
		DayTimeTag(int id, String name)
		{
			this.id = id;
			this.name = name;
		}
	}
	
	/**
	 * 相机
	 */
	public static class camera
		implements EntityType
	{
		/**
		 * This entity type has no fields, so read ignores __source and write always yields an
		 * empty object; the other nested entity types below follow the same pattern.
		 */
		public static camera read(JsonNode __source)
		{
			camera __intentionEntity = new camera();
			return __intentionEntity;
		}
		
		public static ObjectNode write(camera __intentionEntity)
		{
			// A fresh empty node is created on each call from the shared IntentUtils.objectMapper.
			ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
			return __generated;
		}
	}
	
	/**
	 * 内容
	 */
	public static class content
		implements EntityType
	{
		public static content read(JsonNode __source)
		{
			content __intentionEntity = new content();
			return __intentionEntity;
		}
		
		public static ObjectNode write(content __intentionEntity)
		{
			ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
			return __generated;
		}
	}
	
	/**
	 * 次数
	 */
	public static class count
		implements EntityType
	{
		public static count read(JsonNode __source)
		{
			count __intentionEntity = new count();
			return __intentionEntity;
		}
		
		public static ObjectNode write(count __intentionEntity)
		{
			ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
			return __generated;
		}
	}
	
	/**
	 * 输入
	 */
	public static class input
		implements EntityType
	{
		public static input read(JsonNode __source)
		{
			input __intentionEntity = new input();
			return __intentionEntity;
		}
		
		public static ObjectNode write(input __intentionEntity)
		{
			ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
			return __generated;
		}
	}
	
	/**
	 * 地点
	 */
	public static class location
		implements EntityType
	{
		public static location read(JsonNode __source)
		{
			location __intentionEntity = new location();
			return __intentionEntity;
		}
		
		public static ObjectNode write(location __intentionEntity)
		{
			ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
			return __generated;
		}
	}
	
	/**
	 * 老师
	 */
	public static class teacher
		implements EntityType
	{
		public static teacher read(JsonNode __source)
		{
			teacher __intentionEntity = new teacher();
			return __intentionEntity;
		}
		
		public static ObjectNode write(teacher __intentionEntity)
		{
			ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
			return __generated;
		}
	}
	
	/**
	 * 时间
	 */
	public static class time
		implements EntityType
	{
		public static time read(JsonNode __source)
		{
			time __intentionEntity = new time();
			return __intentionEntity;
		}
		
		public static ObjectNode write(time __intentionEntity)
		{
			ObjectNode __generated = IntentUtils.objectMapper.createObjectNode();
			return __generated;
		}
	}
	
}
