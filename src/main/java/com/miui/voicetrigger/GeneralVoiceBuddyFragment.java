/*
 * Preference fragment that only sets a no-title theme, day-night when CommonUtils reports
 * dark-mode support and light otherwise; it loads no preferences of its own.
 */
package com.miui.voicetrigger;

import android.app.Fragment;
import android.os.Bundle;

import com.miui.nortetra.utils.CommonUtils;

import miui.preference.PreferenceFragment;

public class GeneralVoiceBuddyFragment extends PreferenceFragment {

    public static Fragment initialize() {
        return new GeneralVoiceBuddyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setThemeRes(CommonUtils.isDarkModeSupported()
                ? miui.R.style.Theme_DayNight_NoTitle : miui.R.style.Theme_Light_NoTitle);
    }
}
