/*
 * Reads and writes the AccountsSync intent, whose only data is an optional delay slot of type
 * Miai.Duration. read copies the slot when the "delay" key is present, and write emits it only
 * when it is set. An intent without a delay therefore round-trips as an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class AccountsSync<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<Miai.Duration>> delay = Optional.empty();

    /**
     * Account synchronization, with an optional delay slot.
     */

    public static AccountsSync read(JsonNode map, Optional<String> intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AccountsSync res = new AccountsSync();
        if (map.has("delay")) {
            res.setDelay(IntentUtils.readSlot(map.get("delay"), Miai.Duration.class));
        }
        return res;
    }

    public static JsonNode write(AccountsSync obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode map = IntentUtils.objectMapper.createObjectNode();
        if (obj.delay.isPresent()) {
            map.put("delay", IntentUtils.writeSlot((Slot) obj.delay.get()));
        }
        return map;
    }

    @Override
    protected T resolveEntityType() {
        // No entity_type field exists here, so each call builds a fresh general instance as the
        // entity type.
        return (T) new general();
    }

    public Optional<Slot<Miai.Duration>> getDelay() { return this.delay; }

    public AccountsSync setDelay(Slot<Miai.Duration> delay) {
        // A null delay is stored as empty, so write leaves the "delay" key out.
        this.delay = Optional.ofNullable(delay);
        return this;
    }

}
