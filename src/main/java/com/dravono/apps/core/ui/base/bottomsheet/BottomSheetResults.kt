package com.dravono.apps.core.ui.base.bottomsheet

import androidx.fragment.app.Fragment
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuPresenter.Companion.IDENTIFIER
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuPresenter.Companion.OPTION
import com.dravono.apps.feature.meetings.MeetingSummary

object BottomSheetResults {
    /**
     * Listens, for the sheets that [parent] shows with the request key prefix [requestKey], to
     * their being shown, hidden and to the option chosen.
     */
    fun listen(
        parent: Fragment,
        requestKey: String,
        onShown: (MeetingSummary) -> Unit,
        onHidden: () -> Unit,
        onOptionSelected: (MeetingSummary, Int) -> Unit,
    ) {
        val key = BottomSheetMenuRequestKey(requestKey)
        val manager = parent.childFragmentManager
        manager.setFragmentResultListener(key.shown, parent) { _, result -> onShown(result.getParcelable<MeetingSummary>(IDENTIFIER)!!) }
        manager.setFragmentResultListener(key.hidden, parent) { _, _ -> onHidden() }
        manager.setFragmentResultListener(key.option, parent) { _, result ->
            onOptionSelected(result.getParcelable<MeetingSummary>(IDENTIFIER)!!, result.getInt(OPTION))
        }
    }
}
