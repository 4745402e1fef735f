/*
 * Vendor implementation of VoiceCommandBase that gives fixed answers, kept as a lazy singleton:
 * the holder class, and with it the instance, is created on the first getInstance call, and JVM
 * class-init locking makes that thread-safe. initialize only calls DeviceUtil.init and ignores its
 * context. Every command counts as supported, and keywords come back unchanged.
 */
package nortetra.core;

import android.content.Context;

import app.audio.DeviceUtil;

public class VendorVoiceCommand extends VoiceCommandBase {
    // Nested Holder 单例（延迟+线程安全，无同步开销）
    private abstract static class SingletonHolder {
        private static final VendorVoiceCommand instance = new VendorVoiceCommand();

        static VendorVoiceCommand getInstance() {
            return instance;
        }
    }

    public static VendorVoiceCommand getInstance() {
        return SingletonHolder.getInstance();
    }

    public void initialize(Context context) {
        DeviceUtil.init();
    }

    public String getManufacturer() {
        return "xiaomi";
    }

    public String getVendorName() {
        return "xiaomi";
    }

    public int getVersion(Context context) {
        return 1;
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isExcludedCommand(String commandID) {
        return false;
    }

    public String normalizeKeyword(String keyword) {
        return keyword;
    }
}
