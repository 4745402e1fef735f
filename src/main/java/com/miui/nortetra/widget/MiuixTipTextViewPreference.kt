/*
 * Comment-style preference whose only customisation is its row layout. Each of the four
 * constructors stores the context and calls initLayout, which assigns the layout resource before
 * any view is created for the row.
 */
package com.miui.nortetra.widget

import android.content.Context
import android.util.AttributeSet
import com.miui.nortetra.R
import miuix.preference.CommentPreference
import miuix.preference.l_2

class MiuixTipTextViewPreference : CommentPreference, l_2 {
    private val tag = "MiuixTipTextViewPreference"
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

    private fun initLayout() {
        // Reached from every constructor, so inflation from XML and creation in code both get the
        // same layout.
        layoutResource = R.layout.miuix_tip_text_view_preference
    }
}
