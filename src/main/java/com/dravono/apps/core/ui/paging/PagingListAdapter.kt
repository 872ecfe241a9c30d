/*
 * Holds an adapter's rows and theme for subclasses that create and bind the view holders.
 */
package com.dravono.apps.core.ui.paging

import a9.Coloring
import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are drawn in the screen's [theme].
 */
abstract class PagingListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var theme: Coloring? = null

    var items: List<T> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Every assignment redraws all rows, without diffing, whether or not the list changed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size
}
