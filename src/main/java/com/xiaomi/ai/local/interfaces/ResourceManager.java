/*
 * Supplies the resource providers that LocalExecutor.init receives: system control, phone call,
 * music and map navigation. Every implementation must provide these four.
 */
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.local.interfaces.resource_provider.map_navigation.MapNavigationResourceProvider;
import com.xiaomi.ai.local.interfaces.resource_provider.music.MusicResourceProvider;
import com.xiaomi.ai.local.interfaces.resource_provider.phone_call.PhoneCallResourceProvider;
import com.xiaomi.ai.local.interfaces.resource_provider.system_control.SystemControlResourceProvider;

public interface ResourceManager {
    SystemControlResourceProvider getSystemControlProvider();
    
    PhoneCallResourceProvider getPhoneCallProvider();
    
    MusicResourceProvider getMusicProvider();
    
    MapNavigationResourceProvider getMapNavigationProvider();
    
    /**
     * Default returns null, so callers must null-check the result unless an implementation
     * overrides this method.
     */
    default DownloadService getDownloadService() {
        return null;
    }
}
