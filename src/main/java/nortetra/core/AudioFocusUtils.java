/*
 * Requests and releases audio focus for assistant usage through one AudioFocusRequest, built once
 * when the class loads. abandonAudioFocus passes that same request object, so it releases the
 * focus that requestAudioFocus took. Focus changes are only logged.
 */
package nortetra.core;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import logging.Logger2;

public abstract class AudioFocusUtils {
    private static AudioManager.OnAudioFocusChangeListener focusListener = (focusChange) -> {
        onAudioFocusChange(focusChange);
    };
    private static AudioAttributes focusAttributes;
    private static AudioFocusRequest focusRequest;

    static {
        focusAttributes = (
                new AudioAttributes.Builder())
                .setUsage(AudioAttributes.USAGE_ASSISTANT)
                .build();
        // new Handler() binds to the Looper of whichever thread first loads this class, so that
        // thread needs a Looper; focus-change callbacks are delivered on it.
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(focusAttributes).setOnAudioFocusChangeListener(focusListener, new Handler()).build();
    }

    private static void onAudioFocusChange(int focusChange) {
        Logger2.info("AudioChannelUtils", "onAudioFocusChange focusChange:" + focusChange);
    }

    public static int requestAudioFocus(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(focusRequest);
    }


    public static int abandonAudioFocus(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocusRequest(focusRequest);
    }


}
