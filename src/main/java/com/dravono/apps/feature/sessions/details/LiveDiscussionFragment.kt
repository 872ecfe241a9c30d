package com.dravono.apps.feature.sessions.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.apps.core.ui.base.BaseFragment
import res.R

/**
 * A joined roundtable room, from its session id, token and api key. The video room itself is a
 * video service this build does not have, so the screen tells which room it joined.
 */
class LiveDiscussionFragment : BaseFragment<Unit, Unit>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setPadding(48, 48, 48, 48)
            setTextColor(palette.textColor)
            text = getString(R.string.roundtable_room, requireArguments().getString("sessionId"))
        }
}
