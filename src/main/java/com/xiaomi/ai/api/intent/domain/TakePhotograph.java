/*
 * Models a take-photo intent entity with two optional enum-typed slots, mode (PhotoMode) and
 * setting (PhotoSetting), and converts it to and from Jackson JSON. read sets a slot only when its
 * key exists, passing the enum class to IntentUtils.readSlot, and write emits only the slots that
 * are present. Each nested enum pairs its constants with a numeric id and a string name. Their
 * find, read and write methods map between constants and those names. No entity type is stored, so
 * getDefaultEntity hands back a new general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class TakePhotograph<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<PhotoMode>> mode = Optional.empty();
    private Optional<Slot<PhotoSetting>> setting = Optional.empty();

    public static TakePhotograph read (JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TakePhotograph takePhotograph = new TakePhotograph();
        if (node.has("mode")) {
            // The enum class is passed so readSlot receives the value type of the slot.
            takePhotograph.setMode(IntentUtils.readSlot(node.get("mode"), PhotoMode.class));
        }
        if (node.has("setting")) {
            takePhotograph.setSetting(IntentUtils.readSlot(node.get("setting"), PhotoSetting.class));
        }
        return takePhotograph;
    }

    public static JsonNode write (TakePhotograph takePhotograph) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jn = IntentUtils.objectMapper.createObjectNode();
        if (takePhotograph.mode.isPresent()) {
            jn.put("mode", IntentUtils.writeSlot((Slot) takePhotograph.mode.get()));
        }
        if (takePhotograph.setting.isPresent()) {
            jn.put("setting", IntentUtils.writeSlot((Slot) takePhotograph.setting.get()));
        }
        return jn;
    }

    @Override
    protected T getDefaultEntity() {
        return (T) new general();
    }

    public Optional<Slot<PhotoMode>> getMode() {
        return this.mode;
    }

    public Optional<Slot<PhotoSetting>> getSetting() {
        return this.setting;
    }

    public TakePhotograph setMode(Slot<PhotoMode> mode) {
        this.mode = Optional.ofNullable(mode);
        return this;
    }

    public TakePhotograph setSetting(Slot<PhotoSetting> setting) {
        this.setting = Optional.ofNullable(setting);
        return this;
    }

    /**
     * The ids run from 1 to 15 in declaration order, and each name string equals the constant's
     * identifier. For example, find("CountDown5s") returns CountDown5s, whose getId() is 3.
     */
    public enum PhotoSetting {
        @JsonProperty
        RightNow(1, "RightNow"),
        CountDown3s(2, "CountDown3s"),
        CountDown5s(3, "CountDown5s"),
        BackPhoto(4, "BackPhoto"),
        FrontPhoto(5, "FrontPhoto"),
        InSideCountDown5s(6, "InSideCountDown5s"),
        OutSideCountDown5s(7, "OutSideCountDown5s"),
        InSideRightNow(8, "InSideRightNow"),
        OutSideRightNow(9, "OutSideRightNow"),
        FrontOutSideRightNow(10, "FrontOutSideRightNow"),
        BackOutSideCountDown3s(11, "BackOutSideCountDown3s"),
        FrontOutSideCountDown3s(12, "FrontOutSideCountDown3s"),
        FrontPhotoRightNow(13, "FrontPhotoRightNow"),
        FrontCountDown3s(14, "FrontCountDown3s"),
        FrontCountDown5s(15, "FrontCountDown5s");

        /**
         * Holds the string that find matches and write returns; it is a separate field from
         * Enum.name(), though each constant here passes its own identifier.
         */
        private int id;
        private String name;

        private PhotoSetting(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans values() in order with a case-sensitive equals on the stored name. An unmatched
         * string yields null, and so does null itself, because String.equals(null) is false. For
         * example, find("countdown3s") returns null.
         */
        public static PhotoSetting find(String name) {
            PhotoSetting[] types;
            for (PhotoSetting type : types = PhotoSetting.values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return null;
        }

        /**
         * An alias for find, so an unmatched string also yields null here.
         */
        public static PhotoSetting read(String value) {
            return PhotoSetting.find(value);
        }

        /**
         * Returns the stored name, so write(read(s)) gives back s for any s that matched; passing
         * a null type throws NullPointerException.
         */
        public static String write(PhotoSetting type) {
            return type.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * The ids run from 1 to 7, and as in PhotoSetting each name matches the constant's identifier.
     * For example, find("Night") gives Night, whose id is 4.
     */
    public enum PhotoMode {
        @JsonProperty
        Portrait(1, "Portrait"),
        Square(2, "Square"),
        Panoramic(3, "Panoramic"),
        Night(4, "Night"),
        Manual(5, "Manual"),
        Selfie(6, "Selfie"),
        Back(7, "Back");

        private int id;
        private String name;

        private PhotoMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Uses the same case-sensitive linear lookup as PhotoSetting.find and returns null when no
         * constant's name equals the argument.
         */
        public static PhotoMode find(String name) {
            PhotoMode[] types;
            for (PhotoMode type : types = PhotoMode.values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return null;
        }

        public static PhotoMode read(String value) {
            return PhotoMode.find(value);
        }

        public static String write(PhotoMode type) {
            return type.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
