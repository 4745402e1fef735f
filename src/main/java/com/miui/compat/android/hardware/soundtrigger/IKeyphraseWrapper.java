/*
 * Defines read access to the user id array of a keyphrase.
 */
package com.miui.compat.android.hardware.soundtrigger;

public interface IKeyphraseWrapper {
    int[] getUsers();
}
