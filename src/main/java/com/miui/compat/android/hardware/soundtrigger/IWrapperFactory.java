package com.miui.compat.android.hardware.soundtrigger;

import android.hardware.soundtrigger.SoundTrigger;

public interface IWrapperFactory {
    SoundTrigger.Keyphrase newKeyphrase(int i, int i2, String str, String str2, int[] iArr);

    ISoundTriggerWrapper newSoundTriggerWrapper();

    IGenericSoundModelWrapper wrapper(SoundTrigger.GenericSoundModel genericSoundModel);

    IKeyphraseWrapper wrapper(SoundTrigger.Keyphrase keyphrase);

    IModulePropertiesWrapper wrapper(SoundTrigger.ModuleProperties moduleProperties);
}
