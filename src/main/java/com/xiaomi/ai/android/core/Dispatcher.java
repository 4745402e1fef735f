package com.xiaomi.ai.android.core;

import com.xiaomi.ai.android.capability.Capability;
import com.xiaomi.ai.core.InstructionWrapper;

/**
 * The app's capability that receives the engine's instructions and speech audio.
 */
public abstract class Dispatcher implements Capability {
    /**
     * @param ttsChanged whether a local skill changed the speech that goes with the instruction
     */
    public abstract void dispatchInstruction(InstructionWrapper instruction, boolean ttsChanged);

    public abstract void dispatchTts(byte[] data);
}
