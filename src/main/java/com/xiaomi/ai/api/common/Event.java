package com.xiaomi.ai.api.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A message from the client, with the contexts it was sent in.
 */
public class Event<P> extends Message<EventHeader, P> {
    private List<Context> context = new ArrayList<>();

    public Event() {
    }

    public Event(EventHeader header, P payload) {
        super(header, payload);
    }

    public String getId() {
        return getHeader().getId();
    }

    public List<Context> getContexts() {
        return context;
    }

    public void addContext(Context context) {
        this.context.add(context);
    }
}
