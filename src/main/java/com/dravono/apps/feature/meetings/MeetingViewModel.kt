/*
 * Loads one meeting through MeetingRepository and turns taps on its participants and exhibitors
 * into NavigationEvent values on a LiveData. load publishes Loading, then an error state, Empty
 * when the source completes without a meeting, or the list built by MeetingListGenerator. On
 * success it also keeps a LastMeetingLookup and the meeting's eventId, and every tap handler reads
 * both. Until a load has succeeded, lookup is null and each handler returns without posting an
 * event.
 */
package com.dravono.apps.feature.meetings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.meetings.ui.MeetingListGenerator
import app.meetings.ui.MeetingStatusMapper
import com.dravono.apps.core.data.MeetingRepository
import com.dravono.apps.core.ui.base.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy

/**
 * One meeting: its list, and where a tap on a participant leads.
 */
class MeetingViewModel(
    private val meetingId: String,
    private val meetingRepository: MeetingRepository,
    private val listGenerator: MeetingListGenerator,
    private val statusMapper: MeetingStatusMapper,
) : BaseViewModel<MeetingViewState>() {
    fun interface Factory {
        fun create(meetingId: String): MeetingViewModel
    }

    /**
     * Mutable backing field, exposed to observers only through the read-only navigationEvents. The
     * handlers assign its value directly, so they must be called on the main thread.
     */
    private val events = MutableLiveData<NavigationEvent>()
    val navigationEvents: LiveData<NavigationEvent>
        get() = events

    /**
     * Assigned only in load's onSuccess, so it stays null until a meeting has loaded.
     */
    private var lookup: LastMeetingLookup? = null
    /**
     * Assigned right after lookup, so any event that gets past the lookup check carries the loaded
     * meeting's eventId.
     */
    private var eventId = ""

    fun load() {
        updateState(MeetingViewState.Loading)
        addDisposable(
            meetingRepository.getMeeting(meetingId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                    onError = { updateState(MeetingViewState.Error(errorMapper(it))) },
                    onComplete = { updateState(MeetingViewState.Empty) },
                    onSuccess = { data ->
                        lookup = LastMeetingLookup(data)
                        eventId = data.eventId
                        updateState(listGenerator.toMeetingListItem(data))
                    },
                ),
        )
    }

    /**
     * Runs the whole load again, so the view first goes back to Loading.
     */
    fun retry() = load()

    /**
     * Each handler from here on looks up the tapped id in the loaded meeting and posts nothing
     * when the id is not found.
     */
    fun onUserClicked(personId: String) {
        val entry = lookup?.findPersonEntry(personId) ?: return
        // The last argument is true only when the matched entry's user has a non-null userId.
        events.value = NavigationEvent.OpenUserOptionsPopup(personId, entry.fullName, statusMapper.toStatus(entry.status), entry.user.userId != null)
    }

    fun onUserRemoved(personId: String) {
        val entry = lookup?.findPersonEntry(personId) ?: return
        // Posts OpenUserDetails with the matched entry's user.
        events.value = NavigationEvent.OpenUserDetails(entry.user)
    }

    fun onUserChat(personId: String) {
        val entry = lookup?.findPersonEntry(personId) ?: return
        // Uses the user's userId when there is one, and otherwise falls back to the personId that
        // was tapped.
        events.value = NavigationEvent.OpenChat(entry.user.userId ?: personId, eventId, entry.fullName)
    }

    fun onExhibitorClicked(exhibitorId: String) {
        // The lookup only checks that the exhibitor belongs to the loaded meeting; its result is
        // not used after that.
        lookup?.findExhibitorEntry(exhibitorId) ?: return
        events.value = NavigationEvent.OpenExhibitorDetails(exhibitorId, eventId)
    }

    fun onExhibitorRemoved(exhibitorId: String) {
        val entry = lookup?.findExhibitorEntry(exhibitorId) ?: return
        // The popup gets the guest name and the status mapped by MeetingStatusMapper.
        events.value = NavigationEvent.OpenExhibitorOptionsPopup(exhibitorId, entry.guest.name, statusMapper.toStatus(entry.status))
    }

    fun onExhibitorChat(exhibitorId: String) {
        val entry = lookup?.findExhibitorEntry(exhibitorId) ?: return
        events.value = NavigationEvent.OpenChat(exhibitorId, eventId, entry.guest.name)
    }
}
