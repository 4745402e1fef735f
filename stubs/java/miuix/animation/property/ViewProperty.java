/*
 * Stand-in for miuix's view properties (outside animation library): a view's translation and
 * alpha, through the framework's View properties.
 */
package miuix.animation.property;

import android.util.Property;
import android.view.View;

public class ViewProperty extends FloatProperty {
    public static final ViewProperty TRANSLATION_Y = new ViewProperty(View.TRANSLATION_Y, 1f);
    public static final ViewProperty ALPHA = new ViewProperty(View.ALPHA, 1f / 256);

    private final Property<View, Float> property;

    private ViewProperty(Property<View, Float> property, float minVisibleChange) {
        super(property.getName(), minVisibleChange);
        this.property = property;
    }

    @Override
    public float getValue(Object target) {
        return property.get((View) target);
    }

    @Override
    public void setValue(Object target, float value) {
        property.set((View) target, value);
    }
}
