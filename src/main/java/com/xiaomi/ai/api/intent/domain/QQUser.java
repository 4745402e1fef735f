/*
 * Models a user intention that carries only a required name slot and no entity types of its own.
 * It reads and writes that slot as a single "name" field of a Jackson object.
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

public class QQUser<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The no-argument constructor leaves this null until setName or read assigns it.
     */
    @Required
    private Slot<String> name;

    public QQUser() {
    }

    public QQUser(Slot<String> name) {
        this.name = name;
    }

    /**
     * This intention has no own entity types, so it always uses the general one.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected T defaultEntityType() {
        return (T) new general();
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    @Required
    public QQUser setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    /**
     * The packageName argument is ignored and no entity type is read, since defaultEntityType
     * always supplies a new general instance. A missing "name" key passes null from JsonNode.get
     * to readSlot.
     */
    public static QQUser read(JsonNode node, Optional<String> packageName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        QQUser entity = new QQUser<>();
        entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
        return entity;
    }

    /**
     * Emits only the name field, with no entity-type fields, unlike QQMusic.write, which starts
     * from the serialized entity type.
     */
    public static JsonNode write(QQUser entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.put("name", IntentUtils.writeSlot(entity.name));
        return node;
    }
}
