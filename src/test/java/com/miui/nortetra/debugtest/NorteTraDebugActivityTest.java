package com.miui.nortetra.debugtest;

import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.preference.ListPreference;

import app.audio.FileUtils;

import com.miui.nortetra.R;
import com.miui.voicetrigger.TestVoice;

import java.io.File;

import nortetra.core.ResourcePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NorteTraDebugActivityTest {

    @Test
    public void modelTestScoresTheEnrollmentRecordingsAgainstTheEnrolledModel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An XATX enrollment: five recordings kept as training audio and the voiceprint model built from them.
        TestVoice.enrollXatx(i -> {
            byte[] pcm = TestVoice.word(8000, 100 * i);
            FileUtils.byteArrayToFile(ResourcePaths.getEnrollDir("XATX") + File.separator + "training" + (i + 1) + ".pcm", pcm);
            return pcm;
        });

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_debug_settings).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NorteTraDebugActivity.class.getName(), started.getComponent().getClassName());
        NorteTraDebugActivity debug = Robolectric.buildActivity(NorteTraDebugActivity.class, started).setup().get();
        NorteTraDebugActivity.NorteTraDebugFragment fragment = (NorteTraDebugActivity.NorteTraDebugFragment)
                debug.getSupportFragmentManager().findFragmentByTag("NorteTraDebugActivity");
        ListPreference xatxTests = fragment.findPreference("pref_xata_test");
        assertTrue(xatxTests.callChangeListener("xiaoaiModelTest"));

        String expected = "xiaoaiModelTest: 5 of 5 recordings pass the model";
        waitFor(() -> ShadowLog.getLogsForTag("AudioConstants").stream().anyMatch(item -> item.msg.startsWith(expected)));
        assertTrue(ShadowLog.getLogsForTag("AudioConstants").stream().anyMatch(item -> item.msg.startsWith(expected)));
    }
}
