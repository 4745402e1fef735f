/*
 * Holds one recognized intent: name, category, sub-category, IntentionInfo, a request id, a slots
 * payload and an optional dialog task stored as a JsonNode. Jackson reads and writes it through
 * IntentionDeSerializer and IntentionSerializer. The factory methods take the name and default
 * category pair from an IntentionAction's ActionName and use the action itself as slots. The slot
 * accessors first serialize the whole intent with IntentUtils.writeIntention and then read its
 * "slots" node. slotAs and actionName convert a JsonNode payload only when ActionFormatRegistry
 * knows the intent name.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.intent.action.ActionName;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 表示意图包含名称 语义槽 槽位类型
 *
 * @param <S> 其中插槽类型定义为泛型
 */
@JsonDeserialize(using = IntentionDeSerializer.class)
@JsonSerialize(using = IntentionSerializer.class)
public class Intention<S> {
    /**
     * 生成请求ID函数
     */
    private static String genRequestId() {
        // Joins the two 64-bit halves of a random UUID in hex. Long.toHexString drops leading
        // zeros, so the id is at most 32 characters and can be shorter, e.g. a high half starting
        // 0x0f contributes 15 digits.
        UUID u = UUID.randomUUID();
        return Long.toHexString(u.getMostSignificantBits()) + Long.toHexString(u.getLeastSignificantBits());
    }

    private String category;
    /**
     * 请求id
     */
    private String id;
    /**
     * 意图节点基本信息
     */
    private IntentionInfo info;

    private String name;

    /**
     * Forms the middle part of signature() and is exposed as getSubCategory/setSubCategory.
     */
    private String sub_category;
    /**
     * 语义槽位
     */
    private S slots;
    /**
     * 对话意图相关属性
     */
    private Optional<JsonNode> task = Optional.empty();

    public Intention() {
    }

    /**
     * Stores the action object itself as slots, through an unchecked cast to S; a new request id
     * is generated and task stays empty.
     */
    public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A intentionAction) {
        return new Intention<>(intentionAction.actionName().intentName(), info, (S) intentionAction,
                intentionAction.actionName().getCategory(), intentionAction.actionName().getSubCategory());
    }

    /**
     * Same as above, but the caller's category and sub-category replace the ones from ActionName.
     */
    public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A intentionAction,
            String category, String subCategory) {
        return new Intention<>(intentionAction.actionName().intentName(), info, (S) intentionAction, category, subCategory);
    }

    /**
     * The dialog task is serialized first, so a failure there throws before any Intention is
     * built.
     */
    public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A intentionAction,
            DialogTask dialogTask) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JsonNode taskNode = IntentUtils.writeDialogTask(dialogTask);
        return new Intention<>(intentionAction.actionName().intentName(), info, (S) intentionAction,
                intentionAction.actionName().getCategory(), intentionAction.actionName().getSubCategory(),
                Optional.ofNullable(taskNode));
    }

    /**
     * This constructor and the five-argument one generate a fresh id; only the id-taking
     * constructor keeps a given one.
     */
    public Intention(String name, IntentionInfo info, S slots, String category, String subCategory, Optional<JsonNode> task) {
        this.name = name;
        this.info = info;
        this.slots = slots;
        this.category = category;
        this.sub_category = subCategory;
        this.task = task;
        this.id = genRequestId();
    }

    /**
     * task keeps its empty default.
     */
    public Intention(String name, IntentionInfo info, S slots, String category, String subCategory) {
        this.name = name;
        this.info = info;
        this.slots = slots;
        this.category = category;
        this.sub_category = subCategory;
        this.id = genRequestId();
    }

    /**
     * Uses the supplied id instead of generating one; task stays empty.
     */
    public Intention(String name, IntentionInfo info, S slots, String category, String subCategory, String id) {
        this.name = name;
        this.info = info;
        this.slots = slots;
        this.category = category;
        this.sub_category = subCategory;
        this.id = id;
    }


    /**
     * The registry lookup only decides whether a result is returned. The returned ActionName comes
     * from the object that slotAs produces, so slots must convert to an IntentionAction, or the
     * implicit cast throws ClassCastException.
     */
    public Optional<ActionName> actionName() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Optional<ActionName> actionName = ActionFormatRegistry.findActionName(this.name);
        if (!actionName.isPresent()) {
            return Optional.empty();
        }
        IntentionAction action = this.slotAs();
        return Optional.of(action.actionName());
    }

    /**
     * Reads the stored JSON back through IntentUtils.readDialogTask on each call.
     */
    public Optional<DialogTask> dialogTask() {
        if (!this.task.isPresent()) {
            return Optional.empty();
        }
        return Optional.ofNullable(IntentUtils.readDialogTask(this.task.get()));
    }

    public String getCategory() {
        return this.category;
    }

    public String getId() {
        return this.id;
    }

    public IntentionInfo getInfo() {
        return this.info;
    }

    public String getName() {
        return this.name;
    }

    /**
     * 获取模型信息
     */
    public S getSlots() {
        return this.slots;
    }

    public String getSubCategory() {
        return this.sub_category;
    }

    public Optional<JsonNode> getTask() {
        return this.task;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Only the JSON form produced by IntentUtils.writeDialogTask is kept; the DialogTask object
     * itself is not stored.
     */
    public void setDialogTask(DialogTask dialogTask) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.task = Optional.ofNullable(IntentUtils.writeDialogTask(dialogTask));
    }

    public void setInfo(IntentionInfo info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlots(S slots) {
        this.slots = slots;
    }

    public void setSubCategory(String subCategory) {
        this.sub_category = subCategory;
    }

    public void setTask(Optional<JsonNode> task) {
        this.task = task;
    }

    /**
     * Joins category, sub_category and name with dots, e.g. "a", "b" and "c" give "a.b.c"; a null
     * part appears as the text null.
     */
    public String signature() {
        return this.category + "." + this.sub_category + "." + this.name;
    }

    /**
     * 获取输入Optional对象封装的指定参数的值
     * @param key 参数名
     * @param valueClass 值类型
     * @return Optional对象
     */
    public <V> Optional<Slot<V>> slot(String key, Class<?> valueClass) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Each call serializes the whole intent before reading the key's node from "slots"; a
        // missing key makes JsonNode.get return null, and that null is passed to readSlot.
        return Optional.ofNullable(IntentUtils.readSlot(IntentUtils.writeIntention(this).get("slots").get(key), valueClass));
    }

    /**
     * 获取封装的具体业务模型对象
     */
    public <A> A slotAs() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Converts only when slots is a JsonNode and the registry knows the name; otherwise the
        // stored payload is returned through an unchecked cast.
        Optional<ActionName> actionName = ActionFormatRegistry.findActionName(this.getName());
        if (this.slots instanceof JsonNode && actionName.isPresent()) {
            return (A) IntentUtils.readAction((JsonNode) this.slots, actionName.get());
        }

        return (A) this.slots;
    }

    public Map<String, Slot<JsonNode>> slotMap() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Each field of the serialized "slots" object becomes one entry whose value is read as a
        // Slot of JsonNode; the HashMap does not keep field order.
        JsonNode slotsNode = IntentUtils.writeIntention(this).get("slots");
        Map<String, Slot<JsonNode>> map = new HashMap<>();
        for (Iterator<Map.Entry<String, JsonNode>> fields = slotsNode.fields(); fields.hasNext(); ) {
            Map.Entry<String, JsonNode> next = fields.next();
            Slot slot = IntentUtils.readSlot(next.getValue(), JsonNode.class);
            map.put(next.getKey(), slot);
        }
        return map;
    }

    /**
     * 获取指定参数的值列表
     * @param key 参数名
     */
    public <V> List<V> slotValue(String key) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Converts the "values" node of the key's slot into a List; the slot must exist under key
        // in the serialized slots.
        return IntentUtils.fromJsonNode(IntentUtils.writeIntention(this).get("slots").get(key).get("values"), List.class);
    }

    /**
     * Serializes this object directly, while toString first builds the tree with
     * IntentUtils.writeIntention.
     */
    public String toJsonString() throws JsonProcessingException {
        return IntentUtils.toJsonString(this);
    }

    @Override
    public String toString() {
        // toString cannot declare checked exceptions, so each serialization failure is rethrown
        // wrapped in RuntimeException.
        try {
            return IntentUtils.toJsonString(IntentUtils.writeIntention(this));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
