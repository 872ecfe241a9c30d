/*
 * Unread chat and notification counts, zero until they are loaded.
 */
package com.dravono.apps.android.ui.main

data class MainViewState(
    val chatsCount: Int = 0,
    val notificationsCount: Int = 0,
)
