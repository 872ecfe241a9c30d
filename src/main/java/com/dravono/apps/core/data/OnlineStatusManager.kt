package com.dravono.apps.core.data

/**
 * Tells whether the app reports the signed-in user's online status.
 */
class OnlineStatusManager {
    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }
}
