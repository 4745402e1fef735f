/*
 * Shows a chooser dialog built around a RadioChooseView, and its positive button starts either
 * UdkDefineActivity or TrainingActivity depending on isUDK(). Before UdkDefineActivity opens,
 * consent is checked in two places: a content provider status and the stored "voice_trigger_cta"
 * preference. If neither grants it, a second consent dialog appears, and agreeing there saves the
 * preference and opens the activity. The caller's dismiss listener is told only when the user
 * leaves the chooser without confirming, or leaves the consent dialog without agreeing. The
 * Context is held weakly, so each entry point returns early once it is gone.
 */
package com.miui.nortetra.widget;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miui.nortetra.R;
import com.miui.nortetra.TrainingActivity;
import com.miui.nortetra.NorteTraApplication;
import com.miui.nortetra.udk.UdkDefineActivity;
import com.miui.nortetra.utils.CommonUtils;
import com.miui.nortetra.xiaomiHub.PreferenceHelper;

import java.lang.ref.WeakReference;

import miui.app.AlertDialog;

public class PickTriggerDialog {
    private static final String TAG = PickTriggerDialog.class.getSimpleName();
    /**
     * Weak so this holder never keeps the Context alive, and every method checks get() before
     * building anything.
     */
    private WeakReference mContextRef;
    private Dialog dialog;
    /**
     * Set by the positive button before the dialog dismisses itself, so the dismiss listener can
     * tell a confirmation from a cancel.
     */
    private boolean isPositiveBtnClicked;
    private AlertDialog ctaAlertDialog;
    /**
     * Read only by the consent dialog's dismiss listener to decide whether the user backed out.
     */
    private boolean isCtaAllowed;
    private RadioChooseView radioChooseView;

    private onDialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(onDialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    public interface onDialogDismissListener {
        void onDialogDismiss();
    }

    public PickTriggerDialog(Context pContext) {
        mContextRef = new WeakReference<>(pContext);
    }

    public void showDialog() {
        if (mContextRef.get() == null) {
            return;
        }
        // The chooser is built once; later calls re-show the same dialog and views instead of
        // inflating new ones.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }
        Context context = (Context) mContextRef.get();
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_pick_trigger, null);
        final TextView titleText = linearLayout.findViewById(R.id.pick_tip_title);
        final TextView descText = linearLayout.findViewById(R.id.pick_tip_desc);
        radioChooseView = (RadioChooseView) LayoutInflater.from(context).inflate(R.layout.radio_choose_view, null);
        radioChooseView.setNeedShowDialog(false);
        radioChooseView.setPadding(0, 0, 0, 0);
        radioChooseView.setUDK(false);
        radioChooseView.setRadioBtnClickListener(new RadioChooseView.OnRadioClickListener() {
            @Override
            public void onRadioClick(boolean isUDK) {
                // Swaps the tip title and description so they describe the option just selected.
                if (isUDK) { // choose udk
                    titleText.setText(context.getString(R.string.pick_dialog_tip));
                    descText.setText(context.getString(R.string.pick_dialog_tip_content));
                } else { // choose xiaoai
                    titleText.setText(context.getString(R.string.pick_dialog_xiaoai_tip));
                    descText.setText(context.getString(R.string.pick_dialog_xiaoai_tip_content));
                }
            }
        });
        // Index 0 puts the radio view above the tip texts already in the inflated layout.
        linearLayout.addView(radioChooseView, 0);
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.pick_dialog_title)
                .setView(linearLayout)
                .setPositiveButton(R.string.pick_trigger_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isPositiveBtnClicked = true;
                        // The UDK path needs consent. Either the provider reports a non-negative
                        // status or an earlier agreement was saved; otherwise the consent dialog
                        // is shown instead.
                        if (radioChooseView.isUDK()) {
                            if (isCTAStatusAvailable(NorteTraApplication.getContext())
                                    || PreferenceHelper.getValue(NorteTraApplication.getContext(), "voice_trigger_cta", false)) {
                                Intent intent = new Intent(context, UdkDefineActivity.class);
                                context.startActivity(intent);
                            } else {
                                showCtaDialog();
                            }
                        } else {
                            TrainingActivity.startActivity(context);
                        }
                    }
                })
                .create();
        // Runs on every dismiss, including after the positive button. The flag is cleared
        // afterwards so the next showing starts as a cancel again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                radioChooseView.onPause();
                if (!isPositiveBtnClicked && dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss();
                }
                isPositiveBtnClicked = false;
            }
        });
        dialog.show();
    }

    private void showCtaDialog() {
        if (mContextRef.get() == null) {
            return;
        }
        // Unlike the chooser, this dialog is nulled on dismiss, so in practice the reuse branch
        // only covers a call made while it still exists.
        if (ctaAlertDialog != null) {
            if (!ctaAlertDialog.isShowing()) {
                ctaAlertDialog.show();
            }
            return;
        }
        final Context context = (Context) mContextRef.get();
        int dialogTheme;
        if (CommonUtils.isDarkModeSupported()) {
            dialogTheme = miui.R.style.Theme_DayNight_Dialog;
        } else {
            dialogTheme = miui.R.style.Theme_Light_Dialog;
        }
        ctaAlertDialog = new AlertDialog.Builder(context, dialogTheme).setTitle(context.getString(R.string.network_cta_title))
                .setMessage(context.getString(R.string.network_cta_msg))
                .setNegativeButton(context.getString(R.string.network_cta_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isCtaAllowed = false;
                    }
                })
                .setPositiveButton(context.getString(R.string.network_cta_agree), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isCtaAllowed = true;
                        // Saving consent makes the preference check in the positive-button handler
                        // pass next time, so this dialog is skipped from then on.
                        PreferenceHelper.setValue(NorteTraApplication.getContext(), "voice_trigger_cta", true);
                        Intent intent = new Intent(context, UdkDefineActivity.class);
                        context.startActivity(intent);
                    }
                })
                .create();
        // Stops a stray outside tap from dismissing without a choice; the back key can still
        // dismiss it.
        ctaAlertDialog.setCanceledOnTouchOutside(false);
        ctaAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Negative button or back both leave isCtaAllowed false here, and in those cases
                // the caller is notified as a cancel.
                if (!isCtaAllowed && dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss();
                }
                // Cleared so the next showCtaDialog builds a fresh dialog rather than re-showing a
                // dismissed one.
                ctaAlertDialog = null;
            }
        });
        ctaAlertDialog.show();
    }

    /**
     * Reads the "cta_status" column of the first row and parses it as an int. mode starts at -1,
     * so a null cursor, an empty cursor or any exception (for example a non-numeric value) yields
     * false. The cursor is closed on every path, and a non-Exception Throwable is rethrown after
     * closing.
     */
    private boolean isCTAStatusAvailable( Context context) {
        Cursor query;
        int mode= -1;
        Uri uri = Uri.parse("content://com.miui.voiceassist.xiaoai.manager.provider/cta/status");
        query = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            query = contentResolver.query(uri, null, null, null, null);
            if (query != null && query.moveToFirst()) {
                // Example: a stored "2" parses to 2 and the method returns true; a missing row
                // leaves -1 and it returns false.
                mode = Integer.parseInt(query.getString(query.getColumnIndex("cta_status")));
            }
            if (query != null) {
                try {
                    query.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            Log.e(TAG, "", e2);
            if (query != null) {
                try {
                    query.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (query != null) {
                try {
                    query.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
        Log.e(TAG, "cta_status mode: " + mode);
        return mode >= 0;
    }
}
