/*
 * Stand-in for miuix's bottom-sheet behaviour (outside code), under the obfuscated names the
 * callers use. The stand-in sheet is always shown whole and expanded and cannot be dragged, so
 * these settings change nothing.
 */
package miuix.bottomsheet;

public class BottomSheetBehavior {
    /** Whether the sheet can be dragged. */
    public void V(boolean draggable) {
    }

    /** The sheet's mode: 1 on phones, 2 on large screens. */
    public void S(int mode) {
    }

    /** Whether the sheet fits its content. */
    public void P(boolean fitToContents) {
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
    }

    /** 3 is expanded. */
    public void setState(int state) {
    }
}
