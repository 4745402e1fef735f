/*
 * Produces a value for a segment: getValueAt loads its arguments into one reused KeyframeValues
 * and hands it to getValue, which by default ignores it and returns the stored value.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class AnimatableValue {

    private final KeyframeValues keyframeValues = new KeyframeValues();

    private BaseKeyframeAnimation<?, ?> valueCallback;

    protected Object value;

    public AnimatableValue() {
        value = null;
    }

    public AnimatableValue(Object value) {
        this.value = value;
    }

    public Object getValue(KeyframeValues keyframeValues) {
        return value;
    }

    /**
     * The same holder is refilled on every call, so an override of getValue must not keep it after
     * returning, and overlapping calls would overwrite each other's inputs.
     */
    public final Object getValueAt(float startFrame, float endFrame, Object startValue,
            Object endValue, float inX, float inY, float outY) {
        return getValue(
                keyframeValues.setValues(startFrame, endFrame, startValue, endValue, inX, inY, outY));
    }

    public final void setValueCallback(BaseKeyframeAnimation<?, ?> valueCallback) {
        this.valueCallback = valueCallback;
    }
}
