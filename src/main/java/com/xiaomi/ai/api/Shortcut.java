package com.xiaomi.ai.api;

import com.fasterxml.jackson.databind.node.a;
import com.fasterxml.jackson.databind.node.u_2;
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
        private Optional<a> params = Optional.empty();

        public Skill() {
        }

        public Skill(String _id) {
            this.id = _id;
        }

        @Required
        public String getId() {
            return id;
        }

        public Optional<a> getParams() {
            return params;
        }

        @Required
        public Skill setId(String id) {
            this.id = id;
            return this;
        }

        public Skill setParams(a params) {
            this.params = Optional.ofNullable(params);
            return this;
        }
    }

    @NamespaceName(name = "GetCoverInfo", namespace = "Shortcut")
    public static class GetCoverInfo implements EventPayload {

        @Required
        private String id;
        private Optional<u_2> param = Optional.empty();

        public GetCoverInfo() {
        }

        public GetCoverInfo(String id) {
            this.id = id;
        }

        @Required
        public String getId() {
            return id;
        }

        public Optional<u_2> getParam() {
            return param;
        }

        @Required
        public GetCoverInfo setId(String value) {
            this.id = value;
            return this;
        }

        public GetCoverInfo setParam(u_2 value) {
            this.param = Optional.ofNullable(value);
            return this;
        }
    }
}
