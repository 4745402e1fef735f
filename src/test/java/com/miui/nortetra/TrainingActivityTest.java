package com.miui.nortetra;

import static com.miui.nortetra.enroll.SpokenTakes.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miui.nortetra.findPhone.FindPhoneTrainingActivity;
import com.miui.nortetra.udk.UdkTrainingActivity;
import com.miui.voicetrigger.TestVoice;
import com.qualcomm.qti.sva.controller.Global;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AsrCheckServer;

/** The Qualcomm enrollment screens: five takes, each verified, then the model and the zipped takes. */
@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {
    private AsrCheckServer asr;

    @After
    public void tearDown() {
        if (asr != null) {
            asr.stop();
        }
    }

    private static <T extends Activity> T enroll(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        View start = activity.findViewById(R.id.lyt_training_start);
        waitFor(() -> start.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_start).performClick();
        return activity;
    }

    private static void done(Activity activity) throws InterruptedException {
        View done = activity.findViewById(R.id.lyt_training_done);
        waitFor(() -> done.getVisibility() == View.VISIBLE);
    }

    private static void askedAgain(Activity activity, int reason) throws InterruptedException {
        String again = activity.getResources().getStringArray(R.array.enroll_step_failed_new)[reason];
        TextView hint = activity.findViewById(R.id.txv_step_hint);
        waitFor(() -> again.contentEquals(hint.getText()));
    }

    @Test
    public void fiveClearTakesTrainTheVoiceModelAndZipTheTakes() throws Exception {
        TestVoice.repeat(TestVoice.word(8000, 150));
        done(enroll(TrainingActivity.class, null));
        assertTrue(new File(Global.PATH_ROOT, "小爱同学.udm").exists());
        assertTrue(new File(Global.PATH_ROOT, "trainings.zip").exists());
    }

    @Test
    public void aTakeInNoiseIsRejectedAndAskedForAgain() throws Exception {
        TestVoice.repeat(TestVoice.word(1400, 150));
        askedAgain(enroll(TrainingActivity.class, null), 3);
        assertFalse(new File(Global.PATH_ROOT, "小爱同学.udm").exists());
    }

    @Test
    public void findPhoneTakesTrainTheFindPhoneModel() throws Exception {
        TestVoice.repeat(TestVoice.word(8000, 150));
        done(enroll(FindPhoneTrainingActivity.class, null));
        assertTrue(new File(Global.PATH_ROOT, "小爱你在哪.udm").exists());
        assertTrue(new File(Global.PATH_ROOT, "xanzn_trainings.zip").exists());
    }

    private Intent customWord(String heard) throws Exception {
        asr = AsrCheckServer.start(heard);
        System.setProperty("nortetra.asr_url", asr.url());
        return new Intent().putExtra("word", "小爱你好").putExtra("accuracy", "0.8");
    }

    @Test
    public void customWordTakesThatTheRecognizerHearsTrainTheCustomModel() throws Exception {
        TestVoice.repeat(TestVoice.word(8000, 150));
        done(enroll(UdkTrainingActivity.class, customWord("小爱你好")));
        assertTrue(new File(Global.PATH_ROOT, "小爱自定义唤醒词.udm").exists());
    }

    @Test
    public void aCustomWordTakeOfOtherWordsIsRejected() throws Exception {
        TestVoice.repeat(TestVoice.word(8000, 150));
        askedAgain(enroll(UdkTrainingActivity.class, customWord("今天天气")), 6);
    }
}
