/*
 * Wraps a toolbar layout whose root is a FrameLayout and exposes only that root; inflate builds
 * the layout before passing it to bind.
 */
package com.dravono.apps.core.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import databinding.inflateRoot
import res.R

/**
 * View binding of toolbar_layout.
 */
class ToolbarLayoutBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.toolbar_layout, parent, attachToParent))

        /**
         * The cast throws ClassCastException for any other root type.
         */
        fun bind(view: View) = ToolbarLayoutBinding(view as FrameLayout)
    }
}
