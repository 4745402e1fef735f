/*
 * Holds one process-wide factory, created once in the static initializer around a WrapperFactoryU
 * instance, and forwards every factory method to it. The static wrapper helpers in the other
 * classes go through getInstance, so all wrapping and object creation passes through this
 * delegate.
 */
package com.miui.compat.android.hardware.soundtrigger;

import android.hardware.soundtrigger.SoundTrigger;

public class WrapperFactory implements IWrapperFactory {
    private static WrapperFactory sInstance;
    IWrapperFactory impl;

    static {
        // If reflective creation throws, the stack trace is printed and sInstance stays null, so
        // getInstance returns null.
        try {
            IWrapperFactory impl = WrapperFactoryU.class.newInstance();
            sInstance = new WrapperFactory(impl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private WrapperFactory(IWrapperFactory iWrapperFactory) {
        this.impl = iWrapperFactory;
    }

    /**
     * Returns the instance built at class load, with no lazy creation or locking.
     */
    public static WrapperFactory getInstance() {
        return sInstance;
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IWrapperFactory
    public ISoundTriggerWrapper newSoundTriggerWrapper() {
        return this.impl.newSoundTriggerWrapper();
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IWrapperFactory
    public IKeyphraseWrapper wrapper(SoundTrigger.Keyphrase keyphrase) {
        return this.impl.wrapper(keyphrase);
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IWrapperFactory
    public SoundTrigger.Keyphrase newKeyphrase(int id, int recognitionModes, String locale, String text, int[] users) {
        return this.impl.newKeyphrase(id, recognitionModes, locale, text, users);
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IWrapperFactory
    public IModulePropertiesWrapper wrapper(SoundTrigger.ModuleProperties moduleProperties) {
        return this.impl.wrapper(moduleProperties);
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IWrapperFactory
    public IGenericSoundModelWrapper wrapper(SoundTrigger.GenericSoundModel genericSoundModel) {
        return this.impl.wrapper(genericSoundModel);
    }
}
