/*
 * Stand-in for miuix's item animator (outside UI library) that MiuiScaleItemAnimator extends: it
 * queues added and removed items, runs the subclass's add and remove animations when the list asks
 * for them (removals first), tracks the running ones and reports the end of all work. Moves and
 * changes are not animated: the items take their places at once.
 */
package miuix.recyclerview.widget;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public abstract class MiuiDefaultItemAnimator extends SimpleItemAnimator {
    static final TimeInterpolator interpolator = new DecelerateInterpolator();

    final List<ViewHolder> pendingRemovals = new ArrayList<>();
    final List<ViewHolder> pendingAdditions = new ArrayList<>();
    final List<ViewHolder> addAnimations = new ArrayList<>();
    final List<ViewHolder> removeAnimations = new ArrayList<>();

    abstract void animateAddImpl(ViewHolder holder);

    abstract void animateRemoveImpl(ViewHolder holder);

    abstract void resetViewScale(ViewHolder holder);

    abstract void resetViewScaleAfterMove(ViewHolder holder);

    void resetAnimation(ViewHolder holder) {
        holder.itemView.animate().cancel();
        endAnimation(holder);
    }

    void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public boolean animateRemove(ViewHolder holder) {
        resetAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        resetViewScaleAfterMove(holder);
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder,
            int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        for (ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            animateRemoveImpl(holder);
        }
        pendingRemovals.clear();
        for (ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            animateAddImpl(holder);
        }
        pendingAdditions.clear();
    }

    @Override
    public void endAnimation(ViewHolder holder) {
        holder.itemView.animate().cancel();
        if (pendingRemovals.remove(holder)) {
            resetViewScale(holder);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            resetViewScale(holder);
            dispatchAddFinished(holder);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        for (ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            endAnimation(holder);
        }
        for (ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        List<ViewHolder> running = new ArrayList<>(addAnimations);
        running.addAll(removeAnimations);
        for (ViewHolder holder : running) {
            holder.itemView.animate().cancel();
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty()
                || !addAnimations.isEmpty() || !removeAnimations.isEmpty();
    }
}
