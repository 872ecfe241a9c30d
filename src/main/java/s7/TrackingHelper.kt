package s7

import t7.TrackingConfig

/**
 * Whether screen tracking is on, and for which app.
 */
object TrackingHelper {
    var isEnabled = false
        private set
    var config: TrackingConfig? = null
        private set

    fun enable() {
        isEnabled = true
    }

    fun start(config: TrackingConfig) {
        this.config = config
    }
}
