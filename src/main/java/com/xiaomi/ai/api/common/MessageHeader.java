package com.xiaomi.ai.api.common;

/**
 * The header of a message: its namespace and name.
 */
public class MessageHeader<T extends MessageHeader<T>> {
    private String namespace;
    private String name;

    public MessageHeader() {
    }

    public MessageHeader(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return namespace + "." + name;
    }
}
