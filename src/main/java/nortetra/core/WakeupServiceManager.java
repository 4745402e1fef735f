/*
 * Static holder for the WakeupInfoFactory that createWakeupInfo delegates to. Until setService
 * replaces it, the default factory ignores all three arguments and returns
 * WakeupInfoBean.create(). If setService is given null, the next createWakeupInfo call throws a
 * NullPointerException.
 */
package nortetra.core;

import com.miui.nortetra.data.WakeupInfoBean;

import logging.Logger2;

public abstract class WakeupServiceManager {

  private   static final WakeupInfoFactory defaultService =
            (String id, String name, byte[] bytes) -> createDefaultInfo(id,name,bytes);

    private static WakeupInfoFactory service=defaultService;

    public static void setService(WakeupInfoFactory service) {
        Logger2.debug("ServiceManager", "addService");
        WakeupServiceManager.service = service;
    }

    public static WakeupInfoBean createWakeupInfo(String id, String name, byte[] bytes) {
        return getService().createWakeupInfo(id, name, bytes);
    }

    public static WakeupInfoFactory getService() {
        Logger2.debug("ServiceManager", "getService");
        return service;
    }

    private static WakeupInfoBean createDefaultInfo(String id, String name, byte[] bytes) {
        return WakeupInfoBean.create();
    }
}
