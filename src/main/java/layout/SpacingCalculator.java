/*
 * Counts how many cornerRadius-sized items fit in parentHeight with itemHeight between them, then
 * spreads the leftover space over the gaps, capped at itemHeightMax.
 */
package layout;

import app.pool.Recyclable;

public abstract class SpacingCalculator {

    public static Recyclable computeLayout(float parentHeight, float itemHeight, float itemHeightMax, float cornerRadius, int viewHeight) {
        Recyclable obtain = Recyclable.obtain();
        int count = (int) ((parentHeight + itemHeight) / (itemHeight + cornerRadius));
        obtain.offsetY = cornerRadius;
        obtain.index = count;
        // Example with 100, 20 and 10: count is 120/30 = 4 and the gap is (100-40)/3 = 20. A
        // single item leaves no gap.
        if (count == 1) {
            parentHeight = 0.0f;
        } else {
            parentHeight = (parentHeight - (count * cornerRadius)) / (count - 1);
        }
        obtain.offsetX = parentHeight;
        obtain.offsetX = Math.min(itemHeightMax, parentHeight);
        return obtain;
    }

}
