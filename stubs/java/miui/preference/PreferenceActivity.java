/*
 * Stand-in for miui's PreferenceActivity (outside code): the framework's
 * android.preference.PreferenceActivity.
 */
package miui.preference;

public class PreferenceActivity extends android.preference.PreferenceActivity {
}
