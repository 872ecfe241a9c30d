/*
 * Shows a media entry as a detail row by passing show its title and URL; a click on the row is
 * reported to the callbacks with that entry.
 */
package q8

import a9.Coloring
import android.view.View
import android.view.ViewGroup
import c9.RowViewHolder
import com.dravono.apps.feature.exhibitors.R
import extensions.inflate
import ka.Media

class MediaViewHolder(view: View, private val callbacks: Callbacks) : RowViewHolder(view) {
    interface Callbacks {
        fun onMediaClicked(item: Media)
    }

    fun bind(item: Media, coloring: Coloring) = show(item.title, item.url, coloring) { callbacks.onMediaClicked(item) }

    companion object {
        fun create(parent: ViewGroup, callbacks: Callbacks) = MediaViewHolder(parent.inflate(R.layout.item_detail_row), callbacks)
    }
}
