/*
 * Looks up participants of one held MeetingData by id, separately for guests and users; the find
 * methods return null when nothing matches, and the get methods throw instead.
 */
package com.dravono.apps.feature.meetings

import meetingmodel.MeetingData
import meetingmodel.MeetingParticipant
import participants.ParticipantGuest
import participants.ParticipantUser

class LastMeetingLookup(private val lastMeetingData: MeetingData) {
    /**
     * Scans the whole participant list on each call, and the first entry with the id wins.
     */
    fun findExhibitorEntry(exhibitorId: String): MeetingParticipant.Guest? =
        lastMeetingData
            .participants
            .filterIsInstance<MeetingParticipant.Guest>()
            .firstOrNull { it.guest.id == exhibitorId }

    /**
     * Throws IllegalArgumentException when no guest has that id.
     */
    fun getExhibitor(exhibitorId: String): ParticipantGuest =
        requireNotNull(findExhibitorEntry(exhibitorId)).guest

    fun findPersonEntry(personId: String): MeetingParticipant.User? =
        lastMeetingData
            .participants
            .filterIsInstance<MeetingParticipant.User>()
            .firstOrNull { it.user.id == personId }

    fun getPerson(personId: String): ParticipantUser =
        requireNotNull(findPersonEntry(personId)).user
}
