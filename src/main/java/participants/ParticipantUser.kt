package participants

/**
 * A person taking part in a meeting; userId is set when the person has an app account.
 */
data class ParticipantUser(
    val id: String,
    val userId: String?,
    val photoUrl: String?,
    val firstName: String,
    val lastName: String,
    val jobTitle: String?,
    val company: String?,
    val email: String?,
    val connectionStatus: String?,
    val isBlocked: Boolean,
    val isBookmarked: Boolean,
)
