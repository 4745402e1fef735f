/*
 * Converts the EmptyQuery domain between JSON and objects that hold a required entity type and a
 * required string slot, latest_domain. read resolves the entity type under the name "EmptyQuery"
 * and then always reads "latest_domain". write emits the entity-type node with "latest_domain"
 * added.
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

public class EmptyQuery<T extends EntityType> extends IntentionEntity<T, general> {
    public EmptyQuery() {
    }

    public EmptyQuery(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Lets callers set both required fields at once instead of chaining the two setters.
     */
    public EmptyQuery(T entityType, Slot<String> latest_domain) {
        this.entity_type = entityType;
        this.latest_domain = latest_domain;
    }

    public static EmptyQuery read(JsonNode jsonNode, Optional<String> optional) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        EntityType entityType = IntentUtils.readEntityType(jsonNode, "EmptyQuery", optional);
        EmptyQuery intentionEntity = new EmptyQuery(entityType);
        // Read without a has() check, in line with the field's required status. A missing key
        // means jsonNode.get returns null, and that null is handed to readSlot.
        intentionEntity.setLatestDomain(IntentUtils.readSlot(jsonNode.get("latest_domain"), String.class));
        return intentionEntity;
    }

    public static JsonNode write(EmptyQuery intentionEntity) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        // Written unconditionally. The one-argument constructor leaves latest_domain null, and
        // write passes it to writeSlot as it is.
        ObjectNode slotNode = IntentUtils.writeSlot(intentionEntity.latest_domain);
        objectNode.put("latest_domain", slotNode);
        return objectNode;
    }

    @Required
    private T entity_type;

    @Required
    private Slot<String> latest_domain;

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }


    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getLatestDomain() {
        return latest_domain;
    }

    @Required
    public EmptyQuery setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public EmptyQuery setLatestDomain(Slot<String> latest_domain) {
        this.latest_domain = latest_domain;
        return this;
    }
}
