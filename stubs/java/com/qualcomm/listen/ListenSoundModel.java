/*
 * Stand-in for the Qualcomm listen library's sound-model calls (a device library), computed from
 * the audio and models it is given. A model here is "LSM1", its keyphrase, then one section per
 * user: the user's name, the number of takes and their mean speech level. A take is scored by its
 * signal-to-noise ratio: the level of its loudest frames over that of its quietest, in dB; the
 * confidence is that ratio scaled to 0..100 (40 dB and more give 100).
 */
package com.qualcomm.listen;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ListenSoundModel {
    private static final int MAGIC = 0x4c534d31;
    private static final int FRAME = 160;
    private static final int SUCCESS = 0;
    private static final int FAILURE = -1;
    private static final int UNSUPPORTED = -14;

    /** A new model holding the keyphrase and no user. */
    public static byte[] newKeywordModel(String keyphrase) {
        byte[] text = keyphrase.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(8 + text.length).putInt(MAGIC).putInt(text.length).put(text).array();
    }

    /** The keyphrase of a model, or null when the data is no model. */
    public static String keyphraseOf(ByteBuffer model) {
        ByteBuffer data = model.duplicate();
        data.rewind();
        if (data.remaining() < 8 || data.getInt() != MAGIC) {
            return null;
        }
        int length = data.getInt();
        if (length < 0 || length > data.remaining()) {
            return null;
        }
        byte[] text = new byte[length];
        data.get(text);
        return new String(text, StandardCharsets.UTF_8);
    }

    /** The signal-to-noise ratio of a take in dB, the language model only has to be there. */
    public static int verifyUdkRecording(ByteBuffer languageModel, ShortBuffer recording) {
        return languageModel == null ? FAILURE : snr(recording);
    }

    /** The confidence that the take is a clear utterance for a keyword model, 0..100. */
    public static int verifyUserRecording(ByteBuffer keywordModel, String keyphrase, ShortBuffer recording) {
        if (keywordModel == null || keyphraseOf(keywordModel) == null) {
            return FAILURE;
        }
        return confidence(recording);
    }

    public static int verifyUserRecordingQuality(ByteBuffer keywordModel, String keyphrase, ShortBuffer recording,
                                                 boolean isNoisySample, ListenTypes.QualityCheckInfo info) {
        int confidence = verifyUserRecording(keywordModel, keyphrase, recording);
        if (confidence < 0) {
            return confidence;
        }
        info.keywordConfidenceLevel = confidence;
        return SUCCESS;
    }

    /** Tuning parameters are not supported here. */
    public static int SetSoundModelTuningParams(int type, ByteBuffer params) {
        return UNSUPPORTED;
    }

    public static int getSizeWhenExtended(ByteBuffer keywordModel, String keyphrase, String user) {
        if (keywordModel == null || keyphraseOf(keywordModel) == null) {
            return FAILURE;
        }
        return keywordModel.limit() + userSectionSize(user);
    }

    public static int extend(ByteBuffer keywordModel, String keyphrase, String user, int takes,
                             ShortBuffer[] recordings, ByteBuffer model, ListenTypes.ConfidenceData confidence) {
        int size = getSizeWhenExtended(keywordModel, keyphrase, user);
        if (size < 0 || recordings == null || takes < 1 || recordings.length < takes || model.capacity() < size) {
            return FAILURE;
        }
        ByteBuffer previous = keywordModel.duplicate();
        previous.rewind();
        model.clear();
        model.put(previous);
        putUserSection(model, user, takes, recordings, confidence);
        return SUCCESS;
    }

    public static int getUdkSmSize(String keyphrase, String user, ShortBuffer[] recordings, ByteBuffer languageModel) {
        if (languageModel == null || recordings == null || recordings.length == 0) {
            return FAILURE;
        }
        return newKeywordModel(keyphrase).length + userSectionSize(user);
    }

    public static int createUdkSm(String keyphrase, String user, int takes, ShortBuffer[] recordings,
                                  ByteBuffer languageModel, ByteBuffer model, ListenTypes.ConfidenceData confidence) {
        int size = getUdkSmSize(keyphrase, user, recordings, languageModel);
        if (size < 0 || takes < 1 || recordings.length < takes || model.capacity() < size) {
            return FAILURE;
        }
        model.clear();
        model.put(newKeywordModel(keyphrase));
        putUserSection(model, user, takes, recordings, confidence);
        return SUCCESS;
    }

    private static int userSectionSize(String user) {
        return 4 + user.getBytes(StandardCharsets.UTF_8).length + 4 + 4;
    }

    private static void putUserSection(ByteBuffer model, String user, int takes, ShortBuffer[] recordings,
                                       ListenTypes.ConfidenceData confidence) {
        float level = 0;
        int match = 0;
        for (int i = 0; i < takes; i++) {
            double[] levels = frameLevels(recordings[i]);
            level += levels.length == 0 ? 0 : levels[levels.length * 9 / 10];
            match += confidence(recordings[i]);
        }
        byte[] name = user.getBytes(StandardCharsets.UTF_8);
        model.putInt(name.length).put(name).putInt(takes).putFloat(level / takes);
        confidence.userMatch = match / takes;
    }

    private static int confidence(ShortBuffer recording) {
        return Math.max(0, Math.min(100, snr(recording) * 100 / 40));
    }

    private static int snr(ShortBuffer recording) {
        double[] levels = frameLevels(recording);
        if (levels.length < 2) {
            return 0;
        }
        return (int) Math.round(levels[levels.length * 9 / 10] - levels[levels.length / 10]);
    }

    /** The level in dB of each 10 ms frame, sorted. */
    private static double[] frameLevels(ShortBuffer recording) {
        ShortBuffer samples = recording.duplicate();
        samples.rewind();
        double[] levels = new double[samples.remaining() / FRAME];
        for (int f = 0; f < levels.length; f++) {
            double sum = 0;
            for (int i = 0; i < FRAME; i++) {
                double s = samples.get();
                sum += s * s;
            }
            levels[f] = 20 * Math.log10(Math.sqrt(sum / FRAME) + 1);
        }
        Arrays.sort(levels);
        return levels;
    }
}
