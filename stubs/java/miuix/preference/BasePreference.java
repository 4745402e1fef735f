/*
 * Stand-in for miuix's BasePreference (outside code): androidx's Preference.
 */
package miuix.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;

import androidx.preference.Preference;

public class BasePreference extends Preference {
    public BasePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BasePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePreference(Context context) {
        super(context);
    }

    /** Whether a divider is drawn under the row: the stand-in's rows have none. */
    public boolean isDividerEnabled() {
        return false;
    }

    /** Whether the row is drawn as a card: the stand-in's rows are plain. */
    public boolean isCardEnabled() {
        return false;
    }

    protected boolean isAccessibilityEnabled() {
        AccessibilityManager manager = getContext().getSystemService(AccessibilityManager.class);
        return manager != null && manager.isEnabled();
    }
}
