/*
 * Stand-in for miuix's state effect (outside animation library) that blends a drawable's overlay
 * alpha with the view's state: each state set maps to one of the given alphas (pressed first, then
 * hovered and checked, hovered, focused, checked, activated, else normal) and the observer hears
 * the new alpha, animated over a short fade when animation is enabled, at once otherwise.
 */
package miuix.animation.styles;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public class AlphaBlendingStateEffect {
    public interface AlphaObserver {
        void onAlphaChanged(float alpha);
    }

    public float normalAlpha;
    public float pressedAlpha;
    public float hoveredAlpha;
    public float focusedAlpha;
    public float checkedAlpha;
    public float activatedAlpha;
    public float hoveredCheckedAlpha;

    private final AlphaObserver observer;
    private boolean enableAnim = true;
    private float alpha;
    private float target;
    private ValueAnimator animator;

    public AlphaBlendingStateEffect(AlphaObserver observer) {
        this.observer = observer;
    }

    public void setEnableAnim(boolean enable) {
        enableAnim = enable;
    }

    /** Starts from the normal alpha. */
    public void initStates() {
        target = normalAlpha;
        setAlpha(normalAlpha);
    }

    /** The effect draws nothing itself: the observer paints with the alpha it was given. */
    public void draw(Canvas canvas) {
    }

    public void jumpToCurrentState() {
        if (animator != null) {
            animator.cancel();
        }
        setAlpha(target);
    }

    public boolean onStateChange(int[] stateSet) {
        boolean pressed = false, hovered = false, focused = false, checked = false, activated = false;
        for (int state : stateSet) {
            pressed |= state == android.R.attr.state_pressed;
            hovered |= state == android.R.attr.state_hovered;
            focused |= state == android.R.attr.state_focused;
            checked |= state == android.R.attr.state_checked;
            activated |= state == android.R.attr.state_activated;
        }
        float next = pressed ? pressedAlpha
                : hovered && checked ? hoveredCheckedAlpha
                : hovered ? hoveredAlpha
                : focused ? focusedAlpha
                : checked ? checkedAlpha
                : activated ? activatedAlpha
                : normalAlpha;
        if (next == target) {
            return false;
        }
        target = next;
        if (animator != null) {
            animator.cancel();
        }
        if (enableAnim) {
            animator = ValueAnimator.ofFloat(alpha, next).setDuration(150);
            animator.addUpdateListener(a -> setAlpha((float) a.getAnimatedValue()));
            animator.start();
        } else {
            setAlpha(next);
        }
        return true;
    }

    private void setAlpha(float value) {
        alpha = value;
        observer.onAlphaChanged(value);
    }
}
