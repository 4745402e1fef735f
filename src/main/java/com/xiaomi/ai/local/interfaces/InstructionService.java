/*
 * Sink that a LocalExecutor receives through setInstructionService, used to push General.Push
 * instructions.
 */
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.General;
import com.xiaomi.ai.api.common.Instruction;

public interface InstructionService {
    void pushInstructions(Instruction<General.Push> instruction);
}
