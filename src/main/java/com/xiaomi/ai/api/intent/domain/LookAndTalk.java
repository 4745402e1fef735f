/*
 * Models a screen-text intent. It has required slots for confidence score, sub-intent, matched
 * controls in both PageItem and PageItemV2 form, and match result, plus an optional match text and
 * similarity score. read fetches every required key unconditionally and each optional key only
 * when it exists. write emits all required fields and only the optional ones that are present. The
 * nested enums convert wire names to constants through exact-match find methods. PageItem,
 * PageItemV2 and MatchText serve as slot payloads.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/** 屏幕词 */
public class LookAndTalk<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Ids run 1 to 42 in declaration order, and Slide is the Jackson default for unknown values.
     * Nevigate (6) and Navigate (32) are distinct constants, and find matches each one only by its
     * exact spelling.
     */
    public enum IntentEnum {
        /** 滑动 */
        @JsonEnumDefaultValue Slide(1, "Slide"),
        /** 点击 */
        Click(2, "Click"),
        /** 打开 */
        Open(3, "Open"),
        /** 下载 */
        Download(4, "Download"),
        /** 播放 */
        Play(5, "Play"),
        /** 导航 */
        Nevigate(6, "Nevigate"),
        /** 切换 */
        Switch(7, "Switch"),
        /** 告知 */
        Inform(8, "Inform"),
        /** 返回 */
        Back(9, "Back"),
        /** 关闭 */
        Close(10, "Close"),
        /** 空查询 */
        EmptyQuery(11, "EmptyQuery"),
        /** 域外 */
        OutOfDomain(12, "OutOfDomain"),
        /** 调整到xx */
        AdjustTo(13, "AdjustTo"),
        /** xx调高 */
        AdjustUp(14, "AdjustUp"),
        /** xx调低 */
        AdjustDown(15, "AdjustDown"),
        /** 订正 */
        Correct(16, "Correct"),
        /** 删除 */
        Delete(17, "Delete"),
        /** 编辑 */
        Edit(18, "Edit"),
        /** 检查 */
        Check(19, "Check"),
        /** 上一页 */
        PrevPage(20, "PrevPage"),
        /** 下一页 */
        NextPage(21, "NextPage"),
        /** 设置页码 */
        SetPage(22, "SetPage"),
        /** 继续 */
        Continue(23, "Continue"),
        /** 停止 */
        Stop(24, "Stop"),
        /** 安装 */
        Install(25, "Install"),
        /** 更新 */
        Update(26, "Update"),
        /** 加购 */
        Add(27, "Add"),
        /** 取消 */
        Cancel(28, "Cancel"),
        /** 确认 */
        Confirm(29, "Confirm"),
        /** 详情 */
        Detail(30, "Detail"),
        /** 更多 */
        More(31, "More"),
        /** 导航 */
        Navigate(32, "Navigate"),
        /** 刷新 */
        Refresh(33, "Refresh"),
        /** 重置 */
        Reset(34, "Reset"),
        /** 重试 */
        Retry(35, "Retry"),
        /** 保存 */
        Save(36, "Save"),
        /** 解锁 */
        Unlock(37, "Unlock"),
        /** 搜索 */
        Search(38, "Search"),
        /** 拨号 */
        Dial(39, "Dial"),
        /** 关注 */
        Like(40, "Like"),
        /** 清除 */
        Clear(41, "Clear"),
        /** 连接 */
        Connect(42, "Connect");

        private String name;
        private int id;

        IntentEnum(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan: find("Connect") returns Connect with id 42, while
         * find("connect") or find(null) returns null.
         */
        public static IntentEnum find(String name) {
            for (IntentEnum i : values()) {
                if (i.name.equals(name)) {
                    return i;
                }
            }
            return null;
        }

        /**
         * An unknown name gives null, not Slide, so code reading a sub_intent has to handle null.
         */
        public static IntentEnum read(String name) {
            return find(name);
        }

        /**
         * A null argument throws NullPointerException, because getName is called on it.
         */
        public static String write(IntentEnum i) {
            return i.getName();
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Payload of the deprecated matched_controls slot. Both fields are String slots, and the
     * no-arg constructor leaves them null until the setters assign them.
     */
    public static class PageItem implements DomainType {
        @Required private Slot<String> page_id;
        @Required private Slot<String> matched_info;

        public PageItem() {}

        public PageItem(Slot<String> page_id, Slot<String> matched_info) {
            this.page_id = page_id;
            this.matched_info = matched_info;
        }

        @Required
        public Slot<String> getMatchedInfo() {
            return matched_info;
        }

        @Required
        public Slot<String> getPageId() {
            return page_id;
        }

        @Required
        public PageItem setMatchedInfo(Slot<String> matched_info) {
            this.matched_info = matched_info;
            return this;
        }

        @Required
        public PageItem setPageId(Slot<String> page_id) {
            this.page_id = page_id;
            return this;
        }
    }

    /**
     * Payload of matched_controls_v2, holding a plain String id and a list of strings. The list is
     * stored as passed in, so later changes the caller makes to it are visible here.
     */
    public static class PageItemV2 implements DomainType {
        @Required private String page_id;
        @Required private List<String> matched_info;

        public PageItemV2() {}

        public PageItemV2(String page_id, List<String> matched_info) {
            this.page_id = page_id;
            this.matched_info = matched_info;
        }

        @Required
        public List<String> getMatchedInfo() {
            return matched_info;
        }

        @Required
        public String getPageId() {
            return page_id;
        }

        @Required
        public PageItemV2 setMatchedInfo(List<String> matched_info) {
            this.matched_info = matched_info;
            return this;
        }

        @Required
        public PageItemV2 setPageId(String page_id) {
            this.page_id = page_id;
            return this;
        }
    }

    /**
     * Ids run 1 to 12 in declaration order, and Direction is the Jackson default for unknown
     * values. read and find return null for unknown names.
     */
    public enum TextType {
        @JsonEnumDefaultValue Direction(1, "Direction"),
        Btn(2, "Btn"),
        Text(3, "Text"),
        SerialNumber(4, "SerialNumber"),
        AttributeValue(5, "AttributeValue"),
        Title(6, "Title"),
        PageName(7, "PageName"),
        Number(8, "Number"),
        Percent(9, "Percent"),
        Multiple(10, "Multiple"),
        Fraction(11, "Fraction"),
        Unit(12, "Unit");

        private String name;
        private int id;

        TextType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same exact-match scan as the other enums here: a name that is missing or differs in case
         * gives null.
         */
        public static TextType find(String name) {
            for (TextType t : values()) {
                if (t.name.equals(name)) {
                    return t;
                }
            }
            return null;
        }

        public static TextType read(String name) {
            return find(name);
        }

        public static String write(TextType t) {
            return t.getName();
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Payload of the optional match_text slot. text_type and value are required plain fields, and
     * skill_value is optional.
     */
    public static class MatchText implements DomainType {
        private Optional<String> skill_value = Optional.empty();
        @Required private TextType text_type;
        @Required private String value;

        public MatchText() {}

        public MatchText(TextType text_type, String value) {
            this.text_type = text_type;
            this.value = value;
        }

        public Optional<String> getSkillValue() {
            return skill_value;
        }

        @Required
        public TextType getTextType() {
            return text_type;
        }

        @Required
        public String getValue() {
            return value;
        }

        /**
         * Passing null resets skill_value to empty; the setters for the required fields store null
         * as given.
         */
        public MatchText setSkillValue(String skill_value) {
            this.skill_value = Optional.ofNullable(skill_value);
            return this;
        }

        @Required
        public MatchText setTextType(TextType text_type) {
            this.text_type = text_type;
            return this;
        }

        @Required
        public MatchText setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * The four constants cover single or multiple matches crossed with full or fuzzy matching; ids
     * run 1 to 4, and MultiFullMatched is the Jackson default.
     */
    public enum MatchResult {
        /** 多个全匹配 */
        @JsonEnumDefaultValue MultiFullMatched(1, "MultiFullMatched"),
        /** 单个全匹配 */
        SingleFullMatched(2, "SingleFullMatched"),
        /** 单个模糊匹配 */
        SingleFuzzyMatched(3, "SingleFuzzyMatched"),
        /** 多个模糊匹配 */
        MultiFuzzyMatched(4, "MultiFuzzyMatched");

        private String name;
        private int id;

        MatchResult(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static MatchResult find(String name) {
            for (MatchResult m : values()) {
                if (m.name.equals(name)) {
                    return m;
                }
            }
            return null;
        }

        public static MatchResult read(String name) {
            return find(name);
        }

        public static String write(MatchResult m) {
            return m.getName();
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    private Optional<Slot<MatchText>> match_text = Optional.empty();
    /**
     * The required slots are plain fields, not Optional, so the no-arg constructor leaves them
     * null until read or a setter fills them.
     */
    @Required private Slot<Double> confidence_score;
    @Required private Slot<IntentEnum> sub_intent;
    @Deprecated @Required private Slot<PageItem> matched_controls;
    @Required private Slot<PageItemV2> matched_controls_v2;
    /** 页面可点击元素匹配度 */
    private Optional<Slot<Double>> similarity_score = Optional.empty();

    @Required private Slot<MatchResult> matched_result;

    public LookAndTalk() {}

    /**
     * Takes only the five required slots, so match_text and similarity_score start empty.
     */
    public LookAndTalk(
            Slot<Double> confidence_score,
            Slot<IntentEnum> sub_intent,
            Slot<PageItem> matched_controls,
            Slot<PageItemV2> matched_controls_v2,
            Slot<MatchResult> matched_result) {
        this.confidence_score = confidence_score;
        this.sub_intent = sub_intent;
        this.matched_controls = matched_controls;
        this.matched_controls_v2 = matched_controls_v2;
        this.matched_result = matched_result;
    }

    /**
     * Required keys are fetched with get and no has() check, so a missing key passes null to
     * IntentUtils.readSlot. Optional keys are guarded with has().
     */
    public static LookAndTalk read(JsonNode jsonNode, Optional<String> branchName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LookAndTalk lookAndTalk = new LookAndTalk();
        lookAndTalk.setConfidenceScore(
                IntentUtils.readSlot(jsonNode.get("confidence_score"), Double.class));
        lookAndTalk.setSubIntent(
                IntentUtils.readSlot(jsonNode.get("sub_intent"), IntentEnum.class));
        // The match text payload is read as a MatchText slot, and only when the key exists.
        if (jsonNode.has("match_text")) {
            lookAndTalk.setMatchText(
                    IntentUtils.readSlot(jsonNode.get("match_text"), MatchText.class));
        }
        // The deprecated PageItem form is still read on every call, alongside the V2 form below.
        lookAndTalk.setMatchedControls(
        IntentUtils.readSlot(jsonNode.get("matched_controls"), PageItem.class));
        lookAndTalk.setMatchedControlsV2(
                        IntentUtils.readSlot(jsonNode.get("matched_controls_v2"), PageItemV2.class));
        lookAndTalk.setMatchedResult(
                IntentUtils.readSlot(jsonNode.get("matched_result"), MatchResult.class));
        // Optional, like match_text: it stays empty when the key is absent.
        if (jsonNode.has("similarity_score")) {
            lookAndTalk.setSimilarityScore(
                    IntentUtils.readSlot(jsonNode.get("similarity_score"), Double.class));
        }
        return lookAndTalk;
    }

    /**
     * Keys are added in a fixed order, and Jackson's ObjectNode keeps insertion order. Each
     * required slot is passed to writeSlot even if it is null; optional ones are skipped when
     * empty.
     */
    public static JsonNode write(LookAndTalk lookAndTalk)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Unlike Light.write, this starts from an empty node, so no entity-type keys are written.
        ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
        objectNode.put(
                "confidence_score", IntentUtils.writeSlot(lookAndTalk.confidence_score));
        objectNode.put("sub_intent", IntentUtils.writeSlot(lookAndTalk.sub_intent));
        if (lookAndTalk.match_text.isPresent()) {
            // lookAndTalk is raw, so match_text.get() returns Object, and the (Slot) cast lets
            // writeSlot accept it.
            objectNode.put("match_text", IntentUtils.writeSlot((Slot) lookAndTalk.match_text.get()));
        }
        objectNode.put(
        "matched_controls", IntentUtils.writeSlot(lookAndTalk.matched_controls));
        objectNode.put(
                "matched_controls_v2", IntentUtils.writeSlot(lookAndTalk.matched_controls_v2));
        objectNode.put("matched_result", IntentUtils.writeSlot(lookAndTalk.matched_result));
        if (lookAndTalk.similarity_score.isPresent()) {
            objectNode.put("similarity_score", IntentUtils.writeSlot((Slot) lookAndTalk.similarity_score.get()));
        }
        return objectNode;
    }

    /**
     * No entity type is stored for this class; each call returns a new general through an
     * unchecked cast to T.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    @Required
    public Slot<Double> getConfidenceScore() {
        return confidence_score;
    }

    public Optional<Slot<MatchText>> getMatchText() {
        return match_text;
    }

    @Deprecated
    @Required
    public Slot<PageItem> getMatchedControls() {
        return matched_controls;
    }

    @Required
    public Slot<PageItemV2> getMatchedControlsV2() {
        return matched_controls_v2;
    }

    @Required
    public Slot<MatchResult> getMatchedResult() {
        return matched_result;
    }

    /** 页面可点击元素匹配度 */
    public Optional<Slot<Double>> getSimilarityScore() {
        return similarity_score;
    }

    @Required
    public Slot<IntentEnum> getSubIntent() {
        return sub_intent;
    }

    /**
     * Required setters store the argument directly, null included, whereas setMatchText and
     * setSimilarityScore wrap it with ofNullable.
     */
    @Required
    public LookAndTalk setConfidenceScore(Slot<Double> confidence_score) {
        this.confidence_score = confidence_score;
        return this;
    }

    public LookAndTalk setMatchText(Slot<MatchText> match_text) {
        this.match_text = Optional.ofNullable(match_text);
        return this;
    }

    /**
     * Still called by read on every parse, even though it is deprecated.
     */
    @Required
    @Deprecated
    public LookAndTalk setMatchedControls(Slot<PageItem> matched_controls) {
        this.matched_controls = matched_controls;
        return this;
    }

    @Required
    public LookAndTalk setMatchedControlsV2(Slot<PageItemV2> matched_controls_v2) {
        this.matched_controls_v2 = matched_controls_v2;
        return this;
    }

    @Required
    public LookAndTalk setMatchedResult(Slot<MatchResult> matched_result) {
        this.matched_result = matched_result;
        return this;
    }

    /** 页面可点击元素匹配度 */
    public LookAndTalk setSimilarityScore(Slot<Double> similarity_score) {
        this.similarity_score = Optional.ofNullable(similarity_score);
        return this;
    }

    @Required
    public LookAndTalk setSubIntent(Slot<IntentEnum> sub_intent) {
        this.sub_intent = sub_intent;
        return this;
    }
}
