/*
 * A website intent with two optional string slots, the site name and its text content. read copies
 * each key present in the node into its slot, and write emits only the present slots. Both ignore
 * the entity type, which always resolves to a fresh general, and read also ignores expectedIntent.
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

public class Website<T extends EntityType> extends IntentionEntity<T, general> {

    // 网站名
    private Optional<Slot<String>> name = Optional.empty();
    // 网站内容
    private Optional<Slot<String>> text = Optional.empty();

    @Override
    protected T resolveEntityType() {
        // Unchecked cast: a new general is returned whatever T the instance was declared with.
        return (T) new general();
    }

    public static Website read(
        JsonNode jsonNode,
        Optional<String> expectedIntent
    ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Website<general> website = new Website<>();

        // A missing key leaves the slot empty; a key holding JSON null still passes the has check
        // and reaches readSlot.
        if (jsonNode.has("name")) {
            website.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        }

        if (jsonNode.has("text")) {
            website.setText(IntentUtils.readSlot(jsonNode.get("text"), String.class));
        }

        return website;
    }

    public static JsonNode write(Website website) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Starts from an empty object rather than from entity-type JSON, so the output holds at
        // most the name and text keys.
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();

        if (website.name.isPresent()) {
            jsonNode.put("name", IntentUtils.writeSlot((Slot) website.name.get()));
        }

        if (website.text.isPresent()) {
            jsonNode.put("text", IntentUtils.writeSlot((Slot) website.text.get()));
        }

        return jsonNode;
    }
    
    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<String>> getText() {
        return text;
    }

    /**
     * ofNullable means a null argument clears the slot; the setter returns this for chaining.
     */
    public Website setName(Slot<String> name) {
        this.name = Optional.ofNullable(name);
        return this;
    }

    public Website setText(Slot<String> text) {
        this.text = Optional.ofNullable(text);
        return this;
    }
}
