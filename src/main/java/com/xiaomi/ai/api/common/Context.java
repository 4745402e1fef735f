package com.xiaomi.ai.api.common;

/**
 * A state of the client sent along with an event.
 */
public class Context<P> extends Message<MessageHeader<?>, P> {
    public Context() {
    }

    public Context(MessageHeader<?> header, P payload) {
        super(header, payload);
    }
}
