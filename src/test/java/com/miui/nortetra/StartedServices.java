package com.miui.nortetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.miui.nortetra.service.SyncIntentService;

/** The services a test's actions start, less the backup transfers that the app's start hands on meanwhile. */
public final class StartedServices {
    private StartedServices() {
    }

    public static Intent next(Application app) {
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && intent.getComponent() != null
                && SyncIntentService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        return intent;
    }
}
