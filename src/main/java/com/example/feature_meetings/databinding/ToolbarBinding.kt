/*
 * Binds the toolbar layout, a FrameLayout wrapping the Toolbar widget. AppBarLayoutBinding nests
 * one over its included copy.
 */
package com.example.feature_meetings.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.example.feature_meetings.R
import databinding.inflateRoot

/**
 * View binding of toolbar.
 */
class ToolbarBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    /**
     * The widget itself, one level below the root the binding holds.
     */
    val toolbarView: Toolbar = rootView.findViewById(R.id.toolbarView)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.toolbar, parent, attachToParent))

        /**
         * Throws ClassCastException unless the view is a FrameLayout.
         */
        fun bind(view: View) = ToolbarBinding(view as FrameLayout)
    }
}
