package com.miui.nortetra.data;

import com.miui.nortetra.sLog.SLogBean;
import com.miui.voicetrigger.track.EventTrack;
import app.audio.GsonUtils;

public class NorteTraDataParser implements DataParser {
    @Override
    public String toJsonString(NorteTraFileBean norteTraFileBean) {
        String s = "";
        try {
            s = GsonUtils.gsonString(norteTraFileBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @Override
    public NorteTraFileBean parseObject(String string) {
        NorteTraFileBean norteTraFileBean = new NorteTraFileBean();
        try {
            norteTraFileBean = GsonUtils.gsonToObject(string, NorteTraFileBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return norteTraFileBean;
    }

    @Override
    public String toJsonString(EventTrack eventTrack) {
        String s = "";
        try {
            s = GsonUtils.gsonString(eventTrack);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @Override
    public EventTrack parseEventTrackObject(String string) {
        EventTrack eventTrack = new EventTrack();
        try {
            eventTrack = GsonUtils.gsonToObject(string, EventTrack.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventTrack;
    }

    @Override
    public String toJsonString(SLogBean sLogBean) {
        String s = "";
        try {
            s = GsonUtils.gsonString(sLogBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @Override
    public SLogBean parseSLogBeanObject(String string) {
        SLogBean sLogBean = new SLogBean();
        try {
            sLogBean = GsonUtils.gsonToObject(string, SLogBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sLogBean;
    }
}
