/*
 * Thin static wrappers around androidx Trace, where each beginSection needs a matching endSection
 * on the same thread.
 */
package app.audio

import androidx.tracing.Trace

object TraceUtils {
    @JvmStatic
    fun beginSection(sectionName: String) {
        Trace.beginSection(sectionName)
    }

    @JvmStatic
    fun endSection() {
        Trace.endSection()
    }
}
