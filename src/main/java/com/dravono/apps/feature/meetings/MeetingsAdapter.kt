package com.dravono.apps.feature.meetings

import coloring.AppColoringProvider
import com.dravono.apps.core.ui.base.recycler.adapter.RecyclerAdapter
import com.dravono.apps.feature.meetings.MeetingDelegates.createEmptyDelegate
import com.dravono.apps.feature.meetings.MeetingDelegates.createExhibitorDelegate
import com.dravono.apps.feature.meetings.MeetingDelegates.createHeaderDelegate
import com.dravono.apps.feature.meetings.MeetingDelegates.createPlaceholderDelegate
import com.dravono.apps.feature.meetings.MeetingDelegates.createUserDelegate
import diff.ListItemDiffCallback

/**
 * Rows are diffed with ListItemDiffCallback. Only the user and exhibitor delegates receive the
 * callbacks.
 */
class MeetingsAdapter(
    appColoringProvider: AppColoringProvider,
    callbacks: MeetingsCallbacks,
) :
    RecyclerAdapter<ListItem>(
        ListItemDiffCallback,
        appColoringProvider,
        createHeaderDelegate(appColoringProvider),
        createEmptyDelegate(),
        createPlaceholderDelegate(),
        createUserDelegate(callbacks, appColoringProvider),
        createExhibitorDelegate(callbacks, appColoringProvider),
    )
