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

/**
 * 运营活动
 */
public class OperationalActivity<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    @Required
    private Slot<String> type;

    /**
     * default constructor for OperationalActivity
     */
    public OperationalActivity() {
    }

    /**
     * constructor for OperationalActivity
     * @param entity_type required entity_type slot for this intent
     */
    public OperationalActivity(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * constructor for OperationalActivity
     * @param entity_type required entity_type slot for this intent
     * @param type required type slot for this intent
     */
    public OperationalActivity(T entity_type, Slot<String> type) {
        this.entity_type = entity_type;
        this.type = type;
    }

    public static OperationalActivity read(JsonNode root, Optional<String> extra) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OperationalActivity intent = new OperationalActivity<>(IntentUtils.readEntityType(root, "OperationalActivity", extra));
        intent.setType(IntentUtils.readSlot(root.get("type"), String.class));

        return intent;
    }

    public static JsonNode write(OperationalActivity intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonObject = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        jsonObject.put("type", IntentUtils.writeSlot(intent.type));

        return jsonObject;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getType() {
        return type;
    }

    /**
     * setter for required slot
     * @param entity_type value of required entity_type slot for this intent
     * @return instance of intent
     */
    @Required
    public OperationalActivity setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * setter for required slot
     * @param type value of required type slot for this intent
     * @return instance of intent
     */
    @Required
    public OperationalActivity setType(Slot<String> type) {
        this.type = type;
        return this;
    }

    public static class push implements EntityType {
        public static push read(JsonNode root) {
            return new push();
        }

        public static ObjectNode write(push entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class hotSpot implements EntityType {
        public static hotSpot read(JsonNode root) {
            return new hotSpot();
        }

        public static ObjectNode write(hotSpot entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class bonus implements EntityType {
        public static bonus read(JsonNode root) {
            return new bonus();
        }

        public static ObjectNode write(bonus entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
