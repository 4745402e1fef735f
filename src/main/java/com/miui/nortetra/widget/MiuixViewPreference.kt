/*
 * A preference whose row, each time it is bound, has its MessageView's close and click events
 * passed to the preference change listener as the strings "close" and "click".
 */
package com.miui.nortetra.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.miui.nortetra.R
import miuix.miuixbasewidget.widget.MessageView

class MiuixViewPreference : Preference {
    private val tag = "MiuixViewPreference"
    private var appContext: Context

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        appContext = context
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        appContext = context
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        appContext = context
    }

    constructor(context: Context) : super(context) {
        appContext = context
    }

    /**
     * The listeners are set again on every bind, so a reused row view reports to the preference
     * now bound to it.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The row layout must hold a MessageView with id message_view; if it is missing,
        // findViewById gives null and this cast throws.
        val messageView = holder.itemView.findViewById<View>(R.id.message_view) as MessageView
        // Report close and click events to the preference change listener
        messageView.setOnMessageViewCloseListener {
            callChangeListener("close")
        }
        messageView.setOnClickListener {
            callChangeListener("click")
        }
    }
}
