package com.dravono.apps.core.ui.adapter.vh

import org.threeten.bp.ZonedDateTime

/**
 * A video stream; an open bound is null.
 */
data class VideoStream(
    val id: String,
    val url: String,
    val startsAt: ZonedDateTime?,
    val endsAt: ZonedDateTime?,
)
