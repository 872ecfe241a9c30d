/*
 * Current time from a given clock, by default the system's.
 */
package util

import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

class DateProvider(private val clock: Clock = Clock.systemDefaultZone()) {
    fun now(): ZonedDateTime = ZonedDateTime.now(clock)
}
