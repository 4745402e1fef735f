/*
 * Stand-in for miui's AlertDialog and its Builder (outside code): a framework
 * android.app.AlertDialog that can carry a check box under its message. The builder sets the
 * dialog up as it goes.
 */
package miui.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class AlertDialog extends android.app.AlertDialog {
    private CheckBox checkBox;

    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /** The message's view once the dialog is shown, else null. */
    public TextView getMessageView() {
        return findViewById(android.R.id.message);
    }

    public boolean isChecked() {
        return checkBox != null && checkBox.isChecked();
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            dialog = new AlertDialog(context, theme);
        }

        public Builder setTitle(int title) {
            return setTitle(dialog.getContext().getText(title));
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(dialog.getContext().getText(message));
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setView(View view) {
            dialog.setView(view);
            return this;
        }

        public Builder setCheckBox(boolean checked, CharSequence text) {
            dialog.checkBox = new CheckBox(dialog.getContext());
            dialog.checkBox.setChecked(checked);
            dialog.checkBox.setText(text);
            return setView(dialog.checkBox);
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(dialog.getContext().getText(text), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(dialog.getContext().getText(text), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public AlertDialog create() {
            return dialog;
        }

        public AlertDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
