/*
 * Builds the loaded meeting screen state from MeetingData by delegating to the injected
 * generators. The title comes from the participant list. The item list holds one header (formatted
 * time range, location, countdown state), then a placeholder, then one item per participant in
 * input order.
 */
package app.meetings.ui

import com.dravono.apps.feature.meetings.HeaderItem
import com.dravono.apps.feature.meetings.ListItem
import com.dravono.apps.feature.meetings.MeetingItemPlaceholder
import com.dravono.apps.feature.meetings.MeetingViewState
import formatting.TimeFormatter
import meetingmodel.MeetingData
import meetingmodel.MeetingParticipant

class MeetingListGenerator(
    private val timeFormatter: TimeFormatter,
    private val timeStateGenerator: MeetingTimeStateGenerator,
    private val titleGenerator: ParticipantsTitleGenerator,
    private val meetingLocationGenerator: MeetingLocationGenerator,
    private val meetingParticipantGenerator: MeetingParticipantGenerator,
) {
    /**
     * The placeholder always comes before the participant items, even when the participant list is
     * empty.
     */
    private fun buildParticipantItems(
        organizer: MeetingParticipant?,
        participants: List<MeetingParticipant>,
    ): List<ListItem> =
        listOf(
            MeetingItemPlaceholder,
        ) +
            participants.map {
                meetingParticipantGenerator.toParticipantItem(organizer, it)
            }

    fun toMeetingListItem(data: MeetingData): MeetingViewState.Loaded =
        MeetingViewState.Loaded(
            titleGenerator.buildParticipantsTitle(data.participants),
            listOf(
                HeaderItem(
                    timeFormatter.formatRange(data.startDateTime, data.endDateTime),
                    meetingLocationGenerator.toMeetingLocation(data.place),
                    timeStateGenerator.getTimeState(data.place.isVirtual, data.startDateTime, data.endDateTime),
                ),
            ) + buildParticipantItems(data.organizer, data.participants),
        )
}
