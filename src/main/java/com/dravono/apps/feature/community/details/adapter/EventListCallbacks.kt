/*
 * Receives the event of a tapped row, as EventViewHolder reports it.
 */
package com.dravono.apps.feature.community.details.adapter

import model.Event

interface EventListCallbacks {
    fun onEventClick(event: Event)
}
