/*
 * Returns the settings intent action, using the super variant when SuperAiUtil.isSuperAi() is
 * true.
 */
package nortetra.core;

import app.audio.SuperAiUtil;

public abstract class SettingsIntents {
    public static final String getSettingsAction() {
        return SuperAiUtil.isSuperAi() ? "com.miui.nortetra.ACTION_NORTETRA_SETTINGS_SUPER" : "com.miui.nortetra.ACTION_NORTETRA_SETTINGS";
    }

}
