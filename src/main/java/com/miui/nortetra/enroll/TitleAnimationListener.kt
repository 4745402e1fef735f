/*
 * When the animation it is attached to ends, it switches step_page_title inside the given layout
 * to a regular-weight font.
 */
package com.miui.nortetra.enroll

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.miui.nortetra.R
import font.FontHelper

class TitleAnimationListener(
    private val layout: LinearLayout
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // A missing title view is skipped without error.
        layout.findViewById<TextView?>(R.id.step_page_title)?.apply {
            // The system typeface is set first, then FontHelper applies its regular font on top.
            setTypeface(Typeface.create("mipro-regular", Typeface.NORMAL))
            FontHelper.TextViewFont.applyRegularFont(this)
        }
    }
}
