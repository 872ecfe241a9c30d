/*
 * Builds the meeting title from how many participants remain after the current user is dropped.
 * None gives a fixed text, one gives a text with that person's fullName, and more gives another
 * fixed text.
 */
package app.meetings.ui

import com.dravono.apps.core.data.ComponentData
import meetingmodel.MeetingParticipant
import res.R
import util.StringResources

class ParticipantsTitleGenerator(
    private val accessRepository: ComponentData,
    private val resources: StringResources,
) {
    fun buildParticipantsTitle(participants: List<MeetingParticipant>): String {
        val filteredParticipants =
            participants.filter {
                when (it) {
                    is MeetingParticipant.Guest -> true
                    is MeetingParticipant.User -> it.user.userId != accessRepository.currentUser?.userId
                }
            }

        return when (filteredParticipants.size) {
            0 -> resources.getString(R.string.meeting_title_none)

            1 -> resources.getFormattedString(
                R.string.meeting_title_one,
                filteredParticipants.first().fullName,
            )

            else -> resources.getString(R.string.meeting_title_several)
        }
    }
}
