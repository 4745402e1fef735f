/*
 * Stand-in for miuix's transition listener (outside animation library): hears each frame of a
 * transition to a state with the properties' values, and its end or cancellation, by the state's
 * tag.
 */
package miuix.animation.listener;

import java.util.Collection;

public class TransitionListener {
    public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {
    }

    public void onComplete(Object toTag) {
    }

    public void onCancel(Object toTag) {
    }
}
