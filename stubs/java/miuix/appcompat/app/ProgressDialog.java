/*
 * Stand-in for miuix's ProgressDialog (outside code, obfuscated names kept as the callers write
 * them): the framework android.app.ProgressDialog.
 */
package miuix.appcompat.app;

import android.content.Context;

public class ProgressDialog extends android.app.ProgressDialog {
    public ProgressDialog(Context context) {
        super(context);
    }

    /** Creates and shows a progress dialog with the given title and message. */
    public static ProgressDialog N(Context context, CharSequence title, CharSequence message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    /** Whether the progress is indeterminate. */
    public void H(boolean indeterminate) {
        setIndeterminate(indeterminate);
    }
}
