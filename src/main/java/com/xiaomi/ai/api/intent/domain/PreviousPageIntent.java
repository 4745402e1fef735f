/*
 * Models a request to go back to a previous page, with optional page-name and ordinal slots. read
 * fills a slot only when its key is present, and write emits only the present slots into a new
 * JSON object, so absent slots round-trip as missing keys. No entity type is stored;
 * getEntityTypeInternal reports a new general instance each time.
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

public class PreviousPageIntent<T extends EntityType> extends IntentionEntity<T, general> {

	public PreviousPageIntent(){
        ordinal = Optional.empty();
        page_name = Optional.empty();
    }

	//[Comment]:序数，如"第一个"、"第2条"
	private Optional<Slot<java.lang.Integer>> ordinal;

	public Optional<Slot<java.lang.Integer>> getOrdinal(){
		return ordinal;
	} 

	public PreviousPageIntent setOrdinal(Slot<java.lang.Integer> val){
		this.ordinal = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:页面名称
	private Optional<Slot<java.lang.String>> page_name;

	public Optional<Slot<java.lang.String>> getPageName(){
		return page_name;
	} 

	public PreviousPageIntent setPageName(Slot<java.lang.String> val){
		this.page_name = Optional.ofNullable(val);
        return this;
	}

	

	/**
	 * "page_name" is read as a String slot and "ordinal" as an Integer slot. With neither key
	 * present, both stay empty and write later returns {}.
	 */
	public static PreviousPageIntent read(JsonNode root, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PreviousPageIntent content = new PreviousPageIntent<>();
        if(root.has("page_name")){
            JsonNode child = root.get("page_name");
            content.setPageName(IntentUtils.<java.lang.String>readSlot(child,String.class));
        }
        if(root.has("ordinal")){
            JsonNode child = root.get("ordinal");
            content.setOrdinal(IntentUtils.<java.lang.Integer>readSlot(child,Integer.class));
        }
        return content;
    }

	/**
	 * Keys are written page_name first, then ordinal.
	 */
	public static JsonNode write(PreviousPageIntent content) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        if(content.page_name.isPresent()){
            root.put("page_name", IntentUtils.writeSlot((Slot) content.page_name.get()));
        }
        if(content.ordinal.isPresent()){
            root.put("ordinal", IntentUtils.writeSlot((Slot) content.ordinal.get()));
        }
        return root;
    }

	@Override
    protected T getEntityTypeInternal() {
        // The unchecked cast means callers receive a general regardless of T.
        return (T)new general();
    }
}
