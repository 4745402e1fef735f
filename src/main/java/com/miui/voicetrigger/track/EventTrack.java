package com.miui.voicetrigger.track;

/**
 * One statistics event, sent as JSON (NorteTraDataParser) to the voice assistant's track log.
 */
public class EventTrack {
    private String eventCategory;
    private String eventType;
    private String eventValue;
    private String timestamps;

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void setTimestamps(String timestamps) {
        this.timestamps = timestamps;
    }
}
