/*
 * Contract for a wakeup controller: current command, engine-loaded and enabled queries, and
 * training start/finish hooks.
 */
package com.miui.nortetra.wakeup;

public interface VoiceWakeupCallback {
    String getCurrentCmd();

    boolean isMdSpeechLoaded();

    void onFinishTraining();

    void onStartTraining();

    boolean queryNorteTraEnabled();
}
