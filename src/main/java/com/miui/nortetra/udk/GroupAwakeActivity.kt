/*
 * Hosts the group wake-up settings screen: it inflates a layout with a preference container and a
 * done button, puts a GroupSettingFragment in that container and restyles the window on each
 * resume. Permission and activity results come back here and reach the fragment through
 * setAwakeEnabled. The fragment is looked up by container id each time rather than kept in a
 * field. A denied permission on request code 1 shows a dialog, and request code 3 turns the toggle
 * on. The done button closes the screen, first opening the recording-done page when the screen was
 * launched from DonePage.
 */
package com.miui.nortetra.udk

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.audio.CommonUtil
import app.audio.LaunchUtils
import app.audio.PrivacyStateChecker
import app.audio.StatusBarUtils
import logging.Logger2
import com.miui.nortetra.R
import com.miui.nortetra.enroll.DonePage
import com.miui.nortetra.ui.BaseMiuixNorteTraSettingsActivity
import com.xiaomi.mdspeech.MdSpeechManager
import miuix.appcompat.app.A_2
import miuix.appcompat.app.AlertDialog
import miuix.preference.PreferenceFragment

class GroupAwakeActivity : BaseMiuixNorteTraSettingsActivity() {

    companion object {
    }

    override fun getFragmentTag(): String = "GroupAwakeActivity"

    override fun createPreferenceFragment(): PreferenceFragment = GroupSettingFragment.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        CommonUtil.updateOrientation(this)
        setContentView(R.layout.layout_group_awake)
        super.onCreate(savedInstanceState)
        setTitle(R.string.voice_wakeup_udk_group_wakeup_title)
        findViewById<Button>(R.id.group_done_button)?.setOnClickListener { v ->
            onDoneClick(v)
        }
    }

    override fun initRootFragment(fragmentActivity: FragmentActivity) {
        val fragmentManager = supportFragmentManager
        // Only add a fragment when the container is empty; after a configuration change the
        // framework restores the old fragment, and replacing it again would throw away its state.
        if (fragmentManager.findFragmentById(R.id.pref_fragment_container) == null) {
            val prefFragment = createPreferenceFragment()
            fragmentManager.beginTransaction()
                .replace(R.id.pref_fragment_container, prefFragment, getFragmentTag())
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyImmersiveStyle(window, window.decorView, this)
        A_2.a(this)
    }

    private fun onDoneClick(view: View) {
        Logger2.log(getFragmentTag(), "mGroupDoneButton click")
        // The extra is compared with the class's simple name, so only a launch whose "from" is
        // exactly "DonePage" opens the recording-done page; any other or missing value just
        // finishes.
        if (DonePage::class.java.simpleName == intent.getStringExtra("from")) {
            LaunchUtils.startRecordingDoneActivity(this)
        }
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger2.e(getFragmentTag(), "onRequestPermissionsResult requestCode = $requestCode grantResults = ${grantResults.joinToString()}")
        // Only request code 1 is handled; any other code stops after logging.
        if (requestCode != 1) return

        val isEmpty = grantResults.isEmpty()
        // An empty array, which Android returns when the request is interrupted, counts as denied,
        // and testing it first keeps grantResults[0] from throwing; only the first result is
        // checked, and 0 is PackageManager.PERMISSION_GRANTED.
        if (isEmpty || grantResults[0] != 0) {
            // Permission denied: offer the settings page, then re-enable the toggle either way
            showConfirmDialog {
                val fr = supportFragmentManager.findFragmentById(R.id.pref_fragment_container)
                if (fr is GroupSettingFragment) {
                    fr.setAwakeEnabled(true)
                }
                return@showConfirmDialog kotlin.Unit
            }
            return
        }

        if (MdSpeechManager.getInstance().shouldOpenBT(this)) {
            PrivacyStateChecker.requestBluetoothEnable(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 3 turns the toggle on whatever resultCode or data came back.
        if (requestCode == 3) {
            val fr = supportFragmentManager.findFragmentById(R.id.pref_fragment_container)
            if (fr is GroupSettingFragment) {
                fr.setAwakeEnabled(true)
            }
        }
    }

    /**
     * Both buttons run the same onConfirm, so what happens to the toggle does not depend on the
     * button; only the settings button also opens the permission detail page.
     */
    private fun showConfirmDialog(onConfirm: (() -> Unit)? = null) {
        val builder = AlertDialog.a(this)
            .G(R.string.voice_trigger_permission_forbidden)
            .e(false)
            .A(R.string.app_go_to_settings) { dialog, _ ->
                onDialogConfirm(onConfirm, dialog)
            }
            .s(R.string.common_cancel) { dialog, _ ->
                onDialogCancel(onConfirm, dialog)
            }
        builder.a().show()
    }

    private fun onDialogConfirm(onConfirm: (() -> Unit)?, dialog: DialogInterface) {
        PrivacyStateChecker.startNorteTraPermissionDetail(this)
        onConfirm?.invoke()
    }

    private fun onDialogCancel(onConfirm: (() -> Unit)?, dialog: DialogInterface) {
        dialog.dismiss()
        onConfirm?.invoke()
    }

}
