/*
 * A meeting's time span, place and people; the organizer may be absent, and the participants list
 * may be empty.
 */
package meetingmodel

import com.dravono.apps.android.coreapi.fragment.MeetingPlace
import org.threeten.bp.ZonedDateTime

data class MeetingData(
    val id: String,
    val eventId: String,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val place: MeetingPlace,
    val organizer: MeetingParticipant?,
    val participants: List<MeetingParticipant>,
)
