/*
 * Exposes the hidden AudioSystem.setParameters call and passes its int result back unchanged.
 */
package com.qualcomm.qti.sva.wrapper;

import android.media.AudioSystem;

/** @hide */
public class AudioSystemWrapper {

    public static int setParameters(String parameters) {
        return AudioSystem.setParameters(parameters);
    }
}
