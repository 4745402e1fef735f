/*
 * Gallery-style preference that, on each bind, finds an image view in its row and loads one of two
 * drawable resources into it with Glide. The resource is chosen by a flag read once from
 * SuperAiUtil.isSuperAi() when the object is built. The context kept by the constructors is what
 * the Glide request is built from.
 */
package com.miui.nortetra.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.preference.PreferenceViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.miui.nortetra.R
import miuix.preference.GalleryPreference
import miuix.preference.l_2
import app.audio.SuperAiUtil

class GroupAwakeGalleryPreference : GalleryPreference, l_2 {
    /**
     * Read once per instance at construction, so a later change in isSuperAi() only shows after
     * the preference is recreated.
     */
    private val darkMode = SuperAiUtil.isSuperAi()
    private var context2: Context

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        context2 = context
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        context2 = context
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        context2 = context
    }

    constructor(context: Context) : super(context) {
        context2 = context
    }

    override fun a(): Boolean {
        return false
    }

    override fun e(): Boolean {
        return false
    }

    override fun onBindViewHolder(preferenceViewHolder: PreferenceViewHolder) {
        super.onBindViewHolder(preferenceViewHolder)
        val imageView = preferenceViewHolder.findViewById(R.id.group_awake_setting_tip_image)
        // Safe cast: if the view is absent or is not an ImageView, the bind ends with no image
        // loaded.
        val imageView2 = imageView as? ImageView
        if (imageView2 != null) {
            if (this.darkMode) {
                loadImage(R.drawable.group_awake_guide_super, imageView2)
            } else {
                loadImage(R.drawable.group_awake_guide, imageView2)
            }
        }
    }

    private fun loadImage(img_id: Int, lottieAnimationView: ImageView) {
        // Decoding prefers 16-bit RGB_565, which keeps no alpha channel.
        Glide.with(this.context2).asBitmap().load(Integer.valueOf(img_id)).transform(FitCenter()).format(DecodeFormat.PREFER_RGB_565).into(lottieAnimationView)
    }
}
