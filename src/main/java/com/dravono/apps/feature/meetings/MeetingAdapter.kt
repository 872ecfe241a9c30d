/*
 * Recycler adapter for bottom sheet menu items. Items are diffed with ItemDiffCallback and drawn
 * by the single button delegate from MeetingDelegates, which forwards taps to the given listener.
 */
package com.dravono.apps.feature.meetings

import coloring.AppColoringProvider
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuItem
import com.dravono.apps.core.ui.base.recycler.adapter.ItemDiffCallback
import com.dravono.apps.core.ui.base.recycler.adapter.RecyclerAdapter

class MeetingAdapter(
    appColoringProvider: AppColoringProvider,
    onItemClickListener: (BottomSheetMenuItem) -> Unit,
) : RecyclerAdapter<BottomSheetMenuItem>(
    diffCallback = ItemDiffCallback(),
    appColoringProvider = appColoringProvider,
    MeetingDelegates.createDelegate(onItemClickListener),
)
