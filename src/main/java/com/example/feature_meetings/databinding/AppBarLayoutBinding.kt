/*
 * Binds app_bar_layout, whose root must be an AppBarLayout, and nests a ToolbarBinding over its
 * included toolbar.
 */
package com.example.feature_meetings.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.example.feature_meetings.R
import com.google.android.material.appbar.AppBarLayout
import databinding.inflateRoot

/**
 * View binding of app_bar_layout.
 */
class AppBarLayoutBinding private constructor(private val rootView: AppBarLayout) : ViewBinding {
    /**
     * The include id finds the toolbar layout's root, which ToolbarBinding.bind casts to
     * FrameLayout.
     */
    val toolbarIncluded = ToolbarBinding.bind(rootView.findViewById(R.id.toolbarIncluded))

    override fun getRoot(): AppBarLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.app_bar_layout, parent, attachToParent))

        /**
         * Throws ClassCastException if the view is not an AppBarLayout.
         */
        fun bind(view: View) = AppBarLayoutBinding(view as AppBarLayout)
    }
}
