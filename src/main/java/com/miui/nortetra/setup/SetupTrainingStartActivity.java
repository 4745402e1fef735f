/*
 * Enrollment during setup in AI mode: shows the training sheet (SetupRealTrainingFragment) over the
 * setup frame. The done screen that follows the training closes this screen and the setup screen
 * with the local "setup_train_activity_finish" broadcast.
 */
package com.miui.nortetra.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miui.nortetra.R;

public class SetupTrainingStartActivity extends SetupTrainingBaseActivity {
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetupTrainingStartActivity.class));
    }

    @Override
    public boolean hasPreview() {
        return false;
    }

    @Override
    public boolean hasNavigationButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.setup_training_title_super);
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("setup_train_activity_finish"));
        if (savedInstanceState == null) {
            SetupRealTrainingFragment.Companion.show(this);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
