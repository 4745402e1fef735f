/*
 * Base for RecyclerView item decorations drawn below the items: onDraw forwards each frame to the
 * subclass's drawDecoration together with the current adapter. Subclasses share one anti-aliased
 * paint and one reusable path for rounded shapes. They can clip a drawable to a path, and they use
 * findEdgeOffset to locate the vertical edges of neighbouring bound items. drawRoundRect resets
 * the path on every call, so the path holds only the last shape drawn.
 */
package miuix.recyclerview.card.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Decoration / ItemDecoration
 */
public abstract class BaseDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public int startOffset = 0;
    public int endOffset = 0;
    public boolean isEnabled = false;
    public int spacing;

    public abstract void drawDecoration(Canvas c, RecyclerView parent, RecyclerView.State state, RecyclerView.Adapter adapter);

    public void drawClippedDrawable(Canvas canvas, RectF area, Path clipPath, Drawable drawable) {
        // The full-opacity offscreen layer keeps the clip confined to this drawing, and
        // restoreToCount drops both the layer and the clip so later decoration drawing is not
        // clipped.
        int saveCount = canvas.saveLayerAlpha(area, 255);
        canvas.clipPath(clipPath);
        drawable.mutate().setBounds(new Rect((int) area.left, (int) area.top, (int) area.right, (int) area.bottom));
        drawable.mutate().draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public void drawRoundRect(Canvas canvas, RectF area, float[] radii, Path.Direction direction) {
        path.reset();
        path.addRoundRect(area, radii, direction);
        canvas.drawPath(path, paint);
    }

    /**
     * Returns -1 when no bound holder is found. Forward with index 3 and startIndex 6, holders 4
     * then 5 are tried and the first bound one gives its y. When index + 1 is not below
     * startIndex, the item's own bottom is used. Backward with index 5 and startIndex 2, holders
     * 4, 3 and 2 are tried for a bottom edge. Index 0 falls back to its own top. Only items
     * currently bound to views count.
     */
    public int findEdgeOffset(RecyclerView parent, int index, int startIndex, boolean forward) {
        //向后查找找到子view
        // forward: top of the next visible item, or bottom of the item itself when it is the last one;
        // backward: bottom of the previous visible item, or top of the item itself when it is the first one
        if (forward) {
            int i = index + 1;
            RecyclerView.ViewHolder curHolder;
            // Short-circuiting means curHolder is looked up only when index + 1 has reached
            // startIndex.
            if (i < startIndex || (curHolder = parent.findViewHolderForAdapterPosition(index)) == null) {
                for (; i < startIndex; i++) {
                    RecyclerView.ViewHolder nextViewHolder = parent.findViewHolderForAdapterPosition(i);
                    if (nextViewHolder != null) {
                        return (int) nextViewHolder.itemView.getY();
                    }
                }
                return -1;
            }
            return curHolder.itemView.getTop() + curHolder.itemView.getHeight();
        } else {
            int i = index - 1;
            if (i < 0) {
                RecyclerView.ViewHolder curViewHolder = parent.findViewHolderForAdapterPosition(index);
                if (curViewHolder != null) {
                    return curViewHolder.itemView.getTop();
                }
            }
            for (; i >= startIndex; i--) {
                RecyclerView.ViewHolder prevViewHolder = parent.findViewHolderForAdapterPosition(i);
                if (prevViewHolder != null) {
                    return (int) prevViewHolder.itemView.getY() + prevViewHolder.itemView.getHeight();
                }
            }
        }
        return -1;
    }

    public boolean isRtl(View view) {
        /* 判断View是否为RTL（right to left）模式 */
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDecoration(c, parent, state, parent.getAdapter());
    }
}
