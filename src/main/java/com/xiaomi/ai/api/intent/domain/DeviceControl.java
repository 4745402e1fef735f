/*
 * Converts a device-control intent between JSON and objects. It holds nothing but an entity type,
 * which read resolves via IntentUtils.readEntityType under the name "DeviceControl" and write
 * turns back into JSON via writeEntityType. The nested notSupported, mistakeWakeUp and pureNumber
 * classes are the entity types it can carry, and createEntity returns the stored one.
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

public class DeviceControl<T extends EntityType> extends IntentionEntity<T, general> {
    public static DeviceControl read(JsonNode jsonObj, Optional<String> defaultName)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new DeviceControl<>(IntentUtils.readEntityType(jsonObj, "DeviceControl", defaultName));
    }

    public static JsonNode write(DeviceControl obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The node from writeEntityType is the whole result, cast to ObjectNode even though the
        // declared return type is JsonNode.
        return (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
    }

    /**
     * Null after the no-argument constructor until setEntityType runs; in that state createEntity
     * returns null.
     */
    @Required
    private T entity_type;

    public DeviceControl() {
        super();
    }

    public DeviceControl(T entity_type) {
        super();
        this.entity_type = entity_type;
    }

    @Override
    protected T createEntity() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public DeviceControl setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Entity type with one required String slot "name". read fetches it without a has check, so a
     * node lacking "name" hands null to readSlot, and write always emits the key.
     */
    public static class notSupported implements EntityType {
        @Required
        private Slot<String> name;

        public notSupported() {
            super();
        }

        public notSupported(Slot<String> name) {
            super();
            this.name = name;
        }

        public static notSupported read(JsonNode jsonObj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            notSupported ret = new notSupported();
            ret.setName(IntentUtils.readSlot(jsonObj.get("name"), String.class));
            return ret;
        }

        public static ObjectNode write(notSupported obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            ret.put("name", IntentUtils.writeSlot(obj.name));
            return ret;
        }

        @Required
        public Slot<String> getName() {
            return this.name;
        }

        @Required
        public notSupported setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Entity type with no fields: read returns a new instance without reading the node, and write
     * returns {}. pureNumber below is built the same way.
     */
    public static class mistakeWakeUp implements EntityType {
        public static mistakeWakeUp read(JsonNode jsonObj) {
            return new mistakeWakeUp();
        }

        public static ObjectNode write(mistakeWakeUp obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class pureNumber implements EntityType {
        public static pureNumber read(JsonNode jsonObj) {
            return new pureNumber();
        }

        public static ObjectNode write(pureNumber obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
