package com.miui.nortetra;

import static android.app.Activity.RESULT_OK;
import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static com.miui.voicetrigger.TestVoice.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.miui.nortetra.enroll.SpokenTakes;
import com.miui.nortetra.setup.SetupTrainingDoneActivity;
import com.miui.nortetra.setup.SetupTrainingStartActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

/** Enrollment during first-boot setup: the setup screen, the training screen, RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class SetupTrainingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        ShadowAudioRecord.clearSource();
    }

    /** The voice assistant installed in its AI mode ("is_super_ai" in its meta-data). */
    static void installSuperAiAssistant(Application app) {
        PackageInfo assistant = new PackageInfo();
        assistant.packageName = "com.miui.voiceassist";
        assistant.applicationInfo = new android.content.pm.ApplicationInfo();
        assistant.applicationInfo.packageName = assistant.packageName;
        assistant.applicationInfo.metaData = new Bundle();
        assistant.applicationInfo.metaData.putBoolean("is_super_ai", true);
        shadowOf(app.getPackageManager()).installPackage(assistant);
    }

    @Test
    public void nextTrainsTheWakeWordAndSetupFinishesWithOk() throws Exception {
        new SpokenTakes().add(word(), 5).install();
        SetupTrainingActivity setup = start(SetupTrainingActivity.class, null);
        setup.findViewById(R.id.action_next).performClick();
        ShadowActivity.IntentForResult training = shadowOf(setup).getNextStartedActivityForResult();
        SetupRealTrainingActivity real = start(SetupRealTrainingActivity.class, training.intent);

        waitFor(() -> real.findViewById(R.id.layout_first_guide).getVisibility() == View.VISIBLE);
        real.findViewById(R.id.action_next).performClick();
        assertEquals(RESULT_OK, shadowOf(real).getResultCode());
        assertTrue(shadowOf(real).getResultIntent().getBooleanExtra("EnrollDone", false));

        shadowOf(setup).receiveResult(training.intent, RESULT_OK, shadowOf(real).getResultIntent());
        assertTrue(setup.isFinishing());
        assertEquals(RESULT_OK, shadowOf(setup).getResultCode());
    }

    @Test
    public void inAiModeTheAssistantsLongWakeSetupStartsAndTheSheetTrains() throws Exception {
        installSuperAiAssistant(app);
        new SpokenTakes().add(word(), 5).install();

        SetupTrainingActivity setup = start(SetupTrainingActivity.class, null);
        setup.findViewById(R.id.action_next).performClick();
        Intent longWake = StartedServices.next(app);
        assertEquals("com.miui.nortetra.ACTION_VOICE_TRIGGER_START_VOICEASSIST_FOR_SET_LONG_WAKE", longWake.getAction());
        assertTrue(longWake.getBooleanExtra("long_press_power", false));

        SetupTrainingStartActivity sheet = start(SetupTrainingStartActivity.class, shadowOf(setup).getNextStartedActivity());
        waitFor(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        Intent doneIntent = shadowOf(sheet).getNextStartedActivity();
        assertTrue(doneIntent.getBooleanExtra("success", false));
        SetupTrainingDoneActivity done = start(SetupTrainingDoneActivity.class, doneIntent);
        done.findViewById(R.id.action_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setup.isFinishing());
        assertEquals(RESULT_OK, shadowOf(setup).getResultCode());
        assertTrue(sheet.isFinishing());
    }
}
