/*
 * Holds a structured place description as independent optional parts, from country down through
 * province, city, district, town and block. It also holds a name, an address type taken from
 * NavigationV2.AddressType, and a PoiProperty. It has no JSON read or write of its own. Callers
 * fill it through chained setters and read it back through getters that return the Optional
 * wrappers.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;


public class SignLocation implements DomainType {

    /**
     * Every field starts as Optional.empty(), so a fresh instance reports every part as absent
     * until its setter is called.
     */
    private Optional<String> country = Optional.empty();


    private Optional<String> province = Optional.empty();


    private Optional<String> city = Optional.empty();


    private Optional<String> district = Optional.empty();


    private Optional<String> town = Optional.empty();


    private Optional<String> block = Optional.empty();


    private Optional<String> name = Optional.empty();


    private Optional<NavigationV2.AddressType> address_type = Optional.empty();


    private Optional<PoiProperty> poi_property = Optional.empty();



    public Optional<NavigationV2.AddressType> getAddressType() {
        return address_type;
    }


    public Optional<String> getBlock() {
        return block;
    }


    public Optional<String> getCity() {
        return city;
    }


    public Optional<String> getCountry() {
        return country;
    }


    public Optional<String> getDistrict() {
        return district;
    }


    public Optional<String> getName() {
        return name;
    }


    public Optional<PoiProperty> getPoiProperty() {
        return poi_property;
    }


    public Optional<String> getProvince() {
        return province;
    }


    public Optional<String> getTown() {
        return town;
    }

    /**
     * Each setter stores its argument through Optional.ofNullable and returns this for chaining.
     * No setter checks the other parts, so any combination of levels can be set, such as a city
     * with no province or a name alone.
     */
    public SignLocation setAddressType(NavigationV2.AddressType address_type) {
        this.address_type = Optional.ofNullable(address_type);
        return this;
    }

    public SignLocation setBlock(String block) {
        this.block = Optional.ofNullable(block);
        return this;
    }

    public SignLocation setCity(String city) {
        this.city = Optional.ofNullable(city);
        return this;
    }

    public SignLocation setCountry(String country) {
        this.country = Optional.ofNullable(country);
        return this;
    }

    public SignLocation setDistrict(String district) {
        this.district = Optional.ofNullable(district);
        return this;
    }

    public SignLocation setName(String name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public SignLocation setPoiProperty(PoiProperty poi_property) {
        this.poi_property = Optional.ofNullable(poi_property);
        return this;
    }

    public SignLocation setProvince(String province) {
        this.province = Optional.ofNullable(province);
        return this;
    }

    public SignLocation setTown(String town) {
        this.town = Optional.ofNullable(town);
        return this;
    }

}
