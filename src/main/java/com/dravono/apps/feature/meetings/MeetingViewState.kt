package com.dravono.apps.feature.meetings

import com.dravono.apps.core.ui.base.ErrorViewState

/**
 * The screen shows exactly one state at a time. The error state's message may be null.
 */
sealed class MeetingViewState {
    object MeetingViewStateLoading : MeetingViewState()
    object MeetingViewStateEmpty : MeetingViewState()
    data class MeetingViewStateLoaded(
        val title: String,
        val meetingItems: List<ListItem>,
    ) : MeetingViewState()

    data class MeetingViewStateError(
        override val errorMessage: String?,
    ) : MeetingViewState(), ErrorViewState
}
