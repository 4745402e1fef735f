/*
 * Stand-in for miuix's arrow action sheet (outside UI library): only the side and corner its
 * arrow points from, which ArrowActionSheetPanel lays out.
 */
package miuix.internal.widget;

public class ArrowActionSheet {
    public enum ArrowMode {
        ARROW_LEFT_MODE, ARROW_LEFT_TOP_MODE, ARROW_LEFT_BOTTOM_MODE,
        ARROW_TOP_MODE, ARROW_TOP_LEFT_MODE, ARROW_TOP_RIGHT_MODE,
        ARROW_RIGHT_MODE, ARROW_RIGHT_TOP_MODE, ARROW_RIGHT_BOTTOM_MODE,
        ARROW_BOTTOM_MODE, ARROW_BOTTOM_LEFT_MODE, ARROW_BOTTOM_RIGHT_MODE
    }
}
