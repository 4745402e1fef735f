/*
 * Stand-in for miuix's RecyclerView (outside code): androidx's RecyclerView.
 */
package miuix.recyclerview.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    /** Whether the list springs back when pulled past its ends: whenever it may overscroll. */
    public boolean getSpringEnabled() {
        return getOverScrollMode() != OVER_SCROLL_NEVER;
    }
}
