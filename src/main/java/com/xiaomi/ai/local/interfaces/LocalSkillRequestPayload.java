/*
 * Skill-side request payload holding the query text, a list of instructions, an optional locale
 * and an optional dialog state. dialogState starts as an empty Optional, and none of the fields is
 * marked @Required.
 */
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.intent.dialog;
import com.xiaomi.common.Optional;

import java.util.List;

public class LocalSkillRequestPayload {
    private Optional<dialog.DialogState> dialogState = Optional.empty();
    
    private List<Instruction<? extends InstructionPayload>> instructions;
    
    /**
     * Starts null rather than empty, so getLocale returns null until setLocale is called.
     */
    private Optional<String> locale;
    
    /**
     * Starts null, as do instructions and locale, until their setters are called.
     */
    private String query;
    
    public Optional<dialog.DialogState> getDialogState() {
        return this.dialogState;
    }
    
    public List<Instruction<? extends InstructionPayload>> getInstructions() {
        return this.instructions;
    }
    
    public Optional<String> getLocale() {
        return this.locale;
    }
    
    public String getQuery() {
        return this.query;
    }
    
    public LocalSkillRequestPayload setDialogState(Optional<dialog.DialogState> dialogState) {
        this.dialogState = dialogState;
        return this;
    }
    
    /**
     * Returns void, unlike the other setters, so it can only end a chain of setter calls.
     */
    public void setInstructions(List<Instruction<? extends InstructionPayload>> instructions) {
        this.instructions = instructions;
    }
    
    public LocalSkillRequestPayload setLocale(Optional<String> locale) {
        this.locale = locale;
        return this;
    }
    
    public LocalSkillRequestPayload setQuery(String query) {
        this.query = query;
        return this;
    }
}
