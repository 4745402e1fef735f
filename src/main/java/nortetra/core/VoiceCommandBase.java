/*
 * Reports support per command id: 1 means supported and -1 unsupported. "XATX" always gets 1,
 * "UDK" depends on DeviceUtil.isUdkSupported, and any other id gets -1.
 */
package nortetra.core;

import android.text.TextUtils;

import app.audio.DeviceUtil;

public abstract class VoiceCommandBase {

    public int getSupportLevel(String commandID) {

        if (TextUtils.equals(commandID, "XATX")) {//"小爱同学" 默认支持
            return 1;
        }
        if (TextUtils.equals(commandID, "UDK")) {
            return DeviceUtil.isUdkSupported() ? 1 : -1;
        }
        return -1;
    }
}
