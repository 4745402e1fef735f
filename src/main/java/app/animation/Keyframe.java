/*
 * Holds one animation segment between a start and an end value, with either one interpolator or
 * separate x and y interpolators, and maps its frame span onto a progress range. getStartProgress
 * and getEndProgress compute that range from the composition on first use and cache it, and
 * containsFrame tests a value against it. The typed getters likewise cast the Object values once
 * and cache the result. Without a composition the range is fixed at 0 to 1, which is what the
 * single-value and createKeyframe instances get.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
    public final Object        startValue;
    public       Object        endValue;
    public final Interpolator  interpolator;
    public final Interpolator  xInterpolator;
    public final Interpolator  yInterpolator;
    public final  float         startFrame;
    /**
     * Boxed so that null can mean an open end, for which getEndProgress uses 1; changing it after
     * the end progress has been cached does not change that cache.
     */
    public        Float         endFrame;
    private final LottieComposition composition;
    /**
     * Float.MIN_VALUE marks both progress caches as empty; a real result equal to it would simply
     * be recomputed on each call.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;
    // Sentinel values mark the cached typed values as not yet computed.
    private float    startValueFloat = -3.9876458E06F;
    private float    endValueFloat = -3.9876458E06F;
    private int      startValueInt = 784923401;
    private int      endValueInt = 784923401;
    public  PointF         pathStartPoint;
    public  PointF         pathEndPoint;

    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                     Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                     Interpolator xInterpolator, Interpolator yInterpolator, float startFrame,
                     Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected Keyframe(LottieComposition composition, Object startValue, Object endValue,
                       Interpolator interpolator,
                       Interpolator xInterpolator, Interpolator yInterpolator, float startFrame,
                       Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a keyframe with the same value at both ends, no composition and no interpolator, so
     * it is static and spans progress 0 to 1 whatever its frame bounds say.
     */
    public Keyframe(Object value) {
        composition = null;
        this.startValue = value;
        this.endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    private Keyframe(Object startValue, Object endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Compares the argument with the progress range, not the raw frames, and the range is
     * half-open: with 0.25 to 0.75, 0.25 is inside and 0.75 is not.
     */
    public boolean containsFrame(float frame) {
        return frame >= getStartProgress() && frame < getEndProgress();
    }

    /**
     * Returns a new keyframe from the private two-value constructor; it shares nothing with this
     * instance, has no composition and is static.
     */
    public Keyframe createKeyframe(Object startValue, Object endValue){
        return new Keyframe(startValue, endValue);
    }

    public boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public float getStartProgress() {
        if (composition == null){
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Worked example: if composition.getStartFrame() returns 0 and
            // composition.getDurationFrames() returns 120, a startFrame of 30 gives 30 / 120 = 0.25.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Continuing the example, an endFrame of 90 adds (90 - 30) / 120 = 0.5, so the end
                // progress is 0.75; reusing getStartProgress keeps both ends on the same cached
                // start.
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3.9876458E06F) {
            // The cast unboxes, so a startValue that is not a Float throws ClassCastException and
            // a null one throws NullPointerException; the other typed getters follow the same
            // rule.
            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3.9876458E06F) {
            endValueFloat = (Float) endValue;
        }
        return endValueFloat;
    }

    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }

    @Override public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
