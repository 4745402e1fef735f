/*
 * Stand-in for miuix's dim levels (outside UI library): how much a floating window darkens what
 * lies under it, in a light and in a dark theme.
 */
package dim;

public final class DimAlpha {
    public static final float light = 0.3f;
    public static final float dark = 0.6f;

    private DimAlpha() {
    }
}
