/*
 * Stand-in for the Qualcomm SVA library's session listener (a device library).
 */
package com.qualcomm.qti.sva.session.legacy;

import android.hardware.soundtrigger.SoundTrigger;

public interface IWakeupListener {
    void onRecognition(SoundTrigger.RecognitionEvent event);

    void onServiceStatusChange(int status);

    void onServiceDied();
}
