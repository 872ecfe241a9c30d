/*
 * The states the meeting screen can render: loading, empty, loaded with a title and list items, or
 * an error carrying an optional message.
 */
package com.dravono.apps.feature.meetings

import com.dravono.apps.core.ui.base.ErrorViewState

sealed class MeetingViewState {
    object Loading : MeetingViewState()
    object Empty : MeetingViewState()
    data class Loaded(
        val title: String,
        val meetingItems: List<ListItem>,
    ) : MeetingViewState()

    data class Error(
        override val errorMessage: String?,
    ) : MeetingViewState(), ErrorViewState
}
