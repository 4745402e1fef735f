package com.miui.nortetra.enroll;

/**
 * The request of the online speech recognition that checks a custom-word take (OnlineCheck).
 */
public class ASROnlineBean {
    private String device_id;
    private String request_id;
    private String asr_audio;
    private AsrFormat asr_format;
    private Device device;
    private UserInfo user_info;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setAsr_audio(String asr_audio) {
        this.asr_audio = asr_audio;
    }

    public Device getDevice() {
        return device;
    }

    public static class AsrFormat {
        private String codec;
        private int bits;
        private int rate;
        private int channel;
        private String lang;
        private String vendor;
    }

    public static class Device {
        private String network;
        private String model;
        private String ip;
        private int platform_id;
        private int feature_id;
        private int license_provider;
        private String bind_id;
        private String miot_version;
        private String latitude;
        private String longitude;

        public void setModel(String model) {
            this.model = model;
        }
    }

    public static class UserInfo {
        private String id_type;
        private String id;
        private String gender;
        private int age;
        private String ip;
    }
}
