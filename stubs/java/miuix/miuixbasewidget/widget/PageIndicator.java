/*
 * Stand-in for miuix's PageIndicator (outside UI library): a row of dots, the current page's dot
 * filled; a tap on a dot selects its page.
 */
package miuix.miuixbasewidget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class PageIndicator extends View {
    private static final int DOT = 24;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int position;
    private float offset;
    private OnPageChangeListener listener;

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public PageIndicator(Context context) {
        super(context);
    }

    public void setIndicatorCount(int count) {
        this.count = count;
        requestLayout();
    }

    public void setCurrentPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setCurrentPositionOffset(float offset) {
        this.offset = offset;
        invalidate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(count * DOT * 2, widthMeasureSpec), resolveSize(DOT * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int current = Math.round(position + offset);
        float left = (getWidth() - count * DOT * 2) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(left + DOT + i * DOT * 2, getHeight() / 2f, DOT / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && count > 0 && listener != null) {
            float left = (getWidth() - count * DOT * 2) / 2f;
            int page = (int) ((event.getX() - left) / (DOT * 2));
            listener.onPageSelected(Math.max(0, Math.min(count - 1, page)));
        }
        return true;
    }
}
