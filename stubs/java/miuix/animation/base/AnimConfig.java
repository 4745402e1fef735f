/*
 * Stand-in for miuix's animation config (outside animation library): the ease of a transition
 * and the listeners that hear it. The stand-in runs a transition over the ease's duration: its
 * second factor in seconds (a spring's response, at least 0.1 s), else 300 ms.
 */
package miuix.animation.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import miuix.animation.listener.TransitionListener;

public class AnimConfig {
    public final List<TransitionListener> listeners = new ArrayList<>();
    private long duration = 300;

    public AnimConfig setEase(int style, float... factors) {
        duration = factors.length > 1 ? (long) (Math.max(factors[1], 0.1f) * 1000) : 300;
        return this;
    }

    public AnimConfig addListeners(TransitionListener... listeners) {
        Collections.addAll(this.listeners, listeners);
        return this;
    }

    public long getDuration() {
        return duration;
    }
}
