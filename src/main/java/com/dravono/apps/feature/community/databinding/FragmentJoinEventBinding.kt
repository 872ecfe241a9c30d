/*
 * Wraps a LinearLayout root that holds two JoinEventCardView children, codeCard and emailCard;
 * inflate builds the layout and hands it to bind, and both cards are found when the binding is
 * created.
 */
package com.dravono.apps.feature.community.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dravono.apps.feature.community.event.join.JoinEventCardView
import community.R
import databinding.inflateRoot

/**
 * View binding of fragment_join_event.
 */
class FragmentJoinEventBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val codeCard: JoinEventCardView = rootView.findViewById(R.id.codeCard)
    val emailCard: JoinEventCardView = rootView.findViewById(R.id.emailCard)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.fragment_join_event, parent, attachToParent))

        /**
         * Throws ClassCastException for a root that is not a LinearLayout.
         */
        fun bind(view: View) = FragmentJoinEventBinding(view as LinearLayout)
    }
}
