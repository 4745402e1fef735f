/*
 * The frame of the enrollment screens of first-boot setup: a back icon, a title and subtitle, an
 * optional preview animation, the content (the screen puts its fragment in provision_container or
 * layout_content) and the navigation buttons. The back button calls onBackButtonClick, the screens
 * wire next and skip themselves; a screen that hides the preview or the buttons says so through
 * hasPreview and hasNavigationButton, and isSkippable shows or hides skip.
 */
package com.miui.nortetra.setup;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.miui.nortetra.R;
import com.miui.nortetra.utility.PreventRepeatedClickHelper;

import logging.Logger2;
import miuix.appcompat.app.AppCompatActivity;

public class SetupTrainingBaseActivity extends AppCompatActivity {
    private static final String TAG = "SetupTrainingBaseActivity";

    protected final PreventRepeatedClickHelper clickThrottle = new PreventRepeatedClickHelper();
    /** Identifies this run of the setup screens; handed on as "path_id". */
    protected final long sessionId = System.currentTimeMillis();
    protected ImageView backIcon;
    protected TextView nextButton;
    protected TextView skipButton;
    private LottieAnimationView preview;
    private TextView titleView;
    private TextView subtitleView;

    public static String fastClickTip() {
        return "click too fast, ignored";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_training_base);
        backIcon = findViewById(R.id.new_back_icon);
        nextButton = findViewById(R.id.action_next);
        skipButton = findViewById(R.id.action_skip);
        preview = findViewById(R.id.provision_preview_img);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        preview.setVisibility(hasPreview() ? View.VISIBLE : View.GONE);
        skipButton.setVisibility(isSkippable() ? View.VISIBLE : View.GONE);
        findViewById(R.id.provision_lyt).setVisibility(hasNavigationButton() ? View.VISIBLE : View.GONE);
        findViewById(R.id.previous).setOnClickListener(v -> onBackButtonClick());
    }

    public boolean hasPreview() {
        return true;
    }

    public boolean hasNavigationButton() {
        return true;
    }

    public boolean isSkippable() {
        return true;
    }

    /** Plays the animation (a raw Lottie resource) in the preview. */
    public void bindAnimation(int animationRes) {
        preview.setAnimation(animationRes);
        preview.playAnimation();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setSubtitleText(String subtitle) {
        subtitleView.setText(subtitle);
    }

    /** Records whether the wake word was enrolled during setup. */
    protected void updateEnrollState(boolean enrolled) {
        Logger2.info(TAG, "updateEnrollState: " + enrolled);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("setup_enroll_state", enrolled).apply();
    }

    public void onBackButtonClick() {
        onBackPressed();
    }

    public void onNextButtonClick() {
    }

    public void onSkipButtonClick() {
    }
}
