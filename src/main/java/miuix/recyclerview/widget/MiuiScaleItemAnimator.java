/*
 * Animates item adds by growing items from a slightly reduced scale while fading them in, and
 * animates removals by shrinking and fading them out. The pending and running lists come from
 * MiuiDefaultItemAnimator. animateAdd only sets the start state and queues the holder, and
 * animateAddImpl later runs the animation. Both impls add the holder to addAnimations or
 * removeAnimations and remove it when the animation ends, so dispatchFinishedWhenDone can tell
 * when all work is over.
 */
package miuix.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class MiuiScaleItemAnimator extends MiuiDefaultItemAnimator {

    /**
     * NaN marks the 20dp length as not yet converted. It is converted once, with the first
     * holder's display metrics, and then reused.
     */
    private float cachedScaleDimension = Float.NaN;

    private float computeStartScale(RecyclerView.ViewHolder holder) {
        if (Float.isNaN(cachedScaleDimension)) {
            cachedScaleDimension = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20, holder.itemView.getResources().getDisplayMetrics());
        }
        float dimension = Math.max(holder.itemView.getWidth(), holder.itemView.getHeight());
        // The larger side shrinks by 20dp, but the scale never goes below 0.8. With 20dp equal to
        // 60 px, a 300 px item gives 0.8 and a 1000 px item gives 0.94.
        return Math.max((dimension - cachedScaleDimension) / dimension, 0.8f);
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        float startScale = computeStartScale(holder);
        // The start values are applied after resetAnimation so that the add animation begins from
        // them.
        resetAnimation(holder);
        holder.itemView.setAlpha(0);
        holder.itemView.setScaleX(startScale);
        holder.itemView.setScaleY(startScale);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animator = view.animate();
        addAnimations.add(holder);
        animator.setInterpolator(MiuiDefaultItemAnimator.interpolator);
        animator.scaleX(1f).scaleY(1f).alpha(1f).setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator anim) {
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator anim) {
                        // A cancelled add jumps straight to the final look. The bookkeeping is
                        // left to onAnimationEnd.
                        view.setAlpha(1);
                        view.setScaleX(1);
                        view.setScaleY(1);
                    }

                    @Override
                    public void onAnimationEnd(Animator anim) {
                        // The view's ViewPropertyAnimator is reused by later animations, so this
                        // listener must not stay attached.
                        animator.setListener(null);
                        dispatchAddFinished(holder);
                        addAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }

    @Override
    void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animator = view.animate();
        float startScale = computeStartScale(holder);
        removeAnimations.add(holder);
        animator.setInterpolator(MiuiDefaultItemAnimator.interpolator);
        animator.setDuration(getRemoveDuration())
                .scaleX(startScale)
                .scaleY(startScale)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator anim) {
                        dispatchRemoveStarting(holder);
                    }

                    @Override
                    public void onAnimationEnd(Animator anim) {
                        animator.setListener(null);
                        // The removed view gets full alpha and scale back so it looks normal when
                        // it is reused.
                        view.setAlpha(1);
                        view.setScaleX(1);
                        view.setScaleY(1);
                        dispatchRemoveFinished(holder);
                        removeAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }

    @Override
    void resetViewScale(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
    }

    @Override
    void resetViewScaleAfterMove(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
    }
}
