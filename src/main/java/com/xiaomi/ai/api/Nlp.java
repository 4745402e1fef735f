package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.common.Optional;
import java.util.List;

/**
 * The "Nlp" namespace of the API: the payloads and types of its messages.
 */
public class Nlp {
    public static class AuxiliaryIntention {
    }

    public static class ConstructRequest {
    }

    public static class EventACK {
    }

    public static class FinishAnswer {
    }

    public static class FinishStream {
    }

    @NamespaceName(name = "IntentsWithRelation", namespace = "Nlp")
    public static class IntentsWithRelation implements InstructionPayload {
        private com.xiaomi.ai.api.intent.IntentsWithRelation intent;

        public com.xiaomi.ai.api.intent.IntentsWithRelation getIntent() {
            return intent;
        }

        private Optional<List<dialog.DialogState>> dialog_states = Optional.empty();

        public Optional<List<dialog.DialogState>> getDialogStates() {
            return dialog_states;
        }

        private Optional<List<dialog.DialogState>> parser_score_dialog_states = Optional.empty();

        public Optional<List<dialog.DialogState>> getParserScoreDialogStates() {
            return parser_score_dialog_states;
        }
    }

    public static class LargeLanguageModelContent {
    }

    public static class LoadMore {
    }

    public static class LocalStrategy {
    }

    @NamespaceName(name = "OfflineSession", namespace = "Nlp")
    public static class OfflineSession implements ContextPayload {
        private List<OfflineSessionItemInfo> data;

        public List<OfflineSessionItemInfo> getData() {
            return data;
        }

        public OfflineSession setData(List<OfflineSessionItemInfo> value) {
            this.data = value;
            return this;
        }

        private long client_timestamp;

        public OfflineSession setClientTimestamp(long value) {
            this.client_timestamp = value;
            return this;
        }
    }

    public static class OfflineSessionItemInfo {
        private String request_id;

        public OfflineSessionItemInfo setRequestId(String value) {
            this.request_id = value;
            return this;
        }

        private long timestamp;

        public OfflineSessionItemInfo setTimestamp(long value) {
            this.timestamp = value;
            return this;
        }

        private SourceType source_type;

        public OfflineSessionItemInfo setSourceType(SourceType value) {
            this.source_type = value;
            return this;
        }

        private Optional<com.xiaomi.ai.api.intent.IntentsWithRelation> intention = Optional.empty();

        public OfflineSessionItemInfo setIntention(com.xiaomi.ai.api.intent.IntentsWithRelation value) {
            this.intention = Optional.ofNullable(value);
            return this;
        }

        private Optional<List<dialog.DialogState>> dialog_states = Optional.empty();

        public Optional<List<dialog.DialogState>> getDialogStates() {
            return dialog_states;
        }

        public OfflineSessionItemInfo setDialogStates(List<dialog.DialogState> value) {
            this.dialog_states = Optional.ofNullable(value);
            return this;
        }

        private Optional<List<dialog.DialogState>> parser_score_dialog_states = Optional.empty();

        public OfflineSessionItemInfo setParserScoreDialogStates(List<dialog.DialogState> value) {
            this.parser_score_dialog_states = Optional.ofNullable(value);
            return this;
        }

        private ArrayNode instructions;

        public OfflineSessionItemInfo setInstructions(ArrayNode value) {
            this.instructions = value;
            return this;
        }

        private ArrayNode answer;

        public OfflineSessionItemInfo setAnswer(ArrayNode value) {
            this.answer = value;
            return this;
        }
    }

    public static class OfflineState {
    }

    public static class PostBackRequest {
    }

    @NamespaceName(name = "Request", namespace = "Nlp")
    public static class Request implements EventPayload {
        private String query;

        public String getQuery() {
            return query;
        }

        public Request setQuery(String value) {
            this.query = value;
            return this;
        }
    }

    public static class RequestLargeLanguageModelContent {
    }

    public enum SourceType {
        @JsonEnumDefaultValue
        UNKNOWN,
        OFFLINE_ASR_OFFLINE_NLP
    }

    public static class StartAnswer {
    }

    public static class StartStream {
    }

    @NamespaceName(name = "UploadDialogState", namespace = "Nlp")
    public static class UploadDialogState implements EventPayload {
        private String last_request_id;

        public UploadDialogState setLastRequestId(String value) {
            this.last_request_id = value;
            return this;
        }

        private List<dialog.DialogState> dialog_states;

        public List<dialog.DialogState> getDialogStates() {
            return dialog_states;
        }

        public UploadDialogState setDialogStates(List<dialog.DialogState> value) {
            this.dialog_states = value;
            return this;
        }
    }
}
