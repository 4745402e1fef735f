/*
 * Watches recorded audio for the end of speech. startVad builds a Vad2 detector and notes the
 * start time. Each vadDetect call reports a level computed from the buffer to the callback. It
 * returns true once Vad2 finds the end or six seconds have passed since startVad. Call setCallback
 * and startVad before vadDetect, and releaseVad when done.
 */
package com.miui.nortetra.enroll;

import com.xiaomi.ai.android.vad.Vad2;

import logging.Logger2;

public class VadChecker {
    private Vad2 vad = null;
    private long startTime = 0;
    private VadCallback callback;

    /**
     * Joins two little-endian bytes into a signed 16-bit sample; masking low stops sign extension,
     * so low 0x34 and high 0x12 give 0x1234 (4660).
     */
    private static short toShort(byte low, byte high) {
        return (short) (low & 255 | high << 8);
    }

    /**
     * Takes the largest positive sample times five, clamped to 16000..50000: a peak of 5000 gives
     * 25000, 2000 gives 16000 and 12000 gives 50000. An odd trailing byte is ignored, and a buffer
     * with no positive sample counts as a peak of 0.
     */
    private static int computeThreshold(byte[] buffer) {
        int len = buffer.length;
        short max = 0;
        for (int i = 0; i < (len / 2); ++i) {
            short valueS = toShort(buffer[i * 2], buffer[i * 2 + 1]);
            if (valueS > max) {
                max = valueS;
            }
        }
        int ret = max * 5;
        if (ret > 16000) {
            return ret < 50000 ? ret : 50000;
        }
        return 16000;
    }

    /**
     * Converts a ratio to a whole percent clamped to 25..80; startVad's 0.25 and 0.4 give 25 and
     * 40.
     */
    private int toVadThreshold(float ratio) {
        int percent;
        if ((percent = (int) (ratio * 100.0F)) < 25) {
            return 25;
        } else {
            return percent > 80 ? 80 : percent;
        }
    }

    public void setCallback(VadCallback vadCallback) {
        this.callback = vadCallback;
    }

    public boolean startVad() {
        this.vad = new Vad2(this.toVadThreshold(0.25F), this.toVadThreshold(0.4F));
        if (!this.vad.init()) {
            Logger2.i("VadCheck", "VAD start failed !");
            return false;
        } else {
            this.startTime = System.currentTimeMillis();
            return true;
        }
    }

    public void releaseVad() {
        if (this.vad != null) {
            this.vad.release();
        }
    }

    public void reportVadStatus(int status, int voicePrintResult) {
        Logger2.i("VadCheck", " status: " + status + ", voicePrintResult:" + voicePrintResult);
        if (this.callback == null) {
            return;
        }
        // Status 1 and every other status are forwarded unchanged.
        if (status == 1) {
            this.callback.onVadStatus(1, voicePrintResult);
        } else {
            this.callback.onVadStatus(status, voicePrintResult);
        }
    }

    /**
     * Without a callback the take counts as finished at once, and a null buffer counts as not
     * finished. The timeout counts from startVad, which must have created vad first.
     */
    public boolean vadDetect(byte[] buffer) {
        if (this.callback == null) {
            Logger2.e("VadCheck", "vadDetect: no callback registered mRecordCallbackListener");
            return true;
        } else if (buffer == null) {
            Logger2.e("VadCheck", "vadDetect: invalid audio buffer");
            return false;
        } else {

            int threshold = computeThreshold(buffer);

            this.callback.onThresholdComputed(threshold);
            if (this.vad.checkVad(buffer)) {
                Logger2.d("VadCheck", "vad detect find end");
                return true;
            } else if (System.currentTimeMillis() - this.startTime > 6000L) {
                Logger2.w("VadCheck", "vad check timeout: 6000");
                return true;
            } else {
                return false;
            }
        }
    }

    public interface VadCallback {
        void onThresholdComputed(int threshold);

        void onVadStatus(int status, int voicePrintResult);

    }
}
