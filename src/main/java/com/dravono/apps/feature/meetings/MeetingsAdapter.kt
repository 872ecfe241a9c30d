package com.dravono.apps.feature.meetings

import coloring.AppColoringProvider
import com.dravono.apps.core.ui.base.recycler.adapter.RecyclerAdapter
import com.dravono.apps.feature.meetings.MeetingDelegates.createAltDelegate
import com.dravono.apps.feature.meetings.MeetingDelegates.createCallDelegate
import com.dravono.apps.feature.meetings.MeetingDelegates.createExtraDelegate
import com.dravono.apps.feature.meetings.MeetingDelegates.createMeetingDelegate
import com.dravono.apps.feature.meetings.MeetingDelegates.createSessionDelegate
import diff.ListItemDiffCallback

/**
 * Rows are diffed with ListItemDiffCallback. Only the call and session delegates receive the
 * callbacks.
 */
class MeetingsAdapter(
    appColoringProvider: AppColoringProvider,
    callbacks: MeetingsCallbacks,
) :
    RecyclerAdapter<ListItem>(
        ListItemDiffCallback,
        appColoringProvider,
        createMeetingDelegate(appColoringProvider),
        createExtraDelegate(),
        createAltDelegate(),
        createCallDelegate(callbacks, appColoringProvider),
        createSessionDelegate(callbacks, appColoringProvider),
    )
