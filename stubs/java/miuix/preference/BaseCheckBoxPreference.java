/*
 * Stand-in for miuix's BaseCheckBoxPreference (outside code): androidx's CheckBoxPreference; its
 * rows take an accessibility delegate while an accessibility service is on.
 */
package miuix.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;

import androidx.preference.CheckBoxPreference;

public class BaseCheckBoxPreference extends CheckBoxPreference {
    public BaseCheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected boolean isAccessibilityDelegateEnabled() {
        AccessibilityManager manager = getContext().getSystemService(AccessibilityManager.class);
        return manager != null && manager.isEnabled();
    }
}
