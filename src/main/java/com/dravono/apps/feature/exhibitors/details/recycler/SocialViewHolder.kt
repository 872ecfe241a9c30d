/*
 * Binds a Social entry into the shared item_detail_row layout through RowViewHolder.show, passing
 * its network and url. It also passes a lambda that hands the same entry to
 * Callbacks.onSocialClicked.
 */
package com.dravono.apps.feature.exhibitors.details.recycler

import a9.Coloring
import android.view.View
import android.view.ViewGroup
import c9.RowViewHolder
import com.dravono.apps.feature.exhibitors.R
import extensions.inflate
import ka.Social

class SocialViewHolder(view: View, private val callbacks: Callbacks) : RowViewHolder(view) {
    interface Callbacks {
        fun onSocialClicked(item: Social)
    }

    fun bind(item: Social, coloring: Coloring) = show(item.network, item.url, coloring) { callbacks.onSocialClicked(item) }

    companion object {
        /**
         * Inflates the same row layout as the action, description and product holders.
         */
        fun create(parent: ViewGroup, callbacks: Callbacks) = SocialViewHolder(parent.inflate(R.layout.item_detail_row), callbacks)
    }
}
