/*
 * Models a request to refer back to an earlier item, carrying an optional keyword, a measure word
 * taken from SelectIntent's MeasureWord enum, and an ordinal. read fills each slot whose key is
 * present in the JSON object, and write emits only present slots into a fresh object. No entity
 * type is stored or serialized; getEntityTypeInternal reports a new general instance each time.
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

public class PreviousIntent<T extends EntityType> extends IntentionEntity<T, general> {

	/**
	 * All slots start empty so write can test isPresent on each without a null check.
	 */
	public PreviousIntent(){
        keyword = Optional.empty();
        measure_word = Optional.empty();
        ordinal = Optional.empty();
    }

	//[Comment]:关键字
	private Optional<Slot<java.lang.String>> keyword;

	public Optional<Slot<java.lang.String>> getKeyword(){
		return keyword;
	} 

	public PreviousIntent setKeyword(Slot<java.lang.String> val){
		this.keyword = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:量词
	private Optional<Slot<SelectIntent.MeasureWord>> measure_word;

	public Optional<Slot<SelectIntent.MeasureWord>> getMeasureWord(){
		return measure_word;
	} 

	public PreviousIntent setMeasureWord(Slot<SelectIntent.MeasureWord> val){
		this.measure_word = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:序数，如"第一个"、"第2条"
	private Optional<Slot<java.lang.Integer>> ordinal;

	public Optional<Slot<java.lang.Integer>> getOrdinal(){
		return ordinal;
	} 

	public PreviousIntent setOrdinal(Slot<java.lang.Integer> val){
		this.ordinal = Optional.ofNullable(val);
        return this;
	}

	

	/**
	 * Keys are read in the order keyword, ordinal, measure_word, and readSlot is given the value
	 * class for each, such as Integer for "ordinal". A JSON object with none of these keys yields
	 * an instance with every slot empty.
	 */
	public static PreviousIntent read(JsonNode root, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PreviousIntent content = new PreviousIntent<>();
        if(root.has("keyword")){
            JsonNode child = root.get("keyword");
            content.setKeyword(IntentUtils.<java.lang.String>readSlot(child,String.class));
        }
        if(root.has("ordinal")){
            JsonNode child = root.get("ordinal");
            content.setOrdinal(IntentUtils.<java.lang.Integer>readSlot(child,Integer.class));
        }
        if(root.has("measure_word")){
            JsonNode child = root.get("measure_word");
            content.setMeasureWord(IntentUtils.<SelectIntent.MeasureWord>readSlot(child,SelectIntent.MeasureWord.class));
        }
        return content;
    }

	/**
	 * Output key order is keyword, ordinal, measure_word, since Jackson's object node keeps
	 * insertion order. The raw Slot casts are needed because content is a raw PreviousIntent.
	 */
	public static JsonNode write(PreviousIntent content) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        if(content.keyword.isPresent()){
            root.put("keyword", IntentUtils.writeSlot((Slot) content.keyword.get()));
        }
        if(content.ordinal.isPresent()){
            root.put("ordinal", IntentUtils.writeSlot((Slot) content.ordinal.get()));
        }
        if(content.measure_word.isPresent()){
            root.put("measure_word", IntentUtils.writeSlot((Slot) content.measure_word.get()));
        }
        return root;
    }

	@Override
    protected T getEntityTypeInternal() {
        // A fresh general object is created on every call and cast unchecked to T, so the type
        // parameter does not constrain what is returned.
        return (T)new general();
    }
}
