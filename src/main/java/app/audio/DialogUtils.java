/*
 * Builds and shows dialogs through the UI library's AlertDialog builder, calling its methods by
 * their short names as they stand. There are four kinds: a dialog whose OK button finishes its
 * activity, a one-button text dialog, a custom-view dialog returned to the caller, and a
 * two-button confirmation. The confirmation's message resource depends on night mode, and it
 * carries a fixed comment line.
 */
package app.audio;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.miui.nortetra.R;
import miuix.appcompat.app.AlertDialog;

import logging.Logger2;

public abstract class DialogUtils {
    /**
     * The dark-theme message id. It is used unless the context is not in night mode.
     */
    private static int nightMessage = R.string.enroll_confirm_message_dark;

    private static void finishActivity(Activity activity, DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    public static void showFinishDialog(Activity activity, String str, String str2) {
        // Returns without showing anything when the activity is already finishing.
        if (activity.isFinishing()) {
            Logger2.w("DialogUtils", "activity is finishing");
            return;
        }
        AlertDialog.a builder = new AlertDialog.a(activity);
        // A null title or message is left unset on the builder.
        if (str != null) {
            builder.H(str);
        }
        if (str2 != null) {
            builder.o(str2);
        }
        // Pressing the button finishes the activity. The dialog and button index passed to the
        // lambda are ignored.
        builder.A(android.R.string.ok, (dialog, which) ->  finishActivity(activity, dialog, which));
        builder.K();
    }

    public static void showSimpleDialog(Context context, int i, int i2, int i3, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.a builder = new AlertDialog.a(context);
        builder.G(i);
        builder.n(i2);
        builder.A(i3, onClickListener);
        builder.a().show();
    }

    public static AlertDialog showCustomViewDialog(Context context, int i, View view, int i2, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.a builder = new AlertDialog.a(context);
        builder.G(i);
        builder.J(view);
        builder.s(i2, onClickListener);
        // The shown dialog is returned so the caller can keep a handle on it, for example to
        // dismiss it.
        AlertDialog dialog = builder.a();
        dialog.show();
        return dialog;
    }

    public static void showTwoButtonDialog(Context context, int i, int i2, int i3, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        int message = nightMessage;
        // Outside night mode the light-theme message id replaces the default.
        if (!ThemeUtils.isNightMode(context)) {
            message = R.string.enroll_confirm_message;
        }
        AlertDialog.a builder = new AlertDialog.a(context);
        builder.G(i);
        builder.n(message);
        builder.f(R.string.enroll_confirm_comment);
        builder.s(i2, onClickListener);
        builder.A(i3, onClickListener2);
        builder.a().show();
    }
}
