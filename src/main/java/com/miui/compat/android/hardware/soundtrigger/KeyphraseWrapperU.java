package com.miui.compat.android.hardware.soundtrigger;

import android.hardware.soundtrigger.SoundTrigger;

public class KeyphraseWrapperU implements IKeyphraseWrapper {
    SoundTrigger.Keyphrase keyphrase;

    KeyphraseWrapperU(SoundTrigger.Keyphrase keyphrase2) {
        this.keyphrase = keyphrase2;
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IKeyphraseWrapper
    public int[] getUsers() {
        return this.keyphrase.getUsers();
    }
}
