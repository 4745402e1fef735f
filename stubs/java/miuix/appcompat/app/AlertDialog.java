/*
 * Stand-in for miuix's AlertDialog and its builder (outside code, the builder's obfuscated names
 * kept as the callers write them): a framework android.app.AlertDialog. The builder sets the
 * dialog up as it goes; Builder is the same builder under its plain name.
 */
package miuix.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /** The message's view once the dialog is shown, else null. */
    public TextView h() {
        return findViewById(android.R.id.message);
    }

    public static class a {
        private final AlertDialog dialog;
        private CharSequence message;
        private CharSequence comment;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int theme) {
            dialog = new AlertDialog(context, theme);
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            return dialog;
        }

        /** Shows the dialog. */
        public AlertDialog K() {
            dialog.show();
            return dialog;
        }

        /** Title. */
        public a G(int title) {
            return H(dialog.getContext().getText(title));
        }

        public a H(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        /** Message. */
        public a n(int message) {
            return o(dialog.getContext().getText(message));
        }

        public a o(CharSequence message) {
            this.message = message;
            return showMessage();
        }

        /** Comment: a note shown under the message. */
        public a f(int comment) {
            this.comment = dialog.getContext().getText(comment);
            return showMessage();
        }

        private a showMessage() {
            dialog.setMessage(message == null ? comment
                    : comment == null ? message : message + "\n\n" + comment);
            return this;
        }

        /** Custom content view. */
        public a J(View view) {
            dialog.setView(view);
            return this;
        }

        /** Whether back and an outside touch cancel the dialog. */
        public a e(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** Positive button. */
        public a A(int text, DialogInterface.OnClickListener listener) {
            return B(dialog.getContext().getText(text), listener);
        }

        public a B(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** Negative button. */
        public a s(int text, DialogInterface.OnClickListener listener) {
            return t(dialog.getContext().getText(text), listener);
        }

        public a t(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }
    }

    public static class Builder extends a {
        public Builder(Context context) {
            super(context);
        }
    }
}
