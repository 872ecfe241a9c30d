package k9

/**
 * A push notification as the screens receive it.
 */
open class BaseNotification(val message: String)
