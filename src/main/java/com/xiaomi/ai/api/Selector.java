/*
 * Defines the Selector.Select instruction payload, which picks an item by index, by POI id or by
 * the older name field. A SelectTarget can say which kind of list the choice applies to. Each
 * field starts empty, and each chained setter wraps its argument in an Optional, so a payload
 * carries only the fields that were set.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.common.Optional;

public class Selector {

    /**
     * Each constant keeps a numeric id, and UNKNOWN takes -1 so it stays apart from the real
     * targets, which count up from 0.
     */
    public enum SelectTarget {
        /**
         * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on, target names
         * it does not recognise become this constant instead of failing.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        MAP_NAVIGATION_LIST(0),
        PARKING_SPACE(1);

        private int id;

        private SelectTarget(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    @NamespaceName(name = "Select", namespace = "Selector")
    public static class Select implements InstructionPayload {
        private Optional<Integer> index = Optional.empty();
        // TODO: name 废弃
        @Deprecated
        private Optional<String> name = Optional.empty();
        private Optional<SelectTarget> target = Optional.empty();
        private Optional<String> poi_id = Optional.empty();

        public Select() {
        }

        public Optional<Integer> getIndex() {
            return index;
        }

        @Deprecated
        public Optional<String> getName() {
            return name;
        }

        public Optional<String> getPoiId() {
            return poi_id;
        }

        public Optional<SelectTarget> getTarget() {
            return target;
        }

        public Select setIndex(int value) {
            // The int is boxed to an Integer that is never null, so index 0 is kept like any other
            // index.
            this.index = Optional.ofNullable(value);
            return this;
        }

        @Deprecated
        public Select setName(String value) {
            this.name = Optional.ofNullable(value);
            return this;
        }

        public Select setPoiId(String value) {
            this.poi_id = Optional.ofNullable(value);
            return this;
        }

        public Select setTarget(SelectTarget value) {
            this.target = Optional.ofNullable(value);
            return this;
        }
    }
}
