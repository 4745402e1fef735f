/*
 * Builds a track record from a category, an event name and a display value, stamps it with the
 * current time, serializes it to JSON and hands it to the sync service for transfer. The three
 * convenience methods all fix the category to the voice-trigger constant. recordEvent additionally
 * sets a display value, and the other two leave it null.
 */
package com.miui.voicetrigger.track;

import com.miui.nortetra.NorteTraApplication;
import com.miui.nortetra.baseUtils.ApiUtils;
import com.miui.nortetra.data.NorteTraDataParser;
import com.miui.nortetra.service.SyncIntentService;

public class VAReportFacade {

    private final static String TYPE_EVENT_COUNT_SIMPLE = "simple_count";

    public interface CATEGORY {
        String VOICE_TRIGGER = "bsp_voice_trigger";
    }

    public static void recordEnrollEvent(String type) {
        reportSimpleCountEvent(CATEGORY.VOICE_TRIGGER, type);
    }

    /**
     * The category argument becomes the record's event type and type becomes its event value. The
     * record's own category is always the voice-trigger constant.
     */
    public static void recordEvent(String category, String type) {
        VAReportFacade.reportEventTrack(CATEGORY.VOICE_TRIGGER, category, TYPE_EVENT_COUNT_SIMPLE, type, null);
    }

    public static void recordSimpleEvent(String category) {
        VAReportFacade.reportSimpleCountEvent(CATEGORY.VOICE_TRIGGER, category);
    }

    public static void reportSimpleCountEvent(String category, String type) {
        reportEventTrack(category, type, TYPE_EVENT_COUNT_SIMPLE, null, null);
    }

    /**
     * Copies category, event and display type into the record and adds the time in milliseconds as
     * a decimal string.
     */
    private static void reportEventTrack(String category,
                                         String event,
                                         String type,
                                         String eventDisplayType,
                                         String value) {

        EventTrack track = new EventTrack();
        track.setEventCategory(category);
        track.setEventType(event);
        track.setEventValue(eventDisplayType);
        track.setTimestamps(System.currentTimeMillis() + "");
        ApiUtils.getVoiceAssistUserAgent(NorteTraApplication.getContext());

        NorteTraDataParser parser = new NorteTraDataParser();
        String json = parser.toJsonString(track);

        SyncIntentService.startActionTransferTrackLog(NorteTraApplication.getContext(), json, "");


    }
}
