/*
 * Sets up a linear RecyclerView with the subclass's adapter and a paging controller that asks the
 * view model for the next page, then lets BaseViewModelFragment observe states. Each state passes
 * the palette and the items to the adapter.
 */
package com.dravono.apps.core.ui.base.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.base.BaseViewModelFragment
import com.dravono.apps.core.ui.base.ListFragmentDelegate
import com.dravono.apps.core.ui.paging.PagingController
import com.dravono.apps.core.ui.paging.PagingListAdapter
import res.R

/**
 * A paged list of I in the layout's `recyclerView`; the layout's toolbar, if any, is the action
 * bar.
 */
abstract class ListFragment<I, S : ListState<I>, VM : ListViewModel<I, S>> : BaseViewModelFragment<S, VM>() {
    lateinit var recyclerView: RecyclerView

    lateinit var pagingController: PagingController

    abstract fun getListAdapter(): PagingListAdapter<I, *>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (this as? ListFragmentDelegate)?.getToolbar()?.let { (requireActivity() as AppCompatActivity).setSupportActionBar(it) }
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = getListAdapter()
        pagingController = PagingController(recyclerView) { viewModel.loadNextPage() }
        // Called last, so the list and the paging controller exist before states are observed and
        // rendered.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun render(state: S) {
        getListAdapter().theme = palette
        getListAdapter().items = state.items
    }
}
