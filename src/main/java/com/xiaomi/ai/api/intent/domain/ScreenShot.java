/*
 * Holds a screenshot request's three optional slots (full_screen as a Boolean, app_name and
 * package_name as strings) and converts them to and from JSON. read fills a slot only when its key
 * is present in the input, using IntentUtils.readSlot and the matching setter. write emits a key
 * only for slots that are present, so reading and then writing keeps the same set of keys. The
 * entity is always a new general instance, whatever the slot values are.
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

public class ScreenShot<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each slot starts empty; an empty slot means the key is absent from the JSON, not that it
     * holds false or an empty string.
     */
    private Optional<Slot<Boolean>> full_screen = Optional.empty();
    private Optional<Slot<String>> app_name = Optional.empty();
    private Optional<Slot<String>> package_name = Optional.empty();

    /**
     * The envelope argument is not used here. A key whose value is JSON null still counts for has,
     * so that null value is handed to readSlot.
     */
    public static ScreenShot read(JsonNode data, Optional<String> envelope)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ScreenShot result = new ScreenShot();
        if (data.has("full_screen")) {
            result.setFullScreen(IntentUtils.readSlot(data.get("full_screen"), Boolean.class));
        }
        if (data.has("app_name")) {
            result.setAppName(IntentUtils.readSlot(data.get("app_name"), String.class));
        }
        if (data.has("package_name")) {
            result.setPackageName(IntentUtils.readSlot(data.get("package_name"), String.class));
        }
        return result;
    }

    public static JsonNode write(ScreenShot data)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // One raw Slot variable is reused for every key, and each branch assigns it before use.
        Slot slot = null;
        if (data.full_screen.isPresent()) {
            slot = (Slot) data.full_screen.get();
            node.put("full_screen", IntentUtils.writeSlot(slot));
        }
        if (data.app_name.isPresent()) {
            slot = (Slot) data.app_name.get();
            node.put("app_name", IntentUtils.writeSlot(slot));
        }
        if (data.package_name.isPresent()) {
            slot = (Slot) data.package_name.get();
            node.put("package_name", IntentUtils.writeSlot(slot));
        }
        return node;
    }

    @Override
    protected T createEntity() {
        return (T) new general();
    }

    public Optional<Slot<String>> getAppName() {
        return this.app_name;
    }

    public Optional<Slot<Boolean>> getFullScreen() {
        return this.full_screen;
    }

    public Optional<Slot<String>> getPackageName() {
        return this.package_name;
    }

    public ScreenShot setAppName(Slot<String> app_name) {
        this.app_name = Optional.ofNullable(app_name);
        return this;
    }

    public ScreenShot setFullScreen(Slot<Boolean> full_screen) {
        this.full_screen = Optional.ofNullable(full_screen);
        return this;
    }

    public ScreenShot setPackageName(Slot<String> package_name) {
        this.package_name = Optional.ofNullable(package_name);
        return this;
    }
}
