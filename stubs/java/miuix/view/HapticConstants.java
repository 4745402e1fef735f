/*
 * Stand-in for miuix's haptic feedback ids (outside code): the choice feedback is a miuix effect
 * of its own, the fallback one the framework's.
 */
package miuix.view;

import android.view.HapticFeedbackConstants;

public class HapticConstants {
    public static final int CHOICE_FEEDBACK = 0x10000000;
    public static final int FALLBACK_FEEDBACK = HapticFeedbackConstants.CLOCK_TICK;
}
