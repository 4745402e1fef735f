package com.xiaomi.ai.api.common;

/**
 * The payload of a instruction.
 */
public interface InstructionPayload {
}
