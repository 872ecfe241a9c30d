/*
 * Turns each MeetingParticipant into its list item. Guests become ExhibitorParticipant and users
 * become UserParticipantItem, each with a mapped status and an organizer flag.
 */
package app.meetings.ui

import com.dravono.apps.core.data.ComponentData
import com.dravono.apps.feature.meetings.ExhibitorParticipant
import com.dravono.apps.feature.meetings.ListItem
import com.dravono.apps.feature.meetings.UserParticipantItem
import meetingmodel.MeetingParticipant

class MeetingParticipantGenerator(
    private val statusMapper: MeetingStatusMapper,
    private val accessRepository: ComponentData,
) {
    fun toParticipantItem(
        organizer: MeetingParticipant?,
        participant: MeetingParticipant,
    ): ListItem =
        when (participant) {
            is MeetingParticipant.Guest -> {
                // A guest counts as organizer only if the organizer is also a Guest. A User or
                // null organizer yields a null id here, which differs from any non-null guest id.
                val isOrganizer = participant.guest.id == (organizer as? MeetingParticipant.Guest)?.guest?.id
                val status = statusMapper.toStatus(participant.status)
                ExhibitorParticipant(participant.guest, isOrganizer, status)
            }

            is MeetingParticipant.User -> {
                val isOrganizer =
                    participant.user.id == (organizer as? MeetingParticipant.User)?.user?.id
                // The null check keeps a user without a userId from being marked as the current
                // user when there is no current user or its userId is also null.
                val isMe = participant.user.userId != null &&
                    participant.user.userId == accessRepository.currentUser?.userId

                val status = statusMapper.toStatus(participant.status)
                UserParticipantItem(participant.user, isOrganizer, isMe, status)
            }
        }
}
