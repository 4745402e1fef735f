package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

/**
 * A message to the client.
 */
public class Instruction<P> extends Message<InstructionHeader, P> {
    public Instruction() {
    }

    public Instruction(InstructionHeader header, P payload) {
        super(header, payload);
    }

    public Optional<String> getDialogId() {
        return getHeader().getDialogId();
    }

    public void setDialogId(String dialogId) {
        getHeader().setDialogId(dialogId);
    }
}
