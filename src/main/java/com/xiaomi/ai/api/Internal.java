/*
 * Holds the payload types for internal AI-service instructions. SpeechService and OfflineExecution
 * implement InstructionPayload, and their NamespaceName annotation files them under the Internal
 * namespace. SentenceAnswer, TTSChangeInfo, SpeechLargeLanguageModelData and SpeechTTSConfig are
 * plain data holders, and the last three nest inside those two payloads as optional fields. Every
 * optional field starts as Optional.empty() and is filled by a setter that wraps its argument with
 * Optional.ofNullable and returns this, so setters chain in any order. Fields marked @Required are
 * stored unwrapped and are filled by a constructor or by their setter.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.core.nlp.Externals;
import com.xiaomi.common.Optional;

/**
 * AI服务内部指令。
 */
public class Internal {
    /**
     * Holds three optional values that stay empty until their setters run; it has only the default
     * constructor and no required field.
     */
    public static class SentenceAnswer {
        private Optional<String> history_operator_type = Optional.empty();

        private Optional<String> current_operator_type = Optional.empty();

        private Optional<Integer> cache_time = Optional.empty();

        public Optional<Integer> getCacheTime() {
            return this.cache_time;
        }

        public Optional<String> getCurrentOperatorType() {
            return this.current_operator_type;
        }

        public Optional<String> getHistoryOperatorType() {
            return this.history_operator_type;
        }

        /**
         * The int argument is autoboxed before Optional.ofNullable, so the value passed in is
         * never null; this class offers no way to return cache_time to empty once set.
         */
        public SentenceAnswer setCacheTime(int cache_time) {
            this.cache_time = Optional.ofNullable(cache_time);
            return this;
        }

        /**
         * String setters pass their argument, null included, straight to Optional.ofNullable,
         * unlike the primitive setters whose boxed argument is never null.
         */
        public SentenceAnswer setCurrentOperatorType(String current_operator_type) {
            this.current_operator_type = Optional.ofNullable(current_operator_type);
            return this;
        }

        public SentenceAnswer setHistoryOperatorType(String history_operator_type) {
            this.history_operator_type = Optional.ofNullable(history_operator_type);
            return this;
        }
    }

    /**
     * Pairs a required tts_changed flag, kept as a primitive, with an optional speak_inst_id.
     */
    public static class TTSChangeInfo {
        private Optional<String> speak_inst_id = Optional.empty();

        /**
         * Being a primitive boolean, this can never be missing: an unset value reads as false and
         * looks the same as an explicit false.
         */
        @Required
        private boolean tts_changed;

        /**
         * Leaves tts_changed at Java's default false and speak_inst_id empty; a caller that needs
         * true must follow with setTtsChanged(true).
         */
        public TTSChangeInfo() {
        }

        public TTSChangeInfo(boolean tts_changed) {
            this.tts_changed = tts_changed;
        }

        public Optional<String> getSpeakInstId() {
            return this.speak_inst_id;
        }

        @Required
        public boolean isTtsChanged() {
            return this.tts_changed;
        }

        public TTSChangeInfo setSpeakInstId(String speak_inst_id) {
            this.speak_inst_id = Optional.ofNullable(speak_inst_id);
            return this;
        }

        @Required
        public TTSChangeInfo setTtsChanged(boolean tts_changed) {
            this.tts_changed = tts_changed;
            return this;
        }
    }

    /**
     * Carries the required query text and TTS switch plus five optional tuning values; the
     * optional ones stay empty unless their setters are called.
     */
    public static class SpeechLargeLanguageModelData {
        @Required
        private boolean enable_large_language_model_tts;
        @Required
        private String query;
        private Optional<String> model_name = Optional.empty();
        private Optional<String> history_system_init = Optional.empty();
        private Optional<Double> top_p = Optional.empty();
        private Optional<Double> temperature = Optional.empty();
        private Optional<Boolean> is_model_changed = Optional.empty();

        /**
         * With this constructor query stays null and enable_large_language_model_tts stays false
         * until setQuery and setEnableLargeLanguageModelTts run; nothing here checks that they
         * did.
         */
        public SpeechLargeLanguageModelData() {
        }

        public SpeechLargeLanguageModelData(boolean enable_large_language_model_tts, String query) {
            this.enable_large_language_model_tts = enable_large_language_model_tts;
            this.query = query;
        }

        public Optional<String> getHistorySystemInit() {
            return this.history_system_init;
        }

        public Optional<String> getModelName() {
            return this.model_name;
        }

        @Required
        public String getQuery() {
            return this.query;
        }

        public Optional<Double> getTemperature() {
            return this.temperature;
        }

        public Optional<Double> getTopP() {
            return this.top_p;
        }

        @Required
        public boolean isEnableLargeLanguageModelTts() {
            return this.enable_large_language_model_tts;
        }

        /**
         * Returns Optional<Boolean>, unlike isEnableLargeLanguageModelTts, so callers must handle
         * the empty case when setIsModelChanged was never called.
         */
        public Optional<Boolean> isModelChanged() {
            return this.is_model_changed;
        }

        @Required
        public SpeechLargeLanguageModelData setEnableLargeLanguageModelTts(boolean enable_large_language_model_tts) {
            this.enable_large_language_model_tts = enable_large_language_model_tts;
            return this;
        }

        public SpeechLargeLanguageModelData setHistorySystemInit(String history_system_init) {
            this.history_system_init = Optional.ofNullable(history_system_init);
            return this;
        }

        public SpeechLargeLanguageModelData setIsModelChanged(boolean is_model_changed) {
            this.is_model_changed = Optional.ofNullable(is_model_changed);
            return this;
        }

        public SpeechLargeLanguageModelData setModelName(String model_name) {
            this.model_name = Optional.ofNullable(model_name);
            return this;
        }

        /**
         * No null check: a null query is stored as is, even though the field is marked required.
         */
        @Required
        public SpeechLargeLanguageModelData setQuery(String query) {
            this.query = query;
            return this;
        }

        /**
         * The double is autoboxed and stored without any range check, so negative values, NaN or
         * values above 1 are kept as given; setTopP behaves the same way.
         */
        public SpeechLargeLanguageModelData setTemperature(double temperature) {
            this.temperature = Optional.ofNullable(temperature);
            return this;
        }

        public SpeechLargeLanguageModelData setTopP(double top_p) {
            this.top_p = Optional.ofNullable(top_p);
            return this;
        }
    }

    /**
     * 语音应答指令的参数信息。
     */
    public static class SpeechTTSConfig {
        /**
         * Empty unless setTone is called; this class supplies no default tone of its own.
         */
        private Optional<Common.TTSTone> tone = Optional.empty();

        public Optional<Common.TTSTone> getTone() {
            return this.tone;
        }

        public SpeechTTSConfig setTone(Common.TTSTone tone) {
            this.tone = Optional.ofNullable(tone);
            return this;
        }
    }

    /**
     * 语音应答指令。
     */
    @NamespaceName(name = "SpeechService", namespace = "Internal")
    public static class SpeechService implements InstructionPayload {
        /**
         * Kept for older callers; it is a separate field from need_avatar_v3, and setting one
         * never changes the other.
         */
        @Deprecated
        private Optional<Boolean> need_avatar = Optional.empty();

        private Optional<Boolean> need_empty_query = Optional.empty();

        private Optional<SpeechTTSConfig> tts = Optional.empty();

        private Optional<Boolean> tts_enable = Optional.empty();

        private Optional<String> domain = Optional.empty();

        /**
         * Holds an arbitrary Jackson JSON object; this class does not read or check its contents.
         */
        private Optional<ObjectNode> intention = Optional.empty();

        private Optional<Boolean> need_avatar_v3 = Optional.empty();

        /**
         * The int setters for this field and asr_max_record_time box their argument and apply no
         * bounds, so zero or negative values are stored as given.
         */
        private Optional<Integer> vad_max_pause_time = Optional.empty();

        private Optional<Integer> asr_max_record_time = Optional.empty();

        private Optional<Externals.PPRejectionType> rejection_type = Optional.empty();

        private Optional<Boolean> skill_enable = Optional.empty();

        private Optional<String> skill_id = Optional.empty();

        /**
         * Nested model settings; SpeechService does not check that the nested required query and
         * TTS flag were filled.
         */
        private Optional<SpeechLargeLanguageModelData> large_language_model_data = Optional.empty();


        public Optional<Integer> getAsrMaxRecordTime() {
            return this.asr_max_record_time;
        }

        public Optional<String> getDomain() {
            return this.domain;
        }

        public Optional<ObjectNode> getIntention() {
            return this.intention;
        }

        public Optional<SpeechLargeLanguageModelData> getLargeLanguageModelData() {
            return this.large_language_model_data;
        }

        public Optional<Externals.PPRejectionType> getRejectionType() {
            return this.rejection_type;
        }

        public Optional<String> getSkillId() {
            return this.skill_id;
        }

        public Optional<SpeechTTSConfig> getTts() {
            return this.tts;
        }

        public Optional<Integer> getVadMaxPauseTime() {
            return this.vad_max_pause_time;
        }

        /**
         * Reads only the deprecated field; a value set through setNeedAvatarV3 is returned by
         * isNeedAvatarV3, not here.
         */
        @Deprecated
        public Optional<Boolean> isNeedAvatar() {
            return this.need_avatar;
        }

        public Optional<Boolean> isNeedAvatarV3() {
            return this.need_avatar_v3;
        }

        public Optional<Boolean> isNeedEmptyQuery() {
            return this.need_empty_query;
        }

        public Optional<Boolean> isSkillEnable() {
            return this.skill_enable;
        }

        public Optional<Boolean> isTtsEnable() {
            return this.tts_enable;
        }

        /**
         * 可选字段：设置asr最大录音时间
         */
        public SpeechService setAsrMaxRecordTime(int asr_max_record_time) {
            this.asr_max_record_time = Optional.ofNullable(asr_max_record_time);
            return this;
        }

        /**
         * 可选字段：设置domain
         */
        public SpeechService setDomain(String domain) {
            this.domain = Optional.ofNullable(domain);
            return this;
        }

        /**
         * 可选字段：设置intention
         */
        public SpeechService setIntention(ObjectNode intention) {
            this.intention = Optional.ofNullable(intention);
            return this;
        }

        /**
         * 可选字段：大语言模型相关
         */
        public SpeechService setLargeLanguageModelData(SpeechLargeLanguageModelData large_language_model_data) {
            this.large_language_model_data = Optional.ofNullable(large_language_model_data);
            return this;
        }

        @Deprecated
        public SpeechService setNeedAvatar(boolean need_avatar) {
            this.need_avatar = Optional.ofNullable(need_avatar);
            return this;
        }

        /**
         * Despite the parameter name, this writes need_avatar_v3 only and leaves the deprecated
         * need_avatar untouched.
         */
        public SpeechService setNeedAvatarV3(boolean need_avatar) {
            this.need_avatar_v3 = Optional.ofNullable(need_avatar);
            return this;
        }

        /**
         * Like the other boolean setters, this can only make the field present; passing false
         * stores a present false, not an empty value.
         */
        public SpeechService setNeedEmptyQuery(boolean need_empty_query) {
            this.need_empty_query = Optional.ofNullable(need_empty_query);
            return this;
        }

        /**
         * 可选字段：设置rejection类型
         */
        public SpeechService setRejectionType(Externals.PPRejectionType rejection_type) {
            this.rejection_type = Optional.ofNullable(rejection_type);
            return this;
        }

        /**
         * skill_enable and skill_id are set independently; enabling the skill without setSkillId
         * leaves skill_id empty.
         */
        public SpeechService setSkillEnable(boolean skill_enable) {
            this.skill_enable = Optional.ofNullable(skill_enable);
            return this;
        }

        public SpeechService setSkillId(String skill_id) {
            this.skill_id = Optional.ofNullable(skill_id);
            return this;
        }

        /**
         * 设置tts播报设置
         */
        public SpeechService setTts(SpeechTTSConfig tts) {
            this.tts = Optional.ofNullable(tts);
            return this;
        }

        /**
         * 设置是否启用tts
         */
        public SpeechService setTtsEnable(boolean enable) {
            this.tts_enable = Optional.ofNullable(enable);
            return this;
        }

        /**
         * 设置vad最大停顿时间
         */
        public SpeechService setVadMaxPauseTime(int vad_max_pause_time) {
            this.vad_max_pause_time = Optional.ofNullable(vad_max_pause_time);
            return this;
        }
    }

    /**
     * 端侧执行
     */
    @NamespaceName(name = "OfflineExecution", namespace = "Internal")
    public static class OfflineExecution implements InstructionPayload {
        /**
         * The only field of this payload; an OfflineExecution built without setTtsChanged carries
         * nothing but its namespace annotation.
         */
        private Optional<TTSChangeInfo> tts_changed = Optional.empty();

        public Optional<TTSChangeInfo> getTtsChanged() {
            return this.tts_changed;
        }

        /**
         * A null argument is handed to Optional.ofNullable like in the other object setters, and a
         * present TTSChangeInfo is stored without checking its required tts_changed flag.
         */
        public OfflineExecution setTtsChanged(TTSChangeInfo tts_changed) {
            this.tts_changed = Optional.ofNullable(tts_changed);
            return this;
        }
    }
}
