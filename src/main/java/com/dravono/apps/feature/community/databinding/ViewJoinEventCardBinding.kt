/*
 * Wraps a card whose LinearLayout root holds a title, a subtitle, a ValidableEditText input, a
 * progress bar and a button; inflate builds the layout and hands it to bind. Each child is looked
 * up once at construction, and a missing id throws NullPointerException there.
 */
package com.dravono.apps.feature.community.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravono.apps.core.ui.widget.ValidableEditText
import community.R
import databinding.inflateRoot

/**
 * View binding of view_join_event_card.
 */
class ViewJoinEventCardBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val title: TextView = rootView.findViewById(R.id.title)
    val subtitle: TextView = rootView.findViewById(R.id.subtitle)
    val codeInput: ValidableEditText = rootView.findViewById(R.id.codeInput)
    val loader: ProgressBar = rootView.findViewById(R.id.loader)
    val joinButton: Button = rootView.findViewById(R.id.joinButton)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.view_join_event_card, parent, attachToParent))

        /**
         * A root of another type throws ClassCastException.
         */
        fun bind(view: View) = ViewJoinEventCardBinding(view as LinearLayout)
    }
}
