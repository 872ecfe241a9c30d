package com.dravono.apps.android.notification

import appstate.AppStateManager
import k9.BaseNotification
import com.dravono.apps.core.ui.base.NotificationHandler as ScreenNotificationHandler

/**
 * Hands a notification to the screen in the foreground when that screen handles notifications.
 */
class NotificationHandler(private val appStateManager: AppStateManager) {
    fun handle(notification: BaseNotification): Boolean {
        val screen = appStateManager.foregroundActivity as? ScreenNotificationHandler ?: return false
        screen.handleNotification(notification)
        return true
    }
}
