/*
 * Adapts a keyphrase to the wrapper interface, returning its user id array straight from the
 * keyphrase.
 */
package com.miui.compat.android.hardware.soundtrigger;

import android.hardware.soundtrigger.SoundTrigger;

public class KeyphraseWrapperU implements IKeyphraseWrapper {
    SoundTrigger.Keyphrase keyphrase;

    /**
     * Package-private; WrapperFactoryU creates these.
     */
    KeyphraseWrapperU(SoundTrigger.Keyphrase keyphrase) {
        this.keyphrase = keyphrase;
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IKeyphraseWrapper
    public int[] getUsers() {
        return this.keyphrase.getUsers();
    }
}
