package com.miui.nortetra.enroll;

import android.app.Activity;

/**
 * Base of the enrollment screens of the Qualcomm engine (XATX, custom word, find phone).
 */
public abstract class BaseTrainingActivity extends Activity {

    /** Called once the model has been trained from the takes; screens start using it here. */
    protected void onTrainingDone() {
    }
}
