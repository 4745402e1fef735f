/*
 * Stand-in for miuix's VisualCheckBox (outside UI library): a radio button that a tap checks.
 */
package miuix.visual.check;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class VisualCheckBox extends RadioButton {
    public VisualCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
