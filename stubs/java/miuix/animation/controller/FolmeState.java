/*
 * Stand-in for miuix's state animator of one target (outside animation library): it sets
 * properties at once or animates them from their current values to a state's, one transition at
 * a time (a new one cancels the running one), and tells the configs' listeners of every frame, of
 * the end and of a cancellation. A transition started with a velocity decelerates.
 */
package miuix.animation.controller;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.property.FloatProperty;

public class FolmeState {
    private final WeakReference<Object> target;
    private final Target animTarget = new Target();
    private ValueAnimator running;

    public FolmeState(Object target) {
        this.target = new WeakReference<>(target);
    }

    /** The animated object, which keeps each property's start velocity. */
    public static class Target {
        private float velocity;

        public void setVelocity(FloatProperty property, float velocity) {
            this.velocity = velocity;
        }
    }

    public Target getTarget() {
        return animTarget;
    }

    /** Options of miuix's animator; the stand-in has none to set. */
    public FolmeState setFlags(long flags) {
        return this;
    }

    public FolmeState setTo(FloatProperty property, float value) {
        property.setValue(target.get(), value);
        return this;
    }

    public FolmeState to(FloatProperty property, float value, AnimConfig... configs) {
        return to(new AnimState().add(property, value), configs);
    }

    public FolmeState to(AnimState state, AnimConfig... configs) {
        if (running != null) {
            running.cancel();
        }
        final List<TransitionListener> listeners = new ArrayList<>();
        long duration = 300;
        for (AnimConfig config : configs) {
            if (config != null) {
                listeners.addAll(config.listeners);
                duration = config.getDuration();
            }
        }
        final Object tag = state.getTag();
        final Object target = this.target.get();
        final List<FloatProperty> properties = new ArrayList<>(state.values.keySet());
        final float[] from = new float[properties.size()];
        final float[] to = new float[properties.size()];
        int i = 0;
        for (Map.Entry<FloatProperty, Float> entry : state.values.entrySet()) {
            from[i] = entry.getKey().getValue(target);
            to[i++] = entry.getValue();
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.setInterpolator(animTarget.velocity != 0
                ? new DecelerateInterpolator() : new AccelerateDecelerateInterpolator());
        animTarget.velocity = 0;
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            List<UpdateInfo> update = new ArrayList<>();
            for (int j = 0; j < properties.size(); j++) {
                float value = from[j] + (to[j] - from[j]) * fraction;
                properties.get(j).setValue(target, value);
                update.add(new UpdateInfo(properties.get(j), value));
            }
            for (TransitionListener listener : listeners) {
                listener.onUpdate(tag, update);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                for (TransitionListener listener : listeners) {
                    listener.onCancel(tag);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (running == animator) {
                    running = null;
                }
                if (!cancelled) {
                    for (TransitionListener listener : listeners) {
                        listener.onComplete(tag);
                    }
                }
            }
        });
        running = animator;
        animator.start();
        return this;
    }
}
