/*
 * Callbacks through which a task reports its start, step progress, key-value messages, key-phrase
 * zip paths and end state.
 */
package com.miui.nortetra.enrollUpgrade;

public interface EnrollUpgradeActionListener {
    void onEnd(int upgradeState);

    void onKeyPhrase(String zipPath);

    void onMessage(String key, String value);

    void onStart(int flag);

    void onStep(int step, int total);
}
