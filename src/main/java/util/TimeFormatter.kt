/*
 * Formats a remaining duration as text from string resources, showing hours only when there is at
 * least one.
 */
package util

import android.content.Context
import com.dravono.apps.android.digitaldealer.R
import org.threeten.bp.Duration

object TimeFormatter {
    /**
     * "1 h 5 min left", or "5 min left" under an hour.
     */
    fun format(duration: Duration, context: Context): String {
        val hours = duration.toHours()
        // The minutes left over after whole hours: 65 minutes gives 1 h 5 min, and leftover
        // seconds are dropped, so 59 seconds gives 0 min.
        val minutes = duration.toMinutes() % 60
        return if (hours > 0) {
            context.getString(R.string.time_left_hours, hours, minutes)
        } else {
            context.getString(R.string.time_left_minutes, minutes)
        }
    }
}
