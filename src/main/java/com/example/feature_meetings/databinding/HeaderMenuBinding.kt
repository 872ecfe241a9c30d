/*
 * Binds header_menu, a FrameLayout root holding one TextView, menuButton. It is built both on its
 * own and nested inside FragmentParticipantDetailsBinding.
 */
package com.example.feature_meetings.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.example.feature_meetings.R
import databinding.inflateRoot

/**
 * View binding of header_menu.
 */
class HeaderMenuBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    val menuButton: TextView = rootView.findViewById(R.id.menuButton)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.header_menu, parent, attachToParent))

        /**
         * Also called with an included view's root, so that root must be a FrameLayout or the cast
         * throws.
         */
        fun bind(view: View) = HeaderMenuBinding(view as FrameLayout)
    }
}
