package com.xiaomi.ai.local.interfaces.resource_provider.map_navigation;

/**
 * The state of the map that a request applies to.
 */
public class MapStateType {
}
