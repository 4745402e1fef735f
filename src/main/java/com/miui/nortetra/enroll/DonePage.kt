/*
 * Shows the final screen after a successful wake-word enrollment and sends the user on to one of
 * two follow-up screens. onCreateView reads the hosting WakeTrainingActivity and its
 * activity-scoped WakeTrainingViewModel, then picks one of two layouts. onViewCreated may adjust
 * the header, then calls bindViews, which fills in text from the activity's keyphrase and wires
 * the continue button. The activity field must therefore be set in onCreateView before anything in
 * onViewCreated runs.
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
import app.audio.LaunchUtils
import app.audio.SoundTriggerProperties
import app.audio.StatusBarUtils
import app.audio.SuperAiUtil
import font.FontHelper
import logging.Logger2
import com.miui.nortetra.R
import com.miui.nortetra.WakeTrainingActivity
import com.miui.nortetra.ui.viewmodel.WakeTrainingViewModel
import com.miui.nortetra.utility.MemoryController
import com.xiaomi.mdspeech.MdSpeechManager

class DonePage : Fragment() {

    private val tag = "DonePage"
    /**
     * Read once, when the fragment is constructed. It picks the layout, sets the title and
     * subtitle, and decides whether the guide header is filled in, so all of these stay consistent
     * for this instance.
     */
    private val isNewLayout: Boolean = SuperAiUtil.isSuperAi()
    /**
     * Set in onCreateView, so bindViews and the click listener must only run after that point; the
     * cast there fails if the host is any other activity.
     */
    private lateinit var mWakeTrainingActivity: WakeTrainingActivity
    /**
     * Scoped to the activity, so it is the same instance the other enrollment pages in that
     * activity get.
     */
    private lateinit var viewModel: WakeTrainingViewModel

    private fun bindViews(view: View) {
        if (isNewLayout) {
            val tvGuide = view.findViewById<TextView>(R.id.tv_guide)
            tvGuide?.apply {
                text = mWakeTrainingActivity.getString(R.string.training_guide_title, mWakeTrainingActivity.keyphrase)
                typeface = Typeface.create("mipro-medium", Typeface.BOLD)
                FontHelper.applyFont(this)
            }
        }
        view.findViewById<TextView>(R.id.tv_success)?.apply {
            text = mWakeTrainingActivity.getString(R.string.success, mWakeTrainingActivity.keyphrase)
        }
        // The label picks the next screen. It is open_xatx only when commandId is exactly "XATX",
        // isSupport is true and isHiddenSwitch is false. If commandId is "XATX" but the switch is
        // hidden, the label is open_udk.
        val btnContinue = view.findViewById<Button>(R.id.btn_continue)?.apply {
            text = if ("XATX" == mWakeTrainingActivity.commandId
                && MdSpeechManager.getInstance().isSupport && !MdSpeechManager.getInstance().isHiddenSwitch) {
                getString(R.string.open_xatx)
            } else {
                getString(R.string.open_udk)
            }
        }
        btnContinue?.setOnClickListener {
            // The branch is chosen by comparing the current label with the open_udk string, so the
            // action always matches the label set above.
            if (getString(R.string.open_udk) == btnContinue.text) {
                Logger2.e(tag, "startActivitySettings, start udk activity")
                LaunchUtils.startRecordingDoneActivity(mWakeTrainingActivity)
            } else {
                Logger2.e(tag, "startActivitySettings, start xatx activity, mdspeech enable or support")
                // The simple class name "DonePage" is passed as the launch source.
                LaunchUtils.startGroupAwakeActivity(mWakeTrainingActivity, DonePage::class.java.simpleName)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mWakeTrainingActivity = activity as WakeTrainingActivity
        viewModel = ViewModelProvider(mWakeTrainingActivity)[WakeTrainingViewModel::class.java]
        // With the new layout, the title and subtitle are set on whatever U() returns before
        // inflating. Each call's result is null-checked, so a null result just skips that step.
        val layoutId = if (isNewLayout) {
            mWakeTrainingActivity.U()?.apply {
                setTitle(mWakeTrainingActivity.getString(R.string.command_done_title))
            }
            mWakeTrainingActivity.U()?.setSubtitle(mWakeTrainingActivity.getString(R.string.training_guide_desc, mWakeTrainingActivity.keyphrase))
            R.layout.fragment_done_page_superai
        } else {
            R.layout.fragment_done_page
        }
        return inflater.inflate(layoutId, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNewLayout && SoundTriggerProperties.isTurnerDevice()) {
            view.findViewById<TextView>(R.id.tv_guide)?.apply {
                // This cast requires the guide view's parent to be a RelativeLayout. The
                // status-bar height becomes its top margin so the header clears the status bar.
                layoutParams = (this.layoutParams as RelativeLayout.LayoutParams).apply {
                    topMargin = StatusBarUtils.getStatusBarHeight()
                }
            }
        }
        // Runs after any margin change, so bindViews only deals with content and listeners.
        bindViews(view)
        // A collection request is made once the done screen is fully bound.
        MemoryController.getInstance().requestGc()
    }

}
