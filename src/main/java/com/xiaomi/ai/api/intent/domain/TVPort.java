/*
 * Models a TV port intent entity holding one optional integer slot, hdmi_port, and converts it to
 * and from a Jackson object node. read sets the slot only when the "hdmi_port" key exists, and
 * write emits that key only when the slot is present. As a result, an empty node reads into an
 * empty port and writes back as an empty object. No entity type is kept, and getDefaultEntity
 * returns a new general on each call.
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

public class TVPort<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<Integer>> hdmi_port = Optional.empty();

    public static TVPort read (JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TVPort tVPort = new TVPort();
        if (node.has("hdmi_port")) {
            tVPort.setHdmiPort(IntentUtils.readSlot(node.get("hdmi_port"), Integer.class));
        }
        return tVPort;
    }

    public static JsonNode write (TVPort tVPort) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jn = IntentUtils.objectMapper.createObjectNode();
        if (tVPort.hdmi_port.isPresent()) {
            jn.put("hdmi_port", IntentUtils.writeSlot((Slot) tVPort.hdmi_port.get()));
        }
        return jn;
    }

    @Override
    protected T getDefaultEntity() {
        return (T) new general();
    }

    public Optional<Slot<Integer>> getHdmiPort() {
        return this.hdmi_port;
    }

    /**
     * Returns this so the setter can be chained right after construction, as read does.
     */
    public TVPort setHdmiPort(Slot<Integer> hdmi_port) {
        this.hdmi_port = Optional.ofNullable(hdmi_port);
        return this;
    }
}
