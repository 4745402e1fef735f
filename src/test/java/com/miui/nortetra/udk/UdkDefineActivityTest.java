package com.miui.nortetra.udk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.miui.nortetra.R;
import com.miui.nortetra.WakeTrainingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.WakeWordCheckServer;

@RunWith(RobolectricTestRunner.class)
public class UdkDefineActivityTest {
    private WakeWordCheckServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        server = WakeWordCheckServer.start();
        System.setProperty("nortetra.check_word_url", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("nortetra.check_word_url");
        server.stop();
    }

    private UdkDefineActivity check(String word) throws Exception {
        UdkDefineActivity activity = Robolectric.buildActivity(UdkDefineActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_words)).setText(word);
        Button button = activity.findViewById(R.id.check_button);
        if (button.isEnabled()) {
            button.performClick();
        }
        // The check runs on a background dispatcher and answers on the main thread.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void acceptedWordOpensTrainingForThatWord() throws Exception {
        check("hey bot");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WakeTrainingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hey bot", started.getStringExtra("word"));
        assertEquals("UDK", started.getStringExtra("commandId"));
        assertEquals("0.85", started.getStringExtra("accuracy"));
    }

    @Test
    public void refusedWordShowsTheReason() throws Exception {
        check("r2d2");
        assertEquals("Use letters only", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void typedWordStaysWhenTheScreenComesBack() {
        ActivityController<UdkDefineActivity> screen = Robolectric.buildActivity(UdkDefineActivity.class).setup();
        EditText word = screen.get().findViewById(R.id.edit_words);
        word.setText("hey bot");
        screen.pause().stop().restart().start().resume();
        assertEquals("hey bot", word.getText().toString());
    }

    @Test
    public void blankWordCannotBeChecked() throws Exception {
        UdkDefineActivity activity = check("   ");
        assertFalse(activity.findViewById(R.id.check_button).isEnabled());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unreachableCheckShowsTheNetworkError() throws Exception {
        server.stop();
        check("hey robot");
        assertEquals(app.getString(R.string.voice_trigger_train_net_error), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }
}
