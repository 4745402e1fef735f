/*
 * Maps an intent entity holding one required string slot to and from a Jackson object with the
 * single key "name". read fills a new empty instance through the fluent setter, and write reads
 * the field directly. The entity type is a new general on each call.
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

public class AliPayUser<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private Slot<String> name;

    public AliPayUser() {}

    public AliPayUser(Slot<String> name) {
        this.name = name;
    }

    /**
     * The optional argument is unused. If "name" is missing, node.get yields null and that null is
     * passed straight to readSlot, so callers are expected to supply the key.
     */
    public static AliPayUser read(JsonNode node, Optional<String> optional) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        AliPayUser aliPayUser = new AliPayUser();
        aliPayUser.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
        return aliPayUser;
    }

    public static JsonNode write(AliPayUser aliPayUser) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode object = IntentUtils.objectMapper.createObjectNode();
        object.put("name", IntentUtils.writeSlot(aliPayUser.name));
        return object;
    }

    @Override
    protected T createEntityType() {
        // The cast to T is unchecked under erasure. If T is bound to something other than general,
        // the error only shows up where the caller uses the result as T.
        return (T) new general();
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    @Required
    public AliPayUser setName(Slot<String> name) {
        this.name = name;
        return this;
    }

}
