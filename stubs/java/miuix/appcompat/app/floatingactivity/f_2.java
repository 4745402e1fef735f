/*
 * Stand-in for miuix's floating-window callback (outside UI library, obfuscated name kept as the
 * callers write it): c(state) returns true to keep the window when a drag or tap would close it.
 */
package miuix.appcompat.app.floatingactivity;

public interface f_2 {
    boolean c(int state);
}
