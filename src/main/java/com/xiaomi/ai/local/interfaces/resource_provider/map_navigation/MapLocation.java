package com.xiaomi.ai.local.interfaces.resource_provider.map_navigation;

/**
 * A location on the map.
 */
public class MapLocation {
}
