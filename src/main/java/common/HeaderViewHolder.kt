package common

import a9.Coloring
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list's header row, in the screen's primary colour.
 */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(theme: Coloring?) {
        theme?.let { (itemView as TextView).setTextColor(it.primaryColor) }
    }
}
