/*
 * Joins the sound-trigger stand-in (stubs.soundtrigger.SoundTriggerHal) to Robolectric, the host,
 * before each application starts: the service manager answers "soundtrigger_middleware" with it,
 * audio recorders read its capture sessions, and the device's own parts are supplied where the app
 * reads them on a device: its sound models under /odm/etc and its event format property.
 * Each application starts as in a process of its own on a device started again: with the host's
 * crash handler, no receiver that an earlier application registered, no wake-up manager that an
 * earlier application built (it would read that application's word), and no model on the device.
 */
package stubs.soundtrigger;

import android.media.soundtrigger_middleware.ISoundTriggerMiddlewareService;

import com.miui.nortetra.wakeup.VoiceWakeupManager;
import com.xiaomi.mdspeech.MdSpeechEvent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

public class SoundTriggerHalPlugin implements TestEnvironmentLifecyclePlugin {
    private static final Thread.UncaughtExceptionHandler HOST_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onSetupApplicationState() {
        // Each application starts as in a new process: its crash handler follows the host's, not
        // the one the previous application installed.
        Thread.setDefaultUncaughtExceptionHandler(HOST_HANDLER);
        ReflectionHelpers.setStaticField(MdSpeechEvent.class, "mEventReceiver", null);
        ReflectionHelpers.setStaticField(VoiceWakeupManager.class, "INSTANCE", null);
        SoundTriggerHal.get().reset();
        ShadowServiceManager.addBinderService(SoundTriggerHal.SERVICE, ISoundTriggerMiddlewareService.class,
                SoundTriggerHal.get());
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                return SoundTriggerHal.get().read(record.getAudioSessionId(), audioData, offsetInBytes, sizeInBytes);
            }
        });
        ShadowSystemProperties.override("ro.vendor.audio.soundtrigger.xiaomievent", "1");
        supply(new File("/odm/etc/XiaoAiTongXueMi.udm"));
        supply(new File("/odm/etc/UserDefinedMi.udm"));
    }

    private static void supply(File model) {
        if (model.exists()) {
            return;
        }
        try {
            Files.createDirectories(model.getParentFile().toPath());
            Files.write(model.toPath(), ("stand-in sound model " + model.getName() + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // without its model the stand-in refuses to load it, and only the wake-up fails
            System.err.println("the stand-in device could not supply " + model + ": " + e);
        }
    }
}
