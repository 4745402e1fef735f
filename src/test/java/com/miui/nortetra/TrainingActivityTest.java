package com.miui.nortetra;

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
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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

    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        return done.getAsBoolean();
    }

    private static <T extends Activity> T enroll(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        View start = activity.findViewById(R.id.lyt_training_start);
        assertTrue(await(() -> start.getVisibility() == View.VISIBLE));
        activity.findViewById(R.id.btn_start).performClick();
        return activity;
    }

    private static boolean done(Activity activity) throws InterruptedException {
        View done = activity.findViewById(R.id.lyt_training_done);
        return await(() -> done.getVisibility() == View.VISIBLE);
    }

    private static boolean askedAgain(Activity activity, int reason) throws InterruptedException {
        String again = activity.getResources().getStringArray(R.array.enroll_step_failed_new)[reason];
        TextView hint = activity.findViewById(R.id.txv_step_hint);
        return await(() -> again.contentEquals(hint.getText()));
    }

    @Test
    public void fiveClearTakesTrainTheVoiceModelAndZipTheTakes() throws Exception {
        TestVoice.repeat(TestVoice.word(8000, 150));
        assertTrue(done(enroll(TrainingActivity.class, null)));
        assertTrue(new File(Global.PATH_ROOT, "小爱同学.udm").exists());
        assertTrue(new File(Global.PATH_ROOT, "trainings.zip").exists());
    }

    @Test
    public void aTakeInNoiseIsRejectedAndAskedForAgain() throws Exception {
        TestVoice.repeat(TestVoice.word(1400, 150));
        assertTrue(askedAgain(enroll(TrainingActivity.class, null), 3));
        assertFalse(new File(Global.PATH_ROOT, "小爱同学.udm").exists());
    }

    @Test
    public void findPhoneTakesTrainTheFindPhoneModel() throws Exception {
        TestVoice.repeat(TestVoice.word(8000, 150));
        assertTrue(done(enroll(FindPhoneTrainingActivity.class, null)));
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
        assertTrue(done(enroll(UdkTrainingActivity.class, customWord("小爱你好"))));
        assertTrue(new File(Global.PATH_ROOT, "小爱自定义唤醒词.udm").exists());
    }

    @Test
    public void aCustomWordTakeOfOtherWordsIsRejected() throws Exception {
        TestVoice.repeat(TestVoice.word(8000, 150));
        assertTrue(askedAgain(enroll(UdkTrainingActivity.class, customWord("今天天气")), 6));
    }
}
