/*
 * Preference that shows a looping Lottie tip animation in its row. On each bind it finds the
 * animation view and returns early when the view's o() check is true. Otherwise it picks one of
 * eight JSON assets from three conditions: DeviceUtil.isMiuiDeviceFeature(), the current dark mode
 * from DarkModeTracker (read on every bind), and SuperAiUtil.isSuperAi() (read once at
 * construction). It then sets unlimited repeats and calls t().
 */
package com.miui.nortetra.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.miui.nortetra.R
import miuix.preference.l_2
import app.audio.DarkModeTracker
import app.audio.DeviceUtil
import app.audio.SuperAiUtil

class SettingTipPreference : Preference, l_2 {
    private val tag = "SettingTipPreference"
    private val darkMode = SuperAiUtil.isSuperAi()
    /**
     * Every constructor assigns this, so the read in onBindViewHolder never hits the
     * uninitialised-lateinit error.
     */
    private lateinit var mContext: Context

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        mContext = context
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        mContext = context
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mContext = context
    }

    constructor(context: Context) : super(context) {
        mContext = context
    }

    override fun a(): Boolean {
        return false
    }

    override fun e(): Boolean {
        return false
    }

    override fun onBindViewHolder(preferenceViewHolder: PreferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder)
        // Hard cast: a row without this view id, or with a view of another type, throws.
        val lottieAnimationView = preferenceViewHolder.findViewById(R.id.setting_tip_image) as LottieAnimationView
        val animationView = lottieAnimationView
        if (animationView.isAnimating) {
            Log.i(this.tag, "onBindViewHolder: isAnimating return")
            return
        }
        // Turns off Lottie's composition cache for this view, so each setAnimation call parses the
        // asset again instead of reusing a cached copy.
        animationView.setCacheComposition(false)
        // Pad and phone use different tip animations
        if (DeviceUtil.isMiuiDeviceFeature()) {
            // Example: with dark mode on and the flag false, this picks
            // setting_tip_image_pad_dark.json; with dark mode off and the flag true, it picks
            // setting_tip_image_pad_super_light.json.
            animationView.setAnimation(if (DarkModeTracker.isDarkModeEnabled(mContext)) if (this.darkMode) "setting_tip_image_pad_super_dark.json" else "setting_tip_image_pad_dark.json" else if (this.darkMode) "setting_tip_image_pad_super_light.json" else "setting_tip_image_pad_light.json")
        } else {
            animationView.setAnimation(if (DarkModeTracker.isDarkModeEnabled(mContext)) if (this.darkMode) "setting_tip_image_phone_super_dark.json" else "setting_tip_image_phone_dark.json" else if (this.darkMode) "setting_tip_image_phone_super_light.json" else "setting_tip_image_phone_light.json")
        }
        // -1 is Lottie's INFINITE repeat count, so the animation loops until it is stopped.
        animationView.setRepeatCount(-1)
        animationView.playAnimation()
    }
}
