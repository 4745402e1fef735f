package app.ixnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.miui.nortetra.wakeup.MixEngineVersion;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.audio.PreferenceUtil;
import nortetra.core.ResourcePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnrollUpgradeManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The five takes of the wake word as enrollment stores them: training_audio/xatx/xatx.zip. */
    private static void storeTakes() throws Exception {
        storeTakes(6000);
    }

    /** The same, the first take spoken at this amplitude (0: silence). */
    private static void storeTakes(int firstAmplitude) throws Exception {
        File zip = new File(ResourcePaths.getEnrollZipPath("XATX"));
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int take = 1; take <= 5; take++) {
                byte[] pcm = new byte[32000];
                for (int i = 0; i < pcm.length / 2; i++) {
                    short sample = (short) ((take == 1 ? firstAmplitude : 6000) * Math.sin(2 * Math.PI * (180 + 10 * take) * i / 16000.0));
                    pcm[2 * i] = (byte) sample;
                    pcm[2 * i + 1] = (byte) (sample >> 8);
                }
                out.putNextEntry(new ZipEntry("training" + take + ".pcm"));
                out.write(pcm);
            }
        }
    }

    /** The upgrade task of the app's start, or the forced one of the test action, run until it is done. */
    private void runUpgrade(boolean force) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        EnrollTaskBase.TaskCallback callback = new EnrollTaskBase.TaskCallback() {
            @Override
            public void onDone(int state) {
                done.countDown();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onPhraseEnd(StatsReport result) {
            }
        };
        EnrollUpgradeManager.getInstance().addListener(callback);
        if (force) {
            EnrollUpgradeManager.getInstance().startTaskForTest(app, 180000L);
        } else {
            EnrollUpgradeManager.getInstance().startTask(app);
        }
        for (int i = 0; i < 1000 && !done.await(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        EnrollUpgradeManager.getInstance().removeListener(callback);
        assertEquals(0, done.getCount());
        assertTrue(EnrollUpgradeManager.getInstance().isIdle());
    }

    @Test
    public void changedEngineReEnrollsFromTheStoredTakes() throws Exception {
        storeTakes();
        PreferenceUtil.setMixEngineVersion(app, "XATX", "V1.00 1.0");
        runUpgrade(false);
        File model = new File(ResourcePaths.getTempModelPath("XATX", 0));
        assertTrue(Files.readString(model.toPath()).startsWith("vp "));
        assertEquals(8, EnrollUpgradeManager.getInstance().getLastStateDetail("XATX"));
        assertFalse(EnrollUpgradeManager.getInstance().needsUpgrade("XATX"));
        assertEquals(MixEngineVersion.getVersion(), PreferenceUtil.getMixEngineVersion(app, "XATX"));
    }

    @Test
    public void aFailedReEnrollmentLeavesNoMarkOnTheNextOne() throws Exception {
        storeTakes(0);
        PreferenceUtil.setMixEngineVersion(app, "XATX", "V1.00 1.0");
        runUpgrade(false);
        assertTrue(EnrollUpgradeManager.getInstance().needsUpgrade("XATX"));

        storeTakes();
        runUpgrade(false);
        assertEquals(8, EnrollUpgradeManager.getInstance().getLastStateDetail("XATX"));
    }

    @Test
    public void sameEngineVersionIsNotUpgraded() throws Exception {
        storeTakes();
        PreferenceUtil.setMixEngineVersion(app, "XATX", MixEngineVersion.getVersion());
        runUpgrade(false);
        assertEquals(32, EnrollUpgradeManager.getInstance().getLastStateDetail("XATX"));
        assertFalse(new File(ResourcePaths.getTempModelPath("XATX", 0)).exists());
    }

    @Test
    public void forcedUpgradeReEnrollsOnTheSameEngineVersion() throws Exception {
        storeTakes();
        PreferenceUtil.setMixEngineVersion(app, "XATX", MixEngineVersion.getVersion());
        runUpgrade(true);
        assertEquals(8, EnrollUpgradeManager.getInstance().getLastStateDetail("XATX"));
        assertTrue(new File(ResourcePaths.getTempModelPath("XATX", 0)).exists());
    }
}
