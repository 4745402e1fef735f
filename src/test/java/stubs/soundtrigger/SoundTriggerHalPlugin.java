/*
 * Joins the sound-trigger stand-in (stubs.soundtrigger.SoundTriggerHal) to Robolectric, the host,
 * before each application starts: the service manager answers "soundtrigger_middleware" with it,
 * and audio recorders read its capture sessions.
 */
package stubs.soundtrigger;

import android.media.soundtrigger_middleware.ISoundTriggerMiddlewareService;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowServiceManager;

public class SoundTriggerHalPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowServiceManager.addBinderService(SoundTriggerHal.SERVICE, ISoundTriggerMiddlewareService.class,
                SoundTriggerHal.get());
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                return SoundTriggerHal.get().read(record.getAudioSessionId(), audioData, offsetInBytes, sizeInBytes);
            }
        });
    }
}
