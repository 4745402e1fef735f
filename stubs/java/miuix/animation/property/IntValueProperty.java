/*
 * Stand-in for miuix's integer property (outside animation library): a float property whose
 * values are whole numbers, read and written through getIntValue and setIntValue.
 */
package miuix.animation.property;

public abstract class IntValueProperty extends FloatProperty {
    public IntValueProperty(String name, float minVisibleChange) {
        super(name, minVisibleChange);
    }

    public abstract void setIntValue(Object target, int value);

    public abstract int getIntValue(Object target);

    @Override
    public float getValue(Object target) {
        return getIntValue(target);
    }

    @Override
    public void setValue(Object target, float value) {
        setIntValue(target, Math.round(value));
    }
}
