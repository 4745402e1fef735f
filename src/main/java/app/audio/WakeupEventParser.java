/*
 * Extracts bits 4–7 of an event word, so 0x5A gives 5.
 */
package app.audio;

import logging.Logger2;

public abstract class WakeupEventParser {
    public static int getBargeInState(int i) {
        int i2 = (i & 240) >> 4;
        Logger2.d("BSPWakeupEventParser", "barginState: " + i2);
        return i2;
    }
}
