/*
 * Shows the group-awake guide: a scrollable custom view in an AlertDialog whose single button
 * walks the Bluetooth checks. One instance can be reused: show keeps the last dialog only through
 * a WeakReference and builds a new one only when none is showing. Each show call stores the
 * context, the action flag and the dismiss callback, which onButtonClick later reads. The context
 * must be an Activity, because the button handler casts it for permission and Bluetooth requests.
 */
package com.miui.nortetra.udk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.miui.nortetra.R;
import com.xiaomi.mdspeech.MdSpeechManager;

import nortetra.core.AppEnvironment;

import java.lang.ref.WeakReference;

import miuix.appcompat.app.AlertDialog;

import com.bumptech.glide.load.DecodeFormat;

import app.audio.PreferenceUtil;
import app.audio.PrivacyStateChecker;
import app.audio.SuperAiUtil;
import app.audio.DialogUtils;

public class UdkGuideDialog {
    /**
     * Raw WeakReference to the last created AlertDialog; it is read back with a cast in show.
     */
    WeakReference dialogRef;
    Context context;
    /**
     * When false, the button only closes the dialog.
     */
    boolean actionEnabled;
    private DialogInterface.OnClickListener clickListener = this::onButtonClick;
    private DialogDismissCallback dismissCallback;

    public interface DialogDismissCallback {
        void onDismiss();
    }

    private View createContentView(Context context) {
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.group_awake_dialog_view, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.video_view_container);
        // The text is replaced only when the hidden switch is off.
        if (!MdSpeechManager.getInstance().isHiddenSwitch()) {
            ((TextView) inflate.findViewById(R.id.group_awake_dialog_view_title)).setText(R.string.group_awake_dialog_text);
        }
        // One of two image resources is chosen by SuperAiUtil.isSuperAi() and handed, with the
        // image view, to Glide.
        Glide.with(context).asBitmap().load(SuperAiUtil.isSuperAi() ? R.drawable.group_awake_guide_super : R.drawable.group_awake_guide).transform(new FitCenter()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565).into(imageView);
        return inflate;
    }


    private void onButtonClick(DialogInterface dialogInterface, int i) {
        if (!actionEnabled) {
            dialogInterface.dismiss();
            return;
        }
        // The deny flag is reset first and set to true only when the system says a rationale
        // should be shown for BLUETOOTH_CONNECT.
        PreferenceUtil.saveBoolean(AppEnvironment.getContext(), "pref_key_group_awake_denynotask", false);
        if (!PrivacyStateChecker.hasBluetoothPermissions(context)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, "android.permission.BLUETOOTH_CONNECT")) {
                PreferenceUtil.saveBoolean(AppEnvironment.getContext(), "pref_key_group_awake_denynotask", true);
            }
            PrivacyStateChecker.ensureBluetoothPermissions(context);
        } else if (MdSpeechManager.getInstance().shouldOpenBT(context)) {
            PrivacyStateChecker.requestBluetoothEnable((Activity) context);
        } else {
            DialogDismissCallback dialogDismissCallback = dismissCallback;
            if (dialogDismissCallback != null) {
                dialogDismissCallback.onDismiss();
            }
        }
        // The dialog closes on every path.
        dialogInterface.dismiss();
    }


    public synchronized void show(Context context2, boolean z, DialogDismissCallback dialogDismissCallback) {
        AlertDialog alertDialog = dialogRef != null ? (AlertDialog) dialogRef.get() : null;
        // A call while the previous dialog is still showing changes nothing, including the stored
        // flag and callback.
        if (alertDialog == null || !alertDialog.isShowing()) {
            context = context2;
            actionEnabled = z;
            dismissCallback = dialogDismissCallback;
            View createContentView = createContentView(context2);
            ScrollView scrollView = new ScrollView(context2);
            scrollView.addView(createContentView);
            AlertDialog create = DialogUtils.showCustomViewDialog(context2, R.string.group_awake_dialog_title, scrollView, R.string.group_awake_dialog_confirm, clickListener);
            dialogRef = new WeakReference<>(create);
        }
    }
}
