/*
 * Abstracts listing sound-trigger modules and attaching to one of them. The identity is passed as
 * a plain Object; the implementation shown returns one from listModules and expects it back in
 * attachModuleAsOriginator.
 */
package com.miui.compat.android.hardware.soundtrigger;

import android.content.Context;
import android.hardware.soundtrigger.SoundTrigger;
import android.hardware.soundtrigger.SoundTriggerModule;
import android.os.Handler;

import java.util.ArrayList;

public interface ISoundTriggerWrapper {
    SoundTriggerModule attachModuleAsOriginator(int moduleId, SoundTrigger.StatusListener statusListener, Handler handler, Object identity);

    Object listModules(ArrayList<SoundTrigger.ModuleProperties> modules, Context context);
}
