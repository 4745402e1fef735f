/*
 * Result codes of the keyword wake-up engines (XATXWakeupImpl, UDKWakeupImpl).
 */
package com.miui.nortetra.wakeup;

public class WakeupEngineResult {
    /** Feed refused: the engine is not initialised. */
    public static final int NOT_INIT = -1;
    /** Feed result: a detection has ended. */
    public static final int DETECTION_END = 2;
    /** Init result: success. */
    public static final int SUCCESS = 0;
}
