/*
 * Result codes of the keyword wake-up engines (XATXWakeupImpl, UDKWakeupImpl).
 */
package com.miui.nortetra.wakeup;

public class A_2 {
    /** Feed refused: the engine is not initialised. */
    public static final int a = -1;
    /** Feed result: a detection has ended. */
    public static final int b = 2;
    /** Init result: success. */
    public static final int d = 0;
}
