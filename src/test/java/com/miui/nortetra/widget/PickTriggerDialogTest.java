package com.miui.nortetra.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.miui.nortetra.R;
import com.miui.nortetra.TrainingActivity;
import com.miui.nortetra.udk.UdkDefineActivity;
import com.miui.nortetra.xiaomiHub.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickTriggerDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AlertDialog pick(boolean udk) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new PickTriggerDialog(host).showDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (udk) {
            dialog.findViewById(R.id.check_udk).performClick();
            assertEquals(app.getString(R.string.pick_dialog_tip), ((TextView) dialog.findViewById(R.id.pick_tip_title)).getText().toString());
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void defaultWordStartsItsTraining() {
        pick(false);
        assertEquals(TrainingActivity.class.getName(), nextStarted());
    }

    @Test
    public void customWordAsksConsentFirstThenOpensTheWordScreen() {
        AlertDialog picker = pick(true);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(picker, consent);
        assertEquals(null, nextStarted());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UdkDefineActivity.class.getName(), nextStarted());
        assertTrue(PreferenceHelper.getValue(app, "voice_trigger_cta", false));
    }

    @Test
    public void customWordWithConsentGivenOpensTheWordScreenAtOnce() {
        PreferenceHelper.setValue(app, "voice_trigger_cta", true);
        pick(true);
        assertEquals(UdkDefineActivity.class.getName(), nextStarted());
    }
}
