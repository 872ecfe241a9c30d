/*
 * List row for one user participant, with role flags and meeting status.
 */
package com.dravono.apps.feature.meetings

import uimodel.MeetingStatusUi
import participants.ParticipantUser

data class UserParticipantItem(
    val userData: ParticipantUser,
    val isOrganizer: Boolean,
    val isMe: Boolean,
    val status: MeetingStatusUi,
) : ListItem() {
    /**
     * Recomputed on every read by joining the first and last name with one space.
     */
    val fullName: String
        get() = "${userData.firstName} ${userData.lastName}"
}
