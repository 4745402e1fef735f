/*
 * Result payload holding the instructions to run and a names list, both @Required, plus an
 * optional dialog state, a dialog-state-changed flag and optional statistics. dialogState and
 * statistics start as empty Optionals, while dialogStateChanged starts null. Every setter returns
 * this, so the payload can be assembled in one chain. The fields match LocalSkillResponsePayload
 * except for its deprecated ttsChanged flag.
 */
package com.xiaomi.ai.local.interfaces;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.common.Optional;

import java.util.List;

public class LocalEventResponsePayload {
    private Optional<dialog.DialogState> dialogState = Optional.empty();
    
    /**
     * Boxed Boolean with three states: null when never set, true or false. Unboxing it without a
     * null check throws NullPointerException.
     */
    private Boolean dialogStateChanged;
    
    @Required
    private List<Instruction<? extends InstructionPayload>> instructions;
    
    @Required
    private List<String> names;
    
    /**
     * Holds a Jackson ObjectNode and starts empty, so getStatistics returns a non-null value
     * unless setStatistics is passed null.
     */
    private Optional<ObjectNode> statistics = Optional.empty();
    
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
    
    public LocalEventResponsePayload setDialogState(Optional<dialog.DialogState> dialogState) {
        this.dialogState = dialogState;
        return this;
    }
    
    public LocalEventResponsePayload setDialogStateChanged(Boolean dialogStateChanged) {
        this.dialogStateChanged = dialogStateChanged;
        return this;
    }
    
    public LocalEventResponsePayload setInstructions(List<Instruction<? extends InstructionPayload>> instructions) {
        this.instructions = instructions;
        return this;
    }
    
    public LocalEventResponsePayload setNames(List<String> names) {
        this.names = names;
        return this;
    }
    
    public LocalEventResponsePayload setStatistics(Optional<ObjectNode> statistics) {
        this.statistics = statistics;
        return this;
    }
}
