/*
 * Reaches the sound-trigger listing and attach calls through reflection, using an Identity that
 * carries the caller's package name. listModules builds that Identity and returns it, and the
 * caller then hands it back to attachModuleAsOriginator. Both methods log any reflection failure
 * and catch it instead of throwing.
 */
package com.miui.compat.android.hardware.soundtrigger;

import android.content.Context;
import android.hardware.soundtrigger.SoundTrigger;
import android.hardware.soundtrigger.SoundTriggerModule;
import android.media.permission.Identity;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;

public class SoundTriggerWrapperU implements ISoundTriggerWrapper {
    @Override // com.miui.compat.android.hardware.soundtrigger.ISoundTriggerWrapper
    public Object listModules(ArrayList<SoundTrigger.ModuleProperties> modules, Context context) {
        // Stays null if Identity cannot be instantiated, so the caller gets null back.
        Object identity = null;
        Log.i("SoundTriggerWrapperU", "listModules ref");
        try {
            identity = Identity.class.newInstance();
            // getField only finds public fields; this sets packageName to the calling app's
            // package name.
            Identity.class.getField("packageName").set(identity, context.getPackageName());
            SoundTrigger.class.getMethod("listModulesAsOriginator", ArrayList.class, Identity.class).invoke(SoundTrigger.class, modules, identity);
        } catch (Exception ex) {
            Log.e("SoundTriggerWrapperU", "listModules error", ex);
        }
        // Returned even if a later step threw, so its package name may be unset.
        return identity;
    }

    @Override // com.miui.compat.android.hardware.soundtrigger.ISoundTriggerWrapper
    public SoundTriggerModule attachModuleAsOriginator(int moduleId, SoundTrigger.StatusListener listener, Handler handler, Object identity) {
        // Rejects null and any other type before reflection is attempted, returning null.
        if (!(identity instanceof Identity)) {
            Log.e("SoundTriggerWrapperU", "attachModuleAsOriginator: identity must be type Identity");
            return null;
        }
        Log.i("SoundTriggerWrapperU", "attachModuleAsOriginator ref");
        try {
            // Yields null if the method is not found or the invoked call throws.
            return (SoundTriggerModule) SoundTrigger.class.getMethod("attachModuleAsOriginator", Integer.TYPE, SoundTrigger.StatusListener.class, Handler.class, Identity.class).invoke(SoundTrigger.class, moduleId, listener, handler, identity);
        } catch (Exception ex) {
            Log.e("SoundTriggerWrapperU", "attachModuleAsOriginator error", ex);
            return null;
        }
    }
}
