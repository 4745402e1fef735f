/*
 * Stand-in for miuix's HapticCompat (outside code): performs a haptic feedback off the caller's
 * frame, the framework's fallback id where the miuix effect is not a framework one.
 */
package miuix.view;

import android.view.View;

public class HapticCompat {
    public static void performHapticFeedbackAsync(View view, int feedback, int fallback) {
        view.post(() -> view.performHapticFeedback(feedback == HapticConstants.CHOICE_FEEDBACK ? fallback : feedback));
    }
}
