package views

import android.view.View

/**
 * Shows the view, fading it in over [duration] milliseconds.
 */
fun View.show(duration: Long = 0) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration)
}

fun View.hide() {
    animate().cancel()
    visibility = View.GONE
}
