/*
 * Stand-in for miuix's StateEditText (outside UI library): a plain EditText.
 */
package miuix.androidbasewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class StateEditText extends EditText {
    public StateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
