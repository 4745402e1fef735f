package com.xiaomi.ai.local.interfaces.resource_provider.music;

import com.xiaomi.ai.local.interfaces.resource_provider.ResourceProvider;

/**
 * The music resources for the local skills.
 */
public interface MusicResourceProvider extends ResourceProvider {
}
