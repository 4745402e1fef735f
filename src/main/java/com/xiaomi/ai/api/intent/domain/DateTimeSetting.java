/*
 * Holds one optional slot, "page", naming a date-time sub-page from the DateTimeSubPage enum. read
 * sets it only when the key exists, and write emits it only when it is set. The entity type is
 * fixed: createEntityType builds a new general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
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
public class DateTimeSetting<T extends EntityType> extends IntentionEntity<T, general>
 {


	/**
	 * Empty by default, so a parsed object without "page" reports no slot instead of null.
	 */
	private Optional<Slot<DateTimeSubPage>> page = Optional.empty();

	

	public DateTimeSetting () {
	}


	public static DateTimeSetting read(JsonNode data, Optional<String> id)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		DateTimeSetting<?> entity = new DateTimeSetting<>();
		

		if (data.has("page")) {
			JsonNode json = data.get("page");
			entity.setPage(IntentUtils.readSlot(json, DateTimeSubPage.class));
		}

		return entity;
	}

	public static JsonNode write(DateTimeSetting value)
		throws
		IllegalAccessException,
		NoSuchMethodException,
		InvocationTargetException {
		ObjectNode node = IntentUtils.objectMapper.createObjectNode();
		

		if(value.page.isPresent()) {
			node.put("page", IntentUtils.writeSlot((Slot) value.page.get()));
		}

		return node;
	}

	@Override
	protected T createEntityType() {
		return (T)new general();
	}
	

	
	/**
	 * "日期时间子页面" //  slot only. from 'page'.
	 */
	public Optional<Slot<DateTimeSubPage>> getPage() {
		return page;
	}
	

	

	/**
	 * "日期时间子页面" //  slot only. from 'page'.
	 */
	public DateTimeSetting setPage(Slot<DateTimeSubPage> page) {
		this.page = Optional.ofNullable(page);
		return this;
	}


	
		public enum DateTimeSubPage {
			// 时区
			@JsonEnumDefaultValue TimeZone(1, "TimeZone"),
			// 表盘样式
			ClockStyle(2, "ClockStyle"),
			// 独立时区
			DualClock(3, "DualClock"),
			SecondClock(4, "SecondClock");

			private int id;
					private String name;
					DateTimeSubPage(int id, String name) {
				this.id = id;
				this.name = name;
						}

		/**
		 * Linear scan with exact, case-sensitive equals. "clockstyle" or an unknown name returns
		 * null, as does a null argument, since t.name.equals(null) is false.
		 */
		public static DateTimeSubPage find(String name) {
			for(DateTimeSubPage t : values()) {
				if(t.name.equals(name)) {
					return t;
				}
			}

			return null;
		}

		public static DateTimeSubPage read(String value) {
			return find(value);
		}

		/**
		 * Returns the lookup name, so write then read gives back the same constant; a null type
		 * throws NullPointerException.
		 */
		public static String write(DateTimeSubPage type) {
			return type.getName();
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

			}
}
