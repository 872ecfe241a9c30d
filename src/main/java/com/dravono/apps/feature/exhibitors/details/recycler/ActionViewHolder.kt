/*
 * Binds an ActionItem into the shared item_detail_row layout through RowViewHolder.show, passing
 * its title and url. It also passes a lambda that hands the same item to
 * Callbacks.onActionClicked.
 */
package com.dravono.apps.feature.exhibitors.details.recycler

import a9.Coloring
import android.view.View
import android.view.ViewGroup
import c9.RowViewHolder
import com.dravono.apps.feature.exhibitors.R
import extensions.inflate
import ka.ActionItem

class ActionViewHolder(view: View, private val callbacks: Callbacks) : RowViewHolder(view) {
    interface Callbacks {
        fun onActionClicked(item: ActionItem)
    }

    fun bind(item: ActionItem, coloring: Coloring) = show(item.title, item.url, coloring) { callbacks.onActionClicked(item) }

    companion object {
        /**
         * Inflates the same row layout that the description, product and social holders use.
         */
        fun create(parent: ViewGroup, callbacks: Callbacks) = ActionViewHolder(parent.inflate(R.layout.item_detail_row), callbacks)
    }
}
