/*
 * Defines the id and UUID accessors for wrapped sound-trigger module properties.
 */
package com.miui.compat.android.hardware.soundtrigger;

import java.util.UUID;

public interface IModulePropertiesWrapper {
    int getId();

    UUID getUuid();
}
