/*
 * Fills a title and a subtitle view, colours the title, and wires the row and subtitle click
 * handlers.
 */
package c9

import a9.Coloring
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.dravono.apps.feature.exhibitors.R

/**
 * A detail row of a title and a line under it (item_detail_row), optionally clickable, the line too.
 */
open class RowViewHolder(view: View) : BindableViewHolder<Any>(view) {
    private val title: TextView = view.findViewById(R.id.rowTitle)
    private val subtitle: TextView = view.findViewById(R.id.rowSubtitle)

    protected fun show(title: CharSequence, subtitle: CharSequence?, coloring: Coloring, onSubtitleClick: (() -> Unit)? = null, onClick: (() -> Unit)? = null) {
        this.title.text = title
        this.title.setTextColor(coloring.textColor)
        this.subtitle.text = subtitle
        this.subtitle.isVisible = subtitle != null
        // Passing null removes an earlier listener, so a recycled row drops its old action.
        itemView.setOnClickListener(onClick?.let { { _: View -> it() } })
        // Needed because setting a null listener does not turn off clickability on its own, while
        // setting a listener turns it on.
        itemView.isClickable = onClick != null
        onSubtitleClick?.let { this.subtitle.setOnClickListener { _ -> it() } }
    }
}
