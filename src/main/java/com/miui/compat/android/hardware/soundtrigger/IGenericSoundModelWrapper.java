/*
 * Defines the single UUID accessor shared by the generic sound model wrappers.
 */
package com.miui.compat.android.hardware.soundtrigger;

import java.util.UUID;

public interface IGenericSoundModelWrapper {
    UUID getUUID();
}
