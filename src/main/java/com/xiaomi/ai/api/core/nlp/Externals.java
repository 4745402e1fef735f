/*
 * Holds PPRejectionType, whose constants each carry a fixed integer id from 0 to 3; Jackson reads
 * unrecognized names as UNKNOWN when its default-value feature is enabled.
 */
package com.xiaomi.ai.api.core.nlp;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class Externals {
    public static enum PPRejectionType {
        @JsonEnumDefaultValue
        UNKNOWN(0),
        /** 接受问题 */
        Accept(1),
        Reject(2),
        Unclear(3);

        private int id;

        private PPRejectionType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

}
