/*
 * Maps a system power request between JSON and an entity holding optional datetime and duration
 * slots plus a required entity type. read resolves the type with IntentUtils.readEntityType under
 * the name "SystemPower" before filling the slots. write starts from the node that writeEntityType
 * produces for that type and adds the slots on top. The nested classes are entity types: most
 * carry nothing, sleep and shutdown carry an optional duration, and reboot carries a required
 * datetime. Each nested type has static read and write methods shaped like the outer pair.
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

public class SystemPower<T extends EntityType>
    extends IntentionEntity<T, general> {
    /**
     * Separate from the duration fields inside the sleep and shutdown types; the outer slot and a
     * nested one can both be set at once.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    /**
     * Null after the no-argument constructor until setEntityType is called; provideEntityType and
     * write read it directly.
     */
    @Required
    private T entity_type;

    public SystemPower() {
    }

    public SystemPower(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Raw Slot locals let the reflectively read slot be passed to the typed setters without a
     * generic check. Each slot key is optional: input holding only "duration" leaves datetime
     * empty.
     */
    public static SystemPower read(JsonNode jsonNode, Optional<String> optional) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SystemPower power = new SystemPower(IntentUtils.readEntityType(jsonNode, "SystemPower", optional));
        if (jsonNode.has("datetime")) {
            Slot slot = IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class);
            power.setDatetime(slot);
        }
        if (jsonNode.has("duration")) {
            Slot slot = IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class);
            power.setDuration(slot);
        }
        return power;
    }

    /**
     * The parameter named SystemPower takes precedence over the class name inside this method, so
     * SystemPower.entity_type here is the instance field. Slots are put after the entity type's
     * fields, and ObjectNode.put replaces existing keys: if the node from writeEntityType already
     * has a "duration" key, an outer duration present here replaces it.
     */
    public static JsonNode write(SystemPower SystemPower) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(SystemPower.entity_type);
        if (SystemPower.datetime.isPresent()) {
            JsonNode objDatetime = IntentUtils.writeSlot((Slot) SystemPower.datetime.get());
            node.put("datetime", objDatetime);
        }
        if (SystemPower.duration.isPresent()) {
            JsonNode objDuration = IntentUtils.writeSlot((Slot) SystemPower.duration.get());
            node.put("duration", objDuration);
        }
        return node;
    }

    @Override
    protected T provideEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return this.duration;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public SystemPower setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }

    public SystemPower setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.ofNullable(duration);
        return this;
    }

    @Required
    public SystemPower setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * This type has no slots. Like shutdownNow, rebootNow, left, boot and batterySaver below, its
     * read ignores the node and its write returns an empty object.
     */
    public static class ultraBatterySaver
        implements EntityType {
        public static ultraBatterySaver read(JsonNode jsonNode) {
            ultraBatterySaver et = new ultraBatterySaver();
            return et;
        }

        public static ObjectNode write(ultraBatterySaver et) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Carries its own optional duration, read only when the "duration" key exists and written back
     * only when present, so an empty sleep writes {}.
     */
    public static class sleep
        implements EntityType {
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public static sleep read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            sleep et = new sleep();
            if (jsonNode.has("duration")) {
                Slot slot = IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class);
                et.setDuration(slot);
            }
            return et;
        }

        public static ObjectNode write(sleep et) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (et.duration.isPresent()) {
                // writeSlot receives the typed slot directly, without the raw cast the outer write
                // uses.
                JsonNode objDuration = IntentUtils.writeSlot(et.duration.get());
                node.put("duration", objDuration);
            }
            return node;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public sleep setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
    }

    /**
     * No slots: read ignores jsonNode and write returns an empty object.
     */
    public static class shutdownNow
        implements EntityType {
        public static shutdownNow read(JsonNode jsonNode) {
            shutdownNow et = new shutdownNow();
            return et;
        }

        public static ObjectNode write(shutdownNow et) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Same shape as sleep: an optional duration slot is filled from "duration" when that key is
     * present and written back only when set.
     */
    public static class shutdown
        implements EntityType {
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public static shutdown read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            shutdown et = new shutdown();
            if (jsonNode.has("duration")) {
                Slot slot = IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class);
                et.setDuration(slot);
            }
            return et;
        }

        public static ObjectNode write(shutdown et) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (et.duration.isPresent()) {
                JsonNode objDuration = IntentUtils.writeSlot(et.duration.get());
                node.put("duration", objDuration);
            }
            return node;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return this.duration;
        }

        public shutdown setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
    }

    public static class rebootNow
        implements EntityType {
        public static rebootNow read(JsonNode jsonNode) {
            rebootNow et = new rebootNow();
            return et;
        }

        public static ObjectNode write(rebootNow et) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Unlike the other slots, datetime is a plain Slot, not wrapped in Optional, and is marked
     * required.
     */
    public static class reboot
        implements EntityType {
        @Required
        private Slot<Miai.Datetime> datetime;

        public reboot() {
        }

        public reboot(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        /**
         * No has() check guards this read: when "datetime" is absent, Jackson's get returns null,
         * and that null is what readSlot receives.
         */
        public static reboot read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            reboot et = new reboot();
            Slot slot = IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class);
            et.setDatetime(slot);
            return et;
        }

        public static ObjectNode write(reboot et) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Written with no presence check, so the output always gets a "datetime" entry holding
            // whatever writeSlot returns for the stored slot; after the no-argument constructor,
            // that slot is null unless setDatetime ran.
            JsonNode objDatetime = IntentUtils.writeSlot(et.datetime);
            node.put("datetime", objDatetime);
            return node;
        }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return this.datetime;
        }

        @Required
        public reboot setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }
    }

    public static class left
        implements EntityType {
        public static left read(JsonNode jsonNode) {
            left et = new left();
            return et;
        }

        public static ObjectNode write(left et) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    public static class boot
        implements EntityType {
        public static boot read(JsonNode jsonNode) {
            boot et = new boot();
            return et;
        }

        public static ObjectNode write(boot et) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Like boot and left above, this ignores jsonNode on read and writes an empty object.
     */
    public static class batterySaver
        implements EntityType {
        public static batterySaver read(JsonNode jsonNode) {
            batterySaver et = new batterySaver();
            return et;
        }

        public static ObjectNode write(batterySaver et) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }
}
