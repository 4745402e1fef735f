/*
 * Stand-in for the Qualcomm SVA library's settings (a device library): values kept in the app's
 * preferences, with the library's default where none was set.
 */
package com.qualcomm.qti.sva.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsModel implements ISettingsModel {
    public static final String KEY_GMM_TRAINING_CONFIDENCE_LEVEL = "gmm_training_confidence_level";
    private static final int DEFAULT_GMM_TRAINING_CONFIDENCE_LEVEL = 50;
    private final SharedPreferences mPreferences;

    public SettingsModel(Context context, String smName) {
        mPreferences = context.getSharedPreferences("sva_settings", Context.MODE_PRIVATE);
    }

    @Override
    public int getGlobalGMMTrainingConfidenceLevel() {
        return mPreferences.getInt(KEY_GMM_TRAINING_CONFIDENCE_LEVEL, DEFAULT_GMM_TRAINING_CONFIDENCE_LEVEL);
    }
}
