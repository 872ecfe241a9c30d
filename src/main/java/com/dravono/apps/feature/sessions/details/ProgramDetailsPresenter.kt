/*
 * Drives a program detail screen by turning fetched program data into a list of detail items and
 * pushing each new state to the view. loadProgram must run first because it sets the lateinit
 * initData that almost every other method reads. refreshProgram first shows a placeholder list
 * built from cached or initial data, then fetches details; applyProgramData runs those through
 * sectionGenerator, picks the stream layout or arms a timer, and caches the response, session and
 * stream for later calls. Bookmark, person-status and rating streams patch or reload the current
 * item list, while roundtable join progress goes out separately through stateRelay.
 */
package com.dravono.apps.feature.sessions.details

import appstate.AppStateManager
import com.jakewharton.rxrelay3.PublishRelay
import com.dravono.apps.android.coreapi.JoinRoundtableMutation
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.data.UserRepository
import com.dravono.apps.core.ui.adapter.exhibitor.Exhibitor
import com.dravono.apps.core.ui.adapter.program.BookmarkProgramUseCase
import com.dravono.apps.core.ui.adapter.program.Program
import com.dravono.apps.core.ui.adapter.vh.VideoStream
import com.dravono.apps.core.ui.base.BasePresenter
import com.dravono.apps.core.ui.base.PresenterActions
import com.dravono.apps.core.ui.model.PersonStatusModel
import com.dravono.apps.tracking.DravonoAnalytics
import exhibitors.BookmarkExhibitorUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import logging.Logger
import people.PersonRated
import presence.PersonStatus
import programs.ProgramResponse
import util.DateProvider
import java.util.concurrent.TimeUnit

class ProgramDetailsPresenter(
    private val userRepository: UserRepository,
    private val bookmarkExhibitorUseCase: BookmarkExhibitorUseCase,
    private val bookmarkProgramUseCase: BookmarkProgramUseCase,
    private val appStateManager: AppStateManager,
    private val preferencesManager: PreferencesManager,
    private val sectionGenerator: SectionGenerator,
    private val dravonoAnalytics: DravonoAnalytics,
    private val dateProvider: DateProvider,
) : BasePresenter<ProgramDetailsState>(), PresenterActions {

    /**
     * Pending stream timer; scheduleStreamRefresh disposes it before arming a new one, so this
     * field holds at most one timer.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Raised when a details fetch is subscribed and cleared by doFinally on completion, error or
     * disposal; refreshProgram returns early while it is set.
     */
    private var isRefreshing: Boolean = false
    private var enabled: Boolean = false
    /**
     * Last fetched response, reused by onStreamStarted to rebuild items and by onRoundtableJoined
     * to read the room setup.
     */
    private var programResponse: ProgramResponse? = null
    /**
     * Session from the last response; null after loadProgram, so displayTitle and refreshProgram
     * fall back to initData.
     */
    private var sessionItem: SessionItem? = null
    private var currentStream: StreamItem? = null
    /**
     * Start of the current view period, reset by trackViewStart and read by trackViewEnd.
     */
    private var lastUpdated = dateProvider.now()
    /**
     * A PublishRelay keeps no last value, so a subscriber only receives roundtable join states
     * emitted after it subscribes.
     */
    private val stateRelay = PublishRelay.create<RefreshState>()

    /**
     * Reading this before loadProgram throws UninitializedPropertyAccessException.
     */
    lateinit var initData: ProgramInitData
        private set

    val displayTitle: String
        get() = sessionItem?.title ?: initData.title

    /**
     * Clearing sessionItem makes the next placeholder come from the new initData; the rating
     * filter reads initData at each event, and each call adds another subscription.
     */
    fun loadProgram(program: ProgramInitData) {
        initData = program
        sessionItem = null
        setState(ProgramDetailsState(items = emptyList(), displayHint = false))
        eventsRepository.ratedProgramObservable
            .filter { it.id == initData.id }
            .subscribeBy(
                onNext = { onRefresh() },
            )
            .addTo()
    }

    /**
     * Missing bounds count as open and both checks are strict, so with startsAt 10:00 the stream
     * is not live at exactly 10:00 but is at 10:00:01.
     */
    fun isStreamLive(stream: VideoStream): Boolean {
        val now = dateProvider.now()
        val startsAt = stream.startsAt
        val endsAt = stream.endsAt
        return (startsAt == null || now.isAfter(startsAt)) &&
                (endsAt == null || now.isBefore(endsAt))
    }

    /**
     * Announces the join as in progress first; the outcome arrives on stateRelay through
     * onRoundtableJoined or onRoundtableJoinError.
     */
    fun joinRoundtable() {
        stateRelay.accept(RefreshState(isRefreshing = true, roomData = null))
        eventsRepository.joinRoundtable(initData.id)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = ::onRoundtableJoinError,
                onSuccess = ::onRoundtableJoined,
            )
            .addTo()
    }

    /**
     * setHintShown(false) stores the preference as true, so shouldShowHint returns false from now
     * on.
     */
    fun dismissHint() {
        setHintShown(false)
        showState(
            currentState().copy(displayHint = false),
        )
    }

    override fun subscribeToUpdates() {
        super.subscribeToUpdates()
        userRepository.observePersonStatuses()
            .subscribeBy(
                onNext = ::onPersonStatusChanged,
            )
            .addTo()
        eventsRepository.programBookmarkObservable()
            .subscribeBy(
                onNext = ::onProgramBookmarked,
            )
            .addTo()
    }

    fun getStateRelay(): PublishRelay<RefreshState> = stateRelay

    /**
     * Shows a placeholder list at once, then replaces it when the fetch emits, so the screen is
     * never empty while loading.
     */
    fun refreshProgram(refreshVideo: Boolean) {
        if (isRefreshing) return

        // The session is shown without its embedded stream, since the stream, if any, gets its own
        // slot at the top.
        val session = (sessionItem ?: createSessionItem(initData)).copy(stream = null)

        // A stream that has not started yet is left out while loading.
        val stream = currentStream
            ?.takeIf { it.startsAt()?.isAfter(dateProvider.now()) != true }
            ?.copy(refreshVideo = refreshVideo)

        showState(
            ProgramDetailsState(
                items = listOfNotNull(stream, session, RoundtableItem),
                displayHint = shouldShowHint(),
            ),
        )

        // Each onNext rebuilds the whole list, so an observable that emits more than once redraws
        // the screen each time.
        eventsRepository.getProgramDetails(initData.id).subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { isRefreshing = true }
            .doFinally { isRefreshing = false }
            .subscribeBy(
                onError = ::onProgramFetchError,
                onNext = { applyProgramData(it, refreshVideo) },
            )
            .addTo()
    }

    fun trackViewStart() {
        val trackingId = trackingId() ?: return
        lastUpdated = dateProvider.now()
        dravonoAnalytics.trackViewStart(trackingId, initData.id)
    }

    /**
     * Whole seconds between the two epoch-second values: 10:00:00.9 to 10:00:02.1 gives 2 - 0 = 2.
     */
    fun trackViewEnd() {
        val trackingId = trackingId() ?: return
        val timeSpent = dateProvider.now().toEpochSecond() - lastUpdated.toEpochSecond()
        dravonoAnalytics.trackViewEnd(trackingId, initData.id, timeSpent)
    }

    /**
     * A pull-to-refresh also refreshes the video, unlike a reload after a program bookmark.
     */
    override fun onRefresh() {
        refreshProgram(true)
    }

    /**
     * Logged-out users only get a login message; otherwise the hint is turned off and a successful
     * toggle reloads without refreshing the video.
     */
    fun toggleProgramBookmark() {
        if (!appStateManager.isLoggedIn) {
            showState(currentState().copy(message = resourceResolver().loginRequired()))
            return
        }

        setHintShown(false)
        eventsRepository.toggleBookmarkProgram(initData.id)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = ::onBookmarkError,
                onSuccess = { reloadAfterBookmark() },
            )
            .addTo()
    }

    /**
     * Each emitted exhibitor replaces the one with the same id through updateExhibitor.
     */
    fun toggleExhibitorBookmark(exhibitor: Exhibitor) {
        bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = ::onBookmarkExhibitorError,
                onNext = ::updateExhibitor,
            )
            .addTo()
    }

    fun toggleProgramItemBookmark(program: Program) {
        bookmarkProgramUseCase.toggleBookmarkProgram(program)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = ::onBookmarkProgramError,
                onNext = ::updateProgram,
            )
            .addTo()
    }

    private fun shouldShowHint(): Boolean {
        return !preferencesManager.alreadyLaunchedProgramHint
    }

    /**
     * Unlike the two handlers below, this one does not pass the error to showState.
     */
    private fun onBookmarkError(error: Throwable) {
        Logger.e(error, "Error bookmarking the program!")
        val message = resourceResolver().errorMessage(error)
        showState(currentState().copy(message = message))
    }

    private fun onBookmarkExhibitorError(error: Throwable) {
        Logger.e(error, "Error bookmarking exhibitor")
        val message = resourceResolver().errorMessage(error)
        showState(currentState().copy(message = message), error)
    }

    private fun onBookmarkProgramError(error: Throwable) {
        Logger.e(error, "Error bookmarking program item")
        val message = resourceResolver().errorMessage(error)
        showState(currentState().copy(message = message), error)
    }

    private fun reloadAfterBookmark() {
        refreshProgram(false)
    }

    /**
     * Skipped while no view is attached; first is the person id, second the new status, and any
     * shown message is cleared.
     */
    private fun onPersonStatusChanged(update: Pair<String, PersonStatus>) {
        if (!isViewAttached) return
        val payload = currentState().items.map { applyPersonStatus(it, update.first, update.second) }
        showState(currentState().copy(items = payload, message = null))
    }

    private fun applyProgramData(response: ProgramResponse, refreshVideo: Boolean = true) {
        val items = sectionGenerator.generate(response)
        programResponse = response

        // If the response has no SessionItem this becomes null and later refreshes fall back to
        // the initData placeholder.
        sessionItem = items.filterIsInstance<SessionItem>().firstOrNull()
        currentStream = items.filterIsInstance<StreamItem>().firstOrNull()
            ?.copy(refreshVideo = refreshVideo)

        val event = response.data().program.event

        // Passes the event id even when it is null, for programs without an event.
        setEventId(event?.id)

        var isStreamActiveAndSessionStopped = false
        var currentItems = mutableListOf<DetailItem>()
        // Uses the stream layout when the stream is live, or when a session was loaded and is not
        // live and the stream has started. The StreamItem keeps its slot, the session drops its
        // embedded stream, and no timer is scheduled.
        currentStream?.takeIf {
            isStreamLive(it.stream()) || sessionItem != null && sessionItem?.isLive == false &&
                it.startsAt()?.isAfter(dateProvider.now()) != true
        }?.let {
            currentItems = items.map { currentItem -> if (currentItem is StreamItem) it else currentItem }
                .map { item -> if (item is SessionItem) item.copy(stream = null) else item }
                .toMutableList()
            isStreamActiveAndSessionStopped = true
        }

        // Otherwise a timer is armed and every item whose id equals the stream's is dropped; with
        // a stream at 18:00 and now 17:00, the stream is not live and has not started, so this
        // branch runs and the timer fires in 3,600,000 ms.
        if (isStreamActiveAndSessionStopped.not()) {
            scheduleStreamRefresh()
            currentItems.addAll(items.filterNot { it.id == currentStream?.id })
        }

        showState(ProgramDetailsState(items = currentItems, displayHint = shouldShowHint()))
    }

    /**
     * Finds the program by id inside the nested lists of every ProgramItem; if none matches,
     * nothing changes.
     */
    private fun onProgramBookmarked(update: Pair<String, Boolean>) {
        val (id, bookmarked) = update

        val programs = currentState().items
            .mapNotNull { (it as? ProgramItem)?.program()?.items }
            .flatten()

        programs.find {
            it is Program && it.id == id
        }?.let {
            updateProgram((it as Program).copy(bookmarked = bookmarked))
        }
    }

    /**
     * Only the roundtable placeholder is dropped, so the stream and session placeholders stay
     * visible with the error message.
     */
    private fun onProgramFetchError(error: Throwable) {
        Logger.e(error, "Error fetching program data!")
        val message = resourceResolver().errorMessage(error)
        val items = currentState().items.filter { it !is RoundtableItem }
        showState(currentState().copy(items = items, isLoading = false, message = message))
    }

    private fun onRoundtableJoinError(error: Throwable) {
        val message = resourceResolver().errorMessage(error)

        stateRelay.accept(RefreshState(isRefreshing = false, roomData = null))
        showState(currentState().copy(message = message))
    }

    /**
     * Needs both the join payload's room data and the roundtable component of the cached response;
     * if either is null, including when no response has been fetched yet, it reports a join error.
     */
    private fun onRoundtableJoined(data: JoinRoundtableMutation.Data) {
        val programId = initData.id

        val roomData = data.core_joinRoundtableRoom.roomData?.asCore_VonageRoundtableRoomData
        val room = programResponse?.data()?.program?.roundtable?.fragments?.roundtableComponent
        if (roomData != null && room != null) {
            val stream = RoundtableRoom(
                id = programId,
                coverUrl = room.videoBackgroundImageUrl,
                sessionId = roomData.sessionId,
                token = roomData.token,
                apiKey = roomData.apiKey,
                isAudioOnly = room.audioOnly,
                moderatedStage = room.moderatedStage,
            )
            stateRelay.accept(RefreshState(isRefreshing = false, roomData = stream))
            return
        }

        onRoundtableJoinError(IllegalStateException("Didn't succeed to join roundtable!"))
    }

    /**
     * Timer callback that rebuilds items from the cached response rather than fetching again, with
     * the video refreshed by default.
     */
    private fun onStreamStarted() {
        val response = programResponse ?: return
        applyProgramData(response)
        scheduleStreamRefresh()
    }

    // Reloads the program when the current stream starts or, if it is already running, when it ends.
    private fun scheduleStreamRefresh() {
        // Clearing first means an early return below leaves no stale timer running.
        timerDisposable?.dispose()
        timerDisposable = null
        val stream = currentStream ?: return
        val now = dateProvider.now()
        val startsAt = stream.startsAt()
        val endsAt = stream.endsAt()

        // With now 17:00 and startsAt 18:00 the delay is 3,600,000 ms; with now 18:30, a start in
        // the past and endsAt 19:00 it is 1,800,000 ms; after the end, or with neither bound set,
        // no timer is armed.
        val timeMs = when {
            startsAt != null && now.isBefore(startsAt) -> {
                startsAt.toInstant().toEpochMilli() - now.toInstant().toEpochMilli()
            }

            endsAt != null && now.isBefore(endsAt) -> {
                endsAt.toInstant().toEpochMilli() - now.toInstant().toEpochMilli()
            }

            else -> return
        }

        timerDisposable = Completable.timer(
            /* delay = */ timeMs,
            /* unit = */ TimeUnit.MILLISECONDS,
            /* scheduler = */ schedulerProvider.computationScheduler,
        ).subscribeBy(
            onComplete = {
                onStreamStarted()
            },
        ).addTo()
    }

    /**
     * The stored flag is the inverse of the argument, so passing false marks the hint as already
     * shown.
     */
    private fun setHintShown(shown: Boolean) {
        preferencesManager.alreadyLaunchedProgramHint = !shown
    }

    /**
     * Placeholder built only from initData, with status None and every other optional field null,
     * until real data arrives.
     */
    private fun createSessionItem(data: ProgramInitData): SessionItem {
        return SessionItem(
            data.title,
            null,
            data.date,
            false,
            SessionStatus.None,
            0,
            data.time,
            data.location,
            null,
            null,
            null,
            null,
            null,
            type = data.type,
        )
    }

    /**
     * Rebuilds every ExhibitorItem and swaps in the exhibitor with a matching id in each, clearing
     * any message.
     */
    private fun updateExhibitor(exhibitor: Exhibitor) {
        val currentStates = currentState().items.map { item ->
            when (item) {
                is ExhibitorItem -> ExhibitorItem(
                    item.exhibitor().copy(
                        items = item.exhibitor().items.map {
                            when (it) {
                                is Exhibitor -> if (it.id == exhibitor.id) exhibitor else it
                                else -> it
                            }
                        },
                    ),
                )

                else -> item
            }
        }
        showState(currentState().copy(items = currentStates, message = null))
    }

    /**
     * Only PersonItem blocks change; entries matching the person id get the new status and the
     * rest are kept as they are.
     */
    private fun applyPersonStatus(item: DetailItem, personId: String, status: PersonStatus): DetailItem {
        if (item !is PersonItem) return item

        val statusModel = PersonStatusModel.of(status)
        val updatedItems = item.block().items.map { entry ->
            if (entry is PersonRated && entry.matches(personId)) {
                entry.withStatus(statusModel)
            } else {
                entry
            }
        }
        return PersonItem(item.block().copy(items = updatedItems))
    }

    /**
     * Replaces every program with the same id across all ProgramItems, leaving non-program entries
     * in place, and clears any message.
     */
    private fun updateProgram(programDetail: Program) {
        val currentStates = currentState().items.map { item ->
            when (item) {
                is ProgramItem -> ProgramItem(
                    item.program().copy(
                        items = item.program().items.map { program ->
                            when (program) {
                                is Program -> if (program.id == programDetail.id) {
                                    programDetail
                                } else {
                                    program
                                }

                                else -> program
                            }
                        },
                    ),
                )

                else -> item
            }
        }
        showState(currentState().copy(items = currentStates, message = null))
    }

    /**
     * The result is the enabled flag alone.
     */
    override fun canRefresh(): Boolean {
        return enabled
    }
}
