package k9

/**
 * Tells that a person's mask changed; without maskChangedId there is nothing to show.
 */
class MaskedNotification(message: String, val maskChangedId: String?) : BaseNotification(message)
