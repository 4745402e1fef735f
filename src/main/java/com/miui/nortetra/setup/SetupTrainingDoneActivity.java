/*
 * The end of enrollment during setup in AI mode: tells whether the wake word was trained; next
 * closes the setup's enrollment screens (the local "setup_train_activity_finish" broadcast) and
 * this one with RESULT_OK.
 */
package com.miui.nortetra.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miui.nortetra.R;

public class SetupTrainingDoneActivity extends SetupTrainingBaseActivity {
    public static void start(Context context, boolean success) {
        context.startActivity(new Intent(context, SetupTrainingDoneActivity.class).putExtra("success", success));
    }

    @Override
    public boolean hasPreview() {
        return false;
    }

    @Override
    public boolean isSkippable() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean success = getIntent().getBooleanExtra("success", false);
        setTitle(success ? R.string.setup_training_done : R.string.setup_training_failed);
        nextButton.setOnClickListener(v -> onNextButtonClick());
    }

    @Override
    public void onNextButtonClick() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("setup_train_activity_finish"));
        setResult(RESULT_OK);
        finish();
    }
}
