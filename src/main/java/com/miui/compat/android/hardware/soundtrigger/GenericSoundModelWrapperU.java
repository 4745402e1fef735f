/*
 * Adapts a generic sound model to the wrapper interface by reading its UUID directly from the held
 * model.
 */
package com.miui.compat.android.hardware.soundtrigger;

import android.hardware.soundtrigger.SoundTrigger;

import java.util.UUID;

public class GenericSoundModelWrapperU implements IGenericSoundModelWrapper {
    SoundTrigger.GenericSoundModel genericSoundModel;

    public GenericSoundModelWrapperU(SoundTrigger.GenericSoundModel genericSoundModel) {
        this.genericSoundModel = genericSoundModel;
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IGenericSoundModelWrapper
    public UUID getUUID() {
        return this.genericSoundModel.getUuid();
    }
}
