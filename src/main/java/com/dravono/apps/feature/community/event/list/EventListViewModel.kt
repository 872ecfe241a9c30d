/*
 * Keeps an event group's list in EventListState and fills it page by page. Each load cancels the
 * running request, clears the error and, on success, appends the answered events to those in the
 * state and takes the answer's hasMore. setType resets the state without loading; loadEvents,
 * refresh and a changed query restart from the first page, and loadNextPage continues from the
 * current one.
 */
package com.dravono.apps.feature.community.event.list

import appstate.AppStateManager
import com.dravono.apps.core.data.EventsRepository
import com.dravono.apps.core.ui.base.list.ListViewModel
import com.dravono.apps.data.UserMode
import com.dravono.apps.feature.community.model.EventGroupType
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * The events of one group, a page at a time, filtered by the search query.
 */
internal class EventListViewModel(private val appStateManager: AppStateManager) : ListViewModel<EventListItem, EventListState>() {
    private var loading: Disposable? = null

    val userMode: UserMode
        get() = if (appStateManager.isLoggedIn) UserMode.USER_MODE else UserMode.GUEST_MODE

    fun setType(type: EventGroupType) {
        updateState(EventListState(type, userMode = userMode))
    }

    fun loadEvents() = loadPage(state.copy(paging = EventsRepository.EventPage.FIRST))

    /**
     * Raising the counter makes the new state unequal to the old one even when nothing else
     * changed.
     */
    fun refresh() = loadPage(state.copy(paging = EventsRepository.EventPage.FIRST, refresh = state.refresh + 1))

    fun setQuery(query: String) {
        if (query != state.query) loadPage(state.copy(query = query, paging = EventsRepository.EventPage.FIRST))
    }

    override fun loadNextPage() {
        // Skips while the last request's subscription is not disposed or paging.hasMore is false.
        if (loading?.isDisposed == false || !state.paging.hasMore) return
        loadPage(state)
    }

    private fun loadPage(from: EventListState) {
        loading?.dispose()
        updateState(from.copy(errorMessage = null))
        // Passes the count loaded so far and PAGE_SIZE: with 20 events loaded, 20 and 10.
        loading = eventsRepository.getEvents(from.type.name, from.query, from.events.size, PAGE_SIZE)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = { updateState(state.copy(errorMessage = errorMapper(it))) },
                onSuccess = { page -> updateState(state.copy(paging = EventsRepository.EventPage(state.events + page.events, page.hasMore))) },
            )
            .also(::addDisposable)
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
