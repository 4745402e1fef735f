package com.miui.nortetra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManageSpaceActivityTest {

    @Test
    public void clearDataItemClearsTheAppData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(ManageSpaceActivity.class.getName(), info.manageSpaceActivityName);

        ManageSpaceActivity activity = Robolectric.buildActivity(ManageSpaceActivity.class,
                new Intent(app, ManageSpaceActivity.class)).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).performItemClick(0);

        ActivityManager am = app.getSystemService(ActivityManager.class);
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
    }

    @Test
    public void fallbackClearKeepsNativeLibsAndEmptiesPreferences() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dataDir = new File(app.getCacheDir().getParent());
        File lib = new File(dataDir, "lib/libkeep.so");
        File model = new File(dataDir, "files/model/xatx.bin");
        assertTrue(lib.getParentFile().mkdirs() | lib.getParentFile().isDirectory());
        assertTrue(model.getParentFile().mkdirs() | model.getParentFile().isDirectory());
        assertTrue(lib.createNewFile() && model.createNewFile());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("voice_trigger_cta", true).commit();

        assertTrue(ManageSpaceActivity.clearApplicationData(app));
        assertTrue(ManageSpaceActivity.clearSharedPreferences(app));

        assertTrue(lib.exists());
        assertFalse(model.exists());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("voice_trigger_cta"));
    }
}
