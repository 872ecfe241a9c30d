/*
 * Passes the link's title, then its URL, with the coloring to the row holder's show; create
 * inflates the shared detail-row layout into the parent.
 */
package w8

import a9.Coloring
import android.view.View
import android.view.ViewGroup
import c9.RowViewHolder
import com.dravono.apps.feature.exhibitors.R
import extensions.inflate
import ka.Link

class LinkViewHolder(view: View) : RowViewHolder(view) {
    fun bind(item: Link, coloring: Coloring) = show(item.title, item.url, coloring)

    companion object {
        fun create(parent: ViewGroup) = LinkViewHolder(parent.inflate(R.layout.item_detail_row))
    }
}
