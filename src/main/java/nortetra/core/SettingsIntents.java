package nortetra.core;

import app.audio.SuperModeUtil;

public abstract class SettingsIntents {
    public static final String getSettingsAction() {
        return SuperModeUtil.isSuperMode() ? "com.miui.nortetra.ACTION_NORTETRA_SETTINGS_SUPER" : "com.miui.nortetra.ACTION_NORTETRA_SETTINGS";
    }

}
