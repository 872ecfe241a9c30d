/*
 * Pairs each meeting status with an icon, a colour and a text. The names match MeetingStatus one
 * for one, so MeetingStatusUi.valueOf(status.name) finds the entry for any status.
 */
package uimodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import res.R

/**
 * textRes is a format string taking the participant's name.
 */
enum class MeetingStatusUi(
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
    @StringRes val textRes: Int,
) {
    CONFIRMED(R.drawable.ic_status_confirmed, R.color.status_confirmed, R.string.meeting_status_confirmed),
    DECLINED(R.drawable.ic_status_declined, R.color.status_declined, R.string.meeting_status_declined),
    PENDING(R.drawable.ic_status_pending, R.color.status_pending, R.string.meeting_status_pending),
    NO_SHOW(R.drawable.ic_status_no_show, R.color.status_no_show, R.string.meeting_status_no_show),
}
