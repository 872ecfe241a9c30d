package com.dravono.apps.core.data

/**
 * The signed-in user's visit of the main screen: where navigation came from and where it is to go.
 */
class Session {
    class NavigationState {
        var navigationSource: String? = null
        var navigationDestination: String? = null
    }

    val navigationState = NavigationState()

    var startedAt: Long? = null
        private set

    fun start() {
        startedAt = System.currentTimeMillis()
    }
}
