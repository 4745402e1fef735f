package audio;

import android.content.Context;
import android.media.AudioManager;

import nortetra.core.AppEnvironment;

/** Whether the level-2 capture may record now: not while a call or a voice chat holds the audio. */
public final class AudioFocusChecker {
    private AudioFocusChecker() {
    }

    public static boolean isAudioSafe() {
        AudioManager audioManager =
                (AudioManager) AppEnvironment.getContext().getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager.getMode();
        return mode != AudioManager.MODE_IN_CALL && mode != AudioManager.MODE_IN_COMMUNICATION;
    }
}
