/*
 * Events from a voiceprint trainer: model generation, retry requests, audio checks, voiceprint
 * checks.
 */
package com.miui.nortetra.enroll;

public interface EnrollEventListener {
    void onModelGenerated(boolean success, String modelPath);

    void onRetryGenerate();

    void onAudioChecked(boolean success);

    void onVoiceprintChecked(boolean success, String voiceprintPath);
}
