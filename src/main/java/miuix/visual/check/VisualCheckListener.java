/*
 * Callback for a VisualCheckBox that receives check-state changes and raw touch events.
 */
package miuix.visual.check;

import android.view.MotionEvent;

public interface VisualCheckListener {

    void onCheckedChanged(boolean checked);

    void onTouchEvent(VisualCheckBox visualCheckBox, MotionEvent motionEvent);
}
