/*
 * Binds fragment_participant_details, a ConstraintLayout root with an included header menu and a
 * RecyclerView named menuRecycler. The header menu is wrapped in its own HeaderMenuBinding.
 */
package com.example.feature_meetings.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.example.feature_meetings.R
import databinding.inflateRoot

/**
 * View binding of fragment_participant_details.
 */
class FragmentParticipantDetailsBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * HeaderMenuBinding casts the included root to FrameLayout, so the header_menu layout must
     * keep that root type.
     */
    val headerMenuIncluded = HeaderMenuBinding.bind(rootView.findViewById(R.id.headerMenuIncluded))
    val menuRecycler: RecyclerView = rootView.findViewById(R.id.menuRecycler)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.fragment_participant_details, parent, attachToParent))

        /**
         * Throws ClassCastException unless the view is a ConstraintLayout.
         */
        fun bind(view: View) = FragmentParticipantDetailsBinding(view as ConstraintLayout)
    }
}
