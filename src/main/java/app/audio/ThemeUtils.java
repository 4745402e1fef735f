/*
 * Theme checks on a context or view: night mode from the UI mode of the configuration, and
 * right-to-left from the view's resolved layout direction.
 */
package app.audio;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public abstract class ThemeUtils {

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
