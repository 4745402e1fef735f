package com.xiaomi.ai.api.intent;

/**
 * A slot value that is a JSON object, read and written by Jackson.
 */
public interface DomainType {
}
