/*
 * Holds descriptive attributes of a point of interest as optional values: rating, brand, city
 * code, parking type, display category, price, free-form properties and status. All but the
 * category are plain strings. The constructor starts every field empty, and each fluent setter
 * replaces one field and returns this so calls can be chained. Nothing here parses or validates
 * the strings.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class PoiProperty implements DomainType
{
	/**
	 * Every field is set to empty here so that the getters hand back an Optional rather than null
	 * on an instance that has never been populated.
	 */
	public PoiProperty(){
        aggregate_rating = Optional.empty();
        brand = Optional.empty();
        city_code = Optional.empty();
        parking_type = Optional.empty();
        poi_type = Optional.empty();
        price = Optional.empty();
        properties = Optional.empty();
        status = Optional.empty();
    }

	private Optional<java.lang.String> aggregate_rating;

	public Optional<java.lang.String> getAggregateRating(){
		return aggregate_rating;
	} 

	public PoiProperty setAggregateRating(java.lang.String val){
		// The argument goes through Optional.ofNullable, so passing null clears the attribute
		// instead of storing a null reference. Every setter below follows the same pattern.
		this.aggregate_rating = Optional.ofNullable(val);
        return this;
	}

	private Optional<java.lang.String> brand;

	public Optional<java.lang.String> getBrand(){
		return brand;
	} 

	public PoiProperty setBrand(java.lang.String val){
		this.brand = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:城市码city_code
	private Optional<java.lang.String> city_code;

	public Optional<java.lang.String> getCityCode(){
		return city_code;
	} 

	public PoiProperty setCityCode(java.lang.String val){
		this.city_code = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:停车场/停车位类型
	private Optional<java.lang.String> parking_type;

	public Optional<java.lang.String> getParkingType(){
		return parking_type;
	} 

	public PoiProperty setParkingType(java.lang.String val){
		this.parking_type = Optional.ofNullable(val);
        return this;
	}

    //[Comment]:统一POI展示分类
	private Optional<PoiTagCategory> poi_type;

	public Optional<PoiTagCategory> getPoiType(){
		return poi_type;
	} 

	/**
	 * Unlike the other attributes, this one is typed by PoiTagCategory rather than a raw string.
	 */
	public PoiProperty setPoiType(PoiTagCategory val){
		this.poi_type = Optional.ofNullable(val);
        return this;
	}

	private Optional<java.lang.String> price;

	public Optional<java.lang.String> getPrice(){
		return price;
	} 

	public PoiProperty setPrice(java.lang.String val){
		this.price = Optional.ofNullable(val);
        return this;
	}

	private Optional<java.lang.String> properties;

	public Optional<java.lang.String> getProperties(){
		return properties;
	} 

	public PoiProperty setProperties(java.lang.String val){
		this.properties = Optional.ofNullable(val);
        return this;
	}

	private Optional<java.lang.String> status;

	public Optional<java.lang.String> getStatus(){
		return status;
	} 

	public PoiProperty setStatus(java.lang.String val){
		this.status = Optional.ofNullable(val);
        return this;
	}

    
}
