/*
 * Static pass-throughs that read a StateListDrawable's number of state entries and the state set
 * at a given index.
 */
package app.drawable;

import android.graphics.drawable.StateListDrawable;

public abstract class StateListUtils {

    public static int getStateCount(StateListDrawable stateListDrawable) {
        return stateListDrawable.getStateCount();
    }

    public static int[] getStateSet(StateListDrawable stateListDrawable, int i) {
        return stateListDrawable.getStateSet(i);
    }
}
