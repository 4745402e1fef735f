/*
 * Tests the value from b() against the range 1 to 4; any preference that is not an m_2 fails.
 */
package app.preference;

import androidx.preference.Preference;

import miuix.preference.m_2;

public abstract class PreferenceChecks {
    /**
     * Checks whether a preference is an {@link m_2} whose {@code b()} value lies between 1 and 4.
     *
     * @param preference the preference to check
     * @return {@code true} if the value lies in that range
     */
    public static boolean isLimitedPreference(Preference preference) {
        if (!(preference instanceof m_2)) {
            return false;
        }

        int sortMode = ((m_2) preference).b();
        // Both bounds are exclusive, so 1, 2, 3 and 4 pass while 0 and 5 fail.
        return sortMode > 0 && sortMode < 5;
    }
}
