/*
 * Stand-in for a miuix window helper (outside code, obfuscated name kept as the callers write it)
 * that screens call on resume to restyle the window's bars: only a visual flourish, so the
 * stand-in leaves the window as the screen set it.
 */
package miuix.appcompat.app;

import android.app.Activity;

public class A_2 {
    public static void a(Activity activity) {
    }
}
