/*
 * Builds a WakeupInfoBean from an id, a name and raw bytes.
 */
package nortetra.core;

import com.miui.nortetra.data.WakeupInfoBean;

public interface WakeupInfoFactory {
    WakeupInfoBean createWakeupInfo(String id, String name, byte[] bytes);

}
