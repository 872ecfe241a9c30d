/*
 * Shows a program as a detail row with its title and a bookmark label. It passes show a
 * bookmark-toggle action and a click action, and both report to the callbacks.
 */
package u8

import a9.Coloring
import android.view.View
import android.view.ViewGroup
import com.dravono.apps.core.ui.adapter.program.Program
import com.dravono.apps.feature.exhibitors.R
import extensions.inflate

class ProgramViewHolder(view: View, private val callbacks: Callbacks) : BaseProgramViewHolder(view) {
    interface Callbacks : ProgramCallbacks {
        fun onProgramClicked(program: Program)
    }

    fun bind(program: Program, coloring: Coloring) {
        // The label is read from the program's current bookmarked flag, so the row must be bound
        // again after a toggle to show the change.
        val bookmark = itemView.context.getString(if (program.bookmarked) R.string.common_bookmarked else R.string.common_bookmark)
        show(program.title, bookmark, coloring, { callbacks.onProgramBookmarkToggled(program) }) { callbacks.onProgramClicked(program) }
    }

    companion object {
        fun create(parent: ViewGroup, callbacks: Callbacks) = ProgramViewHolder(parent.inflate(R.layout.item_detail_row), callbacks)
    }
}
