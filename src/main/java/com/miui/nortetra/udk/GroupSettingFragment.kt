/*
 * Shows the group wake-up checkbox and keeps it in step with MdSpeechManager's enable flag. A user
 * change is never accepted directly: the listener turns the flag off, and switching on only queues
 * message 1 on a handler. Three hundred ms later the handler runs the Bluetooth permission and
 * Bluetooth-on checks and turns the flag on only when both pass. setAwakeEnabled is the one path
 * that writes the checkbox and the engine together, and GroupAwakeActivity also calls it after
 * permission and activity results.
 */
package com.miui.nortetra.udk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import app.audio.PrivacyStateChecker
import app.audio.SuperAiUtil
import com.miui.nortetra.R
import com.miui.nortetra.widget.SettingTipPreference
import com.xiaomi.mdspeech.MdSpeechManager
import miuix.preference.PreferenceFragment

class GroupSettingFragment : PreferenceFragment() {
    private var fromPage: String? = null

    private var groupAwakePref: CheckBoxPreference? = null
    private var awakeInfoPref: SettingTipPreference? = null

    private var activity: GroupAwakeActivity? = null
    private var handler: GroupSettingHandler? = null

    private val changeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
        onAwakePrefChange(preference, newValue)
    }

    /**
     * Returning false rejects the click, so the checkbox keeps the value setAwakeEnabled(false)
     * just wrote: ticking it leaves the toggle off until the delayed check enables it, and
     * unticking simply disables.
     */
    private fun onAwakePrefChange(preference: Preference, newValue: Any): Boolean {
        if (newValue as Boolean) {
            scheduleEnableCheck()
        }
        setAwakeEnabled(false)
        return false
    }

    companion object {

        @JvmName("create")
        fun create(): GroupSettingFragment = GroupSettingFragment()
    }

    private fun scheduleEnableCheck() {
        handler?.sendEmptyMessageDelayed(1, 300)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromPage = arguments?.getString("from")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.group_awake_setting, rootKey)
        // The host must be GroupAwakeActivity; any other activity makes this cast throw.
        activity = super.getActivity() as GroupAwakeActivity
        handler = GroupSettingHandler(activity!!)
        initPreferences()
    }

    private fun initPreferences() {
        groupAwakePref = findPreference("pref_key_group_awake")
        awakeInfoPref = findPreference("group_awake_info")

        if (SuperAiUtil.isSuperAi()) {
            groupAwakePref?.setSummary(R.string.voice_wakeup_udk_group_wakeup_summary_xiao_ai)
            awakeInfoPref?.setSummary(R.string.voice_wakeup_udk_group_wakeup_info_xiao_ai)
        }

        groupAwakePref?.isChecked = MdSpeechManager.getInstance().getEnable()
        groupAwakePref?.onPreferenceChangeListener = changeListener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing pending messages stops a queued check from running after destroy, and once the
        // handler is null, later scheduleEnableCheck calls do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    fun setAwakeEnabled(enabled: Boolean) {
        // Detach the listener so the programmatic change does not trigger it
        groupAwakePref?.onPreferenceChangeListener = null
        groupAwakePref?.isChecked = enabled
        groupAwakePref?.onPreferenceChangeListener = changeListener
        // The engine flag is written right after the checkbox, so the two end up with the same
        // value.
        MdSpeechManager.getInstance().setEnable(enabled)
    }

    private inner class GroupSettingHandler(
        private val context: Context,
    ) : Handler() {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            if (message.what == 1) {
                val permissionGranted = PrivacyStateChecker.requestBluetoothPermissions(context)
                // A false result ends the check here with the toggle still off.
                if (!permissionGranted) return

                val shouldOpenBt = MdSpeechManager.getInstance().shouldOpenBT(context)
                // When Bluetooth must be switched on, this pass only asks for it and leaves the
                // toggle off.
                if (shouldOpenBt) {
                    PrivacyStateChecker.requestBluetoothEnable(context as Activity)
                    return
                }

                val hasPermission = PrivacyStateChecker.hasBluetoothPermissions(context)
                // Without the permissions at this point, nothing is enabled.
                if (hasPermission) {
                    setAwakeEnabled(true)
                    return
                }
            }
        }
    }
}
