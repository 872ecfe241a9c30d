/*
 * Classifies a meeting against DateProvider's current time as ended, in progress or not yet
 * started, and adds a countdown when the start is less than an hour away.
 */
package app.meetings.ui

import com.dravono.apps.feature.meetings.Countdown
import com.dravono.apps.feature.meetings.MeetingCountdownState
import org.threeten.bp.ZonedDateTime
import util.DateProvider

class MeetingTimeStateGenerator(private val dateProvider: DateProvider) {
    /**
     * Strictly before now plus one hour: with now at 10:00, a 10:59 start gets a countdown and an
     * 11:00 start does not.
     */
    private fun ZonedDateTime.isStartingSoon(currentTime: ZonedDateTime) =
        isBefore(currentTime.plusHours(1))

    fun getTimeState(
        showComeBackText: Boolean,
        startDateTime: ZonedDateTime,
        endDateTime: ZonedDateTime,
    ): MeetingCountdownState {
        val currentTime = dateProvider.now()
        val hasStarted = startDateTime.isBefore(currentTime)
        val isEnded = endDateTime.isBefore(currentTime)

        // Ended is checked first, so a meeting whose end is past reports Ended even though its
        // start is past too.
        return if (isEnded) {
            MeetingCountdownState.Ended
        } else if (hasStarted) {
            MeetingCountdownState.InProgress(startDateTime, endDateTime)
        } else {
            val countdown = if (startDateTime.isStartingSoon(currentTime)) {
                Countdown(startDateTime)
            } else {
                null
            }

            MeetingCountdownState.Prior(showComeBackText, countdown)
        }
    }
}
