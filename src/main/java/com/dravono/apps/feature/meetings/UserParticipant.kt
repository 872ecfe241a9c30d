package com.dravono.apps.feature.meetings

import meetingstatus.MeetingStatusUi
import participants.ParticipantUser

data class UserParticipant(
    val userData: ParticipantUser,
    val organizer: Boolean,
    val isMe: Boolean,
    val status: MeetingStatusUi,
) : ListItem() {
    /**
     * Always joins with one space, so an empty last name gives "Ana ".
     */
    val fullName: String
        get() = "${userData.firstName} ${userData.lastName}"
}
