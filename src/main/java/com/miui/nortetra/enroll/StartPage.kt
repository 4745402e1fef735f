/*
 * Shows the entry screen of wake-word enrollment and starts the move to the step page. The layout
 * and subtitle are chosen once, from SuperAiUtil.isSuperAi(). onCreateView caches the host
 * activity and the activity-scoped WakeTrainingViewModel, so both must exist before onViewCreated
 * and the click path run. A debounced start click checks the audio environment and then shows a
 * confirm dialog. Confirming records step 1 and calls enrollStep(1). If the screen is still the
 * start destination, it then observes initLiveData so that StepNavigationObserver can navigate on.
 */
package com.miui.nortetra.enroll

import android.content.Context
import android.graphics.Typeface
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.audio.DialogUtils
import app.audio.SoundTriggerProperties
import app.audio.StatusBarUtils
import app.audio.SuperAiUtil
import com.miui.nortetra.R
import com.miui.nortetra.WakeTrainingActivity
import com.miui.nortetra.ui.viewmodel.WakeTrainingViewModel
import com.miui.nortetra.utility.ClickDebouncer
import java.lang.ref.WeakReference
import logging.Logger2
import font.FontHelper

class StartPage : Fragment() {
    /**
     * The positive dialog callback reads the activity through this reference; if get() returns
     * null, the whole step is skipped.
     */
    private lateinit var activityRef: WeakReference<WakeTrainingActivity>
    private lateinit var activity: WakeTrainingActivity
    /**
     * Read once when the fragment is built; both lazy resources and StepNavigationObserver's
     * choice of action depend on it, so it stays fixed for this fragment's life.
     */
    internal val isSuperMode = SuperAiUtil.isSuperAi()
    private val layoutRes by lazy { if (isSuperMode) R.layout.start_page_super else R.layout.start_page }
    private val subtitleRes by lazy { if (isSuperMode) R.string.train_page_title_super else R.string.train_page_title }

    internal lateinit var viewModel: WakeTrainingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! throws if the fragment has no host; everything below assumes a
        // WakeTrainingActivity host.
        activity = (getActivity() as WakeTrainingActivity?)!!
        activityRef = WeakReference(activity)
        activity.U()?.subtitle = activity.getString(subtitleRes)
        // Scoped to the activity, so the same view model instance is shared with the activity and
        // outlives this fragment's view.
        viewModel = ViewModelProvider(getActivity() as WakeTrainingActivity).get(WakeTrainingViewModel::class.java)
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only in super mode on that device type is the title pushed below the status bar; the
        // cast assumes the TextView's parent is a RelativeLayout.
        if (isSuperMode && SoundTriggerProperties.isTurnerDevice()) {
            view.findViewById<TextView>(R.id.fragment_start_textView)?.let { textView ->
                val layoutParams = textView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = StatusBarUtils.getStatusBarHeight()
                textView.layoutParams = layoutParams
            }
        }
        initViews(view)
    }

    private fun initViews(view: View) {
        view.findViewById<Button>(R.id.start_button)?.setOnClickListener {
            if (ClickDebouncer().isRapidRepeat()) {
                Logger2.w(TAG, "onClick: too fast")
                return@setOnClickListener
            }
            Logger2.d(TAG, "onClick: start ")
            checkEnrollEnvironment()
        }
        // The activity's keyphrase is formatted into the description string.
        view.findViewById<TextView>(R.id.start_desc)?.text =
            activity.getString(R.string.desc_start, activity.keyphrase)
        if (isSuperMode) {
            view.findViewById<TextView>(R.id.fragment_start_textView)?.apply {
                text = activity.getString(R.string.title_start, activity.keyphrase)
                typeface = Typeface.create("mipro-medium", Typeface.BOLD)
                FontHelper.TextViewFont.applyMediumFont(this)
            }
        }
    }

    /**
     * Stops with a dialog if a call-type audio mode is active or a headset-type output is
     * connected; the confirm dialog is reached only when both checks pass.
     */
    private fun checkEnrollEnvironment() {
        Logger2.i(TAG, "checkEnrollEnvirEnonment")

        // check call state and headsets
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // In AudioManager's constants, modes 1 to 3 are ringtone, in-call and in-communication;
        // the normal mode 0 passes.
        if ((audioManager.mode == 1 || audioManager.mode == 2 || audioManager.mode == 3)) {
            DialogUtils.showSimpleDialog(
                activity,
                R.string.can_not_record_title,
                R.string.can_not_record_desc,
                R.string.understood,
                { dialog, _ ->
                    Logger2.i(
                        TAG,
                        "user current is communicating"
                    )
                    dialog.dismiss()
                }
            )
            return
        }
        // The first matching output ends the method, so only one dialog is shown even when several
        // headsets are connected.
        for (outputDevice in audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            when (outputDevice.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_BLE_HEADSET -> {
                    Logger2.w(
                        TAG,
                        "user current device is " + outputDevice.type
                    )

                    DialogUtils.showSimpleDialog(
                        activity,
                        R.string.prompt_title_not_support_headset,
                        R.string.prompt_desc_not_support_headset,
                        R.string.understood,
                        { dialog, _ -> dialog.dismiss() }
                    )
                    return
                }
            }
        }

        // show confirm
        showStepConfirmDialog()
    }


    /**
     * The first button only dismisses; the second one carries the enrollment flow.
     */
    private fun showStepConfirmDialog() {
        DialogUtils.showTwoButtonDialog(activity,
            R.string.dialog_title_second_confirm,
            R.string.dialog_content_second_confirm,
            R.string.dialog_install_button_positive,
            { dialog, _ ->
                dialog.dismiss()
            },
            { dialog, _ ->
                dialog.dismiss()
                activityRef.get()?.let {
                    viewModel.reportSettingClick(it.from)
                    // currentStep is set before the finishing check, so it is already 1 even when
                    // the step is then abandoned.
                    it.currentStep = 1
                    if (it.isFinishing || it.isDestroyed) {
                        Logger2.w(
                            TAG, "enrollStepNext failed step=" + 1
                        )
                        return@showTwoButtonDialog
                    }
                    // enrollStep runs before the state test, so the test sees the state after this
                    // request.
                    viewModel.enrollStep(1)

                    // State 5 is logged as resetting; nothing navigates, and initLiveData is not
                    // observed.
                    if (viewModel.enrollState == 5) {
                        Logger2.w(TAG, "state is STATE_RESETTING")
                        return@showTwoButtonDialog
                    }

                    val currentDestination = findNavController().currentDestination
                    // The destination guard avoids adding a second observer or navigation once the
                    // step page is already on the back stack.
                    if (currentDestination != null && currentDestination.id == R.id.startPage) {
                        Logger2.i(TAG, "Wait for the initialization to complete")
                        // The observer is bound to this fragment's view lifecycle, and each emission
                        // builds a fresh StepNavigationObserver that is passed the emitted
                        // Boolean.
                        val owner = viewLifecycleOwnerLiveData.value ?: return@showTwoButtonDialog
                        viewModel.initLiveData.removeObservers(owner)
                        viewModel.initLiveData.observe(owner) { StepNavigationObserver(this).invoke(it) }
                    } else {
                        Logger2.e(TAG, "current backStack has been added step page")
                    }
                }
            }
        )
    }

    companion object {
        internal const val TAG = "StartPage"
    }
}
