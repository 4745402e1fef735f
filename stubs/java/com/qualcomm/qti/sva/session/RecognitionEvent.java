/*
 * Stand-in for the Qualcomm SVA library's recognition event (a device library): the framework's
 * keyphrase event, described for the log.
 */
package com.qualcomm.qti.sva.session;

import android.hardware.soundtrigger.SoundTrigger;

public class RecognitionEvent implements IRecognitionEvent {
    private final SoundTrigger.KeyphraseRecognitionEvent mEvent;

    public RecognitionEvent(SoundTrigger.KeyphraseRecognitionEvent event) {
        mEvent = event;
    }

    @Override
    public String toString() {
        return "RecognitionEvent{handle=" + mEvent.soundModelHandle + ", status=" + mEvent.status
                + ", captureAvailable=" + mEvent.captureAvailable
                + ", data=" + (mEvent.data == null ? 0 : mEvent.data.length) + " bytes}";
    }
}
