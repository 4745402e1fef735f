package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.core.JsonProcessingException;

/**
 * The message for dialog or command issue.
 *
 * @param <H> the header type for the message.
 * @param <P> the payload type for the message.
 */
public abstract class Message<H extends MessageHeader<?>, P> {
    private H header;
    private P payload;

    /**
     * constructor for internal using.
     */
    protected Message() {
    }

    protected Message(H header, P payload) {
        this.header = header;
        this.payload = payload;
    }

    /**
     * Get the full name of this message.
     */
    public String getFullName() {
        return getHeader().getFullName();
    }

    /**
     * Get the header
     */
    public H getHeader() {
        return header;
    }

    /**
     * Get the name of this message.
     */
    public String getName() {
        return getHeader().getName();
    }

    /**
     * Get the namespace of this message.
     */
    public String getNamespace() {
        return getHeader().getNamespace();
    }

    /**
     * Get the payload.
     */
    public P getPayload() {
        return payload;
    }

    /**
     * Set the header.
     */
    public void setHeader(H header) {
        this.header = header;
    }

    /**
     * Set the payload of message.
     */
    public void setPayload(P payload) {
        this.payload = payload;
    }

    /**
     * Convert this message to json string; a missing required value throws JsonProcessingException.
     */
    public String toJsonString() throws JsonProcessingException {
        return APIUtils.toJsonString(this);
    }

    @Override
    public String toString() {
        try {
            // toJsonString does not declare the checked exception, but may still throw it
            if (false) {
                throw (JsonProcessingException) null;
            }
            return APIUtils.toJsonString(this);
        } catch (JsonProcessingException e) {
            return e.getMessage();
        }
    }
}
