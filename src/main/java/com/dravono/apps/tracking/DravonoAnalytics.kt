/*
 * Sends view_start and view_end events to Firebase Analytics, each with a tracking id and a
 * content id; view_end also carries the seconds spent. init sets the user property platform to
 * android.
 */
package com.dravono.apps.tracking

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's own analytics events, sent through Firebase Analytics.
 */
class DravonoAnalytics(private val analytics: FirebaseAnalytics) {
    fun init() {
        analytics.setUserProperty("platform", "android")
    }

    fun trackViewStart(trackingId: String, contentId: String) {
        analytics.logEvent("view_start", bundleOf("tracking_id" to trackingId, "content_id" to contentId))
    }

    fun trackViewEnd(trackingId: String, contentId: String, secondsSpent: Long) {
        analytics.logEvent("view_end", bundleOf("tracking_id" to trackingId, "content_id" to contentId, "seconds" to secondsSpent))
    }
}
