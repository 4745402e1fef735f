package com.miui.nortetra;

import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static com.miui.voicetrigger.TestVoice.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.miui.nortetra.enroll.SpokenTakes;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import app.audio.ErrorStrings;
import app.audio.PreferenceUtil;
import nortetra.core.ResourcePaths;
import stubs.server.TrainingUploadServer;

/** Wake-word enrollment: the start page, five takes through the microphone, training, done or error. */
@RunWith(RobolectricTestRunner.class)
public class WakeTrainingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen that opens enrollment. */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    private TrainingUploadServer server;
    private ActivityController<WakeTrainingActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TrainingUploadServer(tmp.newFolder());
        System.setProperty("nortetra.upload.url", server.getUrl());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ShadowAudioRecord.clearSource();
        server.stop();
    }

    /** Starts the screen from the launcher's intent and confirms the start page. */
    private WakeTrainingActivity startAndConfirm() throws Exception {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        controller = Robolectric.buildActivity(WakeTrainingActivity.class, intent).setup();
        WakeTrainingActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.start_button) != null);
        activity.findViewById(R.id.start_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return activity;
    }

    @Test
    public void enrollsTheWakeWordFromFiveTakes() throws Exception {
        SpokenTakes takes = new SpokenTakes().add(word(), 5).install();
        WakeTrainingActivity.LAUNCHER.startWithFrom(caller, "xiaoai_setting__voice_wakeup");
        WakeTrainingActivity activity = startAndConfirm();

        waitFor(() -> activity.findViewById(R.id.btn_continue) != null);
        assertEquals(5, takes.opened.get());
        assertTrue(new File(ResourcePaths.getTempModelPath("XATX", 0)).isFile());
        assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), "voice_assist_completed"));
        Intent restart = StartedServices.next(app);
        assertEquals("com.miui.nortetra.ACTION_RESTART_VOICE_TRIGGER_WRAPPER", restart.getAction());
        waitFor(() -> server.getUploads().length == 1);

        // on to the settings
        activity.findViewById(R.id.btn_continue).performClick();
        assertEquals("from_recording_done_start_activity", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
    }

    @Test
    public void aTakeWithoutSpeechIsRejectedAndFiveTakesAreNeeded() throws Exception {
        SpokenTakes takes = new SpokenTakes().add(word(), 1).add(word(0, 0), 1).add(word(), 3).install();
        WakeTrainingActivity.LAUNCHER.startWithFrom(caller, "xiaoai_setting__voice_wakeup");
        WakeTrainingActivity activity = startAndConfirm();

        // the silent take is taken again, and after four good takes the fifth is awaited
        waitFor(() -> takes.opened.get() >= 7);
        assertEquals(5, activity.getCurrentStep());
        assertEquals(ErrorStrings.INSTANCE.getErrorString(2),
                ((TextView) activity.findViewById(R.id.talk_title_hint)).getText().toString());
        assertFalse(new File(ResourcePaths.getTempModelPath("XATX", 0)).exists());
        assertNull(activity.findViewById(R.id.btn_continue));

        takes.add(word(), 1);
        waitFor(() -> activity.findViewById(R.id.btn_continue) != null);
    }

    @Test
    public void aCustomWordIsSavedWithItsAccuracyOnTheSuperPages() throws Exception {
        SetupTrainingActivityTest.installSuperAiAssistant(app);
        new SpokenTakes().add(word(), 5).install();
        WakeTrainingActivity.LAUNCHER.startUdk(caller, "", "0.82", "hello robot", false);
        WakeTrainingActivity activity = startAndConfirm();
        assertEquals("Say \"hello robot\"", ((TextView) activity.findViewById(R.id.fragment_start_textView)).getText().toString());

        waitFor(() -> activity.findViewById(R.id.txv_step_count) != null);
        waitFor(() -> activity.findViewById(R.id.tv_guide) != null);
        assertEquals("\"hello robot\"", ((TextView) activity.findViewById(R.id.tv_guide)).getText().toString());
        assertEquals("hello robot", PreferenceUtil.getUdkKeyphrase(app));
        assertEquals("0.82", PreferenceUtil.getUdkAccuracy(app));
    }

    @Test
    public void aFailedTrainingLeadsToTheErrorPageAndBackToRetry() throws Exception {
        SpokenTakes takes = new SpokenTakes().add(word(), 10).install();
        WakeTrainingActivity.LAUNCHER.startWithFrom(caller, "0");
        // the engine cannot write its model where a folder stands
        File model = new File(ResourcePaths.getTempModelPath("XATX", 1));
        new File(model, "x").mkdirs();
        new File(ResourcePaths.getTempModelPath("XATX", 0)).delete();
        WakeTrainingActivity activity = startAndConfirm();

        waitFor(() -> activity.findViewById(R.id.btn_restart) != null);
        assertFalse(new File(ResourcePaths.getTempModelPath("XATX", 0)).exists());

        new File(model, "x").delete();
        model.delete();
        activity.findViewById(R.id.btn_restart).performClick();
        waitFor(() -> activity.findViewById(R.id.btn_continue) != null);
        assertEquals(10, takes.opened.get());
    }
}
