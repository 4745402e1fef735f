/*
 * Singleton that forwards track events to one pluggable listener. Until setTrackListener installs
 * one, or after it is reset to null, both record methods drop events silently.
 */
package com.miui.voicetrigger.track;

public class ReportTrack {

    private static final ReportTrack ourInstance = new ReportTrack();
    private TrackListener mTrackListener;

    public static ReportTrack getInstance() {
        return ourInstance;
    }

    private ReportTrack() {
    }

    /**
     * Replaces any earlier listener, because only one is held at a time.
     */
    public void setTrackListener(TrackListener listener) {
        mTrackListener = listener;
    }

    public void recordEvent(String category, String type) {
        if (mTrackListener != null) {
            mTrackListener.recordEvent(category, type);
        }
    }

    public void recordSimpleEvent(String type) {
        if (mTrackListener != null) {
            mTrackListener.recordSimpleEvent(type);
        }
    }

    public interface TrackListener {

        void recordEvent(String category, String type);

        void recordSimpleEvent(String type);

    }


}
