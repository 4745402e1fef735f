/*
 * Stand-in for miuix's floating-window listener (outside UI library, obfuscated name kept as the
 * callers write it), with the calls FloatingWindowBase makes: may it close animated (a), slide
 * (f), show its dim (i), keep the window (c); it is about to close (b), the close passed 60 % (d),
 * a touch ended (e) or began (h), the window came back (g), the sliding entry began (j).
 */
package miuix.appcompat.app.floatingactivity;

import android.app.Activity;

public interface g_2 {
    boolean a();

    void b(Activity activity);

    boolean c(int state);

    void d();

    void e();

    boolean f();

    void g();

    void h();

    boolean i();

    void j(Activity activity);
}
