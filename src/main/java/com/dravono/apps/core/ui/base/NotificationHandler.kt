package com.dravono.apps.core.ui.base

import k9.BaseNotification

/**
 * A screen that takes the notifications arriving while it is in the foreground.
 */
interface NotificationHandler {
    fun handleNotification(notification: BaseNotification)
}
