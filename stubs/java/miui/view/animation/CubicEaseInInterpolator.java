/*
 * Stand-in for miui's CubicEaseInInterpolator (outside code): the cubic ease-in curve t^3.
 */
package miui.view.animation;

import android.view.animation.Interpolator;

public class CubicEaseInInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        return t * t * t;
    }
}
