/*
 * Describes a meeting's timing as exactly one of three cases: not yet started (with an optional
 * countdown and a flag for showing come-back text), in progress between two zoned date-times, or
 * ended.
 */
package com.dravono.apps.feature.meetings

import org.threeten.bp.ZonedDateTime

sealed class MeetingCountdownState {

    data class Prior(
        val showComeBackText: Boolean,
        val countdown: Countdown?
    ) :
        MeetingCountdownState()

    data class InProgress(
        val startDate: ZonedDateTime,
        val endDate: ZonedDateTime
    ) : MeetingCountdownState()

    object Ended : MeetingCountdownState()
}
