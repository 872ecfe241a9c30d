/*
 * Shows the remaining seconds, then schedules itself one second later with one second fewer,
 * stopping after it shows 00:00; reset and detaching cancel the pending tick.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import org.threeten.bp.Duration

/**
 * Counts down to zero as mm:ss, a second at a time while attached.
 */
class CountdownView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var secondsLeft = 0L
    private val tick = Runnable { show() }

    fun setCountDown(duration: Duration) {
        // Negative durations count as zero.
        secondsLeft = duration.seconds.coerceAtLeast(0)
        show()
    }

    fun reset() {
        removeCallbacks(tick)
        secondsLeft = 0
        text = ""
    }

    private fun show() {
        // Drops any queued tick so only one is ever pending.
        removeCallbacks(tick)
        // E.g. 125 seconds shows 02:05, and the next tick shows 02:04.
        text = String.format("%02d:%02d", secondsLeft / 60, secondsLeft % 60)
        if (secondsLeft > 0) {
            secondsLeft--
            postDelayed(tick, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
