/*
 * Base for spring-driven snapping of a RecyclerView on fling. onFling refreshes the bounds through
 * updateBounds and passes the velocity on the list's axis to the subclass's snapToPosition. The
 * static helpers turn a fling velocity into a travel distance and a spring velocity. The fields
 * hold the range, the animated offsets, the item size and tuning values shared with subclasses.
 * init builds a scroll listener that updates the bounds and re-snaps with zero velocity on each
 * scroll state change once any scroll has happened, and it sets up the Folme value state.
 * attachToRecyclerView keeps the list and registers that listener and the fling listener with it.
 */
package miuix.recyclerview.widget;

import android.annotation.SuppressLint;
import android.graphics.Rect;

import miuix.animation.Folme;
import miuix.animation.controller.FolmeState;
import miuix.animation.property.FloatProperty;
import miuix.spring.view.SpringHelper;

public abstract class SpringSnapHelper extends androidx.recyclerview.widget.RecyclerView.OnFlingListener {

    protected final float threshold = 0.2f;
    protected float overScrollVelocity = 0.61904764f;
    protected float easeSpeed = 1f;
    protected float easeDamping = 0.4f;
    protected int minPosition;
    protected int maxPosition;
    protected int currentOffset;
    protected int lastOffset;
    protected float velocityThreshold = 1000;
    protected FloatProperty scrollProperty;
    protected int itemSize = Integer.MAX_VALUE;
    protected int itemSizeCache = Integer.MAX_VALUE;
    protected Rect tempRect = new Rect();
    protected boolean isOverScroll;
    protected RecyclerView recyclerView;
    private androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener;
    // 0: nearest item edge, 1: item middle, 2: item start
    protected int snapMode = 0;
    protected FolmeState folmeState;
    protected SpringHelper springHelper;

    /**
     * Returns -1 when the velocity is under the threshold or does not point toward the target.
     * Otherwise it divides the speed left after the minimum visible change by the remaining
     * distance and by -4.2. For example, velocity 3000, visible 1 and distance 1000 give 2999 /
     * 1000 / 4.2, about 0.714.
     */
    static float calculateSpringDistance(float velocity, float current, FloatProperty property, float target, float threshold) {
        float visible = property.getMinVisibleChange();
        // visible takes the velocity's sign, so subtracting it always shrinks the magnitude.
        if (velocity * visible < 0) {
            visible = -visible;
        }
        float distance = target - current;
        float damping;
        if (Math.abs(velocity) < threshold || velocity * distance <= 0) {
            return -1;
        } else {
            damping = -(velocity - visible) / distance;
        }
        return (float) (damping / -4.2);
    }

    static float calculateDamping(float v, float overScrollDamping) {
        return -v / (overScrollDamping * -4.2f);
    }

    static float calculateSpringDelta(float v, FloatProperty prop, float overScrollDamping, float threshold) {
        float visible = prop.getMinVisibleChange();
        if (v * visible < 0) {
            visible = -visible;
        }
        // Works out to (v - visible) / (overScrollDamping * 4.2), keeping signs, and is 0 for slow
        // flings. For example, v 2000, visible 1 and overScrollDamping 0.5 give 1999 / 2.1, about
        // 952.
        return Math.abs(v) < threshold ? 0 :
                calculateDamping(v, overScrollDamping) - calculateDamping(visible, overScrollDamping);
    }

    @SuppressLint("ClickableViewAccessibility")
    SpringSnapHelper() {
        init();
    }

    protected void init() {
        scrollListener = new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            private boolean hasScrolled = false;

            @Override
            public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView rv, int newState) {
                if (hasScrolled) {
                    updateBounds();
                    SpringSnapHelper.this.snapToPosition(rv.getLayoutManager(), 0);
                }
            }

            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView rv, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    hasScrolled = true;
                }
            }
        };
        folmeState = (FolmeState) Folme.useValue(this).setFlags(1L);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnFlingListener(this);
    }

    void applyHorizontalDistance(SpringHelper springHelper, int distance) {
        if (springHelper == null) {
            return;
        }
        springHelper.setHorizontalDistance(distance);
    }

    void applyVerticalDistance(SpringHelper springHelper, int distance) {
        if (springHelper == null) {
            return;
        }
        springHelper.setVerticalDistance(distance);
    }

    abstract void updateBounds();

    abstract void snapToPosition(androidx.recyclerview.widget.RecyclerView.LayoutManager lm, int fling);

    @Override
    public boolean onFling(int velocityX, final int velocityY) {
        if (recyclerView.getLayoutManager() == null) {
            return false;
        }
        if (recyclerView.getAdapter() == null) {
            return false;
        }
        updateBounds();
        // The velocity is chosen by subclass type. Any other subclass is not snapped, but the
        // fling is still reported as consumed.
        if (this instanceof HorizontalSnapHelper) {
            snapToPosition(recyclerView.getLayoutManager(), velocityX);
        } else if (this instanceof VerticalSnapHelper) {
            snapToPosition(recyclerView.getLayoutManager(), velocityY);
        }
        return true;
    }
}
