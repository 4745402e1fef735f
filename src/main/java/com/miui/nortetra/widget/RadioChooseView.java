/*
 * A two-option radio group that chooses between a normal command and UDK mode. After inflation it
 * binds the two check boxes and their labels, sets the starting state from the stored local
 * command id, and sends every check change through updateRadioState. Choosing UDK can first
 * require a consent dialog; otherwise applyUdk stores the flag, notifies the toggle callback and
 * the click listener, and repaints the boxes. The udk flag is kept separately from the check
 * boxes, and updateCheckState keeps them in step; while ignoreCheckChange is set, onRadioChecked
 * returns at once.
 */
package com.miui.nortetra.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.miui.nortetra.R;
import com.miui.nortetra.udk.UdkDefineActivity;
import com.miui.nortetra.udk.UdkSettingActivity;

import miuix.appcompat.app.AlertDialog;
import miuix.visual.check.VisualCheckBox;
import miuix.visual.check.VisualCheckGroup;
import miuix.visual.check.VisualCheckedTextView;

import app.audio.PreferenceUtil;
import app.audio.CtaStatusUtils;
import logging.Logger2;

public class RadioChooseView extends VisualCheckGroup {
    private Context context;
    private VisualCheckBox normalCheckBox;
    private VisualCheckBox udkCheckBox;
    private VisualCheckedTextView normalText;
    private VisualCheckedTextView udkText;
    private AlertDialog ctaDialog;
    /**
     * The selected mode, separate from what the check boxes show; only setUDK writes it.
     */
    private boolean udk;
    /**
     * Starts true; when false, UDK is applied directly and the consent dialog is skipped.
     */
    private boolean needShowDialog = true;
    private boolean ignoreCheckChange = false;

    private OnRadioClickListener radioBtnClickListener;

    private UdkSettingActivity.ToggleCallback udkSettingListener;

    public RadioChooseView(Context context) {
        this(context, null);
    }

    public RadioChooseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.udk = false;
        this.context = context;
    }

    private void updateRadioState(boolean newState) {
        boolean oldState = isUDK();
        // Clicking the option that is already selected does nothing.
        if (oldState == newState) {
            Logger2.debug("RadioChooseView", "updateRadioState return ,same state . ");
            return;
        }
        // The dialog is shown only when all four hold: UDK is being chosen, dialogs are allowed,
        // there is no CTA status and consent has not been saved. The UDK box is then shown checked
        // while the udk flag stays false and no listener is called.
        if (newState
                && needShowDialog
                && !CtaStatusUtils.hasCtaStatus(getContext())
                && !PreferenceUtil.getBooleanWithDefault(getContext(), "voice_trigger_cta", false)) {
            showCtaDialog();
            updateCheckState(false, true);
        } else {
            applyUdk(newState);
        }
    }

    private void initState() {
        // Only the exact id "UDK" selects UDK; null or any other value means normal.
        boolean useUdk = "UDK".equals(PreferenceUtil.getLocalCommandId(context));
        setUDK(useUdk);
        updateCheckState(!useUdk, useUdk);
    }

    private void onRadioChecked(VisualCheckGroup group, int checkedId) {
        if (this.ignoreCheckChange) {
            return;
        }
        // Ids other than the two boxes are ignored.
        switch (checkedId) {
            case R.id.check_udk:
                updateRadioState(true);
                return;
            case R.id.check_normal:
                updateRadioState(false);
                return;
            default:
                return;
        }
    }

    /**
     * The cancel button puts the visuals back on normal and reports false to the click listener
     * only; the toggle callback is not called.
     */
    private void onCtaCancel(DialogInterface dialog, int which) {
        updateCheckState(true, false);
        if (radioBtnClickListener != null) {
            radioBtnClickListener.onRadioClick(false);
        }
    }

    /**
     * Saving the flag makes later UDK choices skip the dialog. applyUdk is not called here, so the
     * mode itself is not switched on.
     */
    private void onCtaConfirm(DialogInterface dialog, int which) {
        PreferenceUtil.saveBoolean(getContext(), "voice_trigger_cta", true);
        Intent intent = new Intent(getContext(), UdkDefineActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Runs on every dismissal, after either button, and forces the flag off. Clearing the
     * reference makes the next showCtaDialog build a new dialog.
     */
    private void onCtaDismiss(DialogInterface dialog) {
        setUDK(false);
        ctaDialog = null;
    }

    private void applyUdk(boolean enable) {
        setUDK(enable);
        if (udkSettingListener != null) {
            udkSettingListener.onToggle(enable);
        }
        if (radioBtnClickListener != null) {
            radioBtnClickListener.onRadioClick(enable);
        }
        updateCheckState(!enable, enable);
    }


    private void showCtaDialog() {
        // An existing dialog is reused and shown only if it is hidden.
        if (ctaDialog != null) {
            if (!ctaDialog.isShowing()) {
                ctaDialog.show();
            }
            return;
        }
        ctaDialog = new AlertDialog.a(getContext(), R.style.AlertDialog_Theme_DayNight)
                .H(getResources().getString(R.string.network_cta_title))
                .o(getResources().getString(R.string.network_cta_msg))
                .t(getResources().getString(R.string.network_cta_cancel), (dialog, which) -> onCtaCancel(dialog, which))
                .B(getResources().getString(R.string.network_cta_agree), (dialog, which) -> onCtaConfirm(dialog, which))
                .a();
        // Touching outside does not close it, so it is left through its buttons.
        ctaDialog.setCanceledOnTouchOutside(false);
        ctaDialog.setOnDismissListener(dialog -> onCtaDismiss(dialog));
        ctaDialog.show();
    }

    /**
     * Each label's colour follows its box: one colour resource when checked and another when
     * unchecked.
     */
    private void updateCheckState(boolean normalChecked, boolean udkChecked) {
        normalCheckBox.setChecked(normalChecked);
        normalText.setTextColor(ContextCompat.getColor(context, normalChecked ? R.color.radio_text_checked : R.color.radio_text_unchecked));
        udkCheckBox.setChecked(udkChecked);
        udkText.setTextColor(ContextCompat.getColor(context, udkChecked ? R.color.radio_text_checked : R.color.radio_text_unchecked));
        // The flag is cleared only after both boxes are set, so a flag raised by syncWithUdk
        // covers both setChecked calls.
        ignoreCheckChange = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The listener is installed before initState. initState sets the flag before the boxes, so
        // any check callback they trigger finds the same state and returns early.
        setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(group, checkedId));
        normalCheckBox = findViewById(R.id.check_normal);
        normalText = findViewById(R.id.text_normal);
        udkCheckBox = findViewById(R.id.check_udk);
        udkText = findViewById(R.id.text_udk);
        initState();
    }

    public boolean isUDK() {
        return this.udk;
    }

    public void setNeedShowDialog(boolean needShowDialog) {
        this.needShowDialog = needShowDialog;
    }

    public void setRadioBtnClickListener(OnRadioClickListener listener) {
        this.radioBtnClickListener = listener;
    }

    public void setUDK(boolean udk) {
        this.udk = udk;
    }

    public void setUDKListener(UdkSettingActivity.ToggleCallback listener) {
        this.udkSettingListener = listener;
    }

    /**
     * Repaints the boxes from the current flag without running the selection logic or notifying
     * listeners.
     */
    public void syncWithUdk() {
        ignoreCheckChange = true;
        updateCheckState(!isUDK(), isUDK());
    }

    public void enableRadio() {
        normalCheckBox.setEnabled(true);
        udkCheckBox.setEnabled(true);
    }

    public void disableRadio() {
        normalCheckBox.setEnabled(false);
        udkCheckBox.setEnabled(false);
    }

    /**
     * Closes the consent dialog when the view's host goes away.
     */
    public void onPause() {
        if (ctaDialog != null && ctaDialog.isShowing()) {
            ctaDialog.dismiss();
        }
    }

    /**
     * Unchecks both boxes; the udk flag is left as it is.
     */
    public void resetCheckState() {
        updateCheckState(false, false);
    }

    /**
     * Receives the newly chosen state; cancelling the dialog reports false.
     */
    public interface OnRadioClickListener {
        void onRadioClick(boolean enable);
    }
}
