package com.miui.nortetra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.Switch;

import com.miui.nortetra.R;
import com.miui.nortetra.provider.SmModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void debugScreenShowsTheModelRowAndOpensTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SmModelProvider.class, "com.miui.nortetra.SmModelProvider");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch xatx = activity.findViewById(R.id.Switch_XATX);
        assertEquals(View.VISIBLE, xatx.getVisibility());
        assertTrue(xatx.getText().toString(), xatx.getText().toString().startsWith("XATX|word:"));

        activity.findViewById(R.id.button_settingActivity).performClick();
        assertEquals("com.miui.nortetra.ACTION_NORTETRA_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }
}
