/*
 * Adds 16 dp of space below the adapter's last row.
 */
package com.dravono.apps.core.ui.paging

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves room under the last row, where the next page appears.
 */
class EventLoadMoreItemDecoration(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the last adapter position is padded; other rows keep the zero offsets RecyclerView
        // passes in.
        if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
            // 16 dp in pixels, e.g. 32 px at density 2.0.
            outRect.bottom = (view.resources.displayMetrics.density * 16).toInt()
        }
    }
}
