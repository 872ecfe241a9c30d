package z8

import a9.Coloring
import android.view.View
import c9.RowViewHolder
import com.dravono.apps.core.ui.adapter.exhibitor.Exhibitor
import com.dravono.apps.feature.exhibitors.R

/**
 * An exhibitor row; with [showFollowEntity] it tells whether the exhibitor is bookmarked, and a tap there toggles it.
 */
class ExhibitorViewHolder(view: View, private val callbacks: Callbacks, private val showFollowEntity: Boolean) : RowViewHolder(view) {
    interface Callbacks {
        fun onExhibitorClicked(exhibitor: Exhibitor)

        fun onExhibitorBookmarkToggled(exhibitor: Exhibitor)
    }

    fun bind(exhibitor: Exhibitor, coloring: Coloring) {
        val follow = itemView.context.getString(if (exhibitor.bookmarked) R.string.common_bookmarked else R.string.common_bookmark)
        show(exhibitor.name, follow.takeIf { showFollowEntity }, coloring, { callbacks.onExhibitorBookmarkToggled(exhibitor) }) { callbacks.onExhibitorClicked(exhibitor) }
    }
}
