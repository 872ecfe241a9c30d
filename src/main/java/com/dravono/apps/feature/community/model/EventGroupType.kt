package com.dravono.apps.feature.community.model

import androidx.annotation.StringRes
import community.R

/**
 * The groups of events a list shows; a guest sees other titles for the groups made for a user.
 */
enum class EventGroupType(@StringRes private val title: Int, @StringRes private val guestTitle: Int) {
    UPCOMING(R.string.events_upcoming, R.string.events_upcoming),
    PAST(R.string.events_past, R.string.events_past),
    SUGGESTED(R.string.events_suggested, R.string.events_popular),
    ;

    @StringRes
    fun getTitle(isGuest: Boolean): Int = if (isGuest) guestTitle else title
}
