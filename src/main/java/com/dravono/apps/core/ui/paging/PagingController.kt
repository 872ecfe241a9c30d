package com.dravono.apps.core.ui.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the last row is within [threshold] rows of the screen.
 */
class PagingController(
    private val recyclerView: RecyclerView,
    private val threshold: Int = 3,
    private val loadMore: () -> Unit,
) : RecyclerView.OnScrollListener() {
    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) onResume()
    }

    fun onResume() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val count = recyclerView.adapter?.itemCount ?: 0
        if (count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1 - threshold) loadMore()
    }
}
