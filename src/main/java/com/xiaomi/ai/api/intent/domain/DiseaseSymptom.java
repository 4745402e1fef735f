/*
 * Converts between JSON and an entity holding a required sub-entity type plus two optional string
 * slots. read first resolves the entity type through IntentUtils.readEntityType with the literal
 * "DiseaseSymptom", then fills each slot only when its key is present. write starts from the node
 * returned by IntentUtils.writeEntityType and adds each slot key only when that slot is set. All
 * ten nested types carry no slots, so for them the type alone is the payload.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

/**
 * <pre>
 * ### entity 定义
 *  entity_type | slot | description | 备注
 * :----- | :----- | :----- | :----
 * symptom | - | 症状 | -
 * pathogen | - | 病原体 | -
 * multiplePopulation | - | 易感人群 | -
 * department | - | 科室 | -
 * inspection | - | 辅助检查 | -
 * diagnose | - | 诊断 | -
 * prevention | - | 预防 | -
 * treatment | - | 治疗 | -
 * transmission | - | 传播途径 | -
 * infectivity | - | 传染性 | -
 * </pre>
 */
public class DiseaseSymptom<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 疾病名称
     */
    private Optional<Slot<String>> disease_name = Optional.empty();

    /**
     * 症状名称
     */
    private Optional<Slot<String>> symptom_name = Optional.empty();

    /**
     * 子意图实体类型
     */
    @Required
    private T entity_type;


    public DiseaseSymptom() {
    }

    public DiseaseSymptom(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * A node without disease_name or symptom_name leaves those slots as empty Optionals, and write
     * later omits their keys.
     */
    public static DiseaseSymptom read(JsonNode jsonNode, Optional<String> log_id) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DiseaseSymptom entity = new DiseaseSymptom(IntentUtils.readEntityType(jsonNode, "DiseaseSymptom", log_id));
        // has() guards get(), which returns null for a missing key; an explicit JSON null still
        // counts as present.
        if (jsonNode.has("disease_name")) {
            entity.setDiseaseName(IntentUtils.readSlot(jsonNode.get("disease_name"), java.lang.String.class));
        }
        if (jsonNode.has("symptom_name")) {
            entity.setSymptomName(IntentUtils.readSlot(jsonNode.get("symptom_name"), java.lang.String.class));
        }
        return entity;
    }

    /**
     * The raw DiseaseSymptom parameter makes each get() return Object, hence the (Slot) casts; the
     * ObjectNode cast throws ClassCastException if writeEntityType returns another node type.
     */
    public static JsonNode write(DiseaseSymptom entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.disease_name.isPresent()) {
            jsonNode.put("disease_name", IntentUtils.writeSlot((Slot) entity.disease_name.get()));
        }
        if (entity.symptom_name.isPresent()) {
            jsonNode.put("symptom_name", IntentUtils.writeSlot((Slot) entity.symptom_name.get()));
        }
        return jsonNode;
    }

    /**
     * Returns the stored sub-entity type to IntentionEntity without checking it, so it may be
     * null.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDiseaseName() {
        return this.disease_name;
    }


    @Required
    public T getEntityType() {
        return this.entity_type;
    }


    public Optional<Slot<String>> getSymptomName() {
        return this.symptom_name;
    }


    /**
     * ofNullable turns a null argument into an empty slot, which clears disease_name and makes
     * write drop the key.
     */
    public DiseaseSymptom setDiseaseName(Slot<String> disease_nameData) {
        this.disease_name = Optional.ofNullable(disease_nameData);
        return this;
    }


    /**
     * Unlike the slot setters, stores the argument directly, so null is kept.
     */
    @Required
    public DiseaseSymptom setEntityType(T entityTypeData) {
        this.entity_type = entityTypeData;
        return this;
    }


    public DiseaseSymptom setSymptomName(Slot<String> symptom_nameData) {
        this.symptom_name = Optional.ofNullable(symptom_nameData);
        return this;
    }

    /**
     * Slot-free sub-entity: read ignores its node and write returns a new empty object from the
     * shared objectMapper. The other nine nested types below have the same shape and differ only
     * in name.
     */
    public static class treatment implements EntityType {

        public static treatment read(JsonNode jsonNode) {
            treatment entity = new treatment();
            return entity;
        }

        public static ObjectNode write(treatment entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    public static class transmission implements EntityType {

        public static transmission read(JsonNode jsonNode) {
            transmission entity = new transmission();
            return entity;
        }

        public static ObjectNode write(transmission entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * Like treatment, carries no data of its own, so only its class tells it apart from the other
     * sub-entity types.
     */
    public static class symptom implements EntityType {

        public static symptom read(JsonNode jsonNode) {
            symptom entity = new symptom();
            return entity;
        }

        public static ObjectNode write(symptom entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    public static class prevention implements EntityType {

        public static prevention read(JsonNode jsonNode) {
            prevention entity = new prevention();
            return entity;
        }

        public static ObjectNode write(prevention entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    public static class pathogen implements EntityType {

        public static pathogen read(JsonNode jsonNode) {
            pathogen entity = new pathogen();
            return entity;
        }

        public static ObjectNode write(pathogen entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * Same empty read and write as treatment; the JSON node passed to read is discarded.
     */
    public static class multiplePopulation implements EntityType {

        public static multiplePopulation read(JsonNode jsonNode) {
            multiplePopulation entity = new multiplePopulation();
            return entity;
        }

        public static ObjectNode write(multiplePopulation entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    public static class inspection implements EntityType {

        public static inspection read(JsonNode jsonNode) {
            inspection entity = new inspection();
            return entity;
        }

        public static ObjectNode write(inspection entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    public static class infectivity implements EntityType {

        public static infectivity read(JsonNode jsonNode) {
            infectivity entity = new infectivity();
            return entity;
        }

        public static ObjectNode write(infectivity entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    public static class diagnose implements EntityType {

        public static diagnose read(JsonNode jsonNode) {
            diagnose entity = new diagnose();
            return entity;
        }

        public static ObjectNode write(diagnose entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

    /**
     * Last of the payload-free types; read(null) would also succeed, since the node is never
     * touched.
     */
    public static class department implements EntityType {

        public static department read(JsonNode jsonNode) {
            department entity = new department();
            return entity;
        }

        public static ObjectNode write(department entity) {
            ObjectNode jsonNode = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }

}
