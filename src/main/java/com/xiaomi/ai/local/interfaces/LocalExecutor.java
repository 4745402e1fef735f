/*
 * Contract for a local processor: process answers a LocalSkillRequest synchronously, while
 * eventAsyncProcess hands its LocalEventResponse to a callback instead of returning it.
 */
package com.xiaomi.ai.local.interfaces;

import java.util.function.Consumer;

public interface LocalExecutor {
    void eventAsyncProcess(LocalEventRequest request, Consumer<LocalEventResponse> callback);

    void init(ResourceManager resourceManager);

    LocalSkillResponse process(LocalSkillRequest request);

    void release();

    void setInstructionService(InstructionService instructionService);
}
