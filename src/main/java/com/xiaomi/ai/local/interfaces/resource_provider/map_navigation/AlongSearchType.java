package com.xiaomi.ai.local.interfaces.resource_provider.map_navigation;

/**
 * The kind of an along-the-route search.
 */
public class AlongSearchType {
}
