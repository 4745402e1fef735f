/*
 * Comment-style preference that fixes its appearance at construction. Every constructor stores the
 * context and runs initLayout, which calls h(true), passes one of two resource ids to k depending
 * on MdSpeechManager's isHiddenSwitch, and assigns a row layout resource. Nothing is re-evaluated
 * later, so a change in the switch state only appears on a new instance.
 */
package com.miui.nortetra.widget

import android.content.Context
import android.util.AttributeSet
import com.miui.nortetra.R
import com.xiaomi.mdspeech.MdSpeechManager
import miuix.preference.CommentPreference
import miuix.preference.l_2

class MiuixTextViewPreference : CommentPreference, l_2 {
    private val tag = "MiuixTextViewPreference"
    private var context: Context

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attributeSet, defStyleAttr, defStyleRes) {
        this.context = context
        initLayout()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        this.context = context
        initLayout()
    }

    constructor(context: Context, attributeSet: AttributeSet) :
            super(context, attributeSet) {
        this.context = context
        initLayout()
    }

    constructor(context: Context) :
            super(context) {
        this.context = context
        initLayout()
    }

    override fun a(): Boolean {
        return false
    }

    override fun e(): Boolean {
        return false
    }

    /**
     * Runs after the super constructor has finished, so the base class has already been
     * initialised when these values are applied.
     */
    private fun initLayout() {
        h(true)
        // Text depends on whether the speech switch is hidden
        if (MdSpeechManager.getInstance().isHiddenSwitch) {
            k(R.string.group_awake_tip_hidden)
        } else {
            k(R.string.group_awake_tip)
        }
        // Assigned before any row view is inflated, so every bind uses this layout.
        layoutResource = R.layout.miuix_text_view_preference
    }

}
