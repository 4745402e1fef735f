/*
 * Stand-in for miuix's internal listener (outside code) through which a choice group hears its
 * items: it may veto a change and is told of each change made.
 */
package miuix.preference;

import androidx.preference.Preference;

interface OnPreferenceChangeInternalListener {
    boolean onPreferenceChange(Preference preference, Object newValue);

    void notifyPreferenceChanged(Preference preference);
}
