/*
 * Trainer contract: set session info, feed audio chunks, prepare and commit training, query
 * completion.
 */
package com.miui.nortetra.enroll;

public interface TrainingEngine {
    void setSessionInfo(String commandId, String keyPhrase);

    boolean isTrainingDone();

    int feedAudio(byte[] audioInfo, boolean moreData);

    boolean prepareTraining();

    void commitTraining();
}
