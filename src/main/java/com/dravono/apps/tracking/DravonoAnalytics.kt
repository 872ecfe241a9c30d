package com.dravono.apps.tracking

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's own analytics events, sent through Firebase Analytics.
 */
class DravonoAnalytics(private val analytics: FirebaseAnalytics) {
    fun init() {
        analytics.setUserProperty("platform", "android")
    }
}
