/*
 * Callback contract for a recording session: start, then audio chunks, then stop.
 */
package com.qualcomm.qti.sva.recordings;

public interface IRecordingListener {
    public void onRecordingStarted();
    public void onAudioData(byte[] audiodata);
    public void onRecordingStopped();
}
