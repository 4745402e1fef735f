/*
 * Stand-in for miuix's RecyclerView (outside code): androidx's RecyclerView.
 */
package miuix.recyclerview.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
