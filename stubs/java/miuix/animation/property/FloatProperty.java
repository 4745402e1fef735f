/*
 * Stand-in for miuix's animatable float property (outside animation library): reads and writes
 * one float of a target; a change smaller than its minimal visible change is not seen.
 */
package miuix.animation.property;

public abstract class FloatProperty {
    private final String name;
    private final float minVisibleChange;

    public FloatProperty(String name, float minVisibleChange) {
        this.name = name;
        this.minVisibleChange = minVisibleChange;
    }

    public String getName() {
        return name;
    }

    public float getMinVisibleChange() {
        return minVisibleChange;
    }

    public abstract float getValue(Object target);

    public abstract void setValue(Object target, float value);
}
