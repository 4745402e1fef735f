package com.xiaomi.ai.core;

import com.xiaomi.ai.api.common.Event;

/**
 * An event with the JSON it is sent as.
 */
public class EventWrapper {
    private final Event event;
    private final String original;

    public EventWrapper(Event event, String original) {
        this.event = event;
        this.original = original;
    }

    public Event getEvent() {
        return event;
    }

    public String getOriginal() {
        return original;
    }
}
