/*
 * Binds fragment_meeting, a FrameLayout root holding the app bar, a swipe-to-refresh list, a
 * no-access panel, an error view and a mask overlay. The two included layouts get their own nested
 * bindings, and every other view is looked up once, when the binding is built.
 */
package com.example.feature_meetings.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.dravono.apps.core.ui.widget.ErrorView
import com.dravono.apps.feature.meetings.MaskOverlayView
import com.example.feature_meetings.R
import databinding.inflateRoot

/**
 * View binding of fragment_meeting.
 */
class FragmentMeetingBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    val appBarLayoutIncluded = AppBarLayoutBinding.bind(rootView.findViewById(R.id.appBarLayoutIncluded))
    /**
     * A declared non-null type means a missing id fails here, at construction, not on first use.
     */
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val noAccessIncluded = ViewNoAccessBinding.bind(rootView.findViewById(R.id.noAccessIncluded))
    val errorView: ErrorView = rootView.findViewById(R.id.errorView)
    val maskOverlay: MaskOverlayView = rootView.findViewById(R.id.maskOverlay)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * With attachToParent true, parent must not be null, since inflateRoot adds the view with
         * parent!!.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.fragment_meeting, parent, attachToParent))

        fun bind(view: View) = FragmentMeetingBinding(view as FrameLayout)
    }
}
