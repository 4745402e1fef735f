/*
 * Gates event reporting on the CTA status. init only starts the reporter once that check passes.
 * Until then, each track call retries init and drops the event if the check still fails.
 */
package statistics

import android.content.Context
import app.audio.CtaStatusUtils
import logging.Logger2
import nortetra.core.AppEnvironment

object StatisticsManager {
    private var initialized: Boolean = false
    /**
     * Kept from the last init call even when the CTA check fails, so the retry inside track reuses
     * it.
     */
    private var privacyAgreed: Boolean = false
    private val tracker = OneTrackReporter()


    fun init(context: Context, privacyAgreed: Boolean) {
        this.privacyAgreed = privacyAgreed
        // init when cta pass.
        if (!CtaStatusUtils.hasCtaStatus(AppEnvironment.getContext())) {
            Logger2.info("Statistics", "init cta not pass")
            return
        }
        tracker.init(context)
        tracker.setDebugMode(privacyAgreed)
        initialized = true
    }

    fun track(eventName: String, params: MutableMap<String, Any>) {
        if (!initialized) {
            init(AppEnvironment.getContext(), privacyAgreed)
        }
        if (!initialized) {
            return
        }
        tracker.track(eventName, params)
        if (privacyAgreed) {
            Logger2.info("Statistics", "track: eventName = $eventName, params = $params")
        }
    }

}
