/*
 * Stand-in for miuix's VisualCheckedTextView (outside UI library): the label of a VisualCheckBox.
 */
package miuix.visual.check;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class VisualCheckedTextView extends TextView {
    public VisualCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
