/*
 * Stand-in for miuix's BottomSheetDialog (outside code): a framework dialog that sits at the bottom
 * of the screen, with the sheet's behaviour under the obfuscated name b() the callers use.
 */
package miuix.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomSheetDialog extends Dialog {
    private final BottomSheetBehavior behavior = new BottomSheetBehavior();

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The sheet's behaviour. */
    public BottomSheetBehavior b() {
        return behavior;
    }
}
