/*
 * Maps each entry of the paged event list to one of three row kinds: event, header or loading
 * footer. getItemViewType picks an integer for each item subtype, onCreateViewHolder turns that
 * integer into a holder, and onBindViewHolder casts the holder back by the item's subtype, so all
 * three mappings must change together. Binding hands the adapter's theme to every holder, and
 * event holders also get the callbacks passed at construction.
 */
package com.dravono.apps.feature.community.event.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.paging.LoadingFooterViewHolder
import com.dravono.apps.core.ui.paging.PagingListAdapter
import com.dravono.apps.feature.community.details.adapter.EventListCallbacks
import com.dravono.apps.feature.community.details.adapter.EventViewHolder
import common.HeaderViewHolder
import extensions.inflate
import res.R.layout as Layouts

internal class EventListAdapter(private val callbacks: EventListCallbacks) :
    PagingListAdapter<EventListItem, RecyclerView.ViewHolder>() {

    /**
     * The three values are distinct, so RecyclerView only reuses a holder for an item of the same
     * kind; -1 and Int.MAX_VALUE keep the header and footer apart from content at 0.
     */
    companion object {
        private const val VIEW_TYPE_CONTENT = 0
        private const val VIEW_TYPE_HEADER = -1
        private const val VIEW_TYPE_FOOTER = Int.MAX_VALUE
    }

    /**
     * The when has no else branch, so any new EventListItem subtype must be given a view type
     * here.
     */
    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is EventItem -> VIEW_TYPE_CONTENT
            is HeaderItem -> VIEW_TYPE_HEADER
            is FooterItem -> VIEW_TYPE_FOOTER
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each cast relies on onCreateViewHolder having built the matching holder for this item's
        // view type; a mismatch fails with ClassCastException.
        when (item) {
            is EventItem -> (holder as EventViewHolder).bind(item.event, theme)
            is HeaderItem -> (holder as HeaderViewHolder).bind(theme)
            is FooterItem -> (holder as LoadingFooterViewHolder).bind(item, theme)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the three constants throws IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(parent.inflate(Layouts.item_event_list_header))
            VIEW_TYPE_CONTENT -> EventViewHolder.create(parent, callbacks)
            VIEW_TYPE_FOOTER -> LoadingFooterViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown viewType=$viewType")
        }
    }
}
