/*
 * Event header that adds a plain string id to the namespace and name passed to MessageHeader;
 * setId returns this so calls can be chained.
 */
package com.xiaomi.ai.api.common;

public class EventHeader extends MessageHeader<EventHeader> {
    private String id;

    public EventHeader() {
    }

    public EventHeader(String namespace, String name) {
        super(namespace, name);
    }

    public String getId() {
        return this.id;
    }

    public EventHeader setId(String id) {
        this.id = id;
        return this;
    }
}
