/*
 * Plain preference whose bind uses Glide to load one of two drawable resources into a
 * LottieAnimationView from its row. The resource is picked by SuperAiUtil.isSuperAi(), which is
 * read once when the object is constructed.
 */
package com.miui.nortetra.widget

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.miui.nortetra.R
import miuix.preference.l_2
import app.audio.SuperAiUtil

class GroupSettingTipPreference (context: Context, attributeSet: AttributeSet) : Preference(context, attributeSet), l_2 {
    private val darkMode = SuperAiUtil.isSuperAi()
    private var mContext: Context = context

    override fun a(): Boolean {
        return false
    }

    override fun e(): Boolean {
        return false
    }

    override fun onBindViewHolder(preferenceViewHolder: PreferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder)
        // Hard cast: a missing view (null) or a view of another type throws here rather than being
        // skipped.
        val lottieAnimationView = preferenceViewHolder.findViewById(R.id.setting_tip_image) as LottieAnimationView
        if (this.darkMode) {
            loadImage(R.drawable.group_awake_guide_super, lottieAnimationView)
        } else {
            loadImage(R.drawable.group_awake_guide, lottieAnimationView)
        }
    }

    private fun loadImage(img_id: Int, lottieAnimationView: LottieAnimationView) {
        // The request is built from the Preference's own context property. Decoding prefers 16-bit
        // RGB_565, which keeps no alpha.
        Glide.with(this.context).asBitmap().load(img_id).transform(FitCenter()).format(DecodeFormat.PREFER_RGB_565).into(lottieAnimationView)
    }
}
