/*
 * Result payload for a local skill holding instructions and names, both @Required, plus an
 * optional dialog state, a dialog-state-changed flag, optional statistics and a deprecated
 * tts-changed flag. The Optional fields start empty and both Boolean flags start null. Every
 * setter returns this, so the payload can be built in one chain.
 */
package com.xiaomi.ai.local.interfaces;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.common.Optional;

import java.util.List;

public class LocalSkillResponsePayload {
    private Optional<dialog.DialogState> dialogState = Optional.empty();
    
    /**
     * Boxed Boolean that is null when never set, so unboxing it without a check throws
     * NullPointerException.
     */
    private Boolean dialogStateChanged;
    
    @Required
    private List<Instruction<? extends InstructionPayload>> instructions;
    
    @Required
    private List<String> names;
    
    /**
     * Starts as an empty Optional, so getStatistics returns a non-null value unless setStatistics
     * is passed null.
     */
    private Optional<ObjectNode> statistics = Optional.empty();
    /**
     * Deprecated and absent from LocalEventResponsePayload. Like dialogStateChanged, it is a boxed
     * Boolean that stays null until setTtsChanged is called.
     */
    @Deprecated
    private Boolean ttsChanged;

    public Boolean getTtsChanged() {
        return this.ttsChanged;
    }

    public LocalSkillResponsePayload setTtsChanged(Boolean ttsChanged) {
        this.ttsChanged = ttsChanged;
        return this;
    }
    
    public Optional<dialog.DialogState> getDialogState() {
        return this.dialogState;
    }
    
    public Boolean getDialogStateChanged() {
        return this.dialogStateChanged;
    }
    
    public List<Instruction<? extends InstructionPayload>> getInstructions() {
        return this.instructions;
    }
    
    public List<String> getNames() {
        return this.names;
    }
    
    public Optional<ObjectNode> getStatistics() {
        return this.statistics;
    }
    
    public LocalSkillResponsePayload setDialogState(Optional<dialog.DialogState> dialogState) {
        this.dialogState = dialogState;
        return this;
    }
    
    public LocalSkillResponsePayload setDialogStateChanged(Boolean dialogStateChanged) {
        this.dialogStateChanged = dialogStateChanged;
        return this;
    }
    
    public LocalSkillResponsePayload setInstructions(List<Instruction<? extends InstructionPayload>> instructions) {
        this.instructions = instructions;
        return this;
    }
    
    public LocalSkillResponsePayload setNames(List<String> names) {
        this.names = names;
        return this;
    }
    
    public LocalSkillResponsePayload setStatistics(Optional<ObjectNode> statistics) {
        this.statistics = statistics;
        return this;
    }
}
