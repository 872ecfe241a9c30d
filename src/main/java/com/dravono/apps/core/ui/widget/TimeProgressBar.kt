/*
 * A horizontal progress bar whose maximum is the range's length in seconds and whose progress is
 * the seconds already passed. setTimeRange starts a tick that recomputes progress from the current
 * time once a second, reports the seconds left to the listener and stops at zero; reset and
 * detaching cancel the tick.
 */
package com.dravono.apps.core.ui.widget

import a9.Coloring
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * The share of a time range that has passed, updated every second while attached.
 */
class TimeProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    fun interface OnStateChangedListener {
        fun onStateChanged(seconds: Long)
    }

    private var start: ZonedDateTime? = null
    private var end: ZonedDateTime? = null
    private var listener: OnStateChangedListener? = null
    private val tick = Runnable { update() }

    /**
     * Seconds until the end of the range; 0 without one or once it is over.
     */
    val secondsLeft: Long
        get() = end?.let { Duration.between(ZonedDateTime.now(it.zone), it).seconds.coerceAtLeast(0) } ?: 0

    fun setTimeRange(start: ZonedDateTime, end: ZonedDateTime) {
        this.start = start
        this.end = end
        // E.g. 10:00 to 11:00 gives max 3600.
        max = Duration.between(start, end).seconds.toInt()
        update()
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener) {
        this.listener = listener
    }

    fun setPalette(palette: Coloring) {
        progressTintList = ColorStateList.valueOf(palette.primaryColor)
    }

    fun reset() {
        removeCallbacks(tick)
        start = null
        end = null
        progress = 0
    }

    private fun update() {
        removeCallbacks(tick)
        // After reset there is no range, so the tick stops here.
        if (start == null) return
        // At 10:15 in that range 2700 seconds are left, giving progress 900; before the start the
        // result is negative and ProgressBar clamps it to its minimum.
        progress = max - secondsLeft.toInt()
        listener?.onStateChanged(secondsLeft)
        if (secondsLeft > 0) postDelayed(tick, 1000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
