/*
 * Maps a medical-guidance intent with two required string slots, crowd and disease_symptom, to and
 * from Jackson JSON. The static read fills a new instance through IntentUtils.readSlot, and the
 * static write puts the slots back into an object node under the same keys, so the key names in
 * both methods must stay matched. The entity type given to the base class is a new general
 * instance on each call, not a stored one.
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

public class MedicalGuidance<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private Slot<String> crowd;

    @Required
    private Slot<String> disease_symptom;

    public MedicalGuidance() {
    }

    public MedicalGuidance(Slot<String> crowd, Slot<String> disease_symptom) {
        this.crowd = crowd;
        this.disease_symptom = disease_symptom;
    }

    /**
     * Both keys are read without a has() check, unlike the optional slots elsewhere in this
     * package, so JsonNode.get's result for a missing key goes straight to readSlot. intentRawText
     * is accepted but not used here.
     */
    public static MedicalGuidance read(JsonNode medical_guidance, Optional<String> intentRawText) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MedicalGuidance ret = new MedicalGuidance();
        ret.setCrowd(IntentUtils.readSlot(medical_guidance.get("crowd"), String.class));
        ret.setDiseaseSymptom(IntentUtils.readSlot(medical_guidance.get("disease_symptom"), String.class));
        return ret;
    }

    /**
     * Writes crowd then disease_symptom unconditionally, whatever values the fields hold at the
     * time.
     */
    public static JsonNode write(MedicalGuidance entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        ret.put("crowd", IntentUtils.writeSlot(entity.crowd));
        ret.put("disease_symptom", IntentUtils.writeSlot(entity.disease_symptom));
        return ret;
    }

    /**
     * T is bound only by EntityType, so the unchecked cast of a general instance to T is not
     * checked at run time here.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected T createEntityType() {
        return (T) new general();
    }

    @Required
    public Slot<String> getCrowd() {
        return crowd;
    }

    @Required
    public Slot<String> getDiseaseSymptom() {
        return disease_symptom;
    }

    @Required
    public MedicalGuidance setCrowd(Slot<String> crowd) {
        this.crowd = crowd;
        return this;
    }

    @Required
    public MedicalGuidance setDiseaseSymptom(Slot<String> disease_symptom) {
        this.disease_symptom = disease_symptom;
        return this;
    }

}
