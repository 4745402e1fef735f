/*
 * Creates a sound-trigger wrapper, builds keyphrases from raw fields, and wraps keyphrases, module
 * properties and generic sound models; the overloaded wrapper method is chosen by argument type.
 */
package com.miui.compat.android.hardware.soundtrigger;

import android.hardware.soundtrigger.SoundTrigger;

public interface IWrapperFactory {
    SoundTrigger.Keyphrase newKeyphrase(int id, int recognitionModes, String locale, String text, int[] users);

    ISoundTriggerWrapper newSoundTriggerWrapper();

    IGenericSoundModelWrapper wrapper(SoundTrigger.GenericSoundModel genericSoundModel);

    IKeyphraseWrapper wrapper(SoundTrigger.Keyphrase keyphrase);

    IModulePropertiesWrapper wrapper(SoundTrigger.ModuleProperties moduleProperties);
}
