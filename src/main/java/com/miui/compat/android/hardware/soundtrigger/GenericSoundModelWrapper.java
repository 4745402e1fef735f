/*
 * Gives callers one concrete type for a sound-trigger generic sound model. The static wrapper
 * method gets an implementation from the shared factory, and getUUID forwards to it unchanged.
 */
package com.miui.compat.android.hardware.soundtrigger;

import android.hardware.soundtrigger.SoundTrigger;

import java.util.UUID;

public class GenericSoundModelWrapper implements IGenericSoundModelWrapper {
    /**
     * Concrete wrapper that every call forwards to.
     */
    IGenericSoundModelWrapper impl;

    private GenericSoundModelWrapper(IGenericSoundModelWrapper iGenericSoundModelWrapper) {
        this.impl = iGenericSoundModelWrapper;
    }

    public static GenericSoundModelWrapper wrapper(SoundTrigger.GenericSoundModel genericSoundModel) {
        return new GenericSoundModelWrapper(WrapperFactory.getInstance().wrapper(genericSoundModel));
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IGenericSoundModelWrapper
    public UUID getUUID() {
        return this.impl.getUUID();
    }
}
