/*
 * Models a vehicle intent entity with a required entity type and nine optional slots: brand,
 * series, level, seats, drive, company, country, publish time and price. It converts the entity to
 * and from Jackson JSON. read resolves the entity type through IntentUtils.readEntityType, then
 * fills only the slots whose keys appear in the input. write starts from the node that
 * IntentUtils.writeEntityType returns and adds only the slots that are present. read and write use
 * the same key names, so a round trip keeps every slot, and the six nested field-less classes are
 * the entity types this domain defines.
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

public class AutoMobile<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Marked required, but the no-argument constructor leaves it null until setEntityType runs, and
   * write hands it to IntentUtils.writeEntityType as it stands.
   */
  @Required
  private T entity_type;
  
  /**
   * Each optional slot starts as Optional.empty() rather than null, so read can skip absent keys
   * and write can test isPresent without a null check.
   */
  private Optional<Slot<String>> brand = Optional.empty();
  
  private Optional<Slot<String>> series = Optional.empty();
  
  private Optional<Slot<String>> car_level = Optional.empty();
  
  private Optional<Slot<Integer>> num_seats = Optional.empty();
  
  private Optional<Slot<String>> drive = Optional.empty();
  
  private Optional<Slot<String>> company = Optional.empty();
  
  private Optional<Slot<Miai.Country>> country = Optional.empty();
  
  private Optional<Slot<Miai.Date>> publish_time = Optional.empty();
  
  private Optional<Slot<Miai.Currency>> car_price = Optional.empty();
  
  /**
   * Leaves entity_type null; it must be set later through setEntityType before write or
   * defaultEntityType give a non-null type.
   */
  public AutoMobile() {}
  
  public AutoMobile(T entity_type) {
    this.entity_type = entity_type;
  }
  
  /**
   * Carries no data: read ignores the node and returns a new instance, and write returns an empty
   * JSON object, so only the chosen class distinguishes it. The five classes below follow the same
   * pattern.
   */
  public static class carInfo implements EntityType {
    public static carInfo read(JsonNode node) {
      carInfo value = new carInfo();
      return value;
    }
    
    public static ObjectNode write(carInfo value) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  public static class brandPrice implements EntityType {
    public static brandPrice read(JsonNode node) {
      brandPrice value = new brandPrice();
      return value;
    }
    
    public static ObjectNode write(brandPrice value) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  public static class brandSeries implements EntityType {
    public static brandSeries read(JsonNode node) {
      brandSeries value = new brandSeries();
      return value;
    }
    
    public static ObjectNode write(brandSeries value) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  public static class information implements EntityType {
    public static information read(JsonNode node) {
      information value = new information();
      return value;
    }
    
    public static ObjectNode write(information value) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  public static class price implements EntityType {
    public static price read(JsonNode node) {
      price value = new price();
      return value;
    }
    
    public static ObjectNode write(price value) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  public static class seriesPrice implements EntityType {
    public static seriesPrice read(JsonNode node) {
      seriesPrice value = new seriesPrice();
      return value;
    }
    
    public static ObjectNode write(seriesPrice value) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
  
  /**
   * Setters return this for chaining, typed as the raw AutoMobile, so chained calls drop the type
   * parameter.
   */
  @Required
  public AutoMobile setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  /**
   * Wrapping with ofNullable means passing null clears the slot to empty, and write then omits the
   * key instead of writing a null; every setter below works the same way.
   */
  public AutoMobile setBrand(Slot<String> brand) {
    this.brand = Optional.ofNullable(brand);
    return this;
  }
  
  public AutoMobile setSeries(Slot<String> series) {
    this.series = Optional.ofNullable(series);
    return this;
  }
  
  public AutoMobile setCarLevel(Slot<String> car_level) {
    this.car_level = Optional.ofNullable(car_level);
    return this;
  }
  
  public AutoMobile setNumSeats(Slot<Integer> num_seats) {
    this.num_seats = Optional.ofNullable(num_seats);
    return this;
  }
  
  public AutoMobile setDrive(Slot<String> drive) {
    this.drive = Optional.ofNullable(drive);
    return this;
  }
  
  public AutoMobile setCompany(Slot<String> company) {
    this.company = Optional.ofNullable(company);
    return this;
  }
  
  public AutoMobile setCountry(Slot<Miai.Country> country) {
    this.country = Optional.ofNullable(country);
    return this;
  }
  
  public AutoMobile setPublishTime(Slot<Miai.Date> publish_time) {
    this.publish_time = Optional.ofNullable(publish_time);
    return this;
  }
  
  public AutoMobile setCarPrice(Slot<Miai.Currency> car_price) {
    this.car_price = Optional.ofNullable(car_price);
    return this;
  }
  
  @Required
  public T getEntityType() {
    return entity_type;
  }
  
  public Optional<Slot<String>> getBrand() {
    return brand;
  }
  
  public Optional<Slot<String>> getSeries() {
    return series;
  }
  
  public Optional<Slot<String>> getCarLevel() {
    return car_level;
  }
  
  public Optional<Slot<Integer>> getNumSeats() {
    return num_seats;
  }
  
  public Optional<Slot<String>> getDrive() {
    return drive;
  }
  
  public Optional<Slot<String>> getCompany() {
    return company;
  }
  
  public Optional<Slot<Miai.Country>> getCountry() {
    return country;
  }
  
  public Optional<Slot<Miai.Date>> getPublishTime() {
    return publish_time;
  }
  
  public Optional<Slot<Miai.Currency>> getCarPrice() {
    return car_price;
  }
  
  /**
   * Reads the entity type first because the constructor takes it, then each slot only when
   * root.has reports its key. A missing key leaves the slot empty, while a key holding JSON null
   * still reaches IntentUtils.readSlot. For example, input with only brand and num_seats keys
   * yields those two slots present and the other seven empty. The name argument is used only by
   * readEntityType.
   */
  public static AutoMobile read(JsonNode root, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    AutoMobile value = new AutoMobile(IntentUtils.readEntityType(root, "AutoMobile", name));
    if (root.has("brand"))
      value.setBrand(IntentUtils.readSlot(root.get("brand"), String.class)); 
    if (root.has("series"))
      value.setSeries(IntentUtils.readSlot(root.get("series"), String.class)); 
    if (root.has("car_level"))
      value.setCarLevel(IntentUtils.readSlot(root.get("car_level"), String.class)); 
    if (root.has("num_seats"))
      value.setNumSeats(IntentUtils.readSlot(root.get("num_seats"), Integer.class)); 
    if (root.has("drive"))
      value.setDrive(IntentUtils.readSlot(root.get("drive"), String.class)); 
    if (root.has("company"))
      value.setCompany(IntentUtils.readSlot(root.get("company"), String.class)); 
    if (root.has("country"))
      value.setCountry(IntentUtils.readSlot(root.get("country"), Miai.Country.class)); 
    if (root.has("publish_time"))
      value.setPublishTime(IntentUtils.readSlot(root.get("publish_time"), Miai.Date.class)); 
    if (root.has("car_price"))
      value.setCarPrice(IntentUtils.readSlot(root.get("car_price"), Miai.Currency.class)); 
    return value;
  }
  
  /**
   * Casts the writeEntityType result to ObjectNode, which throws ClassCastException if another
   * node kind comes back. Each present slot is then added under the key read expects, and
   * ObjectNode.put replaces any field of that name already in the node; empty slots are left out
   * entirely.
   */
  public static JsonNode write(AutoMobile value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
    if (value.brand.isPresent())
      root.put("brand", IntentUtils.writeSlot((Slot)value.brand.get())); 
    if (value.series.isPresent())
      root.put("series", IntentUtils.writeSlot((Slot)value.series.get())); 
    if (value.car_level.isPresent())
      root.put("car_level", IntentUtils.writeSlot((Slot)value.car_level.get())); 
    if (value.num_seats.isPresent())
      root.put("num_seats", IntentUtils.writeSlot((Slot)value.num_seats.get())); 
    if (value.drive.isPresent())
      root.put("drive", IntentUtils.writeSlot((Slot)value.drive.get())); 
    if (value.company.isPresent())
      root.put("company", IntentUtils.writeSlot((Slot)value.company.get())); 
    if (value.country.isPresent())
      root.put("country", IntentUtils.writeSlot((Slot)value.country.get())); 
    if (value.publish_time.isPresent())
      root.put("publish_time", IntentUtils.writeSlot((Slot)value.publish_time.get())); 
    if (value.car_price.isPresent())
      root.put("car_price", IntentUtils.writeSlot((Slot)value.car_price.get())); 
    return (JsonNode)root;
  }
  
  /**
   * Returns the stored entity type, which is null when none was set.
   */
  @Override
  protected T defaultEntityType() {
    return this.entity_type;
  }
}
