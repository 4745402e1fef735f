/*
 * Stand-in for miuix's vertical snap helper (outside UI library), the twin of
 * HorizontalSnapHelper for vertical lists: SpringSnapHelper.onFling only asks whether a helper is
 * one, and nothing in the tree creates one.
 */
package miuix.recyclerview.widget;

public abstract class VerticalSnapHelper extends SpringSnapHelper {
}
