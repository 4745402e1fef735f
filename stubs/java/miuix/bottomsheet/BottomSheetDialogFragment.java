/*
 * Stand-in for miuix's BottomSheetDialogFragment (outside code): an androidx DialogFragment whose
 * dialog is a BottomSheetDialog.
 */
package miuix.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }
}
