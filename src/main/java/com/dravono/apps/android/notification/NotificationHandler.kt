package com.dravono.apps.android.notification

import appstate.AppStateManager
import com.dravono.apps.core.ui.base.NotificationHandler as ScreenNotificationHandler
import k9.BaseNotification

/**
 * Hands a notification that arrived as a push to the screen in the foreground when that screen
 * handles notifications.
 */
class NotificationHandler(private val appStateManager: AppStateManager) {
    fun handle(notification: BaseNotification): Boolean {
        val screen = appStateManager.foregroundActivity as? ScreenNotificationHandler ?: return false
        screen.handleNotification(notification)
        return true
    }
}
