/*
 * Maps each domain MeetingStatus one-to-one onto the MeetingStatusUi value of the same name. The
 * when must cover every status.
 */
package app.meetings.ui

import meetingmodel.MeetingStatus
import uimodel.MeetingStatusUi

class MeetingStatusMapper {
    fun toStatus(status: MeetingStatus) =
        when (status) {
            MeetingStatus.CONFIRMED -> MeetingStatusUi.CONFIRMED
            MeetingStatus.DECLINED -> MeetingStatusUi.DECLINED
            MeetingStatus.PENDING -> MeetingStatusUi.PENDING
            MeetingStatus.NO_SHOW -> MeetingStatusUi.NO_SHOW
        }
}
