/*
 * Adapts sound-trigger module properties to the wrapper interface, reading the id and UUID from
 * the held properties object on each call.
 */
package com.miui.compat.android.hardware.soundtrigger;

import android.hardware.soundtrigger.SoundTrigger;

import java.util.UUID;

public class ModulePropertiesWrapperU implements IModulePropertiesWrapper {
    SoundTrigger.ModuleProperties moduleProperties;

    /**
     * Package-private; WrapperFactoryU creates these for the shared factory.
     */
    ModulePropertiesWrapperU(SoundTrigger.ModuleProperties moduleProperties) {
        this.moduleProperties = moduleProperties;
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IModulePropertiesWrapper
    public int getId() {
        return this.moduleProperties.getId();
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IModulePropertiesWrapper
    public UUID getUuid() {
        return this.moduleProperties.getUuid();
    }
}
