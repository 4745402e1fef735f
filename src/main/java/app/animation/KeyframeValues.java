/*
 * Mutable holder for one segment's frames, end values and the inX, inY and outY numbers; setValues
 * overwrites every field at once and returns the same instance, so one object can be refilled and
 * passed on without allocating. Anyone keeping the reference sees it change on the next setValues.
 */
package app.animation;

public class KeyframeValues {

    private float startFrame;
    private float endFrame;
    private Object startValue;
    private Object endValue;
    private float inX;
    private float inY;
    private float outY;

    public float getEndFrame() {
        return endFrame;
    }

    public Object getEndValue() {
        return endValue;
    }

    public float getInY() {
        return inY;
    }

    public float getInX() {
        return inX;
    }

    public float getOutY() {
        return outY;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public Object getStartValue() {
        return startValue;
    }

    public KeyframeValues setValues(float startFrame, float endFrame, Object startValue,
            Object endValue, float inX, float inY, float outY) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.inX = inX;
        this.inY = inY;
        this.outY = outY;
        return this;
    }
}
