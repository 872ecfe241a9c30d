package participants

/**
 * An exhibitor taking part in a meeting.
 */
data class ParticipantGuest(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val jobTitle: String?,
    val company: String?,
)
