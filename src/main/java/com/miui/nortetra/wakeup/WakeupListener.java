/*
 * Callback contract for wakeup start, stop, init outcome, and command or state updates carrying a
 * PhraseWakeupResult.
 */
package com.miui.nortetra.wakeup;

public interface WakeupListener {
    public void onStart();

    public void onInitResult(boolean succ);

    public void onStop();

    public void onCommandChanged(PhraseWakeupResult result);

    public void onStateUpdate(PhraseWakeupResult result);
}
