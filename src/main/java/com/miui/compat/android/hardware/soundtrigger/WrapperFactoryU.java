/*
 * Supplies the concrete objects behind the shared factory: each wrapper overload wraps its
 * argument in the matching class, and newKeyphrase constructs a keyphrase directly.
 */
package com.miui.compat.android.hardware.soundtrigger;

import android.annotation.SuppressLint;
import android.hardware.soundtrigger.SoundTrigger;

import java.util.Locale;

public class WrapperFactoryU implements IWrapperFactory {
    @Override // com.miui.compat.android.hardware.soundtrigger.IWrapperFactory
    public ISoundTriggerWrapper newSoundTriggerWrapper() {
        // Returns a new wrapper on each call; it has no fields.
        return new SoundTriggerWrapperU();
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IWrapperFactory
    public IKeyphraseWrapper wrapper(SoundTrigger.Keyphrase keyphrase) {
        return new KeyphraseWrapperU(keyphrase);
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IWrapperFactory
    @SuppressLint({"NewApi"})
    public SoundTrigger.Keyphrase newKeyphrase(int id, int recognitionModes, String locale, String text, int[] users) {
        // Parses the locale as a language tag, for example "en-US" gives English with region US;
        // an ill-formed tag does not throw but yields a Locale with fewer or no fields.
        return new SoundTrigger.Keyphrase(id, recognitionModes, Locale.forLanguageTag(locale), text, users);
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IWrapperFactory
    public IModulePropertiesWrapper wrapper(SoundTrigger.ModuleProperties moduleProperties) {
        return new ModulePropertiesWrapperU(moduleProperties);
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.IWrapperFactory
    public IGenericSoundModelWrapper wrapper(SoundTrigger.GenericSoundModel genericSoundModel) {
        return new GenericSoundModelWrapperU(genericSoundModel);
    }
}
