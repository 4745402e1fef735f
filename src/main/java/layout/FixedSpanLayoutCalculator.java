/*
 * Fits as many itemWidth columns with minWidth gaps as totalWidth allows, then widens them to
 * share the space, capped at maxItemWidth. For example, 100, 10 and 20 give 3 columns of about
 * 26.7.
 */
package layout;

import app.pool.Recyclable;

public abstract class FixedSpanLayoutCalculator {

    public static Recyclable computeLayout(float totalWidth, float minWidth, float itemWidth, float maxItemWidth, int column) {
        Recyclable obtain = Recyclable.obtain();
        int count = (int) ((totalWidth + minWidth) / (itemWidth + minWidth));
        obtain.offsetY = Math.min(maxItemWidth, ((minWidth + totalWidth) / count) - minWidth);
        obtain.index = count;
        obtain.offsetX = minWidth;
        return obtain;
    }

}
