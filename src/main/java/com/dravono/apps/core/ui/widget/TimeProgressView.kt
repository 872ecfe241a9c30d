/*
 * A vertical layout from view_time_progress with a TimeProgressBar and a time-left text that
 * callers drive directly, plus a start-time line set through setTimeText.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import res.R

/**
 * A running meeting: when it started, its progress and the time left.
 */
class TimeProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_time_progress, this)
    }

    val progressBar: TimeProgressBar = findViewById(R.id.progressBar)
    val timeLeftText: TextView = findViewById(R.id.timeLeftText)
    private val timeText: TextView = findViewById(R.id.timeText)

    fun setTimeText(time: ZonedDateTime) {
        // Formats in 24-hour HH:mm in the time's own zone without converting it, e.g. 09:05.
        timeText.text = context.getString(R.string.meeting_started_at, time.format(DateTimeFormatter.ofPattern("HH:mm")))
    }
}
