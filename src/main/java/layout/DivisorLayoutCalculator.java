/*
 * Chooses a per-row count that divides count evenly and still fits the width, then derives the
 * item size from it. parentHeight serves as the gap in both the fit test and the size.
 */
package layout;

import java.util.ArrayList;

import app.pool.Recyclable;

public abstract class DivisorLayoutCalculator {
    public static Recyclable computeLayout(float parentWidth, float parentHeight, float itemWidth, float itemHeight, int count) {
        int i;
        Recyclable obtain = Recyclable.obtain();
        if (count <= 1) {
            i = 1;
        } else {
            ArrayList<Integer> divisors = new ArrayList<>(16);
            int divisor = 1;
            while (divisor <= count) {
                if (count % divisor == 0) {
                    divisors.add(divisor);
                }
                divisor++;
            }
            // Items of itemWidth with parentHeight gaps: a width of 100, a gap of 10 and an item
            // of 20 give 110/30 = 3.
            int fitCount = (int) ((parentWidth + parentHeight) / (itemWidth + parentHeight));
            int position = 0;
            // largest divisor of count that still fits
            while (true) {
                if (position >= divisors.size()) {
                    i = fitCount;
                    break;
                }
                i = divisors.get(position);
                // With count 6 the divisors are 1, 2, 3 and 6. Against a fitCount of 3 the loop
                // stops at 6 and picks 3. If every divisor fits, fitCount is used and is then
                // clamped to count.
                if (i > fitCount) {
                    i = position > 0 ? divisors.get(position - 1) : 1;
                    break;
                } else {
                    position++;
                }
            }
            if (i > count) {
                i = count;
            }
        }
        // The size is the fitted share of the width minus one gap, never above itemHeight: 110/3 -
        // 10 ≈ 26.7.
        obtain.offsetY = Math.min(itemHeight, (parentWidth + parentHeight) / i - parentHeight);
        obtain.index = i;
        obtain.offsetX = parentHeight;
        return obtain;
    }
}
