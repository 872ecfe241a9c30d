/*
 * List row value holding a meeting's date-and-time text, location and countdown state.
 */
package com.dravono.apps.feature.meetings

data class HeaderItem(
    val meetingDateAndTime: String,
    val location: MeetingLocation,
    val status: MeetingCountdownState,
) : ListItem()
