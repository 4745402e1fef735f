package com.xiaomi.ai.local.interfaces.resource_provider.map_navigation;

/**
 * The kind of a saved address.
 */
public class AddressType {
}
