/*
 * Loads one meeting through the API and turns the private reply types into a MeetingData. Each
 * participant becomes a user entry or a guest entry with its status, and the organizer is picked
 * from that same participant list. All the work runs inside Maybe.fromCallable, so nothing happens
 * until subscription. Everything then runs on the subscribing thread, including the wait for the
 * current user.
 */
package com.dravono.apps.core.data

import com.dravono.apps.android.coreapi.fragment.MeetingPlace
import io.reactivex.Maybe
import meetingmodel.MeetingData
import meetingmodel.MeetingParticipant
import meetingmodel.MeetingStatus
import org.threeten.bp.ZonedDateTime
import participants.ParticipantGuest
import participants.ParticipantUser

/**
 * Meetings as the signed-in user sees them.
 */
class MeetingRepository(private val api: ApiClient, private val componentData: ComponentData) {
    /**
     * A participant row of the reply. The user takes precedence, and the guest is read only when
     * user is null.
     */
    private class Participant(val status: MeetingStatus, val user: ParticipantUser?, val guest: ParticipantGuest?) {
        val id: String
            get() = user?.id ?: guest!!.id

        fun toMeetingParticipant() = user?.let { MeetingParticipant.User(it, status) } ?: MeetingParticipant.Guest(guest!!, status)
    }

    private class Meeting(
        val id: String,
        val eventId: String,
        val startDateTime: ZonedDateTime,
        val endDateTime: ZonedDateTime,
        val place: MeetingPlace,
        val organizerId: String?,
        val participants: List<Participant>,
    )

    private class Response(val meeting: Meeting?)

    /**
     * Empty when the user may not see the meeting. The signed-in user is loaded first when not
     * known yet, so that their own row can be told.
     */
    fun getMeeting(meetingId: String): Maybe<MeetingData> =
        Maybe.fromCallable {
            if (componentData.currentUser == null) componentData.getMe().blockingFirst()
            /**
             * A null meeting makes the callable return null, which the Maybe turns into an empty
             * completion.
             */
            api.send("Meeting", mapOf("id" to meetingId), Response::class.java).meeting?.let { meeting ->
                MeetingData(
                    meeting.id,
                    meeting.eventId,
                    meeting.startDateTime,
                    meeting.endDateTime,
                    meeting.place,
                    meeting.participants.firstOrNull { it.id == meeting.organizerId }?.toMeetingParticipant(),
                    meeting.participants.map { it.toMeetingParticipant() },
                )
            }
        }
}
