/*
 * A meeting participant is either a guest or a user, and each has a meeting status and a display
 * name.
 */
package meetingmodel

import participants.ParticipantGuest
import participants.ParticipantUser

sealed class MeetingParticipant {
    abstract val status: MeetingStatus
    abstract val fullName: String

    data class Guest(val guest: ParticipantGuest, override val status: MeetingStatus) : MeetingParticipant() {
        override val fullName: String
            get() = guest.name
    }

    data class User(val user: ParticipantUser, override val status: MeetingStatus) : MeetingParticipant() {
        /**
         * First and last name joined by one space, for example "Ana Silva".
         */
        override val fullName: String
            get() = "${user.firstName} ${user.lastName}"
    }
}
