/*
 * Base for settings screens that host one preference fragment filling the activity's content area.
 * onCreate calls initRootFragment, which reuses a fragment already registered under the subclass's
 * tag or else builds one with createPreferenceFragment and commits it. The preferenceFragment
 * field always points at the hosted instance, and recreateFragment swaps that instance for a newly
 * created one under the same tag.
 */
package com.miui.nortetra.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import miuix.appcompat.app.AppCompatActivity;
import miuix.preference.PreferenceFragment;

import logging.Logger2;

public abstract class BaseMiuixNorteTraSettingsActivity extends AppCompatActivity {
    /**
     * Set by initRootFragment or recreateFragment, so it stays null until onCreate has run.
     */
    protected PreferenceFragment preferenceFragment;

    protected PreferenceFragment getPreferenceFragment() {
        return this.preferenceFragment;
    }

    public void initRootFragment(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Looking up by tag first means a fragment restored by the FragmentManager after
        // recreation is adopted, not stacked under a second copy.
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(getFragmentTag());
        if (fragmentByTag == null) {
            Logger2.info(getFragmentTag(), "initRootActivity fg == null");
            PreferenceFragment createPreferenceFragment = createPreferenceFragment();
            this.preferenceFragment = createPreferenceFragment;
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            // replace on android.R.id.content drops any other fragment in that container, and the
            // tag is what the lookup above finds next time.
            beginTransaction.replace(android.R.id.content, createPreferenceFragment, getFragmentTag());
            beginTransaction.commit();
            return;
        }
        this.preferenceFragment = (PreferenceFragment) fragmentByTag;
    }

    protected abstract PreferenceFragment createPreferenceFragment();

    protected abstract String getFragmentTag();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initRootFragment(this);
    }

    protected void recreateFragment() {
        Logger2.info(getFragmentTag(), "recreateFragment");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.remove(this.preferenceFragment);
        PreferenceFragment createPreferenceFragment = createPreferenceFragment();
        this.preferenceFragment = createPreferenceFragment;
        beginTransaction.replace(android.R.id.content, createPreferenceFragment, getFragmentTag());
        // commitAllowingStateLoss lets the swap go through even after state has been saved; the
        // cost is that the change can be lost if the activity is then restored.
        beginTransaction.commitAllowingStateLoss();
    }
}
