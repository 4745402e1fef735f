package com.miui.nortetra.data;

import com.miui.nortetra.sLog.SLogBean;
import com.miui.voicetrigger.track.EventTrack;

public interface DataParser {
    /**
     * 将VoiceTriggerFileBean转换为json字符串
     * @return json
     */
    String toJsonString(NorteTraFileBean norteTraFileBean);

    /**
     * 将json字符串转换为VoiceTriggerFileBean对象
     */
    NorteTraFileBean parseObject(String string);

    String toJsonString(EventTrack eventTrack);

    EventTrack parseEventTrackObject(String string);

    SLogBean parseSLogBeanObject(String string);

    String toJsonString(SLogBean sLogBean);
}
