/*
 * Shows the enrollment-failure screen, and its restart button returns the user to the previous
 * screen. It follows the same setup order as the done page: onCreateView stores the host activity
 * and the activity-scoped view model and picks the layout, then onViewCreated adjusts the header
 * and calls bindViews. A restart click posts two main-thread tasks. The first pauses enrollment
 * through the shared view model, and 100 ms later the second pops the navigation back stack.
 */
package com.miui.nortetra.enroll

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.audio.HandlerUtils
import app.audio.SoundTriggerProperties
import app.audio.StatusBarUtils
import app.audio.SuperAiUtil
import font.FontHelper
import logging.Logger2
import com.miui.nortetra.R
import com.miui.nortetra.WakeTrainingActivity
import com.miui.nortetra.ui.viewmodel.WakeTrainingViewModel

class ErrorPage : Fragment() {

    companion object {

    }

    /**
     * Evaluated once per instance. It drives both the layout choice and the guide-header handling.
     */
    private val isNewLayout: Boolean = SuperAiUtil.isSuperAi()
    /**
     * Assigned in onCreateView and read later by bindViews; the cast assumes a
     * WakeTrainingActivity host.
     */
    private lateinit var mWakeTrainingActivity: WakeTrainingActivity
    private lateinit var mWakeTrainingViewModel: WakeTrainingViewModel

    private fun bindViews(view: View) {
        if (isNewLayout) {
            // This layout's guide view uses tv_guide_error rather than tv_guide.
            val tvGuide = view.findViewById<TextView>(R.id.tv_guide_error)
            tvGuide?.apply {
                text = mWakeTrainingActivity.getString(R.string.training_guide_title, mWakeTrainingActivity.keyphrase)
                typeface = Typeface.create("mipro-medium", Typeface.BOLD)
                FontHelper.applyFont(this)
            }
        }
        view.findViewById<Button>(R.id.btn_restart)?.setOnClickListener {
            Logger2.e("ErrorPage", "click btn_restart")
            // Even with zero delay, the pause runs on a later main-loop pass after the click
            // returns. The 100 ms gap makes the pause run before the back-stack pop.
            HandlerUtils.postMainDelayed({ restartTraining(this) }, 0L)
            HandlerUtils.postMainDelayed({ popBack(view) }, 100L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mWakeTrainingActivity = activity as WakeTrainingActivity
        mWakeTrainingViewModel = ViewModelProvider(mWakeTrainingActivity)[WakeTrainingViewModel::class.java]
        val layoutId = if (isNewLayout) {
            mWakeTrainingActivity.U()?.apply {
                setTitle(mWakeTrainingActivity.getString(R.string.training_fail_title))
            }
            // Unlike the done page, this subtitle is not formatted with the keyphrase.
            mWakeTrainingActivity.U()?.setSubtitle(mWakeTrainingActivity.getString(R.string.training_guide_desc_on_done))
            R.layout.fragment_error_page_superai
        } else {
            R.layout.fragment_error_page
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNewLayout && SoundTriggerProperties.isTurnerDevice()) {
            view.findViewById<TextView>(R.id.tv_guide_error)?.apply {
                // Requires a RelativeLayout parent; the top margin is set to the status-bar
                // height.
                layoutParams = (this.layoutParams as RelativeLayout.LayoutParams).apply {
                    topMargin = StatusBarUtils.getStatusBarHeight()
                }
            }
        }
        bindViews(view)
    }

    private fun restartTraining(errorPage: ErrorPage) {
        // Uses the view model of the instance passed in. Because it is activity-scoped, pausing
        // affects the enrollment state shared by the activity's pages.
        errorPage.mWakeTrainingViewModel.pauseEnroll()
    }

    private fun popBack(view: View) {
        // Uses the NavController that owns this view and pops the current destination off its
        // stack.
        view.findNavController().popBackStack()
    }
}
