package formatting

import java.util.Locale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class TimeFormatter(locale: Locale = Locale.getDefault()) {
    private val dayAndTime = DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", locale)
    private val time = DateTimeFormatter.ofPattern("HH:mm", locale)

    /**
     * "Mon 2 Mar, 10:00 - 11:00"; the end keeps its day when it falls on another one.
     */
    fun formatRange(start: ZonedDateTime, end: ZonedDateTime): String {
        val endFormat = if (start.toLocalDate() == end.toLocalDate()) time else dayAndTime
        return "${start.format(dayAndTime)} - ${end.format(endFormat)}"
    }
}
