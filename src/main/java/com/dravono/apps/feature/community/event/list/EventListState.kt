/*
 * items rebuilds the rows on each read from the current page and error, so they always match the
 * rest of the state.
 */
package com.dravono.apps.feature.community.event.list

import com.dravono.apps.core.data.EventsRepository.EventPage
import com.dravono.apps.core.ui.base.ViewState
import com.dravono.apps.core.ui.base.list.ListState
import com.dravono.apps.data.UserMode
import com.dravono.apps.feature.community.model.EventGroupType
import model.Event

/**
 * The events of one group loaded so far for the query; [refresh] counts the reloads asked for.
 */
data class EventListState(
    val type: EventGroupType,
    val paging: EventPage = EventPage.FIRST,
    val query: String = "",
    val refresh: Int = 0,
    val userMode: UserMode = UserMode.USER_MODE,
    override val errorMessage: String? = null,
) : ListState<EventListItem>, ViewState {
    val events: List<Event>
        get() = paging.events

    /**
     * Counts events only, not the header and footer.
     */
    val hasItems: Boolean
        get() = events.isNotEmpty()

    /**
     * With 3 events, more pages and no error: header, 3 events and FooterItem(true), 5 rows; an
     * error sets the footer to false.
     */
    override val items: List<EventListItem>
        get() = listOf(HeaderItem) + events.map(::EventItem) + FooterItem(paging.hasMore && errorMessage == null)
}
