/*
 * Stand-in for miuix auto-density (outside code). Adapting the display density to the screen is
 * only a visual flourish: the stand-in leaves the framework's density as it is.
 */
package miuix.autodensity;

import android.app.Application;

public class AutoDensityConfig {
    public static void init(Application application, boolean debug) {
    }
}
