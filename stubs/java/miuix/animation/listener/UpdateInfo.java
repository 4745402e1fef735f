/*
 * Stand-in for miuix's update info (outside animation library): one property's value in a frame.
 */
package miuix.animation.listener;

import java.util.Collection;

import miuix.animation.property.FloatProperty;

public class UpdateInfo {
    public final FloatProperty property;
    private final float value;

    public UpdateInfo(FloatProperty property, float value) {
        this.property = property;
        this.value = value;
    }

    public float getFloatValue() {
        return value;
    }

    public static UpdateInfo findBy(Collection<UpdateInfo> list, FloatProperty property) {
        for (UpdateInfo info : list) {
            if (info.property == property) {
                return info;
            }
        }
        return null;
    }
}
