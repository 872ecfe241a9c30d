/*
 * Binds view_no_access, a LinearLayout root holding one Button. FragmentMeetingBinding nests one
 * over its included copy.
 */
package com.example.feature_meetings.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.example.feature_meetings.R
import databinding.inflateRoot

/**
 * View binding of view_no_access.
 */
class ViewNoAccessBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Looked up once at construction, so a missing id fails there rather than on first use.
     */
    val button: Button = rootView.findViewById(R.id.button)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.view_no_access, parent, attachToParent))

        /**
         * Throws ClassCastException unless the view is a LinearLayout.
         */
        fun bind(view: View) = ViewNoAccessBinding(view as LinearLayout)
    }
}
