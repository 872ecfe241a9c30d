/*
 * A view holder that records the last item bound, provided subclasses call super.bind.
 */
package c9

import a9.Coloring
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    var item: T? = null
        private set

    open fun bind(item: T, coloring: Coloring) {
        this.item = item
    }
}
