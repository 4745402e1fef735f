/*
 * Declares two Shortcut payloads keyed by a shortcut id: Skill is sent as context and GetCoverInfo
 * as an event. Both hold their extra arguments as raw Jackson JSON trees, an array for Skill and
 * an object for GetCoverInfo, so the shape of that content is not checked here. Setters return the
 * same instance for chaining, and the optional JSON field starts empty until its setter runs.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

public class Shortcut {

    @NamespaceName(name = "Skill", namespace = "Shortcut")
    public static class Skill implements ContextPayload {
        @Required
        private String id;
        /**
         * This holds an untyped JSON array, and the node given to setParams is stored by
         * reference, so editing that node afterwards changes this payload too.
         */
        private Optional<ArrayNode> params = Optional.empty();

        public Skill() {
        }

        public Skill(String _id) {
            this.id = _id;
        }

        @Required
        public String getId() {
            return id;
        }

        public Optional<ArrayNode> getParams() {
            return params;
        }

        @Required
        public Skill setId(String id) {
            this.id = id;
            return this;
        }

        public Skill setParams(ArrayNode params) {
            this.params = Optional.ofNullable(params);
            return this;
        }
    }

    @NamespaceName(name = "GetCoverInfo", namespace = "Shortcut")
    public static class GetCoverInfo implements EventPayload {

        @Required
        private String id;
        private Optional<ObjectNode> param = Optional.empty();

        public GetCoverInfo() {
        }

        /**
         * Sets only the id, so param stays empty until setParam is called.
         */
        public GetCoverInfo(String id) {
            this.id = id;
        }

        @Required
        public String getId() {
            return id;
        }

        public Optional<ObjectNode> getParam() {
            return param;
        }

        @Required
        public GetCoverInfo setId(String value) {
            this.id = value;
            return this;
        }

        public GetCoverInfo setParam(ObjectNode value) {
            this.param = Optional.ofNullable(value);
            return this;
        }
    }
}
