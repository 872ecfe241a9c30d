/*
 * Base RecyclerView adapter whose items setter swaps the list and lets DiffUtil post only the
 * changed rows. Subclasses say whether two items are the same entity, and equality decides whether
 * that entity's contents changed.
 */
package c9

import a9.Coloring
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list drawn in [coloring]; a new list is diffed against the shown one with [areItemsTheSame]
 * and equality.
 */
abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * lateinit, so reading it before it is set throws.
     */
    lateinit var coloring: Coloring

    var items: List<T> = emptyList()
        set(value) {
            // The old list is kept for the diff. field is set first, so getItem and getItemCount
            // already see the new list when the updates are dispatched.
            val old = field
            field = value
            DiffUtil.calculateDiff(
                object : DiffUtil.Callback() {
                    override fun getOldListSize() = old.size

                    override fun getNewListSize() = value.size

                    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = areItemsTheSame(old[oldPosition], value[newPosition])

                    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == value[newPosition]
                },
            ).dispatchUpdatesTo(this)
        }

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    fun getItem(position: Int): T = items[position]

    override fun getItemCount() = items.size
}
