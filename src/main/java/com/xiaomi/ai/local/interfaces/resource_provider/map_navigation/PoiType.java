package com.xiaomi.ai.local.interfaces.resource_provider.map_navigation;

/**
 * The kind of a POI.
 */
public class PoiType {
}
