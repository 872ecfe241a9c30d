package com.dravono.apps.android.notification

import android.os.Handler
import android.os.Looper
import com.dravono.apps.android.DravonoApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import k9.BaseNotification
import k9.MaskedNotification

/**
 * The app's pushes: data of type "mask" becomes a [MaskedNotification], other data a
 * [BaseNotification], handed on the main thread to the screen in the foreground.
 */
class DravonoMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val text = message.data["message"].orEmpty()
        val notification = if (message.data["type"] == "mask") MaskedNotification(text, message.data["maskChangedId"]) else BaseNotification(text)
        Handler(Looper.getMainLooper()).post { (application as DravonoApp).notificationHandler.handle(notification) }
    }
}
