package com.dravono.apps.feature.meetings

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * Counts down to the meeting's start; the duration is read anew each time.
 */
data class Countdown(val startDate: ZonedDateTime) {
    val duration: Duration
        get() = Duration.between(ZonedDateTime.now(startDate.zone), startDate)
}
