/*
 * Stand-in for miuix's animation state (outside animation library): a tag and the target value of
 * each property.
 */
package miuix.animation.controller;

import java.util.LinkedHashMap;
import java.util.Map;

import miuix.animation.property.FloatProperty;

public class AnimState {
    private static int count;

    private final Object tag;
    final Map<FloatProperty, Float> values = new LinkedHashMap<>();

    public AnimState() {
        this("anim_state_" + count++);
    }

    public AnimState(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** Sets the property's target; flags (miuix's per-property options) change nothing here. */
    public AnimState add(FloatProperty property, float value, long... flags) {
        values.put(property, value);
        return this;
    }
}
