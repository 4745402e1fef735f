/*
 * Stand-in for miuix's HyperCellLayout (outside UI library): a row of cells. Each child carries
 * its cell parameters (a): a kind, width and height weights, a gravity, a priority, margins given
 * in dp and a line count, and the id of its view. The stand-in lays the cells out as a horizontal
 * LinearLayout, each as wide as its width weight claims of the room left.
 */
package miuix.flexible.view;

import android.content.Context;
import android.content.res.Resources;
import android.widget.LinearLayout;

public class HyperCellLayout extends LinearLayout {
    public HyperCellLayout(Context context) {
        super(context);
    }

    public static class a extends LinearLayout.LayoutParams {
        public int kind;
        public float heightWeight;
        public int priority;
        public int lines;
        public int id;

        public a(int kind, float widthWeight, float heightWeight, int gravity, int priority) {
            super(widthWeight > 0 ? 0 : WRAP_CONTENT, WRAP_CONTENT, widthWeight);
            this.kind = kind;
            this.heightWeight = heightWeight;
            this.gravity = gravity;
            this.priority = priority;
        }

        /** Sets the margins, in dp. */
        public a q(int start, int top, int end, int bottom) {
            float density = Resources.getSystem().getDisplayMetrics().density;
            setMarginStart(Math.round(start * density));
            topMargin = Math.round(top * density);
            setMarginEnd(Math.round(end * density));
            bottomMargin = Math.round(bottom * density);
            return this;
        }

        /** Sets the number of text lines of the cell. */
        public a t(int lines) {
            this.lines = lines;
            return this;
        }

        /** The id of the cell's view. */
        public int c() {
            return id;
        }
    }
}
