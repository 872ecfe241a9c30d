/*
 * Shows an event's name and location in a row and reports taps with that event to
 * EventListCallbacks; a theme, when given, colours the name.
 */
package com.dravono.apps.feature.community.details.adapter

import a9.Coloring
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import community.R
import extensions.inflate
import model.Event

class EventViewHolder(view: View, private val callbacks: EventListCallbacks) : RecyclerView.ViewHolder(view) {
    private val name: TextView = view.findViewById(R.id.eventName)
    private val location: TextView = view.findViewById(R.id.eventLocation)

    fun bind(event: Event, theme: Coloring?) {
        name.text = event.name
        location.text = event.location
        // A null theme leaves the previous colour.
        theme?.let { name.setTextColor(it.textColor) }
        // Set on every bind so a recycled row reports the event it now shows.
        itemView.setOnClickListener { callbacks.onEventClick(event) }
    }

    companion object {
        fun create(parent: ViewGroup, callbacks: EventListCallbacks) = EventViewHolder(parent.inflate(R.layout.item_event), callbacks)
    }
}
