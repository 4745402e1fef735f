/*
 * Reads an integer from Android's secure settings table with no default value, so a missing key
 * surfaces as SettingNotFoundException rather than as a fallback number.
 */
package app.settings;

import android.content.ContentResolver;
import android.provider.Settings;

public abstract class SecureSettings {
    /**
     * Reads an integer value from the secure settings table.
     *
     * @param resolver the content resolver to query
     * @param key the setting key to read
     * @return the stored setting value
     * @throws Settings.SettingNotFoundException if the setting key is not present
     */
    public static int getSecureInt(ContentResolver resolver, String key) throws Settings.SettingNotFoundException {
        return Settings.Secure.getInt(resolver, key);
    }
}
