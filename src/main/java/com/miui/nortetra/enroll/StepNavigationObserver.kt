/*
 * Runs on each initLiveData emission. It navigates from the start page to the step page only when
 * the view model's enrollState is 2 and the current destination is still the start page. It picks
 * the super or the plain action from page.isSuperMode.
 */
package com.miui.nortetra.enroll

import androidx.navigation.fragment.findNavController
import com.miui.nortetra.R
import com.miui.nortetra.enroll.StartPage.Companion.TAG
import logging.Logger2

internal class StepNavigationObserver(private val page: StartPage) : (Boolean) -> Unit {
    override fun invoke(init: Boolean) {
        val viewModel = page.viewModel
        Logger2.i(TAG, "updateUI: state=" + viewModel.enrollState)
        // The emitted init value is never read; only enrollState decides whether to go on.
        if (page.viewModel.enrollState != 2) {
            Logger2.w(TAG, "can't goto steppage!")
            return
        }
        val currentDestination = page.findNavController().currentDestination
        // Emissions that come after the first navigation find another destination and only log.
        if (currentDestination != null && currentDestination.id == R.id.startPage) {
            if (page.isSuperMode) {
                Logger2.i(TAG, "action_startPage_to_stepPageSuper")
                page.findNavController().navigate(R.id.action_startPage_to_stepPageSuper);
            } else {
                Logger2.i(TAG, "action_startPage_to_stepPage")
                page.findNavController().navigate(R.id.action_startPage_to_stepPage);
            }
            page.onDestroy()
        } else {
            Logger2.e(
                TAG, "current page is not start page, don't navigate. cur dest=$currentDestination"
            )
        }
    }
}
