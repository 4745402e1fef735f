/*
 * Stand-in for miuix's floating-window interface (outside UI library, obfuscated name kept as the
 * callers write it) through which the switcher moves a window aside and back.
 */
package miuix.appcompat.app.floatingactivity;

public interface d_2 {
    void b();

    void f();

    void g();
}
