/*
 * Gives callers one concrete type for sound-trigger module properties. The static wrapper method
 * obtains an implementation from the shared factory, and getId and getUuid forward to it
 * unchanged.
 */
package com.miui.compat.android.hardware.soundtrigger;

import android.hardware.soundtrigger.SoundTrigger;

import java.util.UUID;

public class ModulePropertiesWrapper implements IModulePropertiesWrapper {
    IModulePropertiesWrapper impl;

    /**
     * Private, so the static wrapper method is the only way callers can build one.
     */
    private ModulePropertiesWrapper(IModulePropertiesWrapper iModulePropertiesWrapper) {
        this.impl = iModulePropertiesWrapper;
    }

    public static ModulePropertiesWrapper wrapper(SoundTrigger.ModuleProperties moduleProperties) {
        return new ModulePropertiesWrapper(WrapperFactory.getInstance().wrapper(moduleProperties));
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IModulePropertiesWrapper
    public int getId() {
        return this.impl.getId();
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IModulePropertiesWrapper
    public UUID getUuid() {
        return this.impl.getUuid();
    }
}
