package com.dravono.apps.feature.myvisits.meet

import org.threeten.bp.ZonedDateTime

/**
 * A free meeting slot of an exhibitor.
 */
data class Slot(val id: String, val startsAt: ZonedDateTime, val endsAt: ZonedDateTime)
