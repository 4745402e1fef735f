/*
 * Splits parentWidth into a fixed number of columns separated by width-sized gaps. 100 over 4
 * columns with a gap of 10 gives (110/4) - 10 = 17.5 each, and one column takes the whole width.
 */
package layout;

import app.pool.Recyclable;

public abstract class FixedColumnLayoutCalculator {
    public static Recyclable computeLayout(float parentWidth, int count, float width) {
        Recyclable obtain = Recyclable.obtain();
        if (count < 1) {
            throw new IllegalArgumentException("Column count must be greater than 0!");
        }
        if (count == 1) {
            obtain.offsetY = parentWidth;
        } else {
            obtain.offsetY = ((parentWidth + width) / count) - width;
        }
        obtain.index = count;
        obtain.offsetX = width;
        return obtain;
    }
}
