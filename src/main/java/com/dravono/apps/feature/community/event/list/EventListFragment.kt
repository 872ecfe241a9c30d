/*
 * Shows a paged, searchable list of events of one group type, read from the fragment arguments. On
 * attach the view model gets the type and starts loading, and on resume it refreshes and sets the
 * toolbar title, which differs in guest mode. Selecting the search item opens a debounced stream
 * of query text that feeds the view model's query, and submitting also hides the keyboard. Each
 * render decides whether search is shown, and onPrepareOptionsMenu applies that after the menu is
 * invalidated. Clicking an event navigates to its details with its id and name.
 */
package com.dravono.apps.feature.community.event.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import com.dravono.apps.core.ui.base.ListFragmentDelegate
import com.dravono.apps.core.ui.base.list.ListFragment
import com.dravono.apps.core.ui.base.viewBinding
import com.dravono.apps.core.ui.databinding.FragmentPagingListWithToolarBinding
import com.dravono.apps.core.ui.paging.EventLoadMoreItemDecoration
import com.dravono.apps.data.UserMode
import com.dravono.apps.feature.community.details.adapter.EventListCallbacks
import com.dravono.apps.feature.community.model.EventGroupType
import com.dravono.apps.feature.people.mask.NoMask
import com.dravono.apps.feature.people.person.MaskedPersonCommunicator
import extensions.hideKeyboard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import model.Event
import res.R.id as Ids
import res.R.menu as Menus

/**
 * Milliseconds the query text must stay unchanged before it reaches the view model.
 */
private const val DEBOUNCE_DURATION = 1000L

internal class EventListFragment : ListFragment<EventListItem, EventListState, EventListViewModel>(),
    ListFragmentDelegate,
    EventListCallbacks {

    /**
     * Lazy, so the Bundle is read on first use; a missing or null type makes fromBundle throw at
     * that point.
     */
    private val args by lazy { EventListFragmentArgs.fromBundle(requireArguments()) }
    private var binding: FragmentPagingListWithToolarBinding by viewBinding()
    /**
     * Built at construction with this fragment as callbacks, so event row clicks reach
     * onEventClick.
     */
    private val adapter = EventListAdapter(this)
    /**
     * Must be assigned before onAttach runs, because onAttach calls setMask on it.
     */
    lateinit var maskedPersonCommunicator: MaskedPersonCommunicator
    /**
     * Keeps the current search subscription so a new one can replace it and onDestroyView can
     * dispose of it.
     */
    private var searchEvents: Disposable? = null

    override fun render(state: EventListState) {
        super.render(state)
        // Search is offered only when there are items and the type is not SUGGESTED; for example,
        // SUGGESTED with ten items hides it.
        updateMenuVisibility(state.hasItems && args.type != EventGroupType.SUGGESTED)
    }

    override fun onEventClick(event: Event) {
        val destination = EventListFragmentDirections.actionEventDetails(
            eventId = event.id,
            eventName = event.name,
        )
        findNavController().navigate(destination)
    }

    override fun getToolbar(): Toolbar? = binding.toolbarLayout.root.findViewById(Ids.toolbar)

    override fun createViewModel() = ViewModelProvider(this, viewModelFactory).get(EventListViewModel::class.java)

    override fun getListAdapter() = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before the root is returned, so getToolbar can use it later.
        return FragmentPagingListWithToolarBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // The type is set before loadEvents so the first load uses it; this runs before any view
        // exists.
        viewModel.setType(args.type)
        viewModel.loadEvents()
        maskedPersonCommunicator.setMask(NoMask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addItemDecoration(EventLoadMoreItemDecoration(adapter))
    }

    override fun onResume() {
        super.onResume()
        pagingController.onResume()
        viewModel.refresh()
        // If the fragment has no context, the title is skipped, but the refresh above has already
        // been requested.
        context ?: return
        getToolbar()?.setTitle(args.type.getTitle(viewModel.userMode == UserMode.GUEST_MODE))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(Menus.menu_event_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each selection of the search item replaces the debounced stream of query-text events,
        // delivered on the main thread, and the item is reported as handled.
        if (item.itemId == Ids.action_search) {
            (item.actionView as? SearchView)?.let { searchView ->
                searchView.queryTextChangeEvents()?.debounce(DEBOUNCE_DURATION, TimeUnit.MILLISECONDS)?.let {
                    // The previous subscription is disposed first, so only one stream feeds
                    // queries at a time.
                    searchEvents?.dispose()
                    searchEvents = it.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = ::onQueryEvent)
                }
            }
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroyView() {
        searchEvents?.dispose()
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Applies the flag kept by updateMenuVisibility each time the menu is rebuilt.
        menu.findItem(Ids.action_search).isVisible = menuVisible
    }

    private fun onQueryEvent(event: SearchViewQueryTextEvent) {
        // Hide the keyboard once the query is submitted
        if (event.isSubmitted) {
            view?.hideKeyboard()
        }
        // Every debounced change sets the query, whether submitted or not.
        viewModel.setQuery(event.queryText.toString())
    }

    /**
     * Starts true, so search shows until the first render decides otherwise.
     */
    private var menuVisible = true

    private fun updateMenuVisibility(visible: Boolean) {
        // The menu is invalidated only when the flag actually changes, not on every render.
        if (visible != menuVisible) {
            menuVisible = visible
            activity?.invalidateOptionsMenu()
        }
    }
}
