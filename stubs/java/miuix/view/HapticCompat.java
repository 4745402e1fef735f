/*
 * Stand-in for miuix's HapticCompat (outside code): performs a haptic feedback after the caller's
 * frame. The framework plays none of miuix's own effects, so the fallback plays.
 */
package miuix.view;

import android.view.View;

public class HapticCompat {
    public static void performHapticFeedbackAsync(View view, int feedback, int fallback) {
        view.post(() -> view.performHapticFeedback(fallback));
    }
}
