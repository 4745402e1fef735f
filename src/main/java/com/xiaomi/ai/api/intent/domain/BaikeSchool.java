/*
 * Models a general-domain school entity whose only required member is the entity type; its six
 * string slots, name, type, attribute, special_name, school_attribute and tag, are all optional.
 * The static read resolves the entity type through IntentUtils.readEntityType and sets a slot only
 * when its key is present. The static write starts from the node returned by
 * IntentUtils.writeEntityType and adds a key only for slots whose Optional is present. The setters
 * wrap their arguments with Optional.ofNullable and return this for chaining. The nested info
 * class is a field-less entity type.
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

public class BaikeSchool<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * This is the only required field. createGeneral returns it, and write builds its node from
     * it.
     */
    @Required
    private T entity_type;
    /**
     * Each optional slot starts empty rather than null, so write's isPresent checks work on a new
     * instance.
     */
    private Optional<Slot<java.lang.String>> name = Optional.empty();
    private Optional<Slot<java.lang.String>> type = Optional.empty();
    private Optional<Slot<java.lang.String>> attribute = Optional.empty();
    private Optional<Slot<java.lang.String>> special_name = Optional.empty();
    private Optional<Slot<java.lang.String>> school_attribute = Optional.empty();
    private Optional<Slot<java.lang.String>> tag = Optional.empty();


    /**
     * This constructor leaves entity_type null until setEntityType is called.
     */
    public BaikeSchool() {
    }

    public BaikeSchool(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Every key is guarded with has, so an empty JSON object yields an entity with all six slots
     * empty. optionalType is passed through to readEntityType together with the literal
     * "BaikeSchool".
     */
    public static BaikeSchool read(JsonNode node, Optional<java.lang.String> optionalType) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        BaikeSchool school = new BaikeSchool(IntentUtils.readEntityType(node, "BaikeSchool", optionalType));
        if (node.has("name")) {
            school.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }

        if (node.has("type")) {
            school.setType(IntentUtils.readSlot(node.get("type"), String.class));
        }

        if (node.has("attribute")) {
            school.setAttribute(IntentUtils.readSlot(node.get("attribute"), String.class));
        }

        if (node.has("special_name")) {
            school.setSpecialName(IntentUtils.readSlot(node.get("special_name"), String.class));
        }

        if (node.has("school_attribute")) {
            school.setSchoolAttribute(IntentUtils.readSlot(node.get("school_attribute"), String.class));
        }

        if (node.has("tag")) {
            school.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
        }

        return school;
    }

    /**
     * Jackson's ObjectNode keeps insertion order, so present slots follow the entity-type fields
     * in the order name, type, attribute, special_name, school_attribute, tag. The cast requires
     * writeEntityType to return an ObjectNode.
     */
    public static JsonNode write(BaikeSchool school) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(school.entity_type);
        // school is a raw BaikeSchool, so get() returns Object and must be cast to Slot before
        // writeSlot accepts it.
        if (school.name.isPresent()) {
            node.put("name", IntentUtils.writeSlot((Slot)school.name.get()));
        }

        if (school.type.isPresent()) {
            node.put("type", IntentUtils.writeSlot((Slot)school.type.get()));
        }

        if (school.attribute.isPresent()) {
            node.put("attribute", IntentUtils.writeSlot((Slot)school.attribute.get()));
        }

        if (school.special_name.isPresent()) {
            node.put("special_name", IntentUtils.writeSlot((Slot)school.special_name.get()));
        }

        if (school.school_attribute.isPresent()) {
            node.put("school_attribute", IntentUtils.writeSlot((Slot)school.school_attribute.get()));
        }

        if (school.tag.isPresent()) {
            node.put("tag", IntentUtils.writeSlot((Slot)school.tag.get()));
        }

        return node;
    }

    /**
     * Returns the stored entity type, which is null if none was ever set.
     */
    @Override
    protected T createGeneral() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getAttribute() {
        return attribute;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<String>> getSchoolAttribute() {
        return school_attribute;
    }

    public Optional<Slot<String>> getSpecialName() {
        return special_name;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    public Optional<Slot<String>> getType() {
        return type;
    }

    /**
     * A setter call replaces any earlier value of that slot, and write emits the slot only while
     * its Optional is present.
     */
    public BaikeSchool setAttribute(Slot<java.lang.String> attribute) {
        this.attribute = Optional.ofNullable(attribute);
        return this;
    }

    /**
     * Returns this, matching the chaining style of the other setters.
     */
    @Required
    public BaikeSchool setEntityType(T entityType) {
        entity_type = entityType;
        return this;
    }

    public BaikeSchool setName(Slot<java.lang.String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public BaikeSchool setSchoolAttribute(Slot<java.lang.String> schoolAttribute) {
        this.school_attribute = Optional.ofNullable(schoolAttribute);
        return this;
    }

    public BaikeSchool setSpecialName(Slot<java.lang.String> specialName) {
        this.special_name = Optional.ofNullable(specialName);
        return this;
    }

    public BaikeSchool setTag(Slot<java.lang.String> tag) {
        this.tag = Optional.ofNullable(tag);
        return this;
    }

    public BaikeSchool setType(Slot<java.lang.String> type) {
        this.type = Optional.ofNullable(type);
        return this;
    }



    /**
     * A marker entity type with no data: read ignores its node, and write returns a new empty
     * object.
     */
    public static class info implements EntityType {


        public static info read(JsonNode node) {
            return new info();
        }

        public static ObjectNode write(info value) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
